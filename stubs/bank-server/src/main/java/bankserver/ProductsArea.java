// Stand-in of the bank's server: the products area's requests (deposits, loans, branches, rates,
// news and suggestions).
package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The requests of the products screens; their data lives in data/products.json: the deposit offers
 * (`deposit_offers`, in the app's own form) and the clients' `deposits`, the loan products
 * (`credit_group_types`), the clients' `credits` and `credit_applications`, `branches`,
 * `courses` (exchange rates), `news` and `suggestions`. Amounts are kept in sums; a date given as
 * `*_days_ago` counts back from the day the server runs.
 */
final class ProductsArea implements Area {
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    static final DateTimeFormatter DMY_SHORT = DateTimeFormatter.ofPattern("d.MM.yyyy");
    static final int DEPOSITS_PAGE = 5;
    static final String REPAY = "1";
    static final String DISBURSE = "2";
    static final String TOP_UP = "1";
    static final String WITHDRAW = "2";
    private static final Set<String> INTERNAL = Set.of("client_id", "online", "histories", "open_days_ago", "term_months");

    @Override
    public void register(Routes routes) {
        // deposits
        routes.on(30, r -> withClient(r, c -> depositOffers(r)));
        routes.on(31, r -> withClient(r, c -> openDeposit(r, c)));
        routes.on(33, r -> withClient(r, c -> myDeposits(r, c)));
        routes.on(34, r -> withDeposit(r, (c, d) -> depositOperations(r, d)));
        routes.on(37, r -> withDeposit(r, (c, d) -> executeDepositOperation(r, c, d)));
        routes.on(39, r -> withClient(r, c -> calculateDeposit(r)));
        // loans
        routes.on(47, r -> withClient(r, c -> creditTypes(r)));
        routes.on(51, r -> withClient(r, c -> myCredits(r, c)));
        routes.on(50, r -> withClient(r, c -> availableAmount(r, c)));
        routes.on(49, r -> withClient(r, c -> applyForCredit(r, c)));
        routes.on(59, r -> withClient(r, c -> takeCredit(r, c)));
        routes.on(55, r -> withClient(r, c -> calculateCredit(r)));
        routes.on(56, r -> withClient(r, c -> calculateCreditManual(r)));
        routes.on(52, r -> withCredit(r, (c, loan) -> creditOperations(loan)));
        routes.on(53, r -> withCredit(r, (c, loan) -> creditHistories(r, loan)));
        routes.on(54, r -> withCredit(r, (c, loan) -> executeCreditOperation(r, c, loan)));
        // branches, rates, news, suggestions
        routes.on(44, r -> branches(r));
        routes.onSub(305, r -> courses(r));
        routes.on(24, r -> news(r));
        routes.on(27, r -> withClient(r, c -> suggestions(r, c)));
        routes.on(28, r -> withClient(r, c -> sendSuggestion(r, c)));
    }

    // ---- deposits ----

    /** GET_DEPOSIT_TYPES: the deposit offers, as the app reads them (Deposit, DepositType). */
    private static JsonObject depositOffers(Request r) {
        JsonObject reply = Json.ok();
        reply.add("deposits", r.bank().list("deposit_offers").deepCopy());
        return reply;
    }

    /** CREATE_DEPOSIT: opens a deposit of the chosen term from a card, which pays its first sum. */
    private static JsonObject openDeposit(Request r, JsonObject client) {
        JsonObject offer = null;
        JsonObject type = null;
        for (JsonElement o : r.bank().list("deposit_offers")) {
            for (JsonElement t : o.getAsJsonObject().getAsJsonArray("deposit_types")) {
                if (Json.str(t.getAsJsonObject(), "deposit_type").equals(r.str("deposit_type"))) {
                    offer = o.getAsJsonObject();
                    type = t.getAsJsonObject();
                }
            }
        }
        if (type == null) return Json.result("-1", "No such deposit type");
        BigDecimal sum = amount(r.str("sum"));
        if (sum == null || sum.signum() <= 0) return Json.result("-1", "Enter the deposit amount");
        BigDecimal min = amount(Json.str(type, "min_sum"));
        BigDecimal max = amount(Json.str(type, "max_sum"));
        if (min != null && sum.compareTo(min) < 0) return Json.result("-1", "The minimum amount is " + fmt(min));
        if (max != null && max.signum() > 0 && sum.compareTo(max) > 0)
            return Json.result("-1", "The maximum amount is " + fmt(max));
        JsonObject card = CardsArea.card(client, r.str("card_number"));
        if (card == null) return Json.result("-1", "Card not found");
        JsonObject refusal = CardsArea.debit(card, sum);
        if (refusal != null) return refusal;
        String id = nextId(r.bank(), "deposit");
        JsonObject deposit = new JsonObject();
        deposit.addProperty("dep_id", id);
        deposit.addProperty("client_id", Json.str(client, "client_id"));
        deposit.addProperty("deposit_type", Json.str(type, "deposit_type"));
        deposit.addProperty("name", Json.str(offer, "name"));
        deposit.addProperty("currency_name", Json.str(offer, "currency_name"));
        deposit.addProperty("percent", Json.str(type, "percent"));
        deposit.addProperty("start_sum", plain(sum));
        deposit.addProperty("amount", plain(sum));
        deposit.addProperty("opened", LocalDate.now().toString());
        deposit.addProperty("term", Json.str(type, "keeping_time_value") + Json.str(offer, "duration_type"));
        deposit.addProperty("main_account", account("20606", id));
        deposit.addProperty("percent_account", account("22614", id));
        deposit.addProperty("state_name", "Active");
        r.bank().list("deposits").add(deposit);
        CardsArea.recordOperation(r.bank(), r.str("card_number"), false, sum,
                "Deposit " + Json.str(offer, "name"), "DEPOSIT", "deposit", "D" + id);
        return Json.result("0", "The deposit is opened");
    }

    /** GET_DEPOSITS_LIST: the client's deposits, newest first, DEPOSITS_PAGE a page (page_number from 0). */
    private static JsonObject myDeposits(Request r, JsonObject client) {
        int page = intOf(r.str("page_number"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : r.bank().list("deposits")) {
            JsonObject d = e.getAsJsonObject();
            if (Json.str(d, "client_id").equals(Json.str(client, "client_id"))) mine.add(0, d);
        }
        JsonArray list = new JsonArray();
        for (int i = page * DEPOSITS_PAGE; i >= 0 && i < mine.size() && i < (page + 1) * DEPOSITS_PAGE; i++) {
            list.add(myDeposit(mine.get(i)));
        }
        JsonObject reply = Json.ok();
        reply.add("my_deposits", list);
        return reply;
    }

    /** A deposit as the app shows it (MyDeposit), with its interest accrued until today. */
    static JsonObject myDeposit(JsonObject d) {
        LocalDate opened = date(d, "opened");
        LocalDate end = termEnd(opened, Json.str(d, "term"));
        LocalDate today = LocalDate.now();
        boolean closed = Json.str(d, "state_name").equals("Closed");
        LocalDate until = closed || today.isAfter(end) ? end : today;
        BigDecimal amount = amount(Json.str(d, "amount"));
        BigDecimal accrued = interest(amount, amount(Json.str(d, "percent")), ChronoUnit.DAYS.between(opened, until));
        JsonObject o = new JsonObject();
        o.addProperty("dep_id", Json.str(d, "dep_id"));
        o.addProperty("name", Json.str(d, "name"));
        o.addProperty("current_amount", fmt(amount));
        o.addProperty("currency_name", Json.str(d, "currency_name"));
        o.addProperty("percent", Json.str(d, "percent"));
        o.addProperty("crated_date", opened.format(DMY));
        o.addProperty("start_sum", fmt(amount(Json.str(d, "start_sum"))));
        o.addProperty("percent_amount", fmt(accrued));
        o.addProperty("main_account", Json.str(d, "main_account"));
        o.addProperty("percent_account", Json.str(d, "percent_account"));
        o.addProperty("closed_date", closed ? end.format(DMY) : "");
        o.addProperty("end_date", end.format(DMY));
        o.addProperty("closed_day", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(today, end))));
        o.addProperty("state_name", Json.str(d, "state_name"));
        return o;
    }

    /** GET_DEPOSIT_OPERATIONS: top-up and withdrawal, allowed as the deposit's type allows them. */
    private static JsonObject depositOperations(Request r, JsonObject d) {
        JsonObject type = depositType(r.bank(), Json.str(d, "deposit_type"));
        boolean active = Json.str(d, "state_name").equals("Active");
        JsonArray ops = new JsonArray();
        ops.add(depositOperation(TOP_UP, "Top up from a card", "replenishment",
                active && Json.str(type, "has_replenishment").equals("Y"),
                "From " + Json.str(type, "replenishment_min") + " to " + Json.str(type, "replenishment_max")));
        ops.add(depositOperation(WITHDRAW, "Withdraw to a card", "partial_withdrawal",
                active && Json.str(type, "has_partial_withdrawal").equals("Y"),
                "Up to " + fmt(withdrawable(d, type)) + " " + Json.str(d, "currency_name")));
        JsonObject reply = Json.ok();
        reply.add("dep_operations", ops);
        return reply;
    }

    private static JsonObject depositOperation(String id, String name, String property, boolean allowed, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("oper_id", id);
        o.addProperty("name", name);
        o.addProperty("oper_info", info);
        o.addProperty("operation_property", property);
        o.addProperty("is_allowed", allowed ? "Y" : "N");
        o.addProperty("sum", "");
        return o;
    }

    /** What a withdrawal may take: all above the type's least balance (min_sum_dep). */
    private static BigDecimal withdrawable(JsonObject d, JsonObject type) {
        BigDecimal least = amount(Json.str(type, "min_sum_dep"));
        BigDecimal rest = amount(Json.str(d, "amount")).subtract(least == null ? BigDecimal.ZERO : least);
        return rest.max(BigDecimal.ZERO);
    }

    /** EXECUTE_DEPOSIT_OPERATION: moves amount between the card and the deposit. */
    private static JsonObject executeDepositOperation(Request r, JsonObject client, JsonObject d) {
        JsonObject type = depositType(r.bank(), Json.str(d, "deposit_type"));
        if (!Json.str(d, "state_name").equals("Active")) return Json.result("-1", "The deposit is closed");
        BigDecimal sum = amount(r.str("amount"));
        if (sum == null || sum.signum() <= 0) return Json.result("-1", "Enter the amount");
        JsonObject card = CardsArea.card(client, r.str("card_number"));
        if (card == null) return Json.result("-1", "Card not found");
        BigDecimal balance = amount(Json.str(d, "amount"));
        String oper = r.str("oper_id");
        if (oper.equals(TOP_UP)) {
            if (!Json.str(type, "has_replenishment").equals("Y")) return Json.result("-1", "This deposit cannot be topped up");
            BigDecimal min = amount(Json.str(type, "replenishment_min"));
            BigDecimal max = amount(Json.str(type, "replenishment_max"));
            if (min != null && sum.compareTo(min) < 0) return Json.result("-1", "The minimum top-up is " + fmt(min));
            if (max != null && max.signum() > 0 && sum.compareTo(max) > 0)
                return Json.result("-1", "The maximum top-up is " + fmt(max));
            JsonObject refusal = CardsArea.debit(card, sum);
            if (refusal != null) return refusal;
            d.addProperty("amount", plain(balance.add(sum)));
        } else if (oper.equals(WITHDRAW)) {
            if (!Json.str(type, "has_partial_withdrawal").equals("Y")) return Json.result("-1", "This deposit allows no withdrawal");
            if (sum.compareTo(withdrawable(d, type)) > 0)
                return Json.result("-1", "At most " + fmt(withdrawable(d, type)) + " can be withdrawn");
            d.addProperty("amount", plain(balance.subtract(sum)));
            credit(card, sum);
        } else {
            return Json.result("-1", "Unknown operation");
        }
        CardsArea.recordOperation(r.bank(), r.str("card_number"), oper.equals(WITHDRAW), sum,
                "Deposit " + Json.str(d, "name"), "DEPOSIT", "deposit", "D" + Json.str(d, "dep_id") + "-" + nextId(r.bank(), "operation"));
        return Json.result("0", oper.equals(TOP_UP) ? "The deposit is topped up" : "The amount is sent to the card");
    }

    /**
     * CALC_DEPOSITE_MANUAL: the income of amount at percent a year over term ("12M", "90D",
     * "2Y") from today, month by month, as the HTML page the app shows in its message.
     */
    private static JsonObject calculateDeposit(Request r) {
        String term = r.str("term");
        BigDecimal amount = amount(r.str("amount"));
        BigDecimal percent = amount(r.str("percent"));
        if (!term.matches("\\d+[DMY]") || Integer.parseInt(term.substring(0, term.length() - 1)) <= 0)
            return Json.result("-1", "Enter the term of the deposit");
        if (percent == null || percent.signum() <= 0 || percent.compareTo(BigDecimal.valueOf(100)) > 0)
            return Json.result("-1", "Enter a yearly rate between 0 and 100");
        if (amount == null || amount.signum() <= 0) return Json.result("-1", "Enter the amount of the deposit");
        boolean capitalize = r.str("capitalization").equals("Y");
        LocalDate from = LocalDate.now();
        LocalDate end = termEnd(from, term);
        StringBuilder rows = new StringBuilder();
        BigDecimal balance = amount;
        BigDecimal income = BigDecimal.ZERO;
        for (int month = 1; from.isBefore(end); month++) {
            LocalDate to = from.plusMonths(1).isAfter(end) ? end : from.plusMonths(1);
            BigDecimal part = interest(balance, percent, ChronoUnit.DAYS.between(from, to));
            income = income.add(part);
            if (capitalize) balance = balance.add(part);
            rows.append("<tr><td>").append(month).append("</td><td>").append(to.format(DMY)).append("</td><td>")
                    .append(fmt(part)).append("</td><td>").append(fmt(income)).append("</td></tr>");
            from = to;
        }
        String html = "<html><body><h3>Deposit income</h3>"
                + "<p>Amount: " + fmt(amount) + "<br>Rate: " + percent.stripTrailingZeros().toPlainString()
                + "% a year<br>Term: until " + end.format(DMY) + "</p>"
                + "<table border=\"1\"><tr><th>Month</th><th>Date</th><th>Interest</th><th>Total interest</th></tr>"
                + rows + "</table><p>Income: " + fmt(income) + "<br>At the end: " + fmt(amount.add(income)) + "</p></body></html>";
        return Json.result("0", html);
    }

    // ---- loans ----

    /** GET_MOBILE_CREDIT_TYPES: the loan products by group (CreditGroupTypes, CreditProducts). */
    private static JsonObject creditTypes(Request r) {
        JsonObject reply = Json.ok();
        reply.addProperty("error_type", "");
        reply.add("credit_group_types", r.bank().list("credit_group_types").deepCopy());
        return reply;
    }

    /** GET_MOBILE_CREDIT_LIST: the client's applications, online credits and offline credits. */
    private static JsonObject myCredits(Request r, JsonObject client) {
        JsonArray applications = new JsonArray();
        for (JsonElement e : r.bank().list("credit_applications")) {
            JsonObject a = e.getAsJsonObject();
            if (!mine(a, client) || !Json.str(a, "status").equals("New")) continue;
            JsonObject product = product(r.bank(), Json.str(a, "product_id"));
            JsonObject o = new JsonObject();
            o.addProperty("product_name", Json.str(product, "name"));
            o.addProperty("claim_date", Json.str(a, "claim_date"));
            o.addProperty("summ_claim", Json.str(a, "amount"));
            o.addProperty("loan_term", Json.str(product, "period_months_max") + " " + Json.str(product, "term_type"));
            o.addProperty("perc_rate", Json.str(product, "percent_rate_osn"));
            o.addProperty("guar_type", "Without collateral");
            o.addProperty("status", Json.str(a, "status"));
            o.addProperty("initiation_date", Json.str(a, "claim_date"));
            o.addProperty("mfo", "00000");
            o.addProperty("description", "Card " + masked(Json.str(a, "card_number")));
            applications.add(o);
        }
        JsonArray online = new JsonArray();
        JsonArray offline = new JsonArray();
        for (JsonElement e : r.bank().list("credits")) {
            JsonObject loan = e.getAsJsonObject();
            if (!mine(loan, client)) continue;
            (Json.str(loan, "online").equals("N") ? offline : online).add(creditItem(loan));
        }
        JsonObject reply = Json.ok();
        reply.add("application_list", applications);
        reply.add("credit_list", online);
        reply.add("offline_credit_list", offline);
        return reply;
    }

    /** A loan as the app reads it (CreditItem): its stored fields less the server's own. */
    private static JsonObject creditItem(JsonObject loan) {
        completeCredit(loan);
        JsonObject o = new JsonObject();
        for (var e : loan.entrySet()) if (!INTERNAL.contains(e.getKey())) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    /** GET_MOBILE_CREDIT_AVAILABLE_AMOUNT: what the product lends against this card, in tiyin. */
    private static JsonObject availableAmount(Request r, JsonObject client) {
        JsonObject product = product(r.bank(), r.str("product_id"));
        if (product == null) return Json.result("-1", "No such loan product");
        JsonObject card = CardsArea.card(client, r.str("card_number"));
        if (card == null) return Json.result("-1", "Card not found");
        JsonObject reply = Json.ok();
        reply.addProperty("amount", tiyin(available(r.bank(), client, product, card)));
        return reply;
    }

    /**
     * The scoring of an online loan: twice the card's balance less the client's online loans'
     * debt, rounded down to 1 000 sums, at most the product's max_sum; 0 below its min_sum.
     */
    static BigDecimal available(Bank bank, JsonObject client, JsonObject product, JsonObject card) {
        BigDecimal debt = BigDecimal.ZERO;
        for (JsonElement e : bank.list("credits")) {
            JsonObject loan = e.getAsJsonObject();
            if (mine(loan, client) && !Json.str(loan, "online").equals("N")) debt = debt.add(amount(Json.str(loan, "dept_curr")));
        }
        BigDecimal limit = amount(Json.str(card, "balance")).multiply(BigDecimal.valueOf(2)).subtract(debt)
                .divide(BigDecimal.valueOf(1000), 0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(1000))
                .min(amount(Json.str(product, "max_sum")));
        return limit.compareTo(amount(Json.str(product, "min_sum"))) < 0 ? BigDecimal.ZERO : limit;
    }

    /** CREATE_MOBILE_CREDIT_APPLICATION: an application for amount to the card, within the scoring. */
    private static JsonObject applyForCredit(Request r, JsonObject client) {
        JsonObject product = product(r.bank(), r.str("product_id"));
        if (product == null) return Json.result("-1", "No such loan product");
        JsonObject card = CardsArea.card(client, r.str("card_number"));
        if (card == null) return Json.result("-1", "Card not found");
        BigDecimal sum = amount(r.str("amount"));
        if (sum == null || sum.signum() <= 0) return Json.result("-1", "Enter the amount of the loan");
        BigDecimal min = amount(Json.str(product, "min_sum"));
        BigDecimal max = amount(Json.str(product, "max_sum"));
        if (sum.compareTo(min) < 0 || sum.compareTo(max) > 0)
            return Json.result("-1", "The amount must be from " + fmt(min) + " to " + fmt(max));
        if (sum.compareTo(available(r.bank(), client, product, card)) > 0)
            return Json.result("-1", "The amount exceeds the available " + fmt(available(r.bank(), client, product, card)));
        JsonObject a = new JsonObject();
        String id = nextId(r.bank(), "loan");
        a.addProperty("loan_id", id);
        a.addProperty("client_id", Json.str(client, "client_id"));
        a.addProperty("product_id", Json.str(product, "product_id"));
        a.addProperty("card_number", r.str("card_number"));
        a.addProperty("amount", plain(sum));
        a.addProperty("claim_date", LocalDate.now().format(DMY));
        a.addProperty("status", "New");
        r.bank().list("credit_applications").add(a);
        JsonObject reply = Json.result("0", "The application is accepted");
        reply.addProperty("loan_id", id);
        return reply;
    }

    /** TAKE_MOBILE_CREDIT: issues the applied loan and pays it out to the application's card. */
    private static JsonObject takeCredit(Request r, JsonObject client) {
        JsonObject a = find(r.bank().list("credit_applications"), o -> Json.str(o, "loan_id").equals(r.str("loan_id")));
        if (a == null || !mine(a, client)) return Json.result("-1", "No such application");
        if (!Json.str(a, "status").equals("New")) return Json.result("-1", "The loan is already issued");
        JsonObject card = CardsArea.card(client, Json.str(a, "card_number"));
        if (card == null) return Json.result("-1", "Card not found");
        JsonObject product = product(r.bank(), Json.str(a, "product_id"));
        BigDecimal sum = amount(Json.str(a, "amount"));
        String id = Json.str(a, "loan_id");
        JsonObject loan = new JsonObject();
        loan.addProperty("loan_id", id);
        loan.addProperty("client_id", Json.str(client, "client_id"));
        loan.addProperty("online", "Y");
        loan.addProperty("product_id", Json.str(product, "product_id"));
        loan.addProperty("product_name", Json.str(product, "name"));
        loan.addProperty("contract_code", "MK-" + id);
        loan.addProperty("summ_loan", plain(sum));
        loan.addProperty("open_days_ago", "0");
        loan.addProperty("term_months", Json.str(product, "period_months_max"));
        loan.addProperty("perc_rate", Json.str(product, "percent_rate_osn"));
        loan.addProperty("dept_curr", plain(sum));
        loan.addProperty("Kred_Curr", "0.00");
        loan.add("histories", new JsonArray());
        completeCredit(loan);
        history(loan, Json.str(loan, "acc_dept_curr"), sum, "Loan issued to card " + masked(Json.str(a, "card_number")));
        r.bank().list("credits").add(loan);
        a.addProperty("status", "Issued");
        credit(card, sum);
        CardsArea.recordOperation(r.bank(), Json.str(a, "card_number"), true, sum,
                "Loan " + Json.str(product, "name"), "CREDIT", "credit", "L" + id);
        return Json.result("0", "The loan is issued to the card");
    }

    /** CALC_MOBILE_CREDIT: the schedule of a product's loan of sum_all, from today. */
    private static JsonObject calculateCredit(Request r) {
        JsonObject product = product(r.bank(), r.str("product_id"));
        if (product == null) return Json.result("-1", "No such loan product");
        BigDecimal sum = amount(r.str("sum_all"));
        BigDecimal min = amount(Json.str(product, "min_sum"));
        BigDecimal max = amount(Json.str(product, "max_sum"));
        if (sum == null || sum.compareTo(min) < 0 || sum.compareTo(max) > 0)
            return Json.result("-1", "The amount must be from " + fmt(min) + " to " + fmt(max));
        return schedule(sum, amount(Json.str(product, "percent_rate_osn")), intOf(Json.str(product, "period_months_max")),
                intOf(Json.str(product, "grace_period_max")), LocalDate.now());
    }

    /** CALC_MOBILE_CREDIT_MANUAL: the schedule of the loan the calculator describes. */
    private static JsonObject calculateCreditManual(Request r) {
        BigDecimal sum = amount(r.str("sum_all"));
        BigDecimal rate = amount(r.str("perc_rate"));
        BigDecimal initial = amount(r.str("initial_percent"));
        int months = intOf(r.str("term_month"));
        int grace = intOf(r.str("grace_period"));
        LocalDate start;
        try {
            start = LocalDate.parse(r.str("start_date"), DMY_SHORT);
        } catch (DateTimeParseException e) {
            return Json.result("-1", "Choose the start date");
        }
        if (sum == null || sum.signum() <= 0) return Json.result("-1", "Enter the amount of the loan");
        if (rate == null || rate.signum() < 0 || rate.compareTo(BigDecimal.valueOf(100)) > 0)
            return Json.result("-1", "Enter a yearly rate between 0 and 100");
        if (initial == null || initial.signum() < 0 || initial.compareTo(BigDecimal.valueOf(100)) >= 0)
            return Json.result("-1", "The first payment must be below 100%");
        if (months <= 0 || grace < 0 || grace >= months) return Json.result("-1", "The grace period must be shorter than the term");
        BigDecimal principal = sum.subtract(sum.multiply(initial).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
        return schedule(principal, rate, months, grace, start);
    }

    /**
     * Monthly payments of principal at rate a year over months from start: interest alone in the
     * first grace months, then equal (annuity) payments; the last one clears the rest.
     */
    static JsonObject schedule(BigDecimal principal, BigDecimal rate, int months, int grace, LocalDate start) {
        BigDecimal monthly = rate.divide(BigDecimal.valueOf(1200), MathContext.DECIMAL64);
        int n = months - grace;
        BigDecimal annuity = monthly.signum() == 0
                ? principal.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP)
                : principal.multiply(monthly).divide(BigDecimal.ONE.subtract(
                BigDecimal.ONE.add(monthly).pow(-n, MathContext.DECIMAL64)), 2, RoundingMode.HALF_UP);
        JsonArray operations = new JsonArray();
        BigDecimal saldo = principal;
        for (int m = 1; m <= months; m++) {
            BigDecimal percent = saldo.multiply(monthly).setScale(2, RoundingMode.HALF_UP);
            BigDecimal dept = m <= grace ? BigDecimal.ZERO : m == months ? saldo : annuity.subtract(percent).min(saldo);
            saldo = saldo.subtract(dept);
            JsonObject o = new JsonObject();
            o.addProperty("month_number", String.valueOf(m));
            o.addProperty("oper_date", start.plusMonths(m).format(DMY));
            o.addProperty("saldo_dept", plain(saldo));
            o.addProperty("sum_all", plain(dept.add(percent)));
            o.addProperty("sum_percent", plain(percent));
            o.addProperty("sum_dept", plain(dept));
            operations.add(o);
        }
        JsonObject reply = Json.ok();
        reply.add("operations", operations);
        return reply;
    }

    /** GET_MOBILE_CREDIT_OPERATIONS: repayment (first) and disbursement of the credit line (second). */
    private static JsonObject creditOperations(JsonObject loan) {
        completeCredit(loan);
        BigDecimal due = amount(Json.str(loan, "dept_curr")).add(amount(Json.str(loan, "perc_curr")));
        BigDecimal line = amount(Json.str(loan, "Kred_Curr"));
        JsonArray ops = new JsonArray();
        ops.add(creditOperation(REPAY, "Repayment", due.signum() > 0, "Debt with interest: " + fmt(due), due));
        if (!Json.str(loan, "online").equals("N"))
            ops.add(creditOperation(DISBURSE, "Disbursement", line.signum() > 0, "Credit line left: " + fmt(line), line));
        JsonObject reply = Json.ok();
        reply.add("credit_operations", ops);
        return reply;
    }

    private static JsonObject creditOperation(String id, String name, boolean allowed, String info, BigDecimal max) {
        JsonObject o = new JsonObject();
        o.addProperty("oper_id", id);
        o.addProperty("name", name);
        o.addProperty("is_allowed", allowed ? "Y" : "N");
        o.addProperty("oper_info", info);
        o.addProperty("is_readonly", "N");
        o.addProperty("operation_property", id.equals(REPAY) ? "repayment" : "disbursement");
        o.addProperty("max_amount", tiyin(max));
        return o;
    }

    /** GET_MOBILE_CREDIT_OPER_HISTORIES: what went through one of the loan's accounts, newest first. */
    private static JsonObject creditHistories(Request r, JsonObject loan) {
        JsonArray list = new JsonArray();
        for (JsonElement e : histories(loan)) {
            JsonObject h = e.getAsJsonObject();
            if (!Json.str(h, "account_code").equals(r.str("account_code"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("date", date(h, "date").format(DMY));
            o.addProperty("oper_sum", Json.str(h, "oper_sum"));
            o.addProperty("oper_name", Json.str(h, "oper_name"));
            list.add(o);
        }
        JsonObject reply = Json.ok();
        reply.add("credit_operations_histories", reversed(list));
        return reply;
    }

    /** EXECUTE_MOBILE_CREDIT_OPERATION: repays from the card (interest first) or disburses to it. */
    private static JsonObject executeCreditOperation(Request r, JsonObject client, JsonObject loan) {
        completeCredit(loan);
        BigDecimal sum = amount(r.str("amount"));
        if (sum == null || sum.signum() <= 0) return Json.result("-1", "Enter the amount");
        JsonObject card = CardsArea.card(client, r.str("card_number"));
        if (card == null) return Json.result("-1", "Card not found");
        BigDecimal dept = amount(Json.str(loan, "dept_curr"));
        BigDecimal perc = amount(Json.str(loan, "perc_curr"));
        String oper = r.str("oper_id");
        if (oper.equals(REPAY)) {
            if (sum.compareTo(dept.add(perc)) > 0) return Json.result("-1", "The debt is only " + fmt(dept.add(perc)));
            JsonObject refusal = CardsArea.debit(card, sum);
            if (refusal != null) return refusal;
            BigDecimal toPercent = sum.min(perc);
            loan.addProperty("perc_curr", plain(perc.subtract(toPercent)));
            loan.addProperty("dept_curr", plain(dept.subtract(sum.subtract(toPercent))));
            if (toPercent.signum() > 0) history(loan, Json.str(loan, "acc_perc_curr"), toPercent, "Interest repaid");
            if (sum.compareTo(toPercent) > 0)
                history(loan, Json.str(loan, "acc_dept_curr"), sum.subtract(toPercent), "Principal repaid");
        } else if (oper.equals(DISBURSE) && !Json.str(loan, "online").equals("N")) {
            BigDecimal line = amount(Json.str(loan, "Kred_Curr"));
            if (sum.compareTo(line) > 0) return Json.result("-1", "The credit line has only " + fmt(line));
            loan.addProperty("Kred_Curr", plain(line.subtract(sum)));
            loan.addProperty("dept_curr", plain(dept.add(sum)));
            history(loan, Json.str(loan, "Acc_Kred_Arrear"), sum, "Disbursed to card " + masked(r.str("card_number")));
            credit(card, sum);
        } else {
            return Json.result("-1", "Unknown operation");
        }
        CardsArea.recordOperation(r.bank(), r.str("card_number"), oper.equals(DISBURSE), sum,
                "Loan " + Json.str(loan, "product_name"), "CREDIT", "credit", "L" + Json.str(loan, "loan_id") + "-" + nextId(r.bank(), "operation"));
        return Json.result("0", oper.equals(REPAY) ? "The loan is repaid" : "The amount is sent to the card");
    }

    /** Fills a stored loan's dates, accounts and zero balances once, in place. */
    private static void completeCredit(JsonObject loan) {
        String id = Json.str(loan, "loan_id");
        LocalDate open = LocalDate.now().minusDays(intOf(Json.str(loan, "open_days_ago")));
        putIfAbsent(loan, "open_date", open.format(DMY));
        putIfAbsent(loan, "contract_date", open.format(DMY));
        putIfAbsent(loan, "close_date", open.plusMonths(intOf(Json.str(loan, "term_months"))).format(DMY));
        putIfAbsent(loan, "guar_types", "Without collateral");
        putIfAbsent(loan, "condition", "1");
        putIfAbsent(loan, "condition_name", "Current");
        putIfAbsent(loan, "error_msg", "");
        putIfAbsent(loan, "graph", "");
        for (String key : List.of("dept_curr", "dept_arrear", "perc_curr", "perc_arrear", "Kred_Curr", "curr_balance"))
            putIfAbsent(loan, key, "0.00");
        putIfAbsent(loan, "acc_dept_curr", account("12401", id));
        putIfAbsent(loan, "acc_dept_arrear", account("15701", id));
        putIfAbsent(loan, "acc_perc_curr", account("16307", id));
        putIfAbsent(loan, "acc_perc_arrear", account("16377", id));
        putIfAbsent(loan, "acc_perc_arrear2", account("16379", id));
        putIfAbsent(loan, "Acc_Kred_Arrear", account("95413", id));
        if (!loan.has("histories")) loan.add("histories", new JsonArray());
    }

    private static JsonArray histories(JsonObject loan) {
        if (!loan.has("histories")) loan.add("histories", new JsonArray());
        return loan.getAsJsonArray("histories");
    }

    private static void history(JsonObject loan, String account, BigDecimal sum, String name) {
        JsonObject h = new JsonObject();
        h.addProperty("account_code", account);
        h.addProperty("date", LocalDate.now().toString());
        h.addProperty("oper_sum", plain(sum));
        h.addProperty("oper_name", name);
        histories(loan).add(h);
    }

    // ---- branches, rates, news, suggestions ----

    /** GET_FILIAL_LIST: the branches, ATMs and exchange points with their coordinates. */
    private static JsonObject branches(Request r) {
        JsonObject reply = Json.ok();
        reply.add("filials", r.bank().list("branches").deepCopy());
        return reply;
    }

    /** GET_COURSE_LIST (sub-protocol 305): today's buying, selling and central bank rates. */
    private static JsonObject courses(Request r) {
        JsonObject reply = Json.ok();
        reply.addProperty("error_type", "");
        reply.addProperty("date_begin", LocalDate.now().format(DMY));
        reply.add("courses", r.bank().list("courses").deepCopy());
        return reply;
    }

    /** GET_NEWS_LIST: the news in the asked language, newest first. */
    private static JsonObject news(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : r.bank().list("news")) {
            JsonObject n = e.getAsJsonObject();
            if (!Json.str(n, "language").equals(r.str("language"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("title", Json.str(n, "title"));
            o.addProperty("date", LocalDate.now().minusDays(intOf(Json.str(n, "days_ago"))).format(DMY));
            o.addProperty("content", Json.str(n, "content"));
            o.addProperty("image_url", Json.str(n, "image_url"));
            list.add(o);
        }
        JsonObject reply = Json.ok();
        reply.add("news", list);
        return reply;
    }

    /** GET_ONLINE_APPLICATION_LIST: the client's suggestions, newest first. */
    private static JsonObject suggestions(Request r, JsonObject client) {
        JsonArray list = new JsonArray();
        for (JsonElement e : r.bank().list("suggestions")) {
            JsonObject s = e.getAsJsonObject();
            if (!mine(s, client)) continue;
            JsonObject o = s.deepCopy();
            o.remove("client_id");
            list.add(o);
        }
        JsonObject reply = Json.ok();
        reply.add("applications", reversed(list));
        return reply;
    }

    /** CREATE_ONLINE_APPLICATION: keeps the client's suggestion; its text and e-mail are required. */
    private static JsonObject sendSuggestion(Request r, JsonObject client) {
        if (r.str("text").isBlank()) return Json.result("-1", "Write your suggestion");
        if (!r.str("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Json.result("-1", "Wrong e-mail address");
        JsonObject s = new JsonObject();
        s.addProperty("client_id", Json.str(client, "client_id"));
        for (String key : List.of("mobile_phone", "text", "fio", "email", "theme", "created_on"))
            s.addProperty(key, r.str(key));
        r.bank().list("suggestions").add(s);
        return Json.result("0", "Thank you, your suggestion is sent");
    }

    // ---- clients and records ----

    private interface ClientHandler {
        JsonObject handle(JsonObject client) throws Routes.BankException;
    }

    private interface RecordHandler {
        JsonObject handle(JsonObject client, JsonObject record) throws Routes.BankException;
    }

    /** The client of the request's key; a client_id in the request must be that client's. */
    private static JsonObject withClient(Request r, ClientHandler handler) throws Routes.BankException {
        JsonObject client = r.client();
        if (client == null || (r.body().has("client_id") && !r.str("client_id").equals(Json.str(client, "client_id"))))
            return Json.result("-1", "Unknown client");
        return handler.handle(client);
    }

    private static JsonObject withDeposit(Request r, RecordHandler handler) throws Routes.BankException {
        return withClient(r, client -> {
            JsonObject d = find(r.bank().list("deposits"), o -> Json.str(o, "dep_id").equals(r.str("dep_id")));
            if (d == null || !mine(d, client)) return Json.result("-1", "Deposit not found");
            return handler.handle(client, d);
        });
    }

    private static JsonObject withCredit(Request r, RecordHandler handler) throws Routes.BankException {
        return withClient(r, client -> {
            JsonObject loan = find(r.bank().list("credits"), o -> Json.str(o, "loan_id").equals(r.str("loan_id")));
            if (loan == null || !mine(loan, client)) return Json.result("-1", "Loan not found");
            return handler.handle(client, loan);
        });
    }

    private static boolean mine(JsonObject record, JsonObject client) {
        return Json.str(record, "client_id").equals(Json.str(client, "client_id"));
    }

    private static JsonObject depositType(Bank bank, String code) {
        for (JsonElement o : bank.list("deposit_offers")) {
            JsonObject t = find(o.getAsJsonObject().getAsJsonArray("deposit_types"), x -> Json.str(x, "deposit_type").equals(code));
            if (t != null) return t;
        }
        return new JsonObject();
    }

    private static JsonObject product(Bank bank, String id) {
        for (JsonElement g : bank.list("credit_group_types")) {
            JsonObject p = find(g.getAsJsonObject().getAsJsonArray("credit_products"), x -> Json.str(x, "product_id").equals(id));
            if (p != null) return p;
        }
        return null;
    }

    private static JsonObject find(JsonArray array, java.util.function.Predicate<JsonObject> test) {
        if (array == null) return null;
        for (JsonElement e : array) if (test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray reversed(JsonArray list) {
        JsonArray out = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) out.add(list.get(i));
        return out;
    }

    private static String nextId(Bank bank, String kind) {
        JsonObject counters = bank.data().has("product_counters") ? bank.data().getAsJsonObject("product_counters") : new JsonObject();
        bank.data().add("product_counters", counters);
        int next = intOf(Json.str(counters, kind)) + 1;
        counters.addProperty(kind, next);
        return String.valueOf((kind.equals("operation") ? 0 : 5000) + next);
    }

    private static String account(String balanceAccount, String id) {
        return balanceAccount + "000" + String.format("%012d", Long.parseLong(id.replaceAll("\\D", "0")));
    }

    private static void credit(JsonObject card, BigDecimal sum) {
        card.addProperty("balance", plain(amount(Json.str(card, "balance")).add(sum)));
    }

    // ---- dates and amounts ----

    /** The date of key (ISO), or the day `<key>_days_ago` counts back to. */
    private static LocalDate date(JsonObject o, String key) {
        String iso = Json.str(o, key);
        return iso.isEmpty() ? LocalDate.now().minusDays(intOf(Json.str(o, key + "_days_ago"))) : LocalDate.parse(iso);
    }

    /** The end of a term such as "12M", "90D" or "2Y" begun on from. */
    static LocalDate termEnd(LocalDate from, String term) {
        int n = intOf(term.replaceAll("\\D", ""));
        return term.endsWith("D") ? from.plusDays(n) : term.endsWith("Y") ? from.plusYears(n) : from.plusMonths(n);
    }

    /** Simple interest of amount at percent a year for days (a 365-day year), to the tiyin. */
    static BigDecimal interest(BigDecimal amount, BigDecimal percent, long days) {
        return amount.multiply(percent).multiply(BigDecimal.valueOf(days))
                .divide(BigDecimal.valueOf(36500), 2, RoundingMode.HALF_UP);
    }

    /** An amount as the app types it ("1 500 000", "1500000.5"), or null. */
    static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.replaceAll("[\\s,\u00a0]", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String plain(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Grouped by thousands with spaces, two decimals: 1 500 000.00. */
    static String fmt(BigDecimal amount) {
        return String.format(java.util.Locale.ROOT, "%,.2f", amount.setScale(2, RoundingMode.HALF_UP)).replace(',', ' ');
    }

    static String tiyin(BigDecimal sums) {
        return sums.movePointRight(2).setScale(0, RoundingMode.DOWN).toPlainString();
    }

    private static String masked(String number) {
        return number.length() < 8 ? number : number.substring(0, 4) + "****" + number.substring(number.length() - 4);
    }

    private static void putIfAbsent(JsonObject o, String key, String value) {
        if (Json.str(o, key).isEmpty()) o.addProperty(key, value);
    }

    private static int intOf(String text) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
