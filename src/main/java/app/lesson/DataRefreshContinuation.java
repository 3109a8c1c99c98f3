/*
 * Runs a coroutine body that rebuilds the item list of a MIDI import fragment. invokeSuspend has
 * no suspension point, so one call to invoke makes a fresh instance bound to the same fragment,
 * runs the body straight through and returns Unit.
 */
package app.lesson;

import kotlinx.coroutines.CoroutineScope;

import app.ads.DispatchFunction;

import app.ui.binding.EpoxyListBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DataRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MidiImportFragment host;

    public DataRefreshContinuation(MidiImportFragment midiImportFragment, Continuation continuationImpl2) {
        super(2, continuationImpl2);
        this.host = midiImportFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationImpl2) {
        return new DataRefreshContinuation(this.host, continuationImpl2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DataRefreshContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A coroutine resumed with a failure rethrows here, before the list is touched.
        ResultKt.throwOnFailure(obj);
        MidiImportFragment midiImportFragment = this.host;
        // withModels hands the Epoxy list a builder function; the models come from the
        // DispatchFunction made here around the fragment.
        midiImportFragment.getBinding().rvItems.withModels((Function1) new DispatchFunction(midiImportFragment, 16));
        return Unit.INSTANCE;
    }
}
