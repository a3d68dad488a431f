// Stand-in of the bank's server: the start of the app (a returning user with a PIN).
package bankserver;

import com.google.gson.JsonObject;

/** INIT_PIN (105): may this phone sign in with its PIN? */
final class CoreArea implements Area {
    static final int INIT_PIN = 105;

    @Override
    public void register(Routes routes) {
        routes.on(INIT_PIN, CoreArea::initPin);
    }

    private static JsonObject initPin(Request request) {
        JsonObject client = request.bank().client(request.str("phone_number"));
        if (client == null) return Json.result("-1", "No client with this phone number");
        if (Json.str(client, "pin").isEmpty()) return Json.result("-1", "No PIN is set for this phone");
        return Json.ok();
    }
}
