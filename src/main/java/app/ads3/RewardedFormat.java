/*
 * Rewarded ad format, as one shared instance; its %s load path placeholder is filled before the
 * request.
 */
package app.ads3;

public final class RewardedFormat extends AdFormat {
    public static final RewardedFormat REWARDED = new RewardedFormat("Rewarded", "webview/%s/reward/get", "/reward/show", 8);

    public RewardedFormat(String key, String loadPath, String showPath, int format) {
        super(key, loadPath, showPath, format);
    }
}
