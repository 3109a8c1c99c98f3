/*
 * Abstract base that exposes the item list and holds the text and click listener variables. The
 * subclass's setters write these fields and mark them dirty. The constructor tells ViewDataBinding
 * there are no observable fields to track.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class TitleListBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @Nullable
    public View.OnClickListener clickListener;

    @NonNull
    public final EpoxyRecyclerView rvItems;

    @Nullable
    public String text;

    public TitleListBindingBase(@Nullable DataBindingComponent _bindingComponent,
            @NonNull View _root, @NonNull EpoxyRecyclerView rvItems) {
        super((Object) _bindingComponent, _root, 0);
        this.rvItems = rvItems;
    }

    public abstract void setText(@Nullable String text);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
