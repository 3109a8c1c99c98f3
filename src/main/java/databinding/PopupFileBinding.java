/*
 * Inflates the recording options popup and wraps four of its rows. The lookups use plain
 * findViewById with no missing-view check, so a removed id leaves that field null. That null shows
 * up only when the field is used.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * The options popup of a recording (layout popup_file): delete (primary), rename (secondary),
 * the line above share (quinary) and share (quaternary).
 */
public final class PopupFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout primary;

    @NonNull
    public final LinearLayout secondary;

    @NonNull
    public final LinearLayout quaternary;

    @NonNull
    public final View quinary;

    public PopupFileBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout primary,
            @NonNull LinearLayout secondary, @NonNull LinearLayout quaternary, @NonNull View quinary) {
        this.rootView = rootView;
        this.primary = primary;
        this.secondary = secondary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    @NonNull
    public static PopupFileBinding inflate(@NonNull LayoutInflater inflater) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.popup_file, null, false);
        // The arguments map layoutDeleteFile, layoutRenameFile, layoutShareFile and lineShareFile
        // to primary, secondary, quaternary and quinary in that order; no view is bound as
        // tertiary.
        return new PopupFileBinding(root, root.findViewById(R.id.layoutDeleteFile),
                root.findViewById(R.id.layoutRenameFile), root.findViewById(R.id.layoutShareFile),
                root.findViewById(R.id.lineShareFile));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
