// Stand-in for an InMobi SDK internal (shrunk name; not served): no state here.
package com.inmobi.media;

public class b8_2 {
}
