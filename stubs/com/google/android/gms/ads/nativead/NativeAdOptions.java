// Stand-in for Google Mobile Ads (not served).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;
    public static final int ADCHOICES_BOTTOM_LEFT = 3;

    private NativeAdOptions() {}

    /**
     * Setters ignore their arguments, so build keeps none of them, unlike the SDK's builder.
     */
    public static final class Builder {
        public Builder setVideoOptions(VideoOptions videoOptions) { return this; }
        public Builder setAdChoicesPlacement(int placement) { return this; }
        public Builder setMediaAspectRatio(int ratio) { return this; }
        public Builder setRequestMultipleImages(boolean request) { return this; }
        public Builder setReturnUrlsForImageAssets(boolean returnUrls) { return this; }
        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
