/* Part of the API stand-in (see ApiServer): one request's form parameters. */
package apiserver;

import java.util.Map;

public class Req {
    public final Map<String, String> params;

    Req(Map<String, String> params) {
        this.params = params;
    }

    /** The parameter, or "" when it was not sent. */
    public String get(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    public boolean has(String key) {
        return !get(key).isEmpty();
    }

    public int getInt(String key, int fallback) {
        try {
            return Integer.parseInt(get(key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public String uid() {
        return get("uid");
    }
}
