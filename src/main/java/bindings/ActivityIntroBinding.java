/*
 * Keeps a fixed set of intro-screen views, passed in once through the public constructor, and
 * returns the ConstraintLayout as the ViewBinding root; nothing here inflates a layout or searches
 * it for ids.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lorleza.learnpiano.playmusic.instrument.custom.custom_dot_indicator.GradientDotIndicator;
import com.lorleza.learnpiano.playmusic.instrument.custom.custom_view_pager.NonSwipeableViewPager;

/**
 * The views of the intro screen that IntroActivity looked up, held together.
 */
public final class ActivityIntroBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutNext;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final GradientDotIndicator dotsIndicator;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final NonSwipeableViewPager viewPager;

    public ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutNext,
            @NonNull TextView tvNext, @NonNull GradientDotIndicator dotsIndicator,
            @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
            @NonNull TextView secondText, @NonNull NonSwipeableViewPager viewPager) {
        this.rootView = rootView;
        this.layoutNext = layoutNext;
        this.tvNext = tvNext;
        this.dotsIndicator = dotsIndicator;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.secondText = secondText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
