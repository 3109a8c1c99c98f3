package com.lorleza.learnpiano.playmusic.instrument.playpiano;

import holder.ActivityDelegate;

import viewmodel.ViewModelFactory;

import inject.ContextAvailableListener;

import component.GeneratedComponentManager;

import android.os.Bundle;

import com.facebook.appevents.h_2;
import com.lorleza.learnpiano.playmusic.instrument.base.BasePermissionActivity;

import manager.ActivityComponentManager;

public abstract class Hilt_PlayPianoActivity extends BasePermissionActivity implements GeneratedComponentManager {
    public ActivityDelegate delegate;
    /**
     * Volatile so the unlocked first check below never sees a half-built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_PlayPianoActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Runs during super.onCreate. The int argument is 4 here and 3 in the piano lesson list
        // activity.
        addOnContextAvailableListener(new ContextAvailableListener(this, 4));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return h_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager, guarded by double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager may be created lazily on this call. Extras are set only when no owner is
        // present.
        this.delegate = componentManager().getDelegate();
        if (this.delegate.owner == null) {
            this.delegate.setCreationExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Not final, unlike the lesson list version, so subclasses may override it; an override should
     * call through so owner is cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.delegate != null) {
            this.delegate.owner = null;
        }
    }
}
