// Stand-in for InMobi's unified id callback (not served).
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
