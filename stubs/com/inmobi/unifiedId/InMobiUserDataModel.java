// Stand-in for InMobi's unified id user data (not served): no data here.
package com.inmobi.unifiedId;

public class InMobiUserDataModel {
}
