// Stand-in for Google Mobile Ads (not served).
package com.google.android.gms.ads;

/**
 * The builder ignores every setting; options carry none.
 */
public final class VideoOptions {
    private VideoOptions() {}

    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) { return this; }
        public Builder setClickToExpandRequested(boolean requested) { return this; }
        public Builder setCustomControlsRequested(boolean requested) { return this; }
        public VideoOptions build() { return new VideoOptions(); }
    }
}
