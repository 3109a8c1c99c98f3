/*
 * Continuation that reruns AppUtils.requestResult with itself when resumed, after saving the
 * resumed value and ORing Integer.MIN_VALUE into label. A COROUTINE_SUSPENDED result passes
 * straight through; any other result is wrapped in a LogHolder.
 */
package app.launch;

import app.coroutines.support.LogHolder;

public final class SuspendCallI extends qb.ContinuationBase {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;

        Object callResult = a.AppUtils.requestResult(null, null, null, null, null, null, this);

        if (callResult == pb.CoroutineState.COROUTINE_SUSPENDED) {
            return callResult;
        }

        return new LogHolder(callResult);
    }

    public SuspendCallI(ob.Continuation2 continuation2) {
        super(continuation2);
    }
}
