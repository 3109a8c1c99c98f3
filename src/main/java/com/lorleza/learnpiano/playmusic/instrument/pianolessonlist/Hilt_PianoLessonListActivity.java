package com.lorleza.learnpiano.playmusic.instrument.pianolessonlist;

import holder.ActivityDelegate;

import viewmodel.ViewModelFactory;

import inject.ContextAvailableListener;

import component.GeneratedComponentManager;

import android.os.Bundle;

import com.facebook.appevents.h_2;
import com.lorleza.learnpiano.playmusic.instrument.base.BasePermissionActivity;

import manager.ActivityComponentManager;

/**
 * Registered in the constructor so it fires during super.onCreate, ahead of any code after that
 * call.
 */
public abstract class Hilt_PianoLessonListActivity extends BasePermissionActivity implements GeneratedComponentManager {
    public ActivityDelegate delegate;
    /**
     * Volatile so a thread that skips the lock still sees a fully built manager; the
     * double-checked locking below relies on it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_PianoLessonListActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ContextAvailableListener(this, 3));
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
        // componentManager() may first build the manager here. Extras are supplied only while the
        // delegate has no owner.
        this.delegate = componentManager().getDelegate();
        if (this.delegate.owner == null) {
            this.delegate.setCreationExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null if onCreate never reached the assignment above.
        if (this.delegate != null) {
            this.delegate.owner = null;
        }
    }
}
