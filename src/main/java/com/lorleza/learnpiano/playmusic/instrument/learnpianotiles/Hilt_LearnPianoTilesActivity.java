/*
 * Holds the lazily created ActivityComponentHolder for a BaseActivity2 subclass with view binding
 * type VB, and exposes the holder's component via GeneratedComponentManager. An InjectionListener
 * is added in the constructor, so it is in place before the context becomes available. onCreate
 * reads the SavedStateHolder from the same holder and fills in the intent extras, and onDestroy
 * sets them to null.
 */
package com.lorleza.learnpiano.playmusic.instrument.learnpianotiles;

import savedstate.SavedStateHolder;

import androidx.lifecycle.ViewModelProvider;

import listeners.InjectionListener;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import components.ActivityComponentHolder;

import android.os.Bundle;

import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2;

public abstract class Hilt_LearnPianoTilesActivity<VB extends ViewBinding>
        extends BaseActivity2<VB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentHolder componentManager;
    /**
     * Lock for the one-time creation in getComponentManager; final so every thread synchronises on
     * the same monitor.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHolder viewModelHolder;

    public Hilt_LearnPianoTilesActivity() {
        addOnContextAvailableListener(new InjectionListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getComponentManager returns the holder already made by an earlier generatedComponent
        // call, or creates it now.
        viewModelHolder = getComponentManager().getSavedStateHolder();
        if((Bundle) viewModelHolder.extras == null) {
            viewModelHolder.setExtras(getIntent().getExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(viewModelHolder != null) {
            viewModelHolder.extras = null;
        }
    }

    public final ActivityComponentHolder getComponentManager() {
        // The first check skips locking once the holder exists; the second, inside the lock, stops
        // two racing threads from each building one.
        if(componentManager == null){
            synchronized(componentLock) {
                if(componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }
}
