/*
 * Holds the views of one multi-panel screen that comes in more than one layout form. Fields use
 * the widest shared type (ViewGroup for panels, View for dividers and caption, ImageView for the
 * icon) so that either constructor can fill them from its own widget types. The first constructor
 * takes the variant number from the caller along with ConstraintLayout panels. The second fixes
 * variant 2 and takes LinearLayoutCompat panels, AppCompatImageView dividers and a TextView
 * caption. getRoot returns rootLayout whatever the variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class MultiPanelBinding implements ViewBinding {

    /**
     * Records which layout form filled the fields: the caller's value for the first constructor,
     * or 2 for the second. Nothing in this class checks the value, and a panel can be downcast
     * only to the type its constructor stored.
     */
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameContainer;
    public final ViewGroup leftPanel;
    public final ViewGroup centerPanel;
    public final ViewGroup rightPanel;
    public final ImageView iconView;
    public final View dividerView;
    public final ConstraintLayout bottomBar;
    public final FrameLayout bannerContainer;
    public final View startDividerView;
    public final View middleDividerView;
    public final View endDividerView;
    public final FrameLayout overlayContainer;
    public final FrameLayout footerContainer;
    public final ConstraintLayout headerBar;
    public final View captionView;

    /**
     * Parameter order differs from the other constructor: here iconView comes second, there
     * frameContainer does. A call that matches arguments by type alone can therefore swap views of
     * the same class, such as the FrameLayouts or the ConstraintLayouts.
     */
    public MultiPanelBinding(
            ConstraintLayout rootLayout,
            ImageView iconView,
            FrameLayout frameContainer,
            View dividerView,
            View startDividerView,
            View middleDividerView,
            View endDividerView,
            View captionView,
            android.widget.FrameLayout bannerContainer,
            android.widget.FrameLayout overlayContainer,
            ConstraintLayout bottomBar,
            ConstraintLayout headerBar,
            ConstraintLayout leftPanel,
            ConstraintLayout centerPanel,
            ConstraintLayout rightPanel,
            android.widget.FrameLayout footerContainer,
            int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.frameContainer = frameContainer;
        this.dividerView = dividerView;
        this.startDividerView = startDividerView;
        this.middleDividerView = middleDividerView;
        this.endDividerView = endDividerView;
        this.captionView = captionView;
        this.bannerContainer = bannerContainer;
        this.overlayContainer = overlayContainer;
        this.bottomBar = bottomBar;
        this.headerBar = headerBar;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.footerContainer = footerContainer;
    }

    @Override
    public final View getRoot() {
        // Every case returns rootLayout, so the variant never changes the root.
        switch (variant) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    public MultiPanelBinding(
            ConstraintLayout rootLayout,
            FrameLayout frameContainer,
            LinearLayoutCompat leftPanel,
            LinearLayoutCompat centerPanel,
            LinearLayoutCompat rightPanel,
            AppCompatImageView iconView,
            AppCompatImageView dividerView,
            ConstraintLayout bottomBar,
            android.widget.FrameLayout bannerContainer,
            AppCompatImageView startDivider,
            AppCompatImageView middleDivider,
            AppCompatImageView endDivider,
            android.widget.FrameLayout overlayContainer,
            android.widget.FrameLayout footerContainer,
            ConstraintLayout headerBar,
            TextView captionView) {
        // The variant is fixed at 2 here, whatever layout supplied the views.
        variant = 2;
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.bottomBar = bottomBar;
        this.bannerContainer = bannerContainer;
        this.startDividerView = startDivider;
        this.middleDividerView = middleDivider;
        this.endDividerView = endDivider;
        this.overlayContainer = overlayContainer;
        this.footerContainer = footerContainer;
        this.headerBar = headerBar;
        this.captionView = captionView;
    }
}
