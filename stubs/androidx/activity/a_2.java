// Stand-in for the back-invoker link of a newer activity library's back-press dispatcher (shrunk
// name; the served activity 1.2.4 has none): once the activity is created, on API 33 and up, the
// dispatcher keeps the activity's OnBackInvokedDispatcher (b).
package androidx.activity;

import android.os.Build;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class a_2 {
    public OnBackInvokedDispatcher b;

    public static void addObserverForBackInvoker(ComponentActivity activity, a_2 dispatcher) {
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                dispatcher.b = activity.getOnBackInvokedDispatcher();
            }
        });
    }
}
