// Stand-in of the bank's server: its whole state, in memory, seeded from data/seed.json.
package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The bank's data (the seed file's JSON tree, changed in place by the requests), the keys agreed
 * in key swaps and the SMS codes sent. Every request is handled while holding this object's lock.
 */
public final class Bank {
    /** A key a request may come encrypted with, and whose it is (phone may be null). */
    public record Key(String kind, byte[] bytes, String phone) {
    }

    private static final int MAX_SWAPPED_KEYS = 64;

    private final JsonObject data;
    private final Deque<Key> swappedKeys = new ArrayDeque<>();
    /** Every code sent, by phone, newest first: a session goes on under the code it signed in with. */
    private final Map<String, List<String>> smsCodes = new HashMap<>();

    public Bank(JsonObject data) {
        this.data = data;
    }

    /**
     * The state from seed and every other *.json beside it (each area keeps its data in its own
     * file): their top-level names are merged into one tree, arrays of the same name joined.
     */
    public static Bank load(Path seed) throws IOException {
        JsonObject data = read(seed);
        List<Path> others;
        try (Stream<Path> files = Files.list(seed.toAbsolutePath().getParent())) {
            others = files.filter(f -> f.toString().endsWith(".json") && !f.equals(seed.toAbsolutePath()))
                    .sorted().collect(Collectors.toList());
        }
        for (Path file : others) {
            for (Map.Entry<String, JsonElement> e : read(file).entrySet()) {
                JsonElement mine = data.get(e.getKey());
                if (mine != null && mine.isJsonArray() && e.getValue().isJsonArray()) {
                    mine.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                } else {
                    data.add(e.getKey(), e.getValue());
                }
            }
        }
        return new Bank(data);
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The whole data tree; each area keeps its collections under its own top-level names. */
    public JsonObject data() {
        return data;
    }

    /** The top-level array name, created empty if the seed has none. */
    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public JsonArray clients() {
        return list("clients");
    }

    /** The client with this phone number (digits only, e.g. 998901234567), or null. */
    public JsonObject client(String phone) {
        if (phone == null) return null;
        String digits = phone.replaceAll("\\D", "");
        for (JsonElement e : clients()) {
            JsonObject c = e.getAsJsonObject();
            if (digits.equals(Json.str(c, "phone"))) return c;
        }
        return null;
    }

    public JsonObject clientById(String clientId) {
        for (JsonElement e : clients()) {
            JsonObject c = e.getAsJsonObject();
            if (Json.str(c, "client_id").equals(clientId)) return c;
        }
        return null;
    }

    /** Keeps the shared key of a key swap, for the phone the swap named. */
    public void addSwappedKey(String keyK, String phone) {
        swappedKeys.addFirst(new Key("key swap", Crypto.digest(keyK), emptyToNull(phone)));
        while (swappedKeys.size() > MAX_SWAPPED_KEYS) swappedKeys.removeLast();
    }

    /** Sends a new code to phone (printed to the log, as the SMS gateway would deliver it). */
    public String sendSms(String phone) {
        String code = Crypto.smsCode(6);
        smsCodes.computeIfAbsent(phone, p -> new ArrayList<>()).add(0, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** The last code sent to phone, or null. */
    public String lastSms(String phone) {
        List<String> codes = smsCodes.get(phone);
        return codes == null ? null : codes.get(0);
    }

    /**
     * Every key a request can be encrypted with: the digests of the swapped keys (newest first),
     * of every SMS code sent, and of the clients' PINs and passwords. Clients whose phone swapped
     * keys come first, the latest first, so a PIN or password that two clients share is taken as
     * that of the phone that is signing in.
     */
    public List<Key> candidateKeys() {
        List<Key> keys = new ArrayList<>(swappedKeys);
        smsCodes.forEach((phone, codes) -> codes.forEach(code -> keys.add(new Key("SMS code", Crypto.digest(code), phone))));
        List<JsonObject> byRecentSwap = new ArrayList<>();
        for (JsonElement e : clients()) byRecentSwap.add(e.getAsJsonObject());
        List<String> swappedPhones = swappedKeys.stream().map(Key::phone).distinct().collect(Collectors.toList());
        byRecentSwap.sort(Comparator.comparingInt(c -> {
            int i = swappedPhones.indexOf(Json.str(c, "phone"));
            return i < 0 ? Integer.MAX_VALUE : i;
        }));
        for (JsonObject c : byRecentSwap) {
            String phone = Json.str(c, "phone");
            if (!Json.str(c, "pin").isEmpty()) keys.add(new Key("PIN", Crypto.digest(Json.str(c, "pin")), phone));
            if (!Json.str(c, "password").isEmpty())
                keys.add(new Key("password", Crypto.digest(Json.str(c, "password")), phone));
        }
        return keys;
    }

    private static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }
}
