package app.launch;

import Ib.CoroutineScope;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n3.CoroutineUtils;

public final class StartActivityAction extends qb.SuspendLambdaBase implements Function2 {
    public final Context context;
    public final Intent intent;

    @Override
    public final ob.Continuation2 create(Object obj, ob.Continuation2 continuation) {
        return new StartActivityAction(context, intent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance that captures the same context and intent.
        return ((StartActivityAction) create((CoroutineScope) obj, (ob.Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pb.CoroutineState coroutineState = pb.CoroutineState.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);

        Intent startIntent = intent;
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, required when starting an activity from a
        // non-Activity context; setFlags replaces any flags already set on the caller's intent.
        startIntent.setFlags(268435456);
        context.startActivity(startIntent);

        return Unit.INSTANCE;
    }

    public StartActivityAction(Context context, Intent intent, ob.Continuation2 continuation) {
        super(2, continuation);
        this.context = context;
        this.intent = intent;
    }
}
