/*
 * Holds the Christmas home screen's views as final fields: a layout and a background view for each
 * of piano, guitar, drum set, saxophone and theme, a seasonal background image, and containers for
 * the banner and the ads. It does no lookups or checks of its own; it only stores its seventeen
 * arguments, and getRoot returns the root typed as ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of fragment_home_christmas that ChristmasHomeFragment looked up, held together.
 */
public final class FragmentHomeChristmasBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so outside code reaches the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bannerView;

    @NonNull
    public final View bgDrumset;

    @NonNull
    public final View bgGuitar;

    @NonNull
    public final ImageView bgHomeChristmas;

    @NonNull
    public final View bgPiano;

    @NonNull
    public final View bgSaxophone;

    @NonNull
    public final View bgTheme;

    @NonNull
    public final View bgThemeChristmas;

    @NonNull
    public final FrameLayout layoutAds;

    @NonNull
    public final FrameLayout layoutBanner;

    @NonNull
    public final ConstraintLayout layoutDrumset;

    @NonNull
    public final ConstraintLayout layoutGuitar;

    @NonNull
    public final ConstraintLayout layoutPiano;

    @NonNull
    public final ConstraintLayout layoutSaxophone;

    @NonNull
    public final ConstraintLayout layoutTheme;

    @NonNull
    public final FrameLayout nativeContainer;

    public FragmentHomeChristmasBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bannerView,
            @NonNull View bgDrumset,
            @NonNull View bgGuitar,
            @NonNull ImageView bgHomeChristmas,
            @NonNull View bgPiano,
            @NonNull View bgSaxophone,
            @NonNull View bgTheme,
            @NonNull View bgThemeChristmas,
            @NonNull FrameLayout layoutAds,
            @NonNull FrameLayout layoutBanner,
            @NonNull ConstraintLayout layoutDrumset,
            @NonNull ConstraintLayout layoutGuitar,
            @NonNull ConstraintLayout layoutPiano,
            @NonNull ConstraintLayout layoutSaxophone,
            @NonNull ConstraintLayout layoutTheme,
            @NonNull FrameLayout nativeContainer) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.bgDrumset = bgDrumset;
        this.bgGuitar = bgGuitar;
        this.bgHomeChristmas = bgHomeChristmas;
        this.bgPiano = bgPiano;
        this.bgSaxophone = bgSaxophone;
        this.bgTheme = bgTheme;
        this.bgThemeChristmas = bgThemeChristmas;
        this.layoutAds = layoutAds;
        this.layoutBanner = layoutBanner;
        this.layoutDrumset = layoutDrumset;
        this.layoutGuitar = layoutGuitar;
        this.layoutPiano = layoutPiano;
        this.layoutSaxophone = layoutSaxophone;
        this.layoutTheme = layoutTheme;
        this.nativeContainer = nativeContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
