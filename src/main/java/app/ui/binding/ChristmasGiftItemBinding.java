/*
 * Holds typed references to the views of the item_christmas_gift layout, so callers can reach its
 * apply button, tick icon, thumbnail and style-name text without their own lookups. The static
 * inflate builds the view tree without attaching it and looks up each required child by id in a
 * fixed order. It constructs the binding only when every child exists. The first missing id stops
 * the search and is reported by resource name in a NullPointerException. Other code can pass
 * already-found views to the public constructor instead and chooses the variant value itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class ChristmasGiftItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Stored exactly as passed; inflate always passes 0, and nothing in this class reads it.
     */
    public final int variant;

    @NonNull
    public final AppCompatTextView btnApply;

    @NonNull
    public final AppCompatImageView icTicked;

    @NonNull
    public final AppCompatImageView imgThumbPreview;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvStyleName;

    public ChristmasGiftItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView btnApply, @NonNull AppCompatImageView icTicked,
            @NonNull AppCompatImageView imgThumbPreview, @NonNull AppCompatTextView tvStyleName,
            int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.btnApply = btnApply;
        this.icTicked = icTicked;
        this.imgThumbPreview = imgThumbPreview;
        this.tvStyleName = tvStyleName;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout given at construction, which inflate casts from the
        // inflated root, so callers attach this view rather than any child.
        return rootLayout;
    }

    @NonNull
    public static ChristmasGiftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params and the caller decides when
        // to add the root to it; a null parent is accepted.
        View root = inflater.inflate(R.layout.item_christmas_gift, parent, false);
        int id;
        // Each step records its id before searching, so a break out of this labeled block leaves
        // id holding the view that was not found.
        missingId: {
            id = R.id.btnApply;
            AppCompatTextView btnApply = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btnApply);
            if (btnApply == null) {
                break missingId;
            }
            id = R.id.icTicked;
            AppCompatImageView icTicked = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.icTicked);
            if (icTicked == null) {
                break missingId;
            }
            id = R.id.imgThumbPreview;
            AppCompatImageView imgThumbPreview = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.imgThumbPreview);
            if (imgThumbPreview == null) {
                break missingId;
            }
            id = R.id.layoutBottom;
            // layoutBottom and viewBg are looked up only so that inflate fails when they are
            // absent; neither is kept on the binding.
            LinearLayout layoutBottom = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.layoutBottom);
            if (layoutBottom == null) {
                break missingId;
            }
            id = R.id.tvStyleName;
            AppCompatTextView tvStyleName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvStyleName);
            if (tvStyleName == null) {
                break missingId;
            }
            id = R.id.viewBg;
            CardView viewBg = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.viewBg);
            if (viewBg == null) {
                break missingId;
            }
            return new ChristmasGiftItemBinding((ConstraintLayout) root, btnApply, icTicked,
                    imgThumbPreview, tvStyleName, 0);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message;
        // for example, a missing tick icon reports its icTicked entry.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
