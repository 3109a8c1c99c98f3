package app.lesson;

import coroutines.CoroutineScope;

import app.ads.DispatchFunction;

import continuation.ContinuationImpl2;

import intrinsics.SuspendState;

import lambdas.SuspendLambdaBase;

import utils.CoroutineUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * This is a coroutine body bound to one fragment. create builds a fresh instance for each
 * continuation, and invoke runs it at once with Unit.
 */
public final class FragmentResumeContinuation extends SuspendLambdaBase implements Function2 {
    public final LessonListFragment fragment;

    public FragmentResumeContinuation(LessonListFragment lessonListFragment, ContinuationImpl2 continuationImpl2) {
        super(2, continuationImpl2);
        this.fragment = lessonListFragment;
    }

    @Override
    public final ContinuationImpl2 create(Object obj, ContinuationImpl2 continuationImpl2) {
        return new FragmentResumeContinuation(this.fragment, continuationImpl2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FragmentResumeContinuation) create((CoroutineScope) obj, (ContinuationImpl2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        LessonListFragment lessonListFragment = this.fragment;
        // A detached fragment skips all work, so the binding is only read while attached.
        if (lessonListFragment.isDetached()) {
            return Unit.INSTANCE;
        }
        lessonListFragment.getBinding().rvLessons.f(new DispatchFunction(lessonListFragment, 13));
        // The current levelFilter is re-applied so the list is rebuilt with the same filter.
        lessonListFragment.setLevelFilter(lessonListFragment.levelFilter);
        return Unit.INSTANCE;
    }
}
