// Stand-in of the bank's server: the cards area's requests (cards, limits, monitoring, histories).
package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The requests of the cards screens. Cards are the clients' `cards` (seed.json); the cards that
 * can still be added (`card_catalog`), what was done with the cards (`operations`, which other
 * areas append to through recordOperation), the limits and the card-order prices live in
 * data/cards.json.
 */
final class CardsArea implements Area {
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter HMS = DateTimeFormatter.ofPattern("HHmmss");
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    @Override
    public void register(Routes routes) {
        routes.on(7, r -> withClient(r, c -> cardResponse(r.bank(), c)));
        routes.on(3, r -> withClient(r, c -> checkCard(r, c)));
        routes.on(4, r -> withClient(r, c -> addCard(r, c)));
        routes.on(5, r -> withCard(r, "card_number", (c, card) -> blockCard(r, card)));
        routes.on(6, r -> withCard(r, "card_number", (c, card) -> deleteCard(c, card)));
        routes.on(57, r -> withCard(r, "card_number", (c, card) -> editCard(r, c, card)));
        routes.on(95, r -> withClient(r, c -> orderPrices(r)));
        routes.on(96, r -> withCard(r, "card_number", (c, card) -> orderCard(r, c, card)));
        routes.onSub(220, r -> withCard(r, "card_number", (c, card) -> resetPin(r, c, card)));
        routes.onSub(232, r -> withClient(r, c -> connectSms(r)));
        routes.onSub(291, r -> withCard(r, "card_number", (c, card) -> activationSms(r, c, card)));
        routes.onSub(292, r -> withCard(r, "card_number", (c, card) -> activate(r, c, card)));
        // limits
        routes.on(76, r -> withCard(r, "card_number", (c, card) -> limitStatus(card)));
        routes.on(83, r -> withCard(r, "main_card_number", (c, card) -> linkedCards(r, card)));
        routes.on(77, r -> withClient(r, c -> svLimits(r)));
        routes.on(81, r -> withClient(r, c -> svLimitParams(r)));
        routes.on(80, r -> withCard(r, "main_card_number", (c, card) -> setSvLimit(r, card)));
        routes.on(82, r -> withCard(r, "main_card_number", (c, card) -> deleteSvLimit(r)));
        routes.onSub(246, r -> withCard(r, "card_number", (c, card) -> humoLimit(r, card)));
        routes.onSub(248, r -> withClient(r, c -> humoLimitParams(r)));
        routes.onSub(245, r -> withCard(r, "card_number", (c, card) -> setHumoLimit(r, card)));
        routes.onSub(251, r -> withCard(r, "card_number", (c, card) -> deleteHumoLimit(r, card)));
        // monitoring and histories
        routes.on(122, r -> withClient(r, c -> svHistories(r, c)));
        routes.on(22, r -> withCard(r, "card_number", (c, card) -> humoHistories(r, card)));
        routes.on(60, r -> withCard(r, "card_number", (c, card) -> histories(r, card, false, "date_begin", "date_end")));
        routes.on(61, r -> withCard(r, "card_number", (c, card) -> histories(r, card, true, "start_date", "end_date")));
    }

    // ---- for the other areas ----

