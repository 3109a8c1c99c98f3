/*
 * Refreshes a lesson list fragment from a coroutine. Unless the fragment is detached, it rebuilds
 * the lesson models and then hands the fragment's stored level filter back to it. The body never
 * suspends, so invoke runs it to the end and returns Unit.
 */
package app.lesson;

import kotlinx.coroutines.CoroutineScope;

import app.ads.DispatchFunction;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FragmentResumeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LessonListFragment fragment;

    public FragmentResumeContinuation(LessonListFragment lessonListFragment, Continuation continuationImpl2) {
        super(2, continuationImpl2);
        this.fragment = lessonListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationImpl2) {
        return new FragmentResumeContinuation(this.fragment, continuationImpl2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FragmentResumeContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the fragment is read.
        ResultKt.throwOnFailure(obj);
        LessonListFragment lessonListFragment = this.fragment;
        // A detached fragment is left alone: nothing is rebuilt and Unit is returned at once.
        if (lessonListFragment.isDetached()) {
            return Unit.INSTANCE;
        }
        lessonListFragment.getBinding().rvLesson.withModels((Function1) new DispatchFunction(lessonListFragment, 13));
        // The current levelFilter goes back through setLevelFilter, so the rebuilt list is given
        // the same filter again.
        lessonListFragment.setLevelFilter(lessonListFragment.levelFilter);
        return Unit.INSTANCE;
    }
}
