// Stand-in for the Meta Audience Network mediation adapter's native ad (shrunk name; not served): only the mediation callback it reports to.
package d4;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class e_2 {
    public MediationNativeAdCallback f;
}
