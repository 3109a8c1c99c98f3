// Stand-in for appcompat's action menu presenter internals (shrunk name; package-private in the served library): its callback (g), its menu (d) and the id of the open sub-menu (A).
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class b_2 {
    public MenuPresenter.Callback g;
    public MenuBuilder d;
    public int A;
}
