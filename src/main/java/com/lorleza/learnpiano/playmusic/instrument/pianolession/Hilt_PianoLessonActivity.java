package com.lorleza.learnpiano.playmusic.instrument.pianolession;

import savedstate.SavedStateHolder;

import viewmodel.ViewModelFactory;

import extras.ViewModelExtras;

import listeners.InjectionListener;

import binding.Binding;

import provider.ComponentProvider;

import components.ActivityComponentHolder;

import android.os.Bundle;

import com.facebook.appevents.h_2;
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2;

/**
 * Builds one component holder per activity on first use and ties the view-model extras to the
 * activity's lifetime.
 */
public abstract class Hilt_PianoLessonActivity<VB extends Binding> extends BaseActivity2<VB> implements ComponentProvider {
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SavedStateHolder viewModelHolder;

    public Hilt_PianoLessonActivity(){
        // Registered in the constructor, so the listener is in place before any context becomes
        // available.
        addOnContextAvailableListener(new InjectionListener(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return h_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedStateHandle) {
        super.onCreate(savedStateHandle);
        viewModelHolder = getComponentManager().getSavedStateHolder();
        // Extras already present on the holder are kept. Defaults are filled in only when it has
        // none.
        if((ViewModelExtras) viewModelHolder.extras == null)
            viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is assigned only in onCreate, so this null check guards an onDestroy that
        // runs without it.
        if(viewModelHolder != null)
            viewModelHolder.extras = null;
    }

    public final ActivityComponentHolder getComponentManager() {
        // Double-checked locking. The volatile field publishes the holder safely, and the lock
        // prevents two threads from each creating one.
        if(componentManager == null) {
            synchronized(componentLock) {
                if(componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }
}
