/*
 * Lazily creates an ActivityComponentHolder for a BaseActivity2 subclass with view binding type VB
 * and hands out its component through GeneratedComponentManager. Construction registers an
 * InjectionListener on this activity. onCreate then pulls the SavedStateHolder from the holder and
 * fills its extras from the intent if they are empty, and onDestroy resets them to null.
 */
package com.lorleza.learnpiano.playmusic.instrument.pianolession;

import savedstate.SavedStateHolder;

import androidx.lifecycle.ViewModelProvider;

import listeners.InjectionListener;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import components.ActivityComponentHolder;

import android.os.Bundle;

import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2;

public abstract class Hilt_PianoLessonActivity<VB extends ViewBinding> extends BaseActivity2<VB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SavedStateHolder viewModelHolder;

    public Hilt_PianoLessonActivity(){
        addOnContextAvailableListener(new InjectionListener(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Plain delegation to the superclass; marking it final keeps every subclass on the
        // inherited factory.
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedStateHandle) {
        super.onCreate(savedStateHandle);
        viewModelHolder = getComponentManager().getSavedStateHolder();
        if((Bundle) viewModelHolder.extras == null)
            viewModelHolder.setExtras(getIntent().getExtras());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears extras only after super.onDestroy; the null check is needed because
        // viewModelHolder stays null until onCreate assigns it.
        if(viewModelHolder != null)
            viewModelHolder.extras = null;
    }

    public final ActivityComponentHolder getComponentManager() {
        if(componentManager == null) {
            synchronized(componentLock) {
                if(componentManager == null) {
                    // Reached at most once per instance: the outer check avoids the lock after
                    // creation, and this inner check prevents a duplicate holder when threads
                    // race.
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }
}
