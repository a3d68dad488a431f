// Stand-in of the bank's server: the auth area's requests (filled in by that area).
package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.UUID;

/**
 * The requests of the auth screens: sign-in, registration, forgotten password, PIN, the client's
 * devices and MyID identification. Their data lives in data/auth.json: `unregistered_cards`
 * (cards the bank issued to people who have no mobile account yet, the registration's proof),
 * `user_devices` (the devices a client signed in from), `passports` (the documents the bank holds
 * of a client) and `identifications` (started MyID checks).
 */
final class AuthArea implements Area {
    static final DateTimeFormatter WHEN = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");

    @Override
    public void register(Routes routes) {
        routes.on(101, AuthArea::signInSms);
        routes.on(102, AuthArea::signIn);
        routes.on(103, AuthArea::startRegistration);
        routes.onSub(293, AuthArea::finishRegistration);
        routes.on(106, AuthArea::checkForgotPassword);
        routes.on(107, AuthArea::startWithForgotPassword);
        routes.on(108, AuthArea::changePassword);
        routes.on(117, AuthArea::changePin);
        routes.onSub(264, AuthArea::devices);
        routes.onSub(265, AuthArea::startDeleteDevice);
        routes.onSub(266, AuthArea::finishDeleteDevice);
        routes.onSub(300, AuthArea::identification);
        routes.onSub(301, AuthArea::documentInfo);
    }

    // ---- sign-in ----

    /** GET_SIGN_IN_SMS: the phone's password is right; the code goes to the phone. */
    private static JsonObject signInSms(Request r) {
        JsonObject client = r.bank().client(r.str("phone_number"));
        if (client == null || !Json.str(client, "password").equals(r.str("password")))
            return Json.result("-1", "Wrong phone number or password");
        r.bank().sendSms(Json.str(client, "phone"));
        return Json.ok();
    }

    /**
     * SIGN_IN: the request came under the code sent to the phone (or, on a returning phone, its
     * PIN); the device is remembered and the client's cards are the answer.
     */
    private static JsonObject signIn(Request r) {
        JsonObject client = confirmed(r);
        if (client == null) return Json.result("-1", "Sign-in is not confirmed for this phone");
        rememberDevice(r, client);
        JsonObject reply = CardsArea.cardResponse(r.bank(), client);
        // the app downloads the payment catalogue again when its version is not the server's
        reply.addProperty("need_update", PaymentsArea.needUpdate(r.bank(), r.str("version")));
        return reply;
    }

    /** CHANGE_PIN: the signed-in phone's new 4-digit PIN. */
    private static JsonObject changePin(Request r) {
        JsonObject client = r.client();
        if (client == null || r.key().kind().equals("key swap")) return Json.result("-1", "Sign in first");
        if (!r.str("pin").matches("\\d{4}")) return Json.result("-1", "The PIN must have 4 digits");
        client.addProperty("pin", r.str("pin"));
        return Json.ok();
    }

    /** The client whose phone sent the request under an SMS code or PIN, or null. */
    private static JsonObject confirmed(Request r) {
        String kind = r.key().kind();
        if (!kind.equals("SMS code") && !kind.equals("PIN")) return null;
        String phone = r.key().phone();
        if (!phone.equals(r.str("phone_number").replaceAll("\\D", ""))) return null;
        return r.bank().client(phone);
    }

    // ---- registration ----

    /** START_REGISTRATION: a new phone with a card the bank issued; the code goes to the phone. */
    private static JsonObject startRegistration(Request r) {
        String phone = r.str("phone_number").replaceAll("\\D", "");
        if (r.bank().client(phone) != null)
            return Json.result("-1", "This phone number is already registered, please sign in");
        JsonObject card = unregisteredCard(r, r.str("card_number"));
        if (card == null) return Json.result("-1", "No card with this number awaits registration");
        if (!Json.str(card, "exp_date").equals(r.str("date_expiry")))
            return Json.result("-1", "Wrong card expiry date");
        card.addProperty("pending_phone", phone);
        r.bank().sendSms(phone);
        return Json.ok();
    }

