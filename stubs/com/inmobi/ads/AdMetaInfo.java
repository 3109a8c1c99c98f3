// Stand-in for InMobi's ad meta info (not served): no ad loads, so none carries any info.
package com.inmobi.ads;

public class AdMetaInfo {
}
