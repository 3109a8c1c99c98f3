/*
 * Base for a binding that holds one AppCompatTextView; it passes 0 as the local field count, so no
 * observable objects are watched.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {

    public final AppCompatTextView textView;

    public TextBaseBinding(DataBindingComponent component, View root, AppCompatTextView textView) {
        super((Object) component, root, 0);
        this.textView = textView;
    }
}
