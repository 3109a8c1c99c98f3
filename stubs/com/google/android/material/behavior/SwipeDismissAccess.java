// Access to Material's SwipeDismissBehavior drag helper and swipe direction, which the served Material keeps
// package-private (the shrunk callers read it as a field).
package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

public final class SwipeDismissAccess {
    private SwipeDismissAccess() {}
    public static ViewDragHelper a(SwipeDismissBehavior<?> behavior) { return behavior.viewDragHelper; }
    public static int d(SwipeDismissBehavior<?> behavior) { return behavior.swipeDirection; }
}
