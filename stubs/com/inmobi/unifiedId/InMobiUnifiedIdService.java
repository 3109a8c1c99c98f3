// Stand-in for InMobi's unified id service (not served): no ids are fetched or kept.
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    public static void a(InMobiUserDataModel model) {}

    public static void b(InMobiUnifiedIdInterface callback) {}
}