    /** The card list as GET_CARD_LIST (and SIGN_IN) answer it: a CardResponse. */
    static JsonObject cardResponse(Bank bank, JsonObject client) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", 0);
        reply.addProperty("msg", "");
        JsonArray list = new JsonArray();
        for (JsonElement e : cards(client)) list.add(cardJson(client, e.getAsJsonObject()));
        reply.add("card_list", list);
        reply.addProperty("client_id", intOf(Json.str(client, "client_id")));
        reply.addProperty("fio", Json.str(client, "fio"));
        reply.addProperty("need_update", 0);
        String type = Json.str(client, "client_type_id");
        reply.addProperty("client_type_id", type.isEmpty() ? 1 : intOf(type));
        reply.addProperty("need_auth", "N");
        reply.addProperty("is_holiday", "N");
        reply.addProperty("dowload_payment_url", "");
        reply.addProperty("token", "");
        return reply;
    }

    /**
     * Records one operation on a card (a payment, transfer, conversion...) for monitoring and the
     * histories: credit is true when money came in; amount in sums; now is the time of it.
     */
    static JsonObject recordOperation(Bank bank, String cardNumber, boolean credit, BigDecimal amount,
                                      String name, String terminal, String service, String id) {
        LocalDateTime now = LocalDateTime.now();
        JsonObject op = new JsonObject();
        op.addProperty("id", id);
        op.addProperty("card_number", cardNumber);
        op.addProperty("credit", credit);
        op.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        op.addProperty("date", now.format(YMD));
        op.addProperty("time", now.format(HMS));
        op.addProperty("name", name);
        op.addProperty("terminal", terminal);
        op.addProperty("service", service);
        bank.list("operations").add(op);
        return op;
    }

    /** The client's card with this number (in the seed's form), or null. */
    static JsonObject card(JsonObject client, String number) {
        for (JsonElement e : cards(client)) {
            if (Json.str(e.getAsJsonObject(), "card_number").equals(number)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- cards ----

    private static JsonArray cards(JsonObject client) {
        if (!client.has("cards")) client.add("cards", new JsonArray());
        return client.getAsJsonArray("cards");
    }

    /** What the processing knows of a card besides the seed's fields, stored in place on first use. */
    private static void completeCard(JsonObject card) {
        String number = Json.str(card, "card_number");
        putIfAbsent(card, "card_type", number.startsWith("9860") ? "GL"
                : number.startsWith("8600") || number.startsWith("5614") ? "SV" : "TET");
        putIfAbsent(card, "currency", "UZS");
        putIfAbsent(card, "image_name", "card_1");
        putIfAbsent(card, "is_default", "N");
        putIfAbsent(card, "processing_server_status", "0");
        putIfAbsent(card, "sv_state", "000");
        putIfAbsent(card, "pincnt", "0");
        putIfAbsent(card, "card_name", Json.str(card, "card_type").equals("GL") ? "Humo" : "Uzcard");
        putIfAbsent(card, "balance", "0.00");
    }

    private static JsonObject cardJson(JsonObject client, JsonObject card) {
        completeCard(card);
        JsonObject json = new JsonObject();
        json.addProperty("card_number", Json.str(card, "card_number"));
        json.addProperty("card_name", Json.str(card, "card_name"));
        json.addProperty("balance", money(card, "balance").doubleValue());
        json.addProperty("exp_date", Json.str(card, "exp_date"));
        json.addProperty("image_name", Json.str(card, "image_name"));
        json.addProperty("is_default", Json.str(card, "is_default"));
        json.addProperty("card_type", Json.str(card, "card_type"));
        json.addProperty("currency_char", Json.str(card, "currency"));
        json.addProperty("processing_server_status", Json.str(card, "processing_server_status"));
        String svState = Json.str(card, "sv_state");
        json.addProperty("sv_state", svState);
        json.addProperty("state", svState.equals("000") ? "Active" : svState.equals("101") ? "Not activated" : "Blocked");
        json.addProperty("pincnt", Json.str(card, "pincnt"));
        json.addProperty("client_id", intOf(Json.str(client, "client_id")));
        return json;
    }

    /** CHECK_CARD: is the card issued with this expiry and not yet the client's? Sends the SMS code. */
    private static JsonObject checkCard(Request r, JsonObject client) {
        String number = r.str("card_number");
        JsonObject issued = find(r.bank().list("card_catalog"), o -> Json.str(o, "card_number").equals(number));
        if (issued == null) return Json.result("-1", "Card not found");
        if (!Json.str(issued, "exp_date").equals(r.str("exp_date"))) return Json.result("-1", "Wrong card expiry date");
        if (card(client, number) != null) return Json.result("-1", "This card is already added");
        if (!Json.str(issued, "owner").isEmpty() && !Json.str(issued, "owner").equals(Json.str(client, "client_id")))
            return Json.result("-1", "The card belongs to another client");
        client.addProperty("card_to_add", number);
        r.bank().sendSms(Json.str(client, "phone"));
        return Json.ok();
    }

    /** ADD_CARD: the card checked last, confirmed with the SMS code, joins the client's cards. */
    private static JsonObject addCard(Request r, JsonObject client) {
        String number = r.str("card_number");
        if (!number.equals(Json.str(client, "card_to_add"))) return Json.result("-1", "Check the card first");
        if (!r.str("sms_code").equals(r.bank().lastSms(Json.str(client, "phone"))))
            return Json.result("-1", "Wrong SMS code");
        JsonObject issued = find(r.bank().list("card_catalog"), o -> Json.str(o, "card_number").equals(number));
        JsonObject card = issued.deepCopy();
        card.remove("owner");
        card.addProperty("card_name", r.str("card_name"));
        card.addProperty("image_name", r.str("image_name"));
        card.addProperty("is_default", r.str("is_default").equals("Y") ? "Y" : "N");
        completeCard(card);
        cards(client).add(card);
        client.remove("card_to_add");
        return Json.ok();
    }

    private static final String[][] BLOCK_REASONS = {
            {"lost", "041", "Lost card"}, {"stolen", "043", "Stolen card"},
            {"problem_with_atm", "036", "Retained by an ATM"}, {"holders_purpose", "005", "Blocked by the holder"}};

    /** BLOCK_CARD: an active card is blocked with the state of the reason given. */
    private static JsonObject blockCard(Request r, JsonObject card) {
        if (!Json.str(card, "sv_state").equals("000")) return Json.result("-1", "The card is not active");
        String[] reason = null;
        for (String[] known : BLOCK_REASONS) if (known[0].equals(r.str("reason"))) reason = known;
        if (reason == null) return Json.result("-1", "Unknown reason to block the card");
        card.addProperty("sv_state", reason[1]);
        JsonObject reply = Json.ok();
        reply.addProperty("sv_state", reason[1]);
        reply.addProperty("sv_state_name", reason[2]);
        return reply;
    }

    private static JsonObject deleteCard(JsonObject client, JsonObject card) {
        if (Json.str(card, "is_default").equals("Y")) return Json.result("-1", "The main card cannot be deleted");
        cards(client).remove(card);
        return Json.ok();
    }

    /** EDIT_CARD_INFO: name, background and, with is_default Y, the main card. */
    private static JsonObject editCard(Request r, JsonObject client, JsonObject card) {
        if (r.str("card_name").isBlank()) return Json.result("-1", "Enter the card's name");
        card.addProperty("card_name", r.str("card_name"));
        if (!r.str("image_name").isEmpty()) card.addProperty("image_name", r.str("image_name"));
        if (r.str("is_default").equals("Y")) {
            if (!Json.str(card, "sv_state").equals("000")) return Json.result("-1", "The card is not active");
            for (JsonElement e : cards(client)) e.getAsJsonObject().addProperty("is_default", "N");
            card.addProperty("is_default", "Y");
        }
        return Json.ok();
    }

    private static JsonObject orderPrices(Request r) {
        JsonObject reply = Json.ok();
        JsonObject prices = r.bank().data().getAsJsonObject("order_prices");
        for (String name : new String[]{"price_list", "comission_list", "card_price_list"})
            reply.add(name, prices == null || !prices.has(name) ? new JsonArray() : prices.get(name).deepCopy());
        return reply;
    }

    /** SET_ORDER_NEW_CARD: the order's price is paid from the card; the order is kept. */
    private static JsonObject orderCard(Request r, JsonObject client, JsonObject card) {
        JsonObject prices = r.bank().data().getAsJsonObject("order_prices");
        JsonObject service = prices == null ? null
                : find(prices.getAsJsonArray("comission_list"), o -> Json.str(o, "code").equals(r.str("order_type")));
        if (service == null) return Json.result("-1", "Choose the kind of order");
        BigDecimal amount = decimal(r.str("amount"));
        if (amount == null || amount.signum() <= 0) return Json.result("-1", "Wrong amount");
        JsonObject refusal = debit(card, amount);
        if (refusal != null) return refusal;
        JsonArray orders = r.bank().list("card_orders");
        String id = String.valueOf(5000 + orders.size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("contract_id", id);
        order.addProperty("client_id", Json.str(client, "client_id"));
        order.addProperty("card_number", Json.str(card, "card_number"));
        order.addProperty("order_type", r.str("order_type"));
        order.addProperty("amount", amount.toPlainString());
        order.addProperty("pay_purpose", r.str("pay_purpose"));
        order.addProperty("contact", r.str("contact"));
        orders.add(order);
        recordOperation(r.bank(), Json.str(card, "card_number"), false, amount, Json.str(service, "name"),
                "ORDER-" + id, "card_order", "ORD" + id);
        JsonObject reply = Json.ok();
        reply.addProperty("contract_id", id);
        return reply;
    }

    /**
     * RESET_PIN: the first step (send_sms) resets a Humo card's counter at once and sends an Uzcard
     * holder an SMS code; the second step (sms_code) checks it and resets the counter.
     */
    private static JsonObject resetPin(Request r, JsonObject client, JsonObject card) {
        String phone = Json.str(client, "phone");
        if (r.body().has("sms_code")) {
            if (!card.has("pin_reset_pending")) return Json.result("-1", "Ask for the PIN reset first");
            if (!r.str("sms_code").equals(r.bank().lastSms(phone))) return Json.result("-1", "Wrong SMS code");
            card.remove("pin_reset_pending");
            card.addProperty("pincnt", "0");
            return Json.ok();
        }
        if (r.str("send_sms").equals("Y")) {
            card.addProperty("pin_reset_pending", true);
            r.bank().sendSms(phone);
        } else {
            card.addProperty("pincnt", "0");
        }
        return Json.ok();
    }

    /** CONNECT_SMS_NOTIFICATION_TO_CARD: an issued card with its expiry gets notices to a phone. */
    private static JsonObject connectSms(Request r) {
        String number = r.str("card_number").replace(" ", "");
        String phone = r.str("phone_number").replaceAll("\\D", "");
        JsonObject issued = issuedCard(r.bank(), number);
        if (issued == null) return Json.result("-1", "Card not found");
        if (!Json.str(issued, "exp_date").equals(r.str("exp_date").replace("/", "")))
            return Json.result("-1", "Wrong card expiry date");
        if (phone.length() != 12) return Json.result("-1", "Wrong phone number");
        JsonArray notices = r.bank().list("sms_notifications");
        if (find(notices, o -> Json.str(o, "card_number").equals(number) && Json.str(o, "phone").equals(phone)) != null)
            return Json.result("-1", "SMS notices already go to this phone");
        JsonObject notice = new JsonObject();
        notice.addProperty("card_number", number);
        notice.addProperty("phone", phone);
        notices.add(notice);
        return Json.ok();
    }

    /** Added_Card_Activate_Sms: a card waiting for activation ("101") gets an SMS code. */
    private static JsonObject activationSms(Request r, JsonObject client, JsonObject card) {
        if (!Json.str(card, "sv_state").equals("101")) return Json.result("-1", "The card is already active");
        if (!Json.str(card, "exp_date").equals(r.str("exp_date"))) return Json.result("-1", "Wrong card expiry date");
        r.bank().sendSms(Json.str(client, "phone"));
        JsonObject reply = Json.ok();
        reply.addProperty("check", "SMS");
        return reply;
    }

    /** Added_Card_Activate_Action: the SMS code activates the card. */
    private static JsonObject activate(Request r, JsonObject client, JsonObject card) {
        if (!Json.str(card, "sv_state").equals("101")) return Json.result("-1", "The card is already active");
        if (!r.str("sms_code").equals(r.bank().lastSms(Json.str(client, "phone"))))
            return Json.result("-1", "Wrong SMS code");
        card.addProperty("sv_state", "000");
        return Json.ok();
    }

    // ---- limits ----

    /** GET_CARD_LIMIT_STATUS: limits can be set on an active Uzcard. */
    private static JsonObject limitStatus(JsonObject card) {
        completeCard(card);
        JsonObject reply = Json.ok();
        boolean open = Json.str(card, "card_type").equals("SV") && Json.str(card, "sv_state").equals("000");
        reply.addProperty("status", open ? 1 : 0);
        reply.addProperty("exrta_info", open ? "" : "Limits can be set only on an active Uzcard");
        return reply;
    }

    /** GET_CARD_LIST_BY_MAIN_CARD: the additional cards linked to the main card. */
    private static JsonObject linkedCards(Request r, JsonObject card) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", 0);
        reply.addProperty("msg", "");
        JsonArray list = new JsonArray();
        for (JsonElement e : r.bank().list("linked_cards")) {
            JsonObject link = e.getAsJsonObject();
            if (Json.str(link, "main_card_number").equals(Json.str(card, "card_number")))
                list.add(Json.str(link, "card_number"));
        }
        reply.add("card_list", list);
        return reply;
    }

    /** Whether number is the client's card or one linked to one of the client's cards. */
    private static boolean mayManage(Request r, String mainNumber, String number) {
        if (number.equals(mainNumber)) return true;
        return find(r.bank().list("linked_cards"), o -> Json.str(o, "main_card_number").equals(mainNumber)
                && Json.str(o, "card_number").equals(number)) != null;
    }

    private static JsonObject svLimits(Request r) {
        String number = r.str("card_number");
        if (card(r.client(), number) == null && find(r.bank().list("linked_cards"),
                o -> Json.str(o, "card_number").equals(number) && card(r.client(), Json.str(o, "main_card_number")) != null) == null)
            return Json.result("-1", "Card not found");
        JsonObject reply = Json.ok();
        JsonArray infos = new JsonArray();
        for (JsonElement e : r.bank().list("sv_limits")) {
            JsonObject limit = e.getAsJsonObject();
            if (!Json.str(limit, "card_number").equals(number)) continue;
            JsonObject info = new JsonObject();
            for (String key : new String[]{"lmt_id", "dsc", "lmt", "end_date", "tdy"}) info.addProperty(key, Json.str(limit, key));
            infos.add(info);
        }
        reply.add("limitInfos", infos);
        return reply;
    }

    private static JsonObject svLimitParams(Request r) {
        JsonObject reply = Json.ok();
        JsonObject params = r.bank().data().getAsJsonObject("sv_limit_params");
        reply.add("limit_id", params.get("limit_id").deepCopy());
        reply.add("cycle_type", params.get("cycle_type").deepCopy());
        return reply;
    }

    /** SET_SV_GATE_LIMIT: sets (or replaces) the card's limit of one type. */
    private static JsonObject setSvLimit(Request r, JsonObject mainCard) {
        String number = r.str("card_number");
        if (!mayManage(r, Json.str(mainCard, "card_number"), number)) return Json.result("-1", "Card not found");
        JsonObject params = r.bank().data().getAsJsonObject("sv_limit_params");
        JsonObject type = find(params.getAsJsonArray("limit_id"), o -> Json.str(o, "id").equals(r.str("limit_id")));
        if (type == null) return Json.result("-1", "Unknown limit type");
        if (!params.getAsJsonArray("cycle_type").toString().contains("\"" + r.str("cycle_type") + "\""))
            return Json.result("-1", "Unknown limit period");
        BigDecimal amount = decimal(r.str("limit_amount").replaceAll("[ ,]", ""));
        if (amount == null || amount.signum() <= 0) return Json.result("-1", "Wrong limit amount");
        LocalDateTime end;
        try {
            end = LocalDateTime.parse(r.str("end_date"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        } catch (DateTimeParseException e) {
            return Json.result("-1", "Wrong end date");
        }
        if (end.isBefore(LocalDateTime.now())) return Json.result("-1", "The end date has passed");
        JsonArray limits = r.bank().list("sv_limits");
        JsonObject old = find(limits, o -> Json.str(o, "card_number").equals(number) && Json.str(o, "lmt_id").equals(r.str("limit_id")));
        if (old != null) limits.remove(old);
        JsonObject limit = new JsonObject();
        limit.addProperty("card_number", number);
        limit.addProperty("main_card_number", Json.str(mainCard, "card_number"));
        limit.addProperty("lmt_id", r.str("limit_id"));
        limit.addProperty("dsc", Json.str(type, "name"));
        limit.addProperty("lmt", amount.stripTrailingZeros().toPlainString());
        limit.addProperty("end_date", r.str("end_date"));
        limit.addProperty("tdy", r.str("cycle_type"));
        limits.add(limit);
        return Json.ok();
    }

    private static JsonObject deleteSvLimit(Request r) {
        JsonArray limits = r.bank().list("sv_limits");
        JsonObject limit = find(limits, o -> Json.str(o, "card_number").equals(r.str("card_number"))
                && Json.str(o, "lmt_id").equals(r.str("limit_id")));
        if (limit == null || !mayManage(r, r.str("main_card_number"), r.str("card_number")))
            return Json.result("-1", "No such limit on the card");
        limits.remove(limit);
        return Json.ok();
    }

    /** GET_HUMO_LIMITS: the card's limit (a Humo card has at most one), or empty fields. */
    private static JsonObject humoLimit(Request r, JsonObject card) {
        JsonObject reply = Json.ok();
        JsonObject limit = find(r.bank().list("humo_limits"), o -> Json.str(o, "card_number").equals(Json.str(card, "card_number")));
        reply.addProperty("limit_type", limit == null ? "" : Json.str(limit, "limit_type"));
        reply.addProperty("limit_value", limit == null ? "" : Json.str(limit, "limit_value"));
        reply.addProperty("limit_date_from", limit == null ? "" : Json.str(limit, "date_from"));
        reply.addProperty("limit_date_to", limit == null ? "" : Json.str(limit, "date_to"));
        reply.addProperty("key_type", "CARD");
        reply.addProperty("key_value", Json.str(card, "card_number"));
        reply.addProperty("code_owner", "HUMO");
        reply.addProperty("RE", "0");
        return reply;
    }

    private static JsonObject humoLimitParams(Request r) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", 0);
        reply.addProperty("msg", "");
        reply.addProperty("RE", 0);
        reply.addProperty("code_owner", "HUMO");
        reply.add("ref_data_all", r.bank().list("humo_limit_params").deepCopy());
        return reply;
    }

    /** SET_HUMO_LIMITS: limit_type from the params, an amount and a period from today on. */
    private static JsonObject setHumoLimit(Request r, JsonObject card) {
        if (find(r.bank().list("humo_limit_params"), o -> Json.str(o, "ref_code").equals(r.str("limit_type"))) == null)
            return Json.result("-1", "Unknown limit type");
        BigDecimal amount = decimal(r.str("limit_amount"));
        if (amount == null || amount.signum() <= 0) return Json.result("-1", "Wrong limit amount");
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(r.str("date_from").substring(0, 8), YMD);
            to = LocalDate.parse(r.str("date_to").substring(0, 8), YMD);
        } catch (RuntimeException e) {
            return Json.result("-1", "Wrong dates");
        }
        if (to.isBefore(from) || to.isBefore(LocalDate.now())) return Json.result("-1", "Wrong dates");
        JsonArray limits = r.bank().list("humo_limits");
        JsonObject old = find(limits, o -> Json.str(o, "card_number").equals(Json.str(card, "card_number")));
        if (old != null) limits.remove(old);
        JsonObject limit = new JsonObject();
        limit.addProperty("card_number", Json.str(card, "card_number"));
        limit.addProperty("limit_type", r.str("limit_type"));
        limit.addProperty("limit_name", r.str("limit_name"));
        limit.addProperty("limit_value", amount.setScale(0, RoundingMode.DOWN).toPlainString());
        limit.addProperty("date_from", from.format(DMY));
        limit.addProperty("date_to", to.format(DMY));
        limits.add(limit);
        return Json.ok();
    }

    private static JsonObject deleteHumoLimit(Request r, JsonObject card) {
        JsonArray limits = r.bank().list("humo_limits");
        JsonObject limit = find(limits, o -> Json.str(o, "card_number").equals(Json.str(card, "card_number"))
                && Json.str(o, "limit_type").equals(r.str("limit_type")));
        if (limit == null) return Json.result("-1", "No such limit on the card");
        limits.remove(limit);
        return Json.ok();
    }

    // ---- monitoring and histories ----

    /** The operations on a card from..to (inclusive), newest first. */
    private static List<JsonObject> operations(Bank bank, String cardNumber, LocalDate from, LocalDate to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : bank.list("operations")) {
            JsonObject op = e.getAsJsonObject();
            if (op.has("days_ago")) { // seeded operations are dated from the day the server starts
                op.addProperty("date", LocalDate.now().minusDays(op.get("days_ago").getAsLong()).format(YMD));
                op.remove("days_ago");
            }
            if (!Json.str(op, "card_number").equals(cardNumber)) continue;
            LocalDate date = LocalDate.parse(Json.str(op, "date"), YMD);
            if (!date.isBefore(from) && !date.isAfter(to)) found.add(op);
        }
        found.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "date") + Json.str(o, "time")).reversed());
        return found;
    }

    private static String hundredths(JsonObject op) {
        return decimal(Json.str(op, "amount")).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    private static String masked(String number) {
        return number.length() < 10 ? number : number.substring(0, 6) + "******" + number.substring(number.length() - 4);
    }

    /** GET_SV_GATE_HISTORIES: the operations of the client's cards, pages of page_item_size from page 0. */
    private static JsonObject svHistories(Request r, JsonObject client) {
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(r.str("start_date"), YMD);
            to = LocalDate.parse(r.str("end_date"), YMD);
        } catch (DateTimeParseException e) {
            return Json.result("-1", "Wrong period");
        }
        if (to.isBefore(from)) return Json.result("-1", "Wrong period");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement number : r.body().getAsJsonArray("card_numbers")) {
            if (card(client, number.getAsString()) == null) return Json.result("-1", "Card not found");
            all.addAll(operations(r.bank(), number.getAsString(), from, to));
        }
        all.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "date") + Json.str(o, "time")).reversed());
        int size = Math.max(1, intOf(r.str("page_item_size")));
        int page = Math.max(0, intOf(r.str("page_number")));
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            JsonObject op = all.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("credit", String.valueOf(op.get("credit").getAsBoolean()));
            item.addProperty("udate", Json.str(op, "date"));
            item.addProperty("utime", Json.str(op, "time"));
            item.addProperty("reqamt", hundredths(op));
            item.addProperty("merchantName", Json.str(op, "name"));
            item.addProperty("transType", Json.str(op, "service"));
            item.addProperty("street", Json.str(op, "name"));
            item.addProperty("city", Json.str(op, "city").isEmpty() ? "Tashkent" : Json.str(op, "city"));
            item.addProperty("utrnno", Json.str(op, "id"));
            item.addProperty("hpan", masked(Json.str(op, "card_number")));
            item.addProperty("terminal", Json.str(op, "terminal"));
            content.add(item);
        }
        JsonObject reply = Json.ok();
        reply.add("content", content);
        reply.addProperty("last", String.valueOf((page + 1) * size >= all.size()));
        return reply;
    }

    /** GET_HUMO_MONITORING: a Humo card's operations in the processing's own form. */
    private static JsonObject humoHistories(Request r, JsonObject card) {
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(r.str("date_begin"), DMY);
            to = LocalDate.parse(r.str("date_end"), DMY);
        } catch (DateTimeParseException e) {
            return Json.result("-1", "Wrong period");
        }
        JsonArray transactions = new JsonArray();
        for (JsonObject op : operations(r.bank(), Json.str(card, "card_number"), from, to)) {
            JsonObject t = new JsonObject();
            t.addProperty("TRAN_TYPE", op.get("credit").getAsBoolean() ? "206" : "774");
            t.addProperty("AMOUNT_NET", hundredths(op));
            t.addProperty("TRAN_AMT", hundredths(op));
            LocalDateTime at = LocalDateTime.parse(Json.str(op, "date") + Json.str(op, "time"), DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
            t.addProperty("TRAN_DATE_TIME", at.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")));
            t.addProperty("TRAN_CCY", Json.str(card, "currency").isEmpty() ? "UZS" : Json.str(card, "currency"));
            t.addProperty("ABVR_NAME", Json.str(op, "name"));
            t.addProperty("ADD_INFO", Json.str(op, "service"));
            t.addProperty("INTERNAL_NO", Json.str(op, "id"));
            t.addProperty("CARD", masked(Json.str(op, "card_number")));
            t.addProperty("MERCHANT", Json.str(op, "terminal"));
            t.addProperty("CITY", Json.str(op, "city").isEmpty() ? "Tashkent" : Json.str(op, "city"));
            transactions.add(t);
        }
        JsonObject reply = Json.ok();
        reply.add("transactions", transactions);
        return reply;
    }

    /** GET_CARD_DEBIT_HISTORIES (credit false) and GET_CARD_CREDIT_HISTORIES (credit true). */
    private static JsonObject histories(Request r, JsonObject card, boolean credit, String fromKey, String toKey) {
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(r.str(fromKey), DMY);
            to = LocalDate.parse(r.str(toKey), DMY);
        } catch (DateTimeParseException e) {
            return Json.result("-1", "Wrong period");
        }
        JsonArray histories = new JsonArray();
        for (JsonObject op : operations(r.bank(), Json.str(card, "card_number"), from, to)) {
            if (op.get("credit").getAsBoolean() != credit) continue;
            if (!r.str("service_type").isEmpty() && !r.str("service_type").equals(Json.str(op, "service"))) continue;
            JsonObject h = new JsonObject();
            h.addProperty("transact_id", Json.str(op, "id"));
            h.addProperty("date_time", Json.str(op, "time").substring(0, 2) + ":" + Json.str(op, "time").substring(2, 4));
            h.addProperty("amount", Json.str(op, "amount"));
            h.addProperty("provider_amount", Json.str(op, "amount"));
            h.addProperty("commission_amount", "0");
            h.addProperty("currency_code", "860");
            h.addProperty("service_type", Json.str(op, "service"));
            h.addProperty("service_type_name", Json.str(op, "name"));
            h.addProperty("provider_name", Json.str(op, "name"));
            h.addProperty("date_birth", LocalDate.parse(Json.str(op, "date"), YMD).format(DMY));
            h.addProperty("card_number", Json.str(op, "card_number"));
            h.addProperty("icon_name", Json.str(op, "icon"));
            h.addProperty("contract_id", Json.str(op, "terminal"));
            histories.add(h);
        }
        JsonObject reply = Json.ok();
        reply.addProperty("total_count", histories.size());
        reply.add("histories", histories);
        return reply;
    }

    // ---- helpers ----

    private interface ClientHandler {
        JsonObject handle(JsonObject client) throws Routes.BankException;
    }

    private interface CardHandler {
        JsonObject handle(JsonObject client, JsonObject card) throws Routes.BankException;
    }

    private static JsonObject withClient(Request r, ClientHandler handler) throws Routes.BankException {
        JsonObject client = r.client();
        if (client == null) return Json.result("-1", "Unknown client");
        return handler.handle(client);
    }

    /** Runs handler with the client's card named by the request's key, or refuses an unknown card. */
    private static JsonObject withCard(Request r, String key, CardHandler handler) throws Routes.BankException {
        return withClient(r, client -> {
            JsonObject card = card(client, r.str(key));
            if (card == null) return Json.result("-1", "Card not found");
            completeCard(card);
            return handler.handle(client, card);
        });
    }

    /** Takes amount from the card's balance, or the refusal when it is short or not active. */
    static JsonObject debit(JsonObject card, BigDecimal amount) {
        completeCard(card);
        if (!Json.str(card, "sv_state").equals("000")) return Json.result("-1", "The card is not active");
        BigDecimal balance = money(card, "balance");
        if (balance.compareTo(amount) < 0) return Json.result("-1", "Insufficient funds on the card");
        card.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return null;
    }

    /** A card issued by the processing: one in the catalog or any client's card. */
    private static JsonObject issuedCard(Bank bank, String number) {
        JsonObject issued = find(bank.list("card_catalog"), o -> Json.str(o, "card_number").equals(number));
        if (issued != null) return issued;
        for (JsonElement c : bank.clients()) {
            JsonObject card = card(c.getAsJsonObject(), number);
            if (card != null) return card;
        }
        return null;
    }

    private static JsonObject find(JsonArray array, Predicate<JsonObject> test) {
        if (array == null) return null;
        for (JsonElement e : array) if (test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    private static void putIfAbsent(JsonObject o, String key, String value) {
        if (Json.str(o, key).isEmpty()) o.addProperty(key, value);
    }

    private static BigDecimal money(JsonObject o, String key) {
        BigDecimal value = decimal(Json.str(o, key));
        return value == null ? BigDecimal.ZERO : value;
    }

    private static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int intOf(String text) {
        try {
            return (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
