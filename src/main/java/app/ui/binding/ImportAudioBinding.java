/*
 * Binds the activity_import_audio screen: a back button, an empty-state container and the
 * RecyclerView for the user's audio. inflate creates the layout with no parent and checks, in a
 * set order, that five child views exist. It builds the binding from the root and the three
 * children it keeps. A missing view ends the checks and raises a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class ImportAudioBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout layoutEmpty;

    @NonNull
    public final RecyclerView rvYourAudio;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ImportAudioBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivBack,
            @NonNull RelativeLayout layoutEmpty, @NonNull RecyclerView rvYourAudio) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.layoutEmpty = layoutEmpty;
        this.rvYourAudio = rvYourAudio;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImportAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the attachToRoot flag has no effect, and the root comes back
        // unattached with no container layout params applied.
        View root = inflater.inflate(R.layout.activity_import_audio, null, false);
        int id;
        // id is updated before each lookup, so after a break it holds the id of the first view
        // that was missing.
        missingId: {
            id = R.id.imgEmpty;
            // imgEmpty and tvEmpty must exist but are not stored, so callers reach them only
            // through layoutEmpty or the root.
            ImageView imgEmpty = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.imgEmpty);
            if (imgEmpty == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.layoutEmpty;
            RelativeLayout layoutEmpty = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.layoutEmpty);
            if (layoutEmpty == null) {
                break missingId;
            }
            id = R.id.rv_your_audio;
            RecyclerView rvYourAudio = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.rv_your_audio);
            if (rvYourAudio == null) {
                break missingId;
            }
            id = R.id.tvEmpty;
            TextView tvEmpty = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvEmpty);
            if (tvEmpty == null) {
                break missingId;
            }
            return new ImportAudioBinding((ConstraintLayout) root, ivBack, layoutEmpty, rvYourAudio);
        }
        // Reached only through a break, so the message always names a child that is actually
        // missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
