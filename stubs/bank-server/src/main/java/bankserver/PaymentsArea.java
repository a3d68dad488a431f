// Stand-in of the bank's server: the payments area's requests (payments, templates, receipts and
// cheques, card-to-card and account transfers, conversion, remittances). Not the bank's own code.
package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * The requests of the payments screens; their data lives in data/payments.json. Money moves on the
 * clients' cards (clients[].cards[].balance) and each movement is added to the shared top-level
 * "operations" list that the card histories read.
 */
final class PaymentsArea implements Area {
    static final int DOWNLOAD_PAYMENTS = 2, PREPARE_PAYMENT = 8, CREATE_PAYMENT = 9, GET_OPERATION_INFO = 11,
            PRINT_CHECK = 12, GET_P2P_AVAILABLE_BANKS = 17, GET_P2P_HISTORY = 23, EXECUTE_CONVERSION = 43,
            CREATE_BANK_TRANSFER = 71, GET_BANK_TRANSFER_LIST = 72, GET_TRANSFER_PARAMS = 73,
            SAVE_PAYMENT_TEMPLATE = 110, GET_PAYMENT_TEMPLATE_LIST = 111, GET_PAYMENT_TEMPLATE = 112,
            DELETE_PAYMENT_TEMPLATE = 113;
    static final int SAVE_CHEQUE = 267, DELETE_CHEQUE = 268, SAVED_CHEQUES = 269, BUILD_CHEQUE = 270, FISCAL_CHECK = 304;
    /** The card-to-card and the bank-account transfers, which have no entry in the catalogue's bounds. */
    static final String P2P = "-1", ONE_TIME_PAY = "-7";
    /** Server-side names are given in English (index 2 of each [ru, uzl, en, uzc] list). */
    private static final int LANG = 2;
    private static final String[] LANGS = {"ru", "uzl", "en", "uzc"};

    @Override
    public void register(Routes routes) {
        routes.on(DOWNLOAD_PAYMENTS, PaymentsArea::downloadPayments);
        routes.on(PREPARE_PAYMENT, PaymentsArea::preparePayment);
        routes.on(CREATE_PAYMENT, PaymentsArea::createPayment);
        routes.on(GET_OPERATION_INFO, PaymentsArea::operationInfo);
        routes.on(PRINT_CHECK, PaymentsArea::printCheck);
        routes.on(GET_P2P_AVAILABLE_BANKS, PaymentsArea::availableBanks);
        routes.on(GET_P2P_HISTORY, PaymentsArea::p2pHistory);
        routes.on(EXECUTE_CONVERSION, PaymentsArea::conversion);
        routes.on(GET_TRANSFER_PARAMS, PaymentsArea::transferParams);
        routes.on(CREATE_BANK_TRANSFER, PaymentsArea::createBankTransfer);
        routes.on(GET_BANK_TRANSFER_LIST, PaymentsArea::bankTransferList);
        routes.on(SAVE_PAYMENT_TEMPLATE, PaymentsArea::saveTemplate);
        routes.on(GET_PAYMENT_TEMPLATE_LIST, PaymentsArea::templateList);
        routes.on(GET_PAYMENT_TEMPLATE, PaymentsArea::template);
        routes.on(DELETE_PAYMENT_TEMPLATE, PaymentsArea::deleteTemplate);
        routes.onSub(SAVE_CHEQUE, PaymentsArea::saveCheque);
        routes.onSub(DELETE_CHEQUE, PaymentsArea::deleteCheque);
        routes.onSub(SAVED_CHEQUES, PaymentsArea::savedCheques);
        routes.onSub(BUILD_CHEQUE, PaymentsArea::buildCheque);
        routes.onSub(FISCAL_CHECK, PaymentsArea::fiscalCheck);
    }

    // ---- the catalogue ----

    private static JsonObject catalogue(Bank bank) {
        return bank.data().getAsJsonObject("payment_catalogue");
    }

