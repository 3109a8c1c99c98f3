/*
 * Banner ad format, as one shared instance; unlike the other formats, its load path has no %s
 * placeholder.
 */
package app.ads3;

public final class BannerFormat extends AdFormat {
    public static final BannerFormat BANNER = new BannerFormat("Banner", "/auction/sdk/banner", "/banner/show", 16);

    public BannerFormat(String key, String loadPath, String showPath, int format) {
        super(key, loadPath, showPath, format);
    }
}
