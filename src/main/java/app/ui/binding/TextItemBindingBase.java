package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_tab_lesson_difficulty_level: the level text, and the variables that
 * TextItemBinding.setVariable stores (contentView is the "selected" flag).
 */
public abstract class TextItemBindingBase extends ViewDataBinding {

    public final AppCompatTextView tvText;

    public String text;
    public View.OnClickListener clickListener;
    public Boolean contentView;

    public TextItemBindingBase(DataBindingComponent component, View root, AppCompatTextView tvText) {
        super((Object) component, root, 0);
        this.tvText = tvText;
    }
}
