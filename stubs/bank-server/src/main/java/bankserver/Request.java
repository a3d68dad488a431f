// Stand-in of the bank's server: one decrypted request from the app.
package bankserver;

import com.google.gson.JsonObject;

/**
 * id is the DB_TYPES wire id (125 for sub-protocols, whose number is body.sub_protocol_id);
 * key is the key the request came encrypted with (the reply goes back under it).
 */
public record Request(int id, JsonObject body, Bank.Key key, Bank bank) {

    public String str(String name) {
        return Json.str(body, name);
    }

    /** The phone the request's key belongs to, else the phone_number it names, or null. */
    public String phone() {
        if (key.phone() != null) return key.phone();
        String phone = str("phone_number").replaceAll("\\D", "");
        return phone.isEmpty() ? null : phone;
    }

    /** The client of phone(), or null. */
    public JsonObject client() {
        return bank.client(phone());
    }
}
