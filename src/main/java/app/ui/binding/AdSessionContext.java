package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of two ad-free purchase popups: the quit-lesson dialog (dialog_quit_lesson: native ad
 * slot, close, continue, exit, background image) and the remove-ads dialog (dialog_remove_ads:
 * close, continue, price). The views a layout does not have stay null.
 */
public final class AdSessionContext implements ViewBinding {
    public final View rootView;
    public final View btnClose;
    public final View btnContinue;
    public FrameLayout adLayout;
    public TextView btnExit;
    public ImageView ivBackground;
    public TextView tvProdPrice;
    public View viewLineCenterTitle;
    public View viewPrefixBtnContinue;

    /** dialog_quit_lesson. */
    public AdSessionContext(ConstraintLayout rootView, FrameLayout adLayout, AppCompatImageView btnClose,
            TextView btnContinue, TextView btnExit, RoundedImageView ivBackground) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.btnExit = btnExit;
        this.ivBackground = ivBackground;
    }

    /** dialog_remove_ads; viewLineCenterTitle is optional there. */
    public AdSessionContext(FrameLayout rootView, AppCompatImageView btnClose, ConstraintLayout btnContinue,
            AppCompatTextView tvProdPrice, View viewLineCenterTitle, View viewPrefixBtnContinue) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.tvProdPrice = tvProdPrice;
        this.viewLineCenterTitle = viewLineCenterTitle;
        this.viewPrefixBtnContinue = viewPrefixBtnContinue;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
