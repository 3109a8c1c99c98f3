/*
 * Holds the adapter, the fragment to watch and the target FrameLayout; the fragment manager calls
 * onFragmentViewCreated for every fragment it manages.
 */
package app.viewpager.glue;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import v0.v_2;

/**
 * Moves the view of the watched fragment into the container as soon as it has been created and
 * unregisters itself.
 */
public final class FragmentViewCreatedCallback extends v_2 {
    public final FragmentStateAdapter adapter;
    public final Fragment fragment;
    public final FrameLayout container;

    public FragmentViewCreatedCallback(FragmentStateAdapter adapter, Fragment fragment, FrameLayout container) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v,
                                      Bundle savedInstanceState) {

        // The identity check ignores view-creation events for all other fragments of the same
        // manager.
        if (f == this.fragment) {
            // Unregistering before the view is moved makes the callback one-shot, so this
            // fragment's view is placed only once.
            fm.unregisterFragmentLifecycleCallbacks(this);
            FragmentStateAdapter.addViewToContainer(v, container);
        }
    }
}
