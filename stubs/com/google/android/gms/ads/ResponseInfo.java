// Stand-in for Google Mobile Ads (not served): no ad is served, so no adapter answered.
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() { return null; }
    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return null; }
    public String getResponseId() { return null; }
}
