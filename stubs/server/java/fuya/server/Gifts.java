/*
 * The backend stand-in's gifts (seed file gifts.json, their animation files under media/gifts):
 * sending a gift costs its diamonds times the quantity from the sender's diamonds, and a send
 * the balance does not cover fails with code 8.
 */
package fuya.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public final class Gifts {
    private final JsonArray gifts;
    private final List<JsonObject> sent = new CopyOnWriteArrayList<>();

    Gifts(JsonArray gifts) {
        this.gifts = gifts;
    }

    /** The gifts sent, each as {uid, gid, sender, receiverId, quantity}. */
    public List<JsonObject> sent() {
        return sent;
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
    JsonElement send(Users.User sender, Map<String, String> form) throws FuYaServer.ApiError {
        JsonObject gift = byField("uid", Integer.parseInt(form.get("uid")));
        JsonObject answer = new JsonObject();
        answer.addProperty("uid", charge(sender, gift, form));
        answer.addProperty("deposit", sender.remainDiamonds);
        return answer;
    }

    /** A lucky gift by its gid: it wins 1 to 3 times a tenth of its price back. */
    JsonElement sendLucky(Users.User sender, Map<String, String> form) throws FuYaServer.ApiError {
        JsonObject gift = byField("gid", Integer.parseInt(form.get("gid")));
        int log = charge(sender, gift, form);
        int mult = 1 + log % 3;
        long award = gift.get("diamonds").getAsLong() * Integer.parseInt(form.get("quantity")) * mult / 10;
        sender.remainDiamonds += award;
        JsonObject answer = new JsonObject();
        answer.addProperty("giftlogid", log);
        answer.addProperty("remainDiamonds", sender.remainDiamonds);
        answer.addProperty("awardmult", mult);
        answer.addProperty("awardDiamonds", award);
        return answer;
    }

    private synchronized int charge(Users.User sender, JsonObject gift, Map<String, String> form) throws FuYaServer.ApiError {
        if (gift == null) throw new FuYaServer.ApiError(5, "No such gift");
        int quantity = Integer.parseInt(form.get("quantity"));
        long price = gift.get("diamonds").getAsLong() * quantity;
        if (sender.remainDiamonds < price) throw new FuYaServer.ApiError(8, "Insufficient balance");
        sender.remainDiamonds -= price;
        JsonObject record = new JsonObject();
        record.addProperty("uid", gift.get("uid").getAsInt());
        record.addProperty("gid", gift.get("gid").getAsInt());
        record.addProperty("sender", sender.uid);
        record.addProperty("receiverId", Integer.parseInt(form.get("receiverId")));
        record.addProperty("quantity", quantity);
        sent.add(record);
        return 1000 + sent.size();
    }
}
