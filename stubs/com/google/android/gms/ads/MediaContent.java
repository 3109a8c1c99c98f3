// Stand-in for Google Mobile Ads (not served).
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();
    boolean hasVideoContent();
}
