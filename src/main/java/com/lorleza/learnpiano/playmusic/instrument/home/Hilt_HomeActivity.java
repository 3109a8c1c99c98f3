/*
 * Builds one ActivityComponentHolder per activity on first use and serves its component through
 * GeneratedComponentManager. The constructor registers an InjectionListener before the context
 * exists. onCreate takes the holder's SavedStateHolder and seeds it with the intent extras, and
 * onDestroy drops those extras again.
 */
package com.lorleza.learnpiano.playmusic.instrument.home;

import savedstate.SavedStateHolder;

import androidx.lifecycle.ViewModelProvider;

import listeners.InjectionListener;

import dagger.hilt.internal.GeneratedComponentManager;

import components.ActivityComponentHolder;

import android.os.Bundle;

import com.lorleza.learnpiano.playmusic.instrument.base.BaseBackgroundActivity;

public abstract class Hilt_HomeActivity extends BaseBackgroundActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a holder assigned under componentLock is visible to threads that read this
     * field without locking.
     */
    public volatile ActivityComponentHolder componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public SavedStateHolder viewModelHolder;

    public Hilt_HomeActivity() {
        addOnContextAvailableListener(new InjectionListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Only delegates to the superclass; being final, it stops subclasses from substituting
        // another factory.
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedStateHandle) {
        super.onCreate(savedStateHandle);
        viewModelHolder = getComponentManager().getSavedStateHolder();
        // Seeds extras only when the holder has none, so existing values are kept;
        // getIntent().getExtras() itself may return null.
        if((Bundle) viewModelHolder.extras == null) {
            viewModelHolder.setExtras(getIntent().getExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewModelHolder is assigned only in onCreate, so this check covers an instance whose
        // onCreate never reached that step.
        if(viewModelHolder != null)
            viewModelHolder.extras = null;
    }

    public final ActivityComponentHolder getComponentManager() {
        if(componentManager == null){
            synchronized(componentLock) {
                if(componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }
}
