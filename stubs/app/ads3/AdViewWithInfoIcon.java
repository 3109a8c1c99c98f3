// Stand-in for the ad SDK's web ad view with an info icon (not served; the project's copy,
// app/ads3/AdViewWithInfoIcon.kt, stays out with its ad-internal island): the icon's click URL and
// the impression's URL handler that the icon's click hands the URL to. No ad is ever shown, so no
// such view exists at run time.
package app.ads3;

public class AdViewWithInfoIcon {
    public static class InfoIcon {
        public String clickUrl = "";
    }

    public interface UrlHandler {
        void handleUrl(DismissableUrl url);
    }

    public static class Impression {
        public UrlHandler urlHandler;
    }

    public final InfoIcon infoIcon = new InfoIcon();
    public final Impression impressionInterface = new Impression();
}
