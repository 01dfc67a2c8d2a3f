/*
 * The backend stand-in's gifts (seed file gifts.json, their animation files under media/gifts)
 * and each user's diamonds: a new user starts with START diamonds, sending a gift costs its
 * diamonds times the quantity, and a send the balance does not cover fails with code 8.
 */
package fuya.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public final class Gifts {
    static final long START = 300;

    private final JsonArray gifts;
    private final Map<Integer, Long> balances = new ConcurrentHashMap<>();
    private final List<JsonObject> sent = new CopyOnWriteArrayList<>();

    Gifts(JsonArray gifts) {
        this.gifts = gifts;
    }

    public long balance(int uid) {
        return balances.getOrDefault(uid, START);
    }

    public void setBalance(int uid, long diamonds) {
        balances.put(uid, diamonds);
    }

    /** The gifts sent, each as {uid, gid, sender, receiverId, quantity}. */
    public List<JsonObject> sent() {
        return sent;
    }

    /** The account's balances as FuYaUserInfo reads them. */
    Map<String, Object> balances(int uid) {
        return Map.of("remainDiamonds", balance(uid), "totalInpour", 0L);
    }

    JsonElement list() {
        JsonObject answer = new JsonObject();
        answer.add("gifts", gifts);
        return answer;
    }

    JsonObject byField(String field, int value) {
        for (JsonElement gift : gifts) {
            if (gift.getAsJsonObject().get(field).getAsInt() == value) return gift.getAsJsonObject();
        }
        return null;
    }

    /** A normal gift by its uid: the gift log id and the diamonds left. */
    JsonElement send(int sender, Map<String, String> form) throws FuYaServer.ApiError {
        JsonObject gift = byField("uid", Integer.parseInt(form.get("uid")));
        JsonObject answer = new JsonObject();
        answer.addProperty("uid", charge(sender, gift, form));
        answer.addProperty("deposit", balance(sender));
        return answer;
    }

    /** A lucky gift by its gid: it wins 1 to 3 times a tenth of its price back. */
    JsonElement sendLucky(int sender, Map<String, String> form) throws FuYaServer.ApiError {
        JsonObject gift = byField("gid", Integer.parseInt(form.get("gid")));
        int log = charge(sender, gift, form);
        int mult = 1 + log % 3;
        long award = gift.get("diamonds").getAsLong() * Integer.parseInt(form.get("quantity")) * mult / 10;
        setBalance(sender, balance(sender) + award);
        JsonObject answer = new JsonObject();
        answer.addProperty("giftlogid", log);
        answer.addProperty("remainDiamonds", balance(sender));
        answer.addProperty("awardmult", mult);
        answer.addProperty("awardDiamonds", award);
        return answer;
    }

    private synchronized int charge(int sender, JsonObject gift, Map<String, String> form) throws FuYaServer.ApiError {
        if (gift == null) throw new FuYaServer.ApiError(5, "No such gift");
        int quantity = Integer.parseInt(form.get("quantity"));
        long price = gift.get("diamonds").getAsLong() * quantity;
        if (balance(sender) < price) throw new FuYaServer.ApiError(8, "Insufficient balance");
        setBalance(sender, balance(sender) - price);
        JsonObject record = new JsonObject();
        record.addProperty("uid", gift.get("uid").getAsInt());
        record.addProperty("gid", gift.get("gid").getAsInt());
        record.addProperty("sender", sender);
        record.addProperty("receiverId", Integer.parseInt(form.get("receiverId")));
        record.addProperty("quantity", quantity);
        sent.add(record);
        return 1000 + sent.size();
    }
}
