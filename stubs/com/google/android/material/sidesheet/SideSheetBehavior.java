// Stand-in for Material's side sheet behavior (Material 1.8 and later; the served 1.4.0 has none), under the shrunk member names its callers use: h the state, i the drag helper, o the sheet view, r sets the state, t settles the view into a state (at once here: no drag helper runs).
package com.google.android.material.sidesheet;

import android.view.View;
import androidx.customview.widget.ViewDragHelper;
import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends android.view.View> extends androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<V> {
    public int h = 5;
    public ViewDragHelper i;
    public WeakReference<V> o;
    public void r(int state) { h = state; }
    public void t(View view, boolean released, int state) { r(state); }
}
