/*
 * Holds views that are created elsewhere and passed in whole. The constructor only stores them,
 * and every field is final. getRoot returns the first argument, and the other views are read
 * through the public fields.
 */
package languagebinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the language screen that LanguageActivity looked up, held together.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    /**
     * The root is private, so it is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView skipText;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final FrameLayout nativeContainer;

    @NonNull
    public final RecyclerView languageList;

    /**
     * rootLayout is a separate parameter from rootView, although both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView skipText,
            @NonNull AppCompatImageView backButton, @NonNull FrameLayout bannerContainer,
            @NonNull FrameLayout loadingContainer, @NonNull FrameLayout nativeContainer,
            @NonNull RecyclerView languageList, @NonNull ConstraintLayout rootLayout) {
        // Each argument is stored as given. The @NonNull marks are annotations only, and no null
        // check runs here.
        this.rootView = rootView;
        this.skipText = skipText;
        this.backButton = backButton;
        this.bannerContainer = bannerContainer;
        this.loadingContainer = loadingContainer;
        this.nativeContainer = nativeContainer;
        this.languageList = languageList;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
