// Stand-in for an InMobi SDK internal (shrunk name; not served): the telemetry it would send from a JSON payload is dropped.
package com.inmobi.media;

import org.json.JSONObject;

public class K9_2 {
    public static void b(JSONObject payload) {}
}
