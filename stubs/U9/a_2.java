// Stand-in for Unity Ads' GMA scar adapter (shrunk name; not served): the loaded scar ads by
// placement (b) and the show step (c), which shows nothing, as no ad is served.
package U9;

import android.app.Activity;

import java.util.HashMap;

public class a_2 {
    public final HashMap<Object, Object> b = new HashMap<>();
    public final ShowStep c = new ShowStep();

    public static class ShowStep {
        public void a(Activity activity) {}
    }
}
