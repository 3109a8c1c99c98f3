// Stand-in for an InMobi SDK internal (shrunk name; not served): a type its tasks are handed, with no state here.
package com.inmobi.media;

public class dd {
}
