/*
 * RecyclerView view holder that only wraps the given view and exposes a constant view type of 0.
 */
package app.viewpager.glue;

import android.view.View;

import androidx.recyclerview.widget.r_2;

public final class FragmentViewHolder extends r_2 {
    public static final int viewType = 0;

    public FragmentViewHolder(View v) {
        super(v);
    }
}
