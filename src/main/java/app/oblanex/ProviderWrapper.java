/*
 * Provider that wraps one delegate provider, given either in the constructor or later by assigning
 * the field directly.
 */
package app.oblanex;

import app.inject.ValueProvider;
import app.inject.WrappedProvider;

// Mode 0 wraps the delegate's session; mode 1 forwards to a delegate that is set later.
public final class ProviderWrapper implements ValueProvider {
    public final int mode;
    public WrappedProvider delegate;

    @Override
    public final Object get() {
        switch(this.mode) {
            case 0:{
                // The delegate's value must be a SessionManager, or the cast throws
                // ClassCastException; each call builds a new SessionHolder.
                SessionManager sessionManager =  (SessionManager) this.delegate.get();
                return new SessionHolder(sessionManager);
            }
            default:{
                WrappedProvider sessionManagerBackend = this.delegate;
                // A mode-1 wrapper used before its delegate is assigned throws
                // IllegalStateException here instead of failing on a null dereference.
                if (sessionManagerBackend == null)
                    throw new IllegalStateException();
                return sessionManagerBackend.get();

            }
        }
    }

    public ProviderWrapper() {
        this.mode = 1;
    }

    public ProviderWrapper(WrappedProvider sessionManagerBackend) {
        this.mode = 0;
        this.delegate = sessionManagerBackend;
    }
}
