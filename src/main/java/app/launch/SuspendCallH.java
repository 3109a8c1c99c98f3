/*
 * Continuation for a suspending call to AppUtils.fetchResult. On resume it stores the value, sets
 * the sign bit of label and calls fetchResult again with itself. A suspended marker is returned as
 * is; any other result is wrapped in a LogHolder.
 */
package app.launch;

import app.coroutines.support.LogHolder;

public final class SuspendCallH extends qb.ContinuationBase {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;

        Object callResult = a.AppUtils.fetchResult(null, null, null, null, null, this);

        if (callResult == pb.CoroutineState.COROUTINE_SUSPENDED) {
            return callResult;
        }

        return new LogHolder(callResult);
    }

    public SuspendCallH(ob.Continuation2 continuation2) {
        super(continuation2);
    }
}
