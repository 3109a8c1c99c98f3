/*
 * Coroutine body that starts an activity from a stored context and intent. Each invoke builds a
 * fresh instance through create and runs invokeSuspend once with Unit. It never suspends: it
 * checks the incoming value for failure, starts the activity and returns Unit.
 */
package app.launch;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartActivityAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Intent intent;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartActivityAction(context, intent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope and the second to Continuation, so passing
        // other types throws ClassCastException.
        return ((StartActivityAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failure, it is rethrown here, before the activity is started.
        ResultKt.throwOnFailure(obj);

        Intent startIntent = intent;
        // NEW_TASK is required when starting an activity from a non-Activity context; setFlags
        // replaces any flags already set on the caller's intent.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The flags are set on the stored Intent object itself, so whoever holds that intent sees
        // the change.
        context.startActivity(startIntent);

        return Unit.INSTANCE;
    }

    public StartActivityAction(Context context, Intent intent, Continuation continuation) {
        // Arity 2 matches the two arguments of Function2.invoke.
        super(2, continuation);
        this.context = context;
        this.intent = intent;
    }
}
