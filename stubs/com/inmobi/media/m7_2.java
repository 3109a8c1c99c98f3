// Stand-in for an InMobi SDK internal value (shrunk name; not served): no state here.
package com.inmobi.media;

public class m7_2 {
}
