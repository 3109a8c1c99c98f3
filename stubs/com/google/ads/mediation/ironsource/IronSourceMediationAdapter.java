// Stand-in for the IronSource adapter of Google Mobile Ads mediation (not served): only its "initialized" flag.
package com.google.ads.mediation.ironsource;

import java.util.concurrent.atomic.AtomicBoolean;

public class IronSourceMediationAdapter {
    public static final AtomicBoolean b = new AtomicBoolean(false);
}
