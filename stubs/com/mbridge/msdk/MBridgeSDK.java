// Stand-in for the Mintegral (MBridge) SDK (not served): privacy settings are taken and kept.
package com.mbridge.msdk;

import android.content.Context;

public class MBridgeSDK {
    private int consentStatus = -1;
    private boolean doNotTrack;

    public void setConsentStatus(Context context, int status) { consentStatus = status; }
    public void setDoNotTrackStatus(boolean doNotTrack) { this.doNotTrack = doNotTrack; }
}
