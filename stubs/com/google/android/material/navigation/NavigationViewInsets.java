// Stand-in for NavigationView's inset state (private in the served library): the insets rect (c),
// the inset foreground (b) and the menu presenter (k) with its top padding (A), header layout (c),
// top-inset flag (y) and menu view (b).
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NavigationViewInsets extends FrameLayout {
    public Rect c;
    public Drawable b;
    public final Presenter k = new Presenter();

    public NavigationViewInsets(Context context) { super(context); }

    public static class Presenter {
        public int A;
        public ViewGroup c;
        public boolean y;
        public View b;
    }
}
