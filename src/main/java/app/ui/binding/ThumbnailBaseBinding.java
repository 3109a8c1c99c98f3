/*
 * Base for a thumbnail item. It holds an image view, a rounded thumbnail and a title text view
 * given by the subclass, plus the label and click listener that ThumbnailItemBinding stores in
 * setVariable and applies in executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ThumbnailBaseBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final RoundedImageView thumbnailView;
    public final AppCompatTextView titleView;

    public String label;
    public View.OnClickListener clickListener;

    public ThumbnailBaseBinding(DataBindingComponent component, View root, AppCompatImageView imageView, RoundedImageView thumbnailView, AppCompatTextView titleView) {
        super((Object) component, root, 0);
        this.imageView = imageView;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
    }
}
