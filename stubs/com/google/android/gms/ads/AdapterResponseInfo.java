// Stand-in for Google Mobile Ads (not served): the answer of one mediation adapter.
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    public String getAdSourceName() { return ""; }
    public String getAdSourceId() { return ""; }
    public String getAdapterClassName() { return ""; }
}
