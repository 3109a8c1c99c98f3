package app.viewpager.glue;

import app.mic.RecordPagerAdapter;

import android.view.ViewParent;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import z0.n;
import z0.s_2;

/**
 * Keeps the maximum lifecycle of the adapter's fragments in step with the current page of the
 * {@link ViewPager2}: {@code RESUMED} for the fragment of the current page, {@code STARTED} for
 * all others.
 */
public final class MaxLifecycleEnforcer {

    public final FragmentStateAdapter adapter;
    public ViewPager2 viewPager;
    /**
     * Item id of the page last given RESUMED. It stays NO_ID until the first update that finds its
     * fragment.
     */
    public long primaryItemId = RecyclerView.NO_ID;
    public s_2 lifecycleCallback;
    public PageDataObserver dataObserver;
    public W8.a_2 pendingCall;

    public MaxLifecycleEnforcer(FragmentStateAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Throws instead of returning null, so callers always get a non-null pager.
     */
    public static ViewPager2 findViewPager(RecyclerView recyclerView) {
        ViewParent vp = recyclerView.getParent();
        if (vp instanceof ViewPager2) {
            return (ViewPager2) vp;
        } else {
            throw new IllegalStateException("Expected ViewPager2 instance. Got: " + vp);
        }
    }

    /**
     * Update the visibility of all {@link Fragment} managed by the {@link FragmentStateAdapter}.
     * The {@code forced} flag indicates if the update should consider the fragment that has
     * currently the primary focus. If it's set to false and the fragment with the primary focus is
     * the same as the one advertised as visible then the update will not take place.
     *
     * @param forced flag to indicate whether we should update visibility even for the same fragment
     */
    public void updateFragmentVisibility(boolean forced) {
        if (adapter.mFragmentManager.K()) {
            return;
        }

        // Wait until scrolling has stopped.
        if (viewPager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
            return;
        }

        // Nothing to do when there are no fragments or the adapter holds no items.
        if (adapter.mFragments.l() == 0 || ((RecordPagerAdapter) adapter).items.size() == 0) {
            return;
        }

        int currentItem = viewPager.getCurrentItem();
        // The current page can point past a list that has shrunk. Such an index has no item, so
        // the update is skipped.
        if (currentItem >= ((RecordPagerAdapter) adapter).items.size()) {
            return;
        }

        // The position is used directly as the item id, so page 3 has id 3.
        long currentItemId = currentItem;

        if (currentItemId == primaryItemId && !forced) {
            return;
        }

        // we are out of sync or we have to force an update
        Fragment currentItemFragment = (Fragment) adapter.mFragments.f(null, currentItemId);
        if (currentItemFragment == null || !currentItemFragment.isAdded()) {
            // current fragment still not here
            return;
        }

        // Set only after the fragment is found to be added, so an early return above leaves the
        // old id and the next call tries again.
        primaryItemId = currentItemId;

        FragmentManager fm = adapter.mFragmentManager;
        BackStackRecord ft = new BackStackRecord(fm);
        Fragment toResume = null;
        // Every added fragment except the current one is capped at STARTED. The current one is
        // held back and capped at RESUMED after the loop.
        for (int ix = 0; ix < adapter.mFragments.l(); ix++) {
            long itemId = adapter.mFragments.g(ix);
            Fragment fragment = (Fragment) adapter.mFragments.m(ix);
            if (!fragment.isAdded()) {
                continue;
            }
            if (itemId != primaryItemId) {
                ft.setMaxLifecycle(fragment, n.STARTED);
            } else {
                toResume = fragment;
            }
            // Set menu visibility only to the primary fragment page.
            fragment.setMenuVisibility(itemId == primaryItemId);
        }
        if (toResume != null) { // in case the fragment wasn't added yet
            ft.setMaxLifecycle(toResume, n.RESUMED);
        }
        if (!ft.a.isEmpty()) {
            ft.h();
        }
    }
}
