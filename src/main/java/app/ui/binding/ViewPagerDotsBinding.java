/*
 * Holds the views of a paged screen under a ConstraintLayout root: a NonSwipeableViewPager, a
 * GradientDotIndicator, a dots LinearLayout, previous and next frames, a title and a skip text.
 * The constructor stores the views it is given with no lookups or checks, so each reference is
 * exactly what the caller passed. getRoot returns the root, so the screen is attached through one
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorleza.learnpiano.playmusic.instrument.custom.custom_dot_indicator.GradientDotIndicator;
import com.lorleza.learnpiano.playmusic.instrument.custom.custom_view_pager.NonSwipeableViewPager;

public final class ViewPagerDotsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final GradientDotIndicator dotIndicator;

    @NonNull
    public final LinearLayout layoutDots;

    @NonNull
    public final FrameLayout layoutNext;

    @NonNull
    public final FrameLayout layoutPrev;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final NonSwipeableViewPager viewPager;

    public ViewPagerDotsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout layoutDots, @NonNull TextView tvTitle,
            @NonNull GradientDotIndicator dotIndicator, @NonNull FrameLayout layoutPrev,
            @NonNull FrameLayout layoutNext, @NonNull TextView tvSkip,
            @NonNull NonSwipeableViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.layoutDots = layoutDots;
        this.tvTitle = tvTitle;
        this.dotIndicator = dotIndicator;
        this.layoutPrev = layoutPrev;
        this.layoutNext = layoutNext;
        this.tvSkip = tvSkip;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
