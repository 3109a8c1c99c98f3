// Stand-in for the media route controller dialog of androidx.mediarouter (not served here), under
// the shrunk name the app's seek bar listener uses: its per-route volume rows, the route the user
// is dragging, and its handler.
package app.mediaroute;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class MediaRouteHolder {
    public final Map<String, Object> volumeHolders = new HashMap<>();
    public MediaRouteItem userVolumeRoute;
    public final Handler handler = new Handler(Looper.getMainLooper());
}
