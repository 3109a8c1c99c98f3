package app.lesson;

import coroutines.CoroutineScope;

import app.ads.DispatchFunction;

import app.ui.binding.EpoxyListBinding;

import continuation.ContinuationImpl2;

import intrinsics.SuspendState;

import lambdas.SuspendLambdaBase;

import utils.CoroutineUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * This is a coroutine body bound to one MidiImportFragment. create makes a fresh copy for each
 * continuation.
 */
public final class DataRefreshContinuation extends SuspendLambdaBase implements Function2 {
    public final MidiImportFragment host;

    public DataRefreshContinuation(MidiImportFragment midiImportFragment, ContinuationImpl2 continuationImpl2) {
        super(2, continuationImpl2);
        this.host = midiImportFragment;
    }

    @Override
    public final ContinuationImpl2 create(Object obj, ContinuationImpl2 continuationImpl2) {
        return new DataRefreshContinuation(this.host, continuationImpl2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DataRefreshContinuation) create((CoroutineScope) obj, (ContinuationImpl2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        MidiImportFragment midiImportFragment = this.host;
        ((EpoxyListBinding) midiImportFragment.binding.getValue()).rvItems.f(new DispatchFunction(midiImportFragment, 16));
        return Unit.INSTANCE;
    }
}
