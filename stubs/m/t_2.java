// Stand-in for appcompat's delegate internals (shrunk name; package-private in the served library): its window and the step that closes the action menu.
package m;

import android.view.Window;
import androidx.appcompat.view.menu.MenuBuilder;

public class t_2 {
    public Window n_2;
    public void q(MenuBuilder menu) {}
}