    /** FINISH_REGISTRATION (sub-protocol 293): under the code sent; the phone becomes a client. */
    private static JsonObject finishRegistration(Request r) {
        String phone = r.str("phone_number").replaceAll("\\D", "");
        if (!r.key().kind().equals("SMS code") || !phone.equals(r.key().phone()))
            return Json.result("-1", "Registration is not confirmed for this phone");
        JsonObject card = unregisteredCard(r, r.str("card_number"));
        if (card == null || !phone.equals(Json.str(card, "pending_phone"))
                || !Json.str(card, "exp_date").equals(r.str("date_expiry")))
            return Json.result("-1", "Start the registration again");
        if (r.str("password").isEmpty()) return Json.result("-1", "A password is required");
        r.bank().list("unregistered_cards").remove(card);

        JsonObject client = new JsonObject();
        client.addProperty("client_id", String.valueOf(nextClientId(r.bank())));
        client.addProperty("phone", phone);
        client.addProperty("password", r.str("password"));
        client.addProperty("pin", "");
        client.addProperty("fio", Json.str(card, "fio"));
        client.addProperty("client_type_id", Json.str(card, "client_type_id"));
        JsonObject owned = card.deepCopy();
        for (String name : new String[]{"fio", "client_type_id", "pending_phone"}) owned.remove(name);
        owned.addProperty("is_default", "Y");
        JsonArray cards = new JsonArray();
        cards.add(owned);
        client.add("cards", cards);
        r.bank().clients().add(client);
        rememberDevice(r, client);
        return CardsArea.cardResponse(r.bank(), client);
    }

    private static JsonObject unregisteredCard(Request r, String number) {
        for (JsonElement e : r.bank().list("unregistered_cards")) {
            if (Json.str(e.getAsJsonObject(), "card_number").equals(number)) return e.getAsJsonObject();
        }
        return null;
    }

    private static long nextClientId(Bank bank) {
        long max = 1000;
        for (JsonElement e : bank.clients()) {
            String id = Json.str(e.getAsJsonObject(), "client_id");
            if (id.matches("\\d+")) max = Math.max(max, Long.parseLong(id));
        }
        return max + 1;
    }

    // ---- forgotten password ----

    /** CHECK_FORGOT_PASSWORD: the phone's client owns the card; the code goes to the phone. */
    private static JsonObject checkForgotPassword(Request r) {
        JsonObject client = r.bank().client(r.str("phone_number"));
        if (client == null) return Json.result("-1", "No client with this phone number");
        if (CardsArea.card(client, r.str("card_number")) == null)
            return Json.result("-1", "This card is not the phone owner's card");
        r.bank().sendSms(Json.str(client, "phone"));
        return Json.ok();
    }

    /** START_WITH_FORGOT_PASSWORD: under the code sent; the client's cards are the answer. */
    private static JsonObject startWithForgotPassword(Request r) {
        JsonObject client = r.key().kind().equals("SMS code") ? confirmed(r) : null;
        if (client == null) return Json.result("-1", "The password reset is not confirmed");
        if (CardsArea.card(client, r.str("card_number")) == null)
            return Json.result("-1", "This card is not the phone owner's card");
        return CardsArea.cardResponse(r.bank(), client);
    }

    /** CHANGE_PASSWORD: the confirmed phone's client (client_id) gets the new password. */
    private static JsonObject changePassword(Request r) {
        JsonObject client = r.client();
        if (client == null || r.key().kind().equals("key swap")
                || !Json.str(client, "client_id").equals(r.str("client_id")))
            return Json.result("-1", "The password change is not confirmed");
        if (r.str("password").isEmpty()) return Json.result("-1", "A password is required");
        client.addProperty("password", r.str("password"));
        return Json.ok();
    }

    // ---- devices ----

