/*
 * Inflates the guide overlay layout and finds its three required children, failing at once if any
 * is absent. The constructor is private, so inflate is the only way to obtain one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * The lesson guide overlay (layout layout_learn_guide): the row of step dots and the Skip and
 * Next buttons.
 */
public final class LearnGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutDot;

    @NonNull
    public final AppCompatTextView nextButton;

    @NonNull
    public final AppCompatTextView skipButton;

    private LearnGuideBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutDot,
            @NonNull AppCompatTextView nextButton, @NonNull AppCompatTextView skipButton) {
        this.rootView = rootView;
        this.layoutDot = layoutDot;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LearnGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root's layout_ attributes have no
        // parent to apply to until the caller adds getRoot() to a container.
        View root = inflater.inflate(R.layout.layout_learn_guide, null, false);
        // id is set before each lookup so that, when one fails, the throw below still names the
        // view that was missing.
        int id = R.id.layoutDot;
        LinearLayout layoutDot = ViewBindings.findChildViewById(root, id);
        if (layoutDot != null) {
            id = R.id.nextButton;
            AppCompatTextView nextButton = ViewBindings.findChildViewById(root, id);
            if (nextButton != null) {
                id = R.id.skipButton;
                AppCompatTextView skipButton = ViewBindings.findChildViewById(root, id);
                if (skipButton != null) {
                    return new LearnGuideBinding((ConstraintLayout) root, layoutDot, nextButton, skipButton);
                }
            }
        }
        // Reached only when a lookup returned null: if nextButton is absent, id still holds
        // R.id.nextButton, and getResourceName gives its full package:id/nextButton name.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
