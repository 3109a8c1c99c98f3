package ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Links to the store listings of other apps, shown as cross promotion.
 */
public final class AdConfig {
    private AdConfig() {
    }

    /**
     * Opens the store listing of the given package. With no store app to take the link, the
     * ActivityNotFoundException reaches the caller.
     */
    public static void openAppInStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