    /** The device a request describes (SIGN_IN, registration) joins or refreshes the client's list. */
    private static void rememberDevice(Request r, JsonObject client) {
        String code = r.str("device_code");
        if (code.isEmpty()) return;
        String now = LocalDateTime.now().format(WHEN);
        JsonObject device = device(r, client, code);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("client_id", Json.str(client, "client_id"));
            device.addProperty("device_code", code);
            device.addProperty("created_on", now);
            r.bank().list("user_devices").add(device);
        }
        device.addProperty("device_type", r.str("device_type"));
        device.addProperty("device_name", r.str("device_name"));
        device.addProperty("state", "A");
        device.addProperty("modified_on", now);
    }

    private static JsonObject device(Request r, JsonObject client, String code) {
        for (JsonElement e : r.bank().list("user_devices")) {
            JsonObject d = e.getAsJsonObject();
            if (Json.str(d, "client_id").equals(Json.str(client, "client_id")) && Json.str(d, "device_code").equals(code))
                return d;
        }
        return null;
    }

    /** Get_User_Devices (264): the devices the client signed in from. */
    private static JsonObject devices(Request r) throws Routes.BankException {
        JsonObject client = signedIn(r);
        JsonArray list = new JsonArray();
        for (JsonElement e : r.bank().list("user_devices")) {
            JsonObject d = e.getAsJsonObject();
            if (!Json.str(d, "client_id").equals(Json.str(client, "client_id"))) continue;
            JsonObject device = new JsonObject();
            for (String name : new String[]{"device_code", "device_type", "device_name", "state", "created_on", "modified_on"})
                device.addProperty(name, Json.str(d, name));
            list.add(device);
        }
        JsonObject reply = Json.ok();
        reply.add("user_devices", list);
        return reply;
    }

    /** Start_Delete_User_Device (265): the device is the client's; the code goes to the phone. */
    private static JsonObject startDeleteDevice(Request r) throws Routes.BankException {
        JsonObject client = signedIn(r);
        if (device(r, client, r.str("device_code")) == null) return Json.result("-1", "No such device");
        r.bank().sendSms(Json.str(client, "phone"));
        return Json.ok();
    }

    /** Finish_Delete_User_Device (266): with the code sent, the device leaves the list. */
    private static JsonObject finishDeleteDevice(Request r) throws Routes.BankException {
        JsonObject client = signedIn(r);
        if (!r.str("sms_code").equals(r.bank().lastSms(Json.str(client, "phone"))))
            return Json.result("-1", "Wrong SMS code");
        JsonObject device = device(r, client, r.str("device_code"));
        if (device == null) return Json.result("-1", "No such device");
        r.bank().list("user_devices").remove(device);
        return Json.ok();
    }

    /** The client a signed-in request comes from; a bare key swap is no session. */
    private static JsonObject signedIn(Request r) throws Routes.BankException {
        JsonObject client = r.client();
        if (client == null || r.key().kind().equals("key swap")) throw new Routes.BankException(-3, "not signed in");
        return client;
    }

    // ---- MyID identification ----

    /** identification_profil (300): the passport is the one the bank holds; a check starts. */
    private static JsonObject identification(Request r) throws Routes.BankException {
        JsonObject client = signedIn(r);
        JsonObject reply = new JsonObject();
        reply.addProperty("client_id", Json.str(client, "client_id"));
        reply.addProperty("document_seria", r.str("document_seria"));
        reply.addProperty("document_number", r.str("document_number"));
        reply.addProperty("birthday", r.str("birthday"));
        JsonObject passport = null;
        for (JsonElement e : r.bank().list("passports")) {
            JsonObject p = e.getAsJsonObject();
            if (Json.str(p, "client_id").equals(Json.str(client, "client_id"))) passport = p;
        }
        if (passport == null || !Json.str(passport, "document_seria").equalsIgnoreCase(r.str("document_seria"))
                || !Json.str(passport, "document_number").equals(r.str("document_number"))
                || !Json.str(passport, "birthday").equals(r.str("birthday"))) {
            reply.addProperty("code", 1);
            reply.addProperty("msg", "The passport data do not match the bank's records");
            reply.addProperty("unique_id", "");
            return reply;
        }
        String uniqueId = UUID.randomUUID().toString().replace("-", "");
        JsonObject check = new JsonObject();
        check.addProperty("unique_id", uniqueId);
        check.addProperty("client_id", Json.str(client, "client_id"));
        r.bank().list("identifications").add(check);
        reply.addProperty("code", 0);
        reply.addProperty("msg", "");
        reply.addProperty("unique_id", uniqueId);
        return reply;
    }

    /** get_document_info (301): the check with MyID's code ends; the client is identified. */
    private static JsonObject documentInfo(Request r) throws Routes.BankException {
        JsonObject client = signedIn(r);
        JsonObject reply = new JsonObject();
        for (Iterator<JsonElement> it = r.bank().list("identifications").iterator(); it.hasNext(); ) {
            JsonObject check = it.next().getAsJsonObject();
            if (!Json.str(check, "unique_id").equals(r.str("unique_id"))
                    || !Json.str(check, "client_id").equals(Json.str(client, "client_id"))) continue;
            if (r.str("identity_processing_code").isEmpty()) break;
            it.remove();
            client.addProperty("client_type_id", "1");
            reply.addProperty("code", 0);
            reply.addProperty("msg", "");
            reply.addProperty("client_type_id", 1);
            return reply;
        }
        reply.addProperty("code", 1);
        reply.addProperty("msg", "No identification was started, please start again");
        reply.addProperty("client_type_id", Integer.parseInt(typeOf(client)));
        return reply;
    }

    private static String typeOf(JsonObject client) {
        String type = Json.str(client, "client_type_id");
        return type.matches("\\d+") ? type : "1";
    }
}
