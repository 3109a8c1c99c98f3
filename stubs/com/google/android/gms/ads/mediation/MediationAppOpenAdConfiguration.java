// Stand-in for Google Mobile Ads mediation (not served): an app-open ad request's configuration, empty here.
package com.google.android.gms.ads.mediation;

public class MediationAppOpenAdConfiguration {
}
