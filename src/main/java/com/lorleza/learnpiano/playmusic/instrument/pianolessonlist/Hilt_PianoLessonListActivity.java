/*
 * Gives the lesson list activity a per-activity component holder that is built lazily, and keeps
 * that holder's saved-state extras in step with the activity's life. The constructor registers an
 * injection listener. onCreate fetches the saved-state holder and fills it from the launching
 * intent, and onDestroy clears those extras again.
 */
package com.lorleza.learnpiano.playmusic.instrument.pianolessonlist;

import savedstate.SavedStateHolder;

import androidx.lifecycle.ViewModelProvider;

import listeners.InjectionListener;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import com.lorleza.learnpiano.playmusic.instrument.base.BasePermissionActivity;

import components.ActivityComponentHolder;

public abstract class Hilt_PianoLessonListActivity extends BasePermissionActivity implements GeneratedComponentManager<Object> {
    public SavedStateHolder delegate;
    /**
     * Volatile so that a thread skipping the lock in componentManager() sees a fully built holder,
     * not a half-published one.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_PianoLessonListActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new InjectionListener(this, 3));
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
                // Rechecked under the lock so two threads that both pass the first check still
                // create only one holder.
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
        this.delegate = componentManager().getSavedStateHolder();
        // Extras already in the holder are kept, and the intent's extras fill it only when it has
        // none.
        if (this.delegate.extras == null) {
            this.delegate.setExtras(getIntent().getExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // delegate is assigned only in onCreate, so this covers a destroy that happens before it
        // was set.
        if (this.delegate != null) {
            this.delegate.extras = null;
        }
    }
}
