/*
 * Continuation for AppUtils.loadResult. On resume it keeps the value in result, sets label's sign
 * bit and calls loadResult again with itself. It passes back COROUTINE_SUSPENDED unchanged, or
 * otherwise wraps the result in a LogHolder.
 */
package app.launch;

import app.coroutines.support.LogHolder;

public final class SuspendCallT extends qb.ContinuationBase {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;

        Object callResult = a.AppUtils.loadResult(null, null, null, null, null, this);

        if (callResult == pb.CoroutineState.COROUTINE_SUSPENDED) {
            return callResult;
        }

        return new LogHolder(callResult);
    }

    public SuspendCallT(ob.Continuation2 continuation2) {
        super(continuation2);
    }
}
