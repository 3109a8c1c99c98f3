// Stand-in for an ad SDK's remote config (shrunk name; not served): it keeps the JSON it was read from.
package y9;

import org.json.JSONObject;

public class G_2 {
    public final JSONObject a;
    public G_2(JSONObject json) { this.a = json; }
}
