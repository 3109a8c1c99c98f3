// Stand-in for androidx.viewbinding.ViewBinding (the view binding runtime is not served).
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

/** A class that binds the views of one layout; getRoot returns its outermost view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
