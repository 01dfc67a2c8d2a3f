/*
 * Part of the backend stand-in (see FuYaServer): what chatting costs and the translation of chat
 * text. Messages are paid in diamonds (snedMessageCharge of config.json each); the translation
 * server (ai/translate.json, the IM service's translation address) takes the JWT tokens handed out
 * by base/token/jwt and answers the text marked with the target language.
 */
package fuya.server;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Chat {
    private final Set<String> jwtTokens = ConcurrentHashMap.newKeySet();

    /**
     * Takes quantity messages' price (the config's snedMessageCharge, 1 when it has none, as the
     * app reads it) from the user's diamonds; code 8 when they do not cover it.
     */
    Map<String, Object> deduct(Users.User me, JsonObject body, JsonObject config) throws FuYaServer.ApiError {
        int charge = config.has("snedMessageCharge") ? config.get("snedMessageCharge").getAsInt() : 1;
        long cost = (long) body.get("quantity").getAsInt() * charge;
        synchronized (me) {
            if (me.remainDiamonds < cost) throw new FuYaServer.ApiError(8, "Not enough diamonds");
            me.remainDiamonds -= cost;
            return Map.of("deposit", me.remainDiamonds);
        }
    }

    String issueJwt() {
        String token = "jwt-" + UUID.randomUUID().toString().replace("-", "");
        jwtTokens.add(token);
        return token;
    }

    /** The answer of ai/translate.json: its HTTP status and body. */
    Object[] translate(String authorization, Map<String, String> form) {
        JsonObject answer = new JsonObject();
        if (authorization == null || !jwtTokens.contains(authorization)) {
            answer.addProperty("code", 2003);
            answer.addProperty("errorMessage", "invalid token");
            return new Object[] {401, answer};
        }
        answer.addProperty("code", 0);
        answer.addProperty("data", "[" + form.getOrDefault("target", "") + "] " + form.getOrDefault("content", ""));
        return new Object[] {200, answer};
    }
}
