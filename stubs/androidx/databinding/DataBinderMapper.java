// Stand-in for androidx.databinding.DataBinderMapper (the data binding runtime is not served).
package androidx.databinding;

import android.view.View;
import java.util.Collections;
import java.util.List;

/** Turns an inflated data binding layout into its generated binding class. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Mappers of the libraries this module's layouts may also come from. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
