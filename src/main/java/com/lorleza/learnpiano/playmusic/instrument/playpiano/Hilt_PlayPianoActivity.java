package com.lorleza.learnpiano.playmusic.instrument.playpiano;

import savedstate.SavedStateHolder;

import androidx.lifecycle.ViewModelProvider;

import listeners.InjectionListener;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import com.lorleza.learnpiano.playmusic.instrument.base.BasePermissionActivity;

import components.ActivityComponentHolder;

public abstract class Hilt_PlayPianoActivity extends BasePermissionActivity implements GeneratedComponentManager<Object> {
    public SavedStateHolder delegate;
    /**
     * Volatile so the unlocked first check below never sees a half-built manager.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_PlayPianoActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Runs during super.onCreate. The int argument is 4 here and 3 in the piano lesson list
        // activity.
        addOnContextAvailableListener(new InjectionListener(this, 4));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    // Lazily creates the component manager, guarded by double-checked locking.
    public final ActivityComponentHolder componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager may be created lazily on this call. Extras are set only when the holder has
        // none.
        this.delegate = componentManager().getSavedStateHolder();
        if (this.delegate.extras == null) {
            this.delegate.setExtras(getIntent().getExtras());
        }
    }

    /**
     * Not final, unlike the lesson list version, so subclasses may override it; an override should
     * call through so the extras are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.delegate != null) {
            this.delegate.extras = null;
        }
    }
}
