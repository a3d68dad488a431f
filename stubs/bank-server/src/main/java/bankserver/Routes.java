// Stand-in of the bank's server: which handler answers which request.
package bankserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/** Handlers by DB_TYPES wire id, and for id 125 by sub_protocol_id. */
public final class Routes {
    /** Computes the reply to a request from it and the bank's state (and may change the state). */
    public interface Handler {
        JsonObject handle(Request request) throws BankException;
    }

    /** Answers with an error message id instead of a reply: -3 session, -4 version, -5 SMS code. */
    public static final class BankException extends Exception {
        public final byte wireId;

        public BankException(int wireId, String message) {
            super(message);
            this.wireId = (byte) wireId;
        }
    }

    public static final int SUB_PROTOCOL = 125;

    private final Map<Integer, Handler> byId = new HashMap<>();
    private final Map<Integer, Handler> bySubProtocol = new HashMap<>();

    public void on(int dbType, Handler handler) {
        if (byId.put(dbType, handler) != null) throw new IllegalStateException("two handlers for " + dbType);
    }

    public void onSub(int subProtocolId, Handler handler) {
        if (bySubProtocol.put(subProtocolId, handler) != null)
            throw new IllegalStateException("two handlers for sub-protocol " + subProtocolId);
    }

    /** The handler for a request, or null when no area answers it. */
    Handler find(int id, JsonObject body) {
        if (id == SUB_PROTOCOL) {
            String sub = Json.str(body, "sub_protocol_id");
            return sub.matches("\\d+") ? bySubProtocol.get(Integer.parseInt(sub)) : null;
        }
        return byId.get(id);
    }
}
