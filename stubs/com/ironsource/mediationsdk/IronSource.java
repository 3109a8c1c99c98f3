// Stand-in for the IronSource SDK (not served): consent and meta data are kept.
package com.ironsource.mediationsdk;

import java.util.HashMap;
import java.util.Map;

public final class IronSource {
    private static boolean consent;
    private static final Map<String, String> META_DATA = new HashMap<>();

    private IronSource() {}

    public static void setConsent(boolean value) { consent = value; }
    public static void setMetaData(String key, String value) { META_DATA.put(key, value); }
}
