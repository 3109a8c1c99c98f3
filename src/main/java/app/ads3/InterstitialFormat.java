/*
 * Interstitial ad format, as one shared instance; its %s load path placeholder is filled before
 * the request is sent.
 */
package app.ads3;

public final class InterstitialFormat extends AdFormat {
    public static final InterstitialFormat INTERSTITIAL = new InterstitialFormat("Interstitial", "webview/%s/interstitial/get", "/interstitial/show", 24);

    public InterstitialFormat(String key, String loadPath, String showPath, int format) {
        super(key, loadPath, showPath, format);
    }
}
