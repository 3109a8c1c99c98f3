// Stand-in for DT Exchange's start-up parameters parser (shrunk name; not served): reads the
// Ignite version JSON into start-up parameters.
package a2;

import org.json.JSONObject;

public final class a_2 {
    private a_2() {}
    public static G0.p_2 a(JSONObject json) {
        return new G0.p_2(json.optBoolean("enabled", false), json.optString("version", ""));
    }
}