    /** The catalogue in the app's form: every name in the four languages, every field a string. */
    private static JsonObject downloadPayments(Request request) {
        JsonObject catalogue = catalogue(request.bank());
        JsonArray groups = new JsonArray(), services = new JsonArray(), details = new JsonArray(), refs = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("icon_name", Json.str(g, "icon"));
            names(o, "name_", g.getAsJsonArray("name"));
            o.addProperty("order", Json.str(g, "order"));
            o.addProperty("service_group_code", Json.str(g, "code"));
            groups.add(o);
        }
        for (JsonElement e : catalogue.getAsJsonArray("services")) {
            JsonObject s = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("icon_name", Json.str(s, "icon"));
            names(o, "name_", s.getAsJsonArray("name"));
            o.addProperty("service_group_code", Json.str(s, "group"));
            o.addProperty("contract_id", Json.str(s, "contract_id"));
            o.addProperty("payment_detail_code", Json.str(s, "code"));
            o.addProperty("payment_type", Json.str(s, "type"));
            o.addProperty("order", Json.str(s, "order"));
            services.add(o);
            int ord = 1;
            for (JsonElement p : s.getAsJsonArray("params")) details.add(param(s, p.getAsJsonObject(), "1", ord++, true));
        }
        for (JsonElement e : catalogue.getAsJsonArray("references")) {
            JsonObject r = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("ref_code", Json.str(r, "ref_code"));
            o.addProperty("code", Json.str(r, "code"));
            o.addProperty("order", Json.str(r, "order"));
            names(o, "name_", r.getAsJsonArray("name"));
            refs.add(o);
        }
        JsonObject reply = Json.ok();
        reply.addProperty("curr_version", Json.str(catalogue, "curr_version"));
        reply.add("service_groups", groups);
        reply.add("service_list", services);
        reply.add("payment_details", details);
        reply.add("references_list", refs);
        return reply;
    }

    /** SIGN_IN's need_update: 1 when the app's stored catalogue version is not the server's, else 0. */
    static int needUpdate(Bank bank, String appVersion) {
        return Json.str(catalogue(bank), "curr_version").equals(appVersion) ? 0 : 1;
    }

    private static void names(JsonObject into, String prefix, JsonArray names) {
        for (int i = 0; i < LANGS.length; i++) {
            into.addProperty(prefix + LANGS[i], names == null ? "" : names.get(i).getAsString());
        }
    }

    /**
     * One field of a service: in the catalogue's form (names and hints in every language), or as a
     * prepare reply's service_details entry (PaymentParams: one name and hint, "param_lenght").
     */
    private static JsonObject param(JsonObject service, JsonObject p, String level, int ord, boolean catalogueForm) {
        JsonObject o = new JsonObject();
        o.addProperty("payment_detail_code", Json.str(service, "code"));
        o.addProperty("icon_name", "");
        o.addProperty("is_visible", or(Json.str(p, "visible"), "Y"));
        o.addProperty("param_type", Json.str(p, "type"));
        o.addProperty("ord", String.valueOf(ord));
        o.addProperty(catalogueForm ? "param_length" : "param_lenght", Json.str(p, "length"));
        o.addProperty("is_required", or(Json.str(p, "required"), "Y"));
        o.addProperty("level_position", level);
        o.addProperty("is_read_only", or(Json.str(p, "read_only"), "N"));
        o.addProperty("code", Json.str(p, "code"));
        o.addProperty("mondatory", or(Json.str(p, "required"), "Y"));
        o.addProperty("group_ord", "1");
        o.addProperty("def_value", Json.str(p, "def_value"));
        o.addProperty("ref_code", Json.str(p, "ref_code"));
        if (catalogueForm) {
            names(o, "name_", p.getAsJsonArray("name"));
            names(o, "hint_", p.has("hint") ? p.getAsJsonArray("hint") : null);
        } else {
            o.addProperty("name", p.getAsJsonArray("name").get(LANG).getAsString());
            o.addProperty("hint", p.has("hint") ? p.getAsJsonArray("hint").get(LANG).getAsString() : "");
        }
        return o;
    }

    private static JsonObject service(Bank bank, String contractId) {
        for (JsonElement e : catalogue(bank).getAsJsonArray("services")) {
            if (Json.str(e.getAsJsonObject(), "contract_id").equals(contractId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String serviceName(JsonObject service) {
        return service.getAsJsonArray("name").get(LANG).getAsString();
    }

    // ---- prepare: the levels of a payment form ----

    /**
     * Checks the level's values against the state (the payee's account, the amount's bounds) and
     * answers with the next level's fields, or with level "-1" and every field of the payment
     * filled in for the confirmation screen. The values of earlier levels are kept per client.
     */
    private static JsonObject preparePayment(Request request) {
        JsonObject client = request.client();
        if (client == null) return Json.result("-1", "Session expired, please sign in again");
        String contractId = request.str("contract_id");
        JsonObject params = request.body().getAsJsonObject("params");
        if (P2P.equals(contractId)) return prepareTransfer(request, client, params);
        if (ONE_TIME_PAY.equals(contractId)) return prepareAccountTransfer(params);
        JsonObject service = service(request.bank(), contractId);
        if (service == null) return Json.result("-1", "The service is not available");

        String level = request.str("curr_level_position");
        JsonObject sessions = object(request.bank().data(), "payment_sessions");
        String sessionKey = Json.str(client, "client_id") + "/" + Json.str(service, "code");
        JsonObject values = level.equals("1") || !sessions.has(sessionKey) ? new JsonObject() : sessions.getAsJsonObject(sessionKey);
        for (Map.Entry<String, JsonElement> e : params.entrySet()) values.add(e.getKey(), e.getValue());
        sessions.add(sessionKey, values);

        JsonArray levels = service.has("levels") ? service.getAsJsonArray("levels") : new JsonArray();
        int current = level.matches("\\d+") ? Integer.parseInt(level) : 1;
        JsonArray levelParams = current == 1 ? service.getAsJsonArray("params")
                : current - 2 < levels.size() ? levels.get(current - 2).getAsJsonArray() : new JsonArray();
        for (JsonElement e : levelParams) {
            JsonObject p = e.getAsJsonObject();
            if (or(Json.str(p, "required"), "Y").equals("Y") && Json.str(values, Json.str(p, "code")).isBlank()) {
                return Json.result("-1", "Fill in the field \"" + p.getAsJsonArray("name").get(LANG).getAsString() + "\"");
            }
        }
        String refusal = checkPayee(request.bank(), service, values);
        if (refusal == null && values.has("AMOUNT")) refusal = checkBounds(service, Json.str(values, "AMOUNT"));
        if (refusal != null) return Json.result("-1", refusal);

        JsonObject account = account(request.bank(), service, values);
        JsonObject reply = Json.ok();
        JsonArray details = new JsonArray();
        if (current - 1 < levels.size()) {
            String next = String.valueOf(current + 1);
            int ord = 1;
            for (JsonElement e : levels.get(current - 1).getAsJsonArray()) {
                JsonObject p = param(service, e.getAsJsonObject(), next, ord++, false);
                p.addProperty("def_value", fill(Json.str(p, "def_value"), account));
                details.add(p);
            }
            reply.addProperty("level_position", next);
        } else {
            int ord = 1;
            JsonArray all = new JsonArray();
            all.addAll(service.getAsJsonArray("params"));
            for (JsonElement l : levels) all.addAll(l.getAsJsonArray());
            for (JsonElement e : all) {
                JsonObject p = param(service, e.getAsJsonObject(), "-1", ord++, false);
                String code = Json.str(p, "code");
                String value = values.has(code) ? Json.str(values, code) : fill(Json.str(p, "def_value"), account);
                p.addProperty("def_value", "REGIONS".equals(code) ? referenceName(request.bank(), "REGIONS", value) : value);
                p.addProperty("is_read_only", "Y");
                if (!"REGIONS".equals(code)) details.add(p);
            }
            BigDecimal commission = commission(service, money(Json.str(values, "AMOUNT")));
            if (commission.signum() > 0) details.add(row(service, "COMMISSION", "Commission", commission.toPlainString(), "N", ord++));
            details.add(row(service, "CARD_NUMBER", "Card", "", "Y", ord));
            reply.addProperty("level_position", "-1");
        }
        reply.add("service_details", details);
        return reply;
    }

    /** A read-only row of the confirmation (the card is a required, hidden one the app fills in). */
    private static JsonObject row(JsonObject service, String code, String name, String value, String required, int ord) {
        JsonObject p = new JsonObject();
        p.addProperty("code", code);
        p.addProperty("type", "T");
        p.addProperty("read_only", "Y");
        p.addProperty("required", required);
        p.addProperty("visible", "CARD_NUMBER".equals(code) ? "N" : "Y");
        p.addProperty("def_value", value);
        JsonArray names = new JsonArray();
        for (int i = 0; i < LANGS.length; i++) names.add(name);
        p.add("name", names);
        return param(service, p, "-1", ord, false);
    }

    /** Whether the payee exists as the values name it: the operator's numbers, the service's accounts. */
    private static String checkPayee(Bank bank, JsonObject service, JsonObject values) {
        if (service.has("prefixes") && values.has("PHONE")) {
            String phone = Json.str(values, "PHONE").replaceAll("\\D", "");
            if (phone.length() > 9) phone = phone.substring(phone.length() - 9);
            boolean ours = false;
            for (JsonElement p : service.getAsJsonArray("prefixes")) ours |= phone.startsWith(p.getAsString());
            if (phone.length() != 9 || !ours) return "The number " + phone + " does not belong to " + serviceName(service);
        }
        String accountCode = Json.str(service, "account");
        if (!accountCode.isEmpty() && values.has(accountCode)) {
            JsonObject account = account(bank, service, values);
            if (account == null) return "Account " + Json.str(values, accountCode) + " not found at " + serviceName(service);
            if (values.has("REGIONS") && !Json.str(account, "region").equals(Json.str(values, "REGIONS"))) {
                return "Account " + Json.str(values, accountCode) + " is not in the chosen region";
            }
        }
        return null;
    }

    private static JsonObject account(Bank bank, JsonObject service, JsonObject values) {
        String number = Json.str(values, Json.str(service, "account"));
        for (JsonElement e : bank.list("payment_accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (Json.str(a, "service").equals(Json.str(service, "code")) && Json.str(a, "account").equals(number)) return a;
        }
        return null;
    }

    private static String checkBounds(JsonObject service, String amountText) {
        BigDecimal amount = money(amountText);
        BigDecimal min = service.get("min").getAsBigDecimal(), max = service.get("max").getAsBigDecimal();
        if (amount == null || amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
            return "The amount must be from " + min.toPlainString() + " to " + max.toPlainString() + " UZS";
        }
        return null;
    }

    private static BigDecimal commission(JsonObject service, BigDecimal amount) {
        if (amount == null || !service.has("commission")) return BigDecimal.ZERO.setScale(2);
        return amount.multiply(service.get("commission").getAsBigDecimal()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    /** Replaces {name} placeholders with the payee account's fields. */
    private static String fill(String template, JsonObject account) {
        if (account == null || !template.contains("{")) return template.replaceAll("\\{\\w+}", "");
        String out = template;
        for (Map.Entry<String, JsonElement> e : account.entrySet()) out = out.replace("{" + e.getKey() + "}", e.getValue().getAsString());
        return out.replaceAll("\\{\\w+}", "");
    }

    private static String referenceName(Bank bank, String refCode, String code) {
        for (JsonElement e : catalogue(bank).getAsJsonArray("references")) {
            JsonObject r = e.getAsJsonObject();
            if (Json.str(r, "ref_code").equals(refCode) && Json.str(r, "code").equals(code)) {
                return r.getAsJsonArray("name").get(LANG).getAsString();
            }
        }
        return code;
    }

    /** A transfer to a bank account: the requisites must have their lengths, then all is shown for confirmation. */
    private static JsonObject prepareAccountTransfer(JsonObject params) {
        String account = Json.str(params, "RECEIVER_ACCOUNT"), mfo = Json.str(params, "RECEIVER_FILLIAL_CODE");
        String inn = Json.str(params, "RECEIVER_INN");
        if (!account.matches("\\d{20}")) return Json.result("-1", "The account number must have 20 digits");
        if (!mfo.matches("\\d{5}")) return Json.result("-1", "The bank's MFO code must have 5 digits");
        if (!inn.matches("\\d{9}")) return Json.result("-1", "The INN must have 9 digits");
        BigDecimal amount = money(Json.str(params, "AMOUNT"));
        if (amount == null || amount.compareTo(BigDecimal.valueOf(1000)) < 0) return Json.result("-1", "The amount must be at least 1000 UZS");
        JsonObject service = new JsonObject();
        service.addProperty("code", "ONE_TIME_PAY");
        JsonArray details = new JsonArray();
        String[][] rows = {{"RECEIVER_NAME", "Receiver"}, {"RECEIVER_ACCOUNT", "Account"}, {"RECEIVER_FILLIAL_CODE", "Bank MFO"},
                {"RECEIVER_INN", "INN"}, {"PAYMENT_PURPOSE_CODE", "Purpose code"}, {"PAYMENT_PURPOSE", "Purpose"}, {"AMOUNT", "Amount"}};
        int ord = 1;
        for (String[] r : rows) {
            JsonObject row = row(service, r[0], r[1], Json.str(params, r[0]), "Y", ord++);
            if (r[0].equals("PAYMENT_PURPOSE_CODE")) row.addProperty("is_visible", "N");
            details.add(row);
        }
        details.add(row(service, "CARD_NUMBER", "Card", "", "Y", ord));
        JsonObject reply = Json.ok();
        reply.addProperty("level_position", "-1");
        reply.add("service_details", details);
        return reply;
    }

    // ---- card to card ----

    private static JsonObject p2pSettings(Bank bank) {
        return bank.data().getAsJsonObject("p2p_settings");
    }

    /** The receiver's holder, his bank's commission, and the limits (GET_OPERATION_INFO, "CARD_TO_CARD"). */
    private static JsonObject operationInfo(Request request) {
        JsonObject client = request.client();
        if (client == null) return Json.result("-1", "Session expired, please sign in again");
        if (ownCard(client, request.str("from_card_number")) == null) return Json.result("1", "Choose one of your cards");
        Receiver receiver = receiver(request.bank(), request.str("card_number"));
        if (receiver == null) return Json.result("1", "Card not found");
        JsonObject settings = p2pSettings(request.bank());
        JsonObject reply = Json.ok();
        reply.addProperty("fio", receiver.fio);
        reply.addProperty("limit", settings.get("limit").getAsDouble());
        reply.addProperty("limit_min", settings.get("limit_min").getAsDouble());
        reply.addProperty("percent", percent(request.bank(), receiver));
        reply.addProperty("interbank", receiver.card == null ? "Y" : "N");
        reply.addProperty("CARD_RECEIVER_EXPIRE", receiver.expDate);
        return reply;
    }

    /** A receiving card: one of the bank's clients' (card set) or of another bank. */
    private record Receiver(String number, String fio, String expDate, JsonObject card) {
    }

    private static Receiver receiver(Bank bank, String number) {
        String digits = number.replaceAll("\\D", "");
        if (digits.length() != 16) return null;
        for (JsonElement c : bank.clients()) {
            JsonObject owner = c.getAsJsonObject();
            JsonObject card = ownCard(owner, digits);
            if (card != null) return new Receiver(digits, Json.str(owner, "fio"), Json.str(card, "exp_date"), card);
        }
        for (JsonElement e : bank.list("p2p_external_cards")) {
            JsonObject card = e.getAsJsonObject();
            if (Json.str(card, "card_number").equals(digits)) return new Receiver(digits, Json.str(card, "fio"), Json.str(card, "exp_date"), null);
        }
        return null;
    }

    /** No commission between the bank's own clients; else the receiving bank's (by card prefix). */
    private static double percent(Bank bank, Receiver receiver) {
        if (receiver.card != null) return 0.0;
        for (JsonElement e : bank.list("p2p_banks")) {
            JsonObject b = e.getAsJsonObject();
            if (receiver.number.startsWith(Json.str(b, "prefix"))) return b.get("percent").getAsDouble();
        }
        return p2pSettings(bank).get("percent_default").getAsDouble();
    }

    /** Checks the transfer and sends the client the SMS code that confirms it. */
    private static JsonObject prepareTransfer(Request request, JsonObject client, JsonObject params) {
        String refusal = checkTransfer(request.bank(), client, params);
        if (refusal != null) return Json.result("-1", refusal);
        request.bank().sendSms(Json.str(client, "phone"));
        JsonObject reply = Json.ok();
        reply.addProperty("level_position", "-1");
        reply.add("service_details", new JsonArray());
        return reply;
    }

    private static String checkTransfer(Bank bank, JsonObject client, JsonObject params) {
        JsonObject from = ownCard(client, Json.str(params, "CARD_NUMBER"));
        if (from == null) return "Choose one of your cards";
        Receiver receiver = receiver(bank, Json.str(params, "CARD_RECEIVER"));
        if (receiver == null) return "Card not found";
        if (receiver.number.equals(Json.str(from, "card_number"))) return "The sender and the receiver cards are the same";
        BigDecimal amount = money(Json.str(params, "AMOUNT"));
        JsonObject settings = p2pSettings(bank);
        if (amount == null || amount.compareTo(settings.get("limit_min").getAsBigDecimal()) < 0
                || amount.compareTo(settings.get("limit").getAsBigDecimal()) > 0) {
            return "The amount must be from " + settings.get("limit_min").getAsString() + " to " + settings.get("limit").getAsString() + " UZS";
        }
        BigDecimal fee = amount.multiply(BigDecimal.valueOf(percent(bank, receiver))).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        if (balance(from).compareTo(amount.add(fee)) < 0) return "Insufficient funds on the card";
        return null;
    }

    // ---- create: the payment or transfer itself ----

    private static JsonObject createPayment(Request request) {
        JsonObject client = request.client();
        if (client == null) return Json.result("-1", "Session expired, please sign in again");
        String contractId = request.str("contract_id");
        JsonObject params = request.body().getAsJsonObject("params");
        if (P2P.equals(contractId)) return createTransfer(request, client, params);

        JsonObject service = ONE_TIME_PAY.equals(contractId) ? null : service(request.bank(), contractId);
        if (service == null && !ONE_TIME_PAY.equals(contractId)) return Json.result("-1", "The service is not available");
        JsonObject card = ownCard(client, Json.str(params, "CARD_NUMBER"));
        if (card == null) return Json.result("-1", "Choose one of your cards");
        BigDecimal amount = money(Json.str(params, "AMOUNT"));
        if (amount == null || amount.signum() <= 0) return Json.result("-1", "Enter the amount");
        String refusal = service == null ? null : checkPayee(request.bank(), service, params);
        if (refusal == null && service != null) refusal = checkBounds(service, amount.toPlainString());
        if (refusal != null) return Json.result("-1", refusal);
        BigDecimal commission = service == null ? BigDecimal.ZERO : commission(service, amount);
        if (balance(card).compareTo(amount.add(commission)) < 0) return Json.result("-1", "Insufficient funds on the card");

        String name = service == null ? "Transfer to account " + Json.str(params, "RECEIVER_ACCOUNT") : serviceName(service);
        setBalance(card, balance(card).subtract(amount).subtract(commission));
        JsonObject account = service == null ? null : account(request.bank(), service, params);
        if (account != null && account.has("debt")) {
            account.addProperty("debt", money(Json.str(account, "debt")).subtract(amount).max(BigDecimal.ZERO).setScale(2).toPlainString());
        }
        JsonObject t = transaction(request.bank(), client, service == null ? "transfer" : "payment", amount, commission, card);
        t.addProperty("contract_id", contractId);
        t.addProperty("service_name", name);
        t.addProperty("payment_detail_code", service == null ? "ONE_TIME_PAY" : Json.str(service, "code"));
        t.add("params", params.deepCopy());
        operation(request.bank(), card, t, amount.add(commission), false, name);
        object(request.bank().data(), "payment_sessions").remove(Json.str(client, "client_id") + "/" + Json.str(t, "payment_detail_code"));
        JsonObject reply = Json.ok();
        reply.addProperty("transact_id", Json.str(t, "transact_id"));
        return reply;
    }

    private static JsonObject createTransfer(Request request, JsonObject client, JsonObject params) {
        String phone = Json.str(client, "phone");
        String sent = request.bank().lastSms(phone);
        if (!"Y".equals(request.str("sms_confirmation")) || sent == null || !sent.equals(request.str("sms_code"))) {
            return Json.result("-1", "Wrong SMS code");
        }
        String refusal = checkTransfer(request.bank(), client, params);
        if (refusal != null) return Json.result("-1", refusal);
        request.bank().sendSms(phone); // the code is used up: the next transfer gets its own
        JsonObject from = ownCard(client, Json.str(params, "CARD_NUMBER"));
        Receiver receiver = receiver(request.bank(), Json.str(params, "CARD_RECEIVER"));
        BigDecimal amount = money(Json.str(params, "AMOUNT"));
        BigDecimal fee = amount.multiply(BigDecimal.valueOf(percent(request.bank(), receiver))).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        setBalance(from, balance(from).subtract(amount).subtract(fee));
        JsonObject t = transaction(request.bank(), client, "transfer", amount, fee, from);
        t.addProperty("contract_id", P2P);
        t.addProperty("service_name", "Card to card, to " + receiver.fio);
        t.addProperty("receiver_card", receiver.number);
        t.add("params", params.deepCopy());
        operation(request.bank(), from, t, amount.add(fee), false, "Transfer to " + receiver.fio);
        if (receiver.card != null) {
            setBalance(receiver.card, balance(receiver.card).add(amount));
            operation(request.bank(), receiver.card, t, amount, true, "Transfer from " + Json.str(client, "fio"));
        }
        JsonArray history = request.bank().list("p2p_history");
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject h = history.get(i).getAsJsonObject();
            if (Json.str(h, "client_id").equals(Json.str(client, "client_id")) && Json.str(h, "card_number").equals(receiver.number)) history.remove(i);
        }
        JsonObject h = new JsonObject();
        h.addProperty("client_id", Json.str(client, "client_id"));
        h.addProperty("card_number", receiver.number);
        h.addProperty("fio", receiver.fio);
        history.add(h);
        JsonObject reply = Json.ok();
        reply.addProperty("transact_id", Json.str(t, "transact_id"));
        return reply;
    }

    /** A new operation record, numbered in turn; its lines make the receipt. */
    private static JsonObject transaction(Bank bank, JsonObject client, String type, BigDecimal amount, BigDecimal commission, JsonObject card) {
        JsonArray all = bank.list("payment_transactions");
        LocalDateTime now = LocalDateTime.now();
        JsonObject t = new JsonObject();
        t.addProperty("transact_id", String.valueOf(700000101L + all.size()));
        t.addProperty("client_id", Json.str(client, "client_id"));
        t.addProperty("type", type);
        t.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        t.addProperty("commission", commission.setScale(2, RoundingMode.HALF_UP).toPlainString());
        t.addProperty("card_number", Json.str(card, "card_number"));
        t.addProperty("date", now.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")));
        all.add(t);
        return t;
    }

    /** Adds the movement to the shared "operations" list that the card histories show (CardsArea's form). */
    private static void operation(Bank bank, JsonObject card, JsonObject t, BigDecimal amount, boolean credit, String name) {
        String service = Map.of("payment", "payment", "conversion", "conversion").getOrDefault(Json.str(t, "type"), "p2p");
        CardsArea.recordOperation(bank, Json.str(card, "card_number"), credit, amount, name,
                "UNIVERSAL MOBILE " + Json.str(t, "contract_id"), service, Json.str(t, "transact_id"));
    }

    // ---- receipts ----

    /**
     * The client's operation with this id: one this area made, else one of his cards' entries in the
     * shared "operations" list (made elsewhere: purchases, deposits), read as a payment or transfer.
     */
    private static JsonObject ownTransaction(Bank bank, JsonObject client, String id) {
        for (JsonElement e : bank.list("payment_transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (Json.str(t, "transact_id").equals(id) && Json.str(t, "client_id").equals(Json.str(client, "client_id"))) return t;
        }
        for (JsonElement e : bank.list("operations")) {
            JsonObject op = e.getAsJsonObject();
            if (!Json.str(op, "id").equals(id) || ownCard(client, Json.str(op, "card_number")) == null) continue;
            LocalDateTime when = op.has("date")
                    ? LocalDateTime.parse(Json.str(op, "date") + or(Json.str(op, "time"), "000000"), DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                    : LocalDateTime.now().minusDays(op.get("days_ago").getAsLong());
            JsonObject t = new JsonObject();
            t.addProperty("transact_id", id);
            t.addProperty("client_id", Json.str(client, "client_id"));
            t.addProperty("type", "payment".equals(Json.str(op, "service")) ? "payment" : "transfer");
            t.addProperty("amount", Json.str(op, "amount"));
            t.addProperty("commission", "0.00");
            t.addProperty("card_number", Json.str(op, "card_number"));
            t.addProperty("date", when.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")));
            t.addProperty("contract_id", "");
            t.addProperty("service_name", Json.str(op, "name"));
            t.add("params", new JsonObject());
            return t;
        }
        return null;
    }

    /** The receipt's lines (as the app shows them: the amount bare, the card in full): service, payee, amounts, card, date, number. */
    private static JsonArray receiptLines(Bank bank, JsonObject t) {
        JsonArray lines = new JsonArray();
        line(lines, "SERVICE", "Service", Json.str(t, "service_name"));
        JsonObject service = service(bank, Json.str(t, "contract_id"));
        JsonObject params = t.getAsJsonObject("params");
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            String code = e.getKey();
            if (code.equals("CARD_NUMBER") || code.equals("AMOUNT") || code.equals("SETTLEMENT") || code.equals("PAYMENT_PURPOSE_CODE")) continue;
            line(lines, code, fieldName(service, code), e.getValue().getAsString());
        }
        line(lines, "AMOUNT", "Amount", Json.str(t, "amount"));
        line(lines, "COMMISSION", "Commission", Json.str(t, "commission") + " UZS");
        line(lines, "CARD_NUMBER", "Card", Json.str(t, "card_number"));
        line(lines, "DATE", "Date", Json.str(t, "date"));
        line(lines, "TRANSACT_ID", "Transaction", Json.str(t, "transact_id"));
        return lines;
    }

    private static String fieldName(JsonObject service, String code) {
        if (service != null) {
            JsonArray all = new JsonArray();
            all.addAll(service.getAsJsonArray("params"));
            if (service.has("levels")) for (JsonElement l : service.getAsJsonArray("levels")) all.addAll(l.getAsJsonArray());
            for (JsonElement e : all) {
                JsonObject p = e.getAsJsonObject();
                if (Json.str(p, "code").equals(code)) return p.getAsJsonArray("name").get(LANG).getAsString();
            }
        }
        return code.charAt(0) + code.substring(1).toLowerCase().replace('_', ' ');
    }

    private static void line(JsonArray lines, String code, String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", name);
        o.addProperty("value", value);
        lines.add(o);
    }

    private static JsonObject printCheck(Request request) {
        JsonObject client = request.client();
        JsonObject t = client == null ? null : ownTransaction(request.bank(), client, request.str("transact_id"));
        if (t == null) return Json.result("-1", "Operation not found");
        JsonObject reply = Json.ok();
        reply.add("checks", receiptLines(request.bank(), t));
        return reply;
    }

    /** The tax office's receipt of a service payment (transfers have none). */
    private static JsonObject fiscalCheck(Request request) {
        JsonObject client = request.client();
        JsonObject t = client == null ? null : ownTransaction(request.bank(), client, request.str("transact_id"));
        if (t == null) return Json.result("-1", "Operation not found");
        if (!"payment".equals(Json.str(t, "type"))) return Json.result("-1", "No fiscal receipt for this operation");
        JsonObject reply = Json.ok();
        reply.addProperty("fiscal_qr_code_url", "https://ofd.soliq.uz/check?t=UZ191211501032&r=" + Json.str(t, "transact_id")
                + "&c=" + Json.str(t, "date").replaceAll("\\D", "") + "&s=" + Math.abs((Json.str(t, "transact_id") + Json.str(t, "amount")).hashCode()));
        return reply;
    }

    private static JsonObject saveCheque(Request request) {
        JsonObject client = request.client();
        JsonObject t = client == null ? null : ownTransaction(request.bank(), client, request.str("payment_id"));
        if (t == null) return Json.result("-1", "Operation not found");
        if (savedCheque(request.bank(), client, request.str("payment_id")) >= 0) return Json.result("-1", "This cheque is already saved");
        JsonObject c = new JsonObject();
        c.addProperty("client_id", Json.str(client, "client_id"));
        c.addProperty("payment_id", request.str("payment_id"));
        c.addProperty("name", request.str("name").isBlank() ? Json.str(t, "service_name") : request.str("name"));
        request.bank().list("saved_cheques").add(c);
        return Json.ok();
    }

    private static int savedCheque(Bank bank, JsonObject client, String paymentId) {
        JsonArray all = bank.list("saved_cheques");
        for (int i = 0; i < all.size(); i++) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (Json.str(c, "payment_id").equals(paymentId) && Json.str(c, "client_id").equals(Json.str(client, "client_id"))) return i;
        }
        return -1;
    }

    private static JsonObject savedCheques(Request request) {
        JsonObject client = request.client();
        if (client == null) return Json.result("-1", "Session expired, please sign in again");
        JsonArray list = new JsonArray();
        for (JsonElement e : request.bank().list("saved_cheques")) {
            JsonObject c = e.getAsJsonObject();
            if (!Json.str(c, "client_id").equals(Json.str(client, "client_id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", Json.str(c, "name"));
            o.addProperty("payment_id", Json.str(c, "payment_id"));
            list.add(o);
        }
        JsonObject reply = Json.ok();
        reply.add("bill_list", list);
        return reply;
    }

    /** A saved cheque as the page the app shows. */
    private static JsonObject buildCheque(Request request) {
        JsonObject client = request.client();
        String id = request.str("payment_id");
        JsonObject t = client == null || savedCheque(request.bank(), client, id) < 0 ? null : ownTransaction(request.bank(), client, id);
        if (t == null) return Json.result("-1", "Cheque not found");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>Universal Bank</h3><table>");
        for (JsonElement e : receiptLines(request.bank(), t)) {
            JsonObject l = e.getAsJsonObject();
            String value = Json.str(l, "value"), code = Json.str(l, "code");
            if (code.equals("AMOUNT")) value += " UZS";
            if (code.equals("CARD_NUMBER") && value.length() == 16) value = value.substring(0, 6) + "******" + value.substring(12);
            html.append("<tr><td>").append(escape(Json.str(l, "name"))).append("</td><td>").append(escape(value)).append("</td></tr>");
        }
        JsonObject reply = Json.ok();
        reply.addProperty("html", html.append("</table></body></html>").toString());
        return reply;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static JsonObject deleteCheque(Request request) {
        JsonObject client = request.client();
        int i = client == null ? -1 : savedCheque(request.bank(), client, request.str("payment_id"));
        if (i < 0) return Json.result("-1", "Cheque not found");
        request.bank().list("saved_cheques").remove(i);
        return Json.ok();
    }

    // ---- templates ----

    private static JsonObject saveTemplate(Request request) {
        JsonObject client = request.client();
        if (client == null) return Json.result("-1", "Session expired, please sign in again");
        String contractId = request.str("contract_id");
        if (!ONE_TIME_PAY.equals(contractId) && service(request.bank(), contractId) == null) return Json.result("-1", "The service is not available");
        if (request.str("name").isBlank()) return Json.result("-1", "Enter the template's name");
        JsonArray details = request.body().getAsJsonArray("payment_details");
        if (details == null || details.isEmpty()) return Json.result("-1", "The template has no details");
        JsonArray all = request.bank().list("payment_templates");
        long next = 501;
        for (JsonElement e : all) next = Math.max(next, Long.parseLong(Json.str(e.getAsJsonObject(), "temp_id")) + 1);
        JsonObject t = new JsonObject();
        t.addProperty("temp_id", String.valueOf(next));
        t.addProperty("client_id", Json.str(client, "client_id"));
        t.addProperty("contract_id", contractId);
        t.addProperty("detail_code", request.str("detail_code"));
        t.addProperty("name", request.str("name"));
        t.add("payment_details", details.deepCopy());
        all.add(t);
        return Json.ok();
    }

    private static JsonObject templateList(Request request) {
        JsonObject client = request.client();
        if (client == null) return Json.result("-1", "Session expired, please sign in again");
        JsonArray list = new JsonArray();
        for (JsonElement e : request.bank().list("payment_templates")) {
            JsonObject t = e.getAsJsonObject();
            if (!Json.str(t, "client_id").equals(Json.str(client, "client_id"))) continue;
            JsonObject service = service(request.bank(), Json.str(t, "contract_id"));
            String accountCode = service == null ? "RECEIVER_ACCOUNT" : service.has("account") ? Json.str(service, "account") : "PHONE";
            String lic = "";
            for (JsonElement d : t.getAsJsonArray("payment_details")) {
                if (Json.str(d.getAsJsonObject(), "code").equals(accountCode)) lic = Json.str(d.getAsJsonObject(), "value");
            }
            JsonObject o = new JsonObject();
            o.addProperty("detail_code", Json.str(t, "detail_code"));
            o.addProperty("icon_name", service == null ? "ic_bank_account" : Json.str(service, "icon"));
            o.addProperty("temp_id", Json.str(t, "temp_id"));
            o.addProperty("service_type", service == null ? "4" : Json.str(service, "type"));
            o.addProperty("is_personal_account", "N");
            o.addProperty("contract_id", Json.str(t, "contract_id"));
            o.addProperty("template_type", "1");
            o.addProperty("name", Json.str(t, "name"));
            o.addProperty("client_id", Json.str(t, "client_id"));
            o.addProperty("lic", lic);
            list.add(o);
        }
        JsonObject reply = Json.ok();
        reply.add("list", list);
        return reply;
    }

    private static int ownTemplate(Request request) {
        JsonObject client = request.client();
        JsonArray all = request.bank().list("payment_templates");
        for (int i = 0; client != null && i < all.size(); i++) {
            JsonObject t = all.get(i).getAsJsonObject();
            if (Json.str(t, "temp_id").equals(request.str("temp_id")) && Json.str(t, "client_id").equals(Json.str(client, "client_id"))) return i;
        }
        return -1;
    }

    private static JsonObject template(Request request) {
        int i = ownTemplate(request);
        if (i < 0) return Json.result("1", "Template not found");
        JsonObject reply = Json.ok();
        reply.add("payment_details", request.bank().list("payment_templates").get(i).getAsJsonObject().getAsJsonArray("payment_details").deepCopy());
        return reply;
    }

    private static JsonObject deleteTemplate(Request request) {
        int i = ownTemplate(request);
        if (i < 0) return Json.result("1", "Template not found");
        request.bank().list("payment_templates").remove(i);
        return Json.ok();
    }

    // ---- P2P lists ----

    private static JsonObject availableBanks(Request request) {
        JsonObject reply = Json.ok();
        reply.add("bank_list", request.bank().list("p2p_banks").deepCopy());
        return reply;
    }

    private static JsonObject p2pHistory(Request request) {
        JsonObject client = request.client();
        if (client == null) return Json.result("-1", "Session expired, please sign in again");
        JsonArray list = new JsonArray();
        JsonArray history = request.bank().list("p2p_history");
        for (int i = history.size() - 1; i >= 0; i--) { // newest first
            JsonObject h = history.get(i).getAsJsonObject();
            if (!Json.str(h, "client_id").equals(Json.str(client, "client_id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("card_number", Json.str(h, "card_number"));
            o.addProperty("fio", Json.str(h, "fio"));
            list.add(o);
        }
        JsonObject reply = Json.ok();
        reply.add("card_list", list);
        return reply;
    }

    // ---- conversion ----

    /**
     * Sums to dollars at the bank's selling rate, dollars to sums at its buying rate (the USD line of
     * the "courses" the rates screen shows). amount is in the currency of from_card.
     */
    private static JsonObject conversion(Request request) {
        JsonObject client = request.client();
        if (client == null) return Json.result("-1", "Session expired, please sign in again");
        JsonObject from = ownCard(client, request.str("from_card")), to = ownCard(client, request.str("to_card"));
        if (from == null || to == null) return Json.result("-1", "Choose your cards");
        boolean buyUsd = isUsd(to) && !isUsd(from), sellUsd = isUsd(from) && !isUsd(to);
        if (!buyUsd && !sellUsd) return Json.result("-1", "Conversion goes between a UZS card and a USD card");
        JsonObject usd = null;
        for (JsonElement e : request.bank().list("courses")) {
            if (Json.str(e.getAsJsonObject(), "currency_code").equals("840")) usd = e.getAsJsonObject();
        }
        if (usd == null) return Json.result("-1", "Exchange rates are not available");
        BigDecimal amount = money(request.str("amount"));
        if (amount == null || amount.signum() <= 0) return Json.result("-1", "Enter the amount");
        BigDecimal credited = buyUsd ? amount.divide(usd.get("selling_rate").getAsBigDecimal(), 2, RoundingMode.FLOOR)
                : amount.multiply(usd.get("buying_rate").getAsBigDecimal()).setScale(2, RoundingMode.FLOOR);
        if (credited.signum() <= 0) return Json.result("-1", "The amount is too small to convert");
        if (balance(from).compareTo(amount) < 0) return Json.result("-1", "Insufficient funds on the card");
        setBalance(from, balance(from).subtract(amount));
        setBalance(to, balance(to).add(credited));
        JsonObject t = transaction(request.bank(), client, "conversion", amount, BigDecimal.ZERO, from);
        t.addProperty("contract_id", "");
        t.addProperty("service_name", "Conversion " + (buyUsd ? "UZS to USD" : "USD to UZS"));
        t.addProperty("credited", credited.toPlainString());
        t.add("params", new JsonObject());
        operation(request.bank(), from, t, amount, false, Json.str(t, "service_name"));
        operation(request.bank(), to, t, credited, true, Json.str(t, "service_name"));
        return Json.ok();
    }

    private static boolean isUsd(JsonObject card) {
        String currency = Json.str(card, "currency");
        return currency.equalsIgnoreCase("USD") || currency.equals("840");
    }

    // ---- international money transfers (remittances received on a card) ----

    private static JsonObject transferParams(Request request) {
        JsonObject reply = Json.ok();
        reply.add("remittance_types", request.bank().list("remittance_types").deepCopy());
        reply.add("countries", request.bank().list("remittance_countries").deepCopy());
        return reply;
    }

    /**
     * Registers the client's request to receive a remittance on his card. It is accepted when a
     * transfer of that system, code, name and amount is waiting, else registered as refused.
     */
    private static JsonObject createBankTransfer(Request request) {
        JsonObject client = request.client();
        if (client == null) return Json.result("-1", "Session expired, please sign in again");
        if (ownCard(client, request.str("card_number")) == null) return Json.result("-1", "Choose one of your cards");
        String type = name(request.bank(), "remittance_types", "remittance_type_id", request.str("remittance_type_id"), "remittance_type_name");
        String country = name(request.bank(), "remittance_countries", "country_code", request.str("country_code"), "country_name");
        if (type == null || country == null) return Json.result("-1", "Choose the transfer system and the country");
        BigDecimal amount = money(request.str("remittance_amount"));
        if (amount == null || amount.signum() <= 0) return Json.result("-1", "Enter the amount");
        amount = amount.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        JsonObject waiting = null;
        for (JsonElement e : request.bank().list("remittances_incoming")) {
            JsonObject r = e.getAsJsonObject();
            if (Json.str(r, "remittance_type_id").equals(request.str("remittance_type_id")) && Json.str(r, "remittance_code").equals(request.str("remittance_code"))
                    && Json.str(r, "first_name").equalsIgnoreCase(request.str("first_name")) && Json.str(r, "last_name").equalsIgnoreCase(request.str("last_name"))
                    && money(Json.str(r, "amount")).compareTo(amount) == 0) waiting = r;
        }
        JsonObject item = new JsonObject();
        item.addProperty("client_id", Json.str(client, "client_id"));
        item.addProperty("card_number", request.str("card_number"));
        item.addProperty("fio", (request.str("last_name") + " " + request.str("first_name") + " " + request.str("patronymic")).trim());
        item.addProperty("country", country);
        item.addProperty("remittance_type_name", type);
        item.addProperty("created_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")));
        item.addProperty("state_id", waiting != null ? "1" : "4");
        item.addProperty("state_name", waiting != null ? "Принято" : "Отказано");
        item.addProperty("message", waiting != null ? "" : "No transfer with this code, name and amount is waiting");
        item.addProperty("remittance_amount", amount.toPlainString());
        item.addProperty("currency_name", waiting != null ? Json.str(waiting, "currency_name") : "USD");
        request.bank().list("remittance_requests").add(item);
        return Json.ok();
    }

    private static String name(Bank bank, String list, String key, String value, String nameKey) {
        for (JsonElement e : bank.list(list)) {
            if (Json.str(e.getAsJsonObject(), key).equals(value)) return Json.str(e.getAsJsonObject(), nameKey);
        }
        return null;
    }

    private static JsonObject bankTransferList(Request request) {
        JsonObject client = request.client();
        if (client == null) return Json.result("-1", "Session expired, please sign in again");
        JsonArray list = new JsonArray();
        for (JsonElement e : request.bank().list("remittance_requests")) {
            if (Json.str(e.getAsJsonObject(), "client_id").equals(Json.str(client, "client_id"))) list.add(e.deepCopy());
        }
        JsonObject reply = Json.ok();
        reply.add("client_requests", list);
        return reply;
    }

    // ---- cards and money ----

    static JsonObject ownCard(JsonObject client, String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        if (client == null || digits.isEmpty() || !client.has("cards")) return null;
        for (JsonElement e : client.getAsJsonArray("cards")) {
            if (Json.str(e.getAsJsonObject(), "card_number").equals(digits)) return e.getAsJsonObject();
        }
        return null;
    }

    private static BigDecimal balance(JsonObject card) {
        BigDecimal b = money(Json.str(card, "balance"));
        return b == null ? BigDecimal.ZERO : b;
    }

    private static void setBalance(JsonObject card, BigDecimal balance) {
        card.addProperty("balance", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    /** An amount as the app writes it ("150000", "1500.5", "1 500,50"), or null when it is none (or in E notation). */
    static BigDecimal money(String text) {
        String s = text == null ? "" : text.replace(" ", "").replace(',', '.');
        try {
            return s.isEmpty() || s.toUpperCase().contains("E") ? null : new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject object(JsonObject parent, String name) {
        if (!parent.has(name)) parent.add(name, new JsonObject());
        return parent.getAsJsonObject(name);
    }

    private static String or(String s, String otherwise) {
        return s.isEmpty() ? otherwise : s;
    }
}
