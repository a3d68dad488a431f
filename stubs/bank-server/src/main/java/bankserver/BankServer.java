// Stand-in of the bank's server: a small in-memory server that speaks what the app's client code
// writes, so the app can run here. Not the bank's own server.
package bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP on one port (POST /auth/swap_keys: the Diffie-Hellman key swap) and the request socket on
 * another (MBMessage frames: id byte, version byte, 4-byte length, body). A request body is
 * writeUTF(sessionId) followed by TripleDES(writeUTF(json)); the server finds the key by trying
 * the ones it can derive (Bank.candidateKeys) and answers under the same key, with the request's
 * id: TripleDES(json), gzip'd first for DOWNLOAD_PAYMENTS (id 2).
 */
public final class BankServer {
    static final int DOWNLOAD_PAYMENTS = 2;

    private final Bank bank;
    private final Routes routes = new Routes();
    private final HttpServer http;
    private final ServerSocket socket;
    private final Set<Socket> connections = ConcurrentHashMap.newKeySet();
    private final Thread acceptor = new Thread(this::acceptLoop, "bank-server-accept");
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "bank-server");
        t.setDaemon(true);
        return t;
    });

    private BankServer(Bank bank, int httpPort, int socketPort) throws IOException {
        this.bank = bank;
        for (Area area : Areas.ALL) area.register(routes);
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress("127.0.0.1", socketPort));
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        } catch (IOException e) {
            socket.close(); // a server that can't start holds neither port
            throw e;
        }
        http.createContext("/auth/swap_keys", this::swapKeys);
        http.setExecutor(workers);
    }

    /** Loads the seed and listens on both ports until stop(). */
    public static BankServer start(Path seed, int httpPort, int socketPort) throws IOException {
        BankServer server = new BankServer(Bank.load(seed), httpPort, socketPort);
        server.http.start();
        server.acceptor.setDaemon(true);
        server.acceptor.start();
        System.out.println("Bank server (stand-in): HTTP on " + httpPort + ", requests on " + socketPort);
        return server;
    }

    public Bank bank() {
        return bank;
    }

    /** Stops listening and closes the open connections (a client waiting for a reply gets an error at once). */
    public void stop() {
        http.stop(0);
        try {
            socket.close();
            for (Socket connection : connections) connection.close();
            // the port is free once the accept under way has returned: it holds the socket till then
            acceptor.join(5000);
        } catch (IOException ignored) {
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        workers.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Path seed = Path.of(args.length > 0 ? args[0] : "data/seed.json");
        start(seed, Integer.getInteger("bank.http.port", 8080), Integer.getInteger("bank.socket.port", 9080));
    }

    // ---- HTTP: the key swap ----

    private void swapKeys(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            JsonObject request = JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            Crypto.KeyPair keys = Crypto.agree(Json.str(request, "g"), Json.str(request, "p"), Json.str(request, "key_a"));
            String phone = Json.str(request, "phone");
            synchronized (bank) {
                bank.addSwappedKey(keys.keyK(), phone);
            }
            System.out.println("key swap with device " + Json.str(request, "device_id") + " (phone " + phone + ")");
            JsonObject reply = new JsonObject();
            reply.addProperty("ecnryptData", keys.keyB());
            byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } catch (RuntimeException e) {
            System.out.println("key swap failed: " + e);
        }
    }

    // ---- the request socket ----

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                connections.add(client);
                workers.execute(() -> serve(client));
            } catch (IOException e) {
                if (!socket.isClosed()) System.out.println("accept failed: " + e);
            }
        }
    }

    private void serve(Socket client) {
        try (client) {
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            while (true) {
                byte id;
                try {
                    id = in.readByte();
                } catch (EOFException end) {
                    return;
                }
                in.readByte(); // version
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                out.write(frame(answer(id, body)));
                out.flush();
            }
        } catch (IOException e) {
            System.out.println("connection closed: " + e);
        } finally {
            connections.remove(client);
        }
    }

    /** The reply frame to one request frame. */
    private Frame answer(byte id, byte[] body) {
        try {
            DataInputStream head = new DataInputStream(new ByteArrayInputStream(body));
            head.readUTF(); // session id
            byte[] encrypted = head.readAllBytes();
            synchronized (bank) {
                for (Bank.Key key : bank.candidateKeys()) {
                    String json = open(encrypted, key.bytes());
                    if (json == null) continue;
                    return reply(id, JsonParser.parseString(json).getAsJsonObject(), key);
                }
            }
            System.out.println("<- " + (id & 0xff) + ": no known key opens it");
            // SIGN_IN and START_WITH_FORGOT_PASSWORD go under the typed SMS code: no key = a wrong code
            return new Frame((byte) ((id & 0xff) == 102 || (id & 0xff) == 107 ? -5 : -3), new byte[0]);
        } catch (IOException | RuntimeException e) {
            System.out.println("<- " + (id & 0xff) + ": bad request: " + e);
            return new Frame((byte) -5, new byte[0]);
        }
    }

    private Frame reply(byte id, JsonObject body, Bank.Key key) {
        int dbType = id & 0xff;
        System.out.println("<- " + dbType + " (" + key.kind() + (key.phone() == null ? "" : " of " + key.phone()) + ") " + body);
        Routes.Handler handler = routes.find(dbType, body);
        JsonObject answer;
        try {
            answer = handler == null ? Json.result("-1", "Unknown request " + dbType) : handler.handle(new Request(dbType, body, key, bank));
        } catch (Routes.BankException e) {
            System.out.println("-> " + dbType + ": error " + e.wireId + " (" + e.getMessage() + ")");
            return new Frame(e.wireId, new byte[0]);
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            answer = Json.result("-2", "Server error: " + e);
        }
        System.out.println("-> " + dbType + " " + answer);
        try {
            byte[] plain = answer.toString().getBytes(StandardCharsets.UTF_8);
            if (dbType == DOWNLOAD_PAYMENTS) plain = Crypto.gzip(plain);
            return new Frame(id, Crypto.encrypt(plain, key.bytes()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The JSON text inside encrypted, if key opens it: padding, the UTF length and a JSON object fit. */
    private static String open(byte[] encrypted, byte[] key) {
        try {
            byte[] plain = Crypto.decrypt(encrypted, key);
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(plain));
            if (in.available() < 2 || ((plain[0] & 0xff) << 8 | (plain[1] & 0xff)) != plain.length - 2) return null;
            String json = in.readUTF();
            if (json.isEmpty()) return "{}"; // a request with no fields (e.g. GET_ORDER_PRICES)
            JsonElement parsed = JsonParser.parseString(json);
            return parsed.isJsonObject() ? json : null;
        } catch (Exception e) {
            return null;
        }
    }

    private record Frame(byte id, byte[] body) {
    }

    private static byte[] frame(Frame frame) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(frame.id());
        out.writeByte(50);
        out.writeInt(frame.body().length);
        out.write(frame.body());
        return bytes.toByteArray();
    }

}
