package app.viewpager.glue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Waits until the fragment container has been given a parent, then stops listening and lets the
 * adapter place the fragment into the holder.
 */
public final class PlaceholderLayoutListener implements View.OnLayoutChangeListener {
    public final FragmentStateAdapter adapter;
    public final FrameLayout placeholder;
    public final FragmentViewHolder holder;

    public PlaceholderLayoutListener(FragmentStateAdapter adapter, FrameLayout placeholder, FragmentViewHolder holder) {
        this.adapter = adapter;
        this.placeholder = placeholder;
        this.holder = holder;
    }

    @Override
    public void onLayoutChange(
            View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {

        // Layout callbacks can arrive while the placeholder is still detached. The holder is
        // handed to the adapter only once it has a parent, and the listener is removed first so
        // this happens just once.
        if (placeholder.getParent() != null) {
            placeholder.removeOnLayoutChangeListener(this);
            adapter.e(holder);
        }
    }
}
