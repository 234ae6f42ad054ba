/*
 * Thin wrappers over JSONObject's opt methods, plus a check that a text parses as a JSON object.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads of the ad config that fall back to a default where a value is missing. */
class JsonUtils {

    /**
     * Only a top-level object passes; a JSON array or a bare value fails the parse and gives
     * false.
     */
    static boolean isJson(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    static int getInt(JSONObject json, String key, int defaultValue) {
        // A missing key, or a value that cannot be read as a number, gives the default.
        return json.optInt(key, defaultValue);
    }

    static String getString(JSONObject json, String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }

    static boolean optBoolean(JSONObject json, String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }
}
