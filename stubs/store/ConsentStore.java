// Stand-in for an ad SDK's stored GDPR consent object (renamed in this project; not served).
package store;

import org.json.JSONObject;

public final class ConsentStore {
    public static JSONObject consent;

    private ConsentStore() {}
}
