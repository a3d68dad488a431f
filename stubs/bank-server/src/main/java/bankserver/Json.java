// Stand-in of the bank's server: small helpers for the JSON the app sends and expects.
package bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Json {
    private Json() {
    }

    /** The member as text, "" when absent or null. */
    public static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A reply with result "0" and an empty msg. */
    public static JsonObject ok() {
        return result("0", "");
    }

    /** A reply with the given result code and message. */
    public static JsonObject result(String result, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("msg", msg);
        return o;
    }
}
