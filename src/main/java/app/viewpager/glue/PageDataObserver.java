/*
 * Forwards every adapter data-change notification to the lifecycle enforcer as a forced visibility
 * update, whichever positions changed.
 */
package app.viewpager.glue;

import T0.K_2;

/**
 * Used to update fragment maximum lifecycle states.
 */
public final class PageDataObserver extends K_2 {
    public final MaxLifecycleEnforcer enforcer;

    public PageDataObserver(MaxLifecycleEnforcer enforcer) {
        this.enforcer = enforcer;
    }

    @Override
    public void onChanged() {
        // The update is forced because the current item id may be unchanged after a data change,
        // and an unforced update would then return early.
        enforcer.updateFragmentVisibility(true);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
