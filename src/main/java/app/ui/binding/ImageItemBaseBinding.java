/*
 * Base for an item binding that holds a container view, an optional content view, and the click
 * listener and text that the subclass writes in setVariable and applies in executeBindings. The
 * first constructor fills both views; the second stores a text view as the container and leaves
 * contentView null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorleza.learnpiano.playmusic.instrument.view.TextViewCustom;

public abstract class ImageItemBaseBinding extends ViewDataBinding {

    public final View container;
    public Object contentView;
    public View.OnClickListener clickListener;
    public String text;

    public ImageItemBaseBinding(DataBindingComponent component, View root,
                                FrameLayout container,
                                TextViewCustom contentView) {
        super((Object) component, root, 0);
        this.container = container;
        this.contentView = contentView;
    }

    public ImageItemBaseBinding(DataBindingComponent component, View root, AppCompatTextView container) {
        super((Object) component, root, 0);
        this.container = container;
    }
}
