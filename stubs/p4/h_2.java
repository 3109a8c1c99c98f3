// Stand-in for the Pangle mediation adapter's interstitial ad (shrunk name; not served): only the mediation callback it reports to.
package p4;

import com.google.android.gms.ads.mediation.MediationAdCallback;

public class h_2 {
    public MediationAdCallback g;
}
