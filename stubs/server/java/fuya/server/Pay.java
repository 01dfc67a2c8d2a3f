/*
 * Part of the backend stand-in (see FuYaServer): the goods (diamonds and VIP plans of each country
 * and payment method, from pay.json), the orders, and the verification of store purchases, which
 * credits the order's diamonds or VIP days and tells the buyer by a system message (20 recharge,
 * 21 VIP) through the IM stand-in. The store's signing key is made here: the store (a test) signs
 * its purchase data with sign, the server checks it as it would Google's.
 */
package fuya.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Pay {
    /** An order as the server keeps it. */
    public static final class Order {
        public final long oid;
        public final int uid;
        public final String cid;
        public final int payType;
        public final boolean sub;
        public final String referee;
        final JsonObject good;
        /** 0 created, 1 paid. */
        public int status;
        boolean firstRecharge;

        Order(long oid, int uid, String cid, int payType, boolean sub, String referee, JsonObject good) {
            this.oid = oid;
            this.uid = uid;
            this.cid = cid;
            this.payType = payType;
            this.sub = sub;
            this.referee = referee;
            this.good = good;
        }
    }

    private static final long DAY = 86_400_000L;

    private final JsonObject goods;
    private final String payPage;
    private final KeyPair storeKey;
    private final List<Order> orders = new ArrayList<>();
    private final Set<String> usedTokens = new HashSet<>();
    private long nextOid = 900001;
    private boolean storeOnly;

    Pay(JsonObject goods, String baseUrl) {
        this.goods = goods;
        this.payPage = baseUrl + "pay/page?oid=";
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            storeKey = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The methods and goods, of VIP plans when subscription is 1; only the store's while storeOnly. */
    synchronized JsonElement payment(int subscription) {
        JsonElement offer = goods.get(subscription == 1 ? "vip" : "diamonds");
        if (!storeOnly) return offer;
        JsonObject store = offer.deepCopy().getAsJsonObject();
        for (JsonElement country : store.getAsJsonArray("countrys")) {
            Iterator<JsonElement> methods = country.getAsJsonObject().getAsJsonArray("payments").iterator();
            while (methods.hasNext()) if (methods.next().getAsJsonObject().get("payType").getAsInt() != 3) methods.remove();
        }
        return store;
    }

    /** Whether the goods are sold through the store alone (payType 3), as where no other method is offered. */
    public synchronized void storeOnly(boolean storeOnly) {
        this.storeOnly = storeOnly;
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    /** A new order of good cid for the user; third-party payments get the page that takes them. */
    synchronized JsonObject create(Users.User user, JsonObject body, boolean sub) throws FuYaServer.ApiError {
        String cid = body.get("cid").getAsString();
        JsonObject good = good(sub, cid);
        if (good == null) throw new FuYaServer.ApiError(7, "No such goods");
        int payType = body.get("payType").getAsInt();
        String referee = body.has("referee") ? body.get("referee").getAsString() : "";
        Order order = new Order(nextOid++, user.uid, cid, payType, sub, referee, good);
        orders.add(order);
        JsonObject result = new JsonObject();
        result.addProperty(sub ? "oid" : "uid", order.oid);
        if (sub) result.addProperty("totalFee", good.get("price").getAsLong());
        if (payType != 3) {
            JsonObject payInfo = new JsonObject();
            payInfo.addProperty("url", payPage + order.oid);
            result.add("payInfo", payInfo);
        }
        return result;
    }

    /**
     * A store purchase: signed by the store, for an unpaid store order of this user and its
     * product, not used before. Pays the order and tells the buyer.
     */
    synchronized void verify(Users.User user, String purchaseData, String signature) throws FuYaServer.ApiError {
        if (!signedByStore(purchaseData, signature)) throw new FuYaServer.ApiError(8, "Bad purchase signature");
        JsonObject purchase = JsonParser.parseString(purchaseData).getAsJsonObject();
        String token = purchase.get("purchaseToken").getAsString();
        Order order = null;
        for (Order o : orders) {
            if (String.valueOf(o.oid).equals(purchase.get("obfuscatedProfileId").getAsString())) order = o;
        }
        if (order == null || order.uid != user.uid || order.payType != 3
                || !order.cid.equals(purchase.get("productId").getAsString())) {
            throw new FuYaServer.ApiError(9, "No such order");
        }
        if (order.status == 1 || usedTokens.contains(token)) throw new FuYaServer.ApiError(10, "Purchase already used");
        usedTokens.add(token);
        order.status = 1;
        JsonObject message = new JsonObject();
        if (order.sub) {
            long days = Long.parseLong(order.good.get("days").getAsString());
            user.vipEnd = Math.max(user.vipEnd, System.currentTimeMillis()) + days * DAY;
            message.addProperty("contentType", 21);
            message.addProperty("content", "VIP " + days + " days");
        } else {
            long diamonds = Long.parseLong(order.good.get("value").getAsString()) + order.good.get("bonus").getAsLong();
            order.firstRecharge = user.totalInpour == 0;
            user.remainDiamonds += diamonds;
            user.totalInpour += order.good.get("price").getAsLong();
            message.addProperty("contentType", 20);
            message.addProperty("content", diamonds + " diamonds");
        }
        // the extra names the order
        io.rong.message.TextMessage text = io.rong.message.TextMessage.obtain(message.toString());
        text.setExtra(String.valueOf(order.oid));
        io.rong.imlib.RongStandIn.deliver("id-id9999", io.rong.imlib.model.Conversation.ConversationType.SYSTEM, text);
    }

    /** The states of the user's orders among oids (comma separated). */
    synchronized JsonArray states(Users.User user, String oids) {
        JsonArray states = new JsonArray();
        for (String oid : oids.split(",")) {
            for (Order o : orders) {
                if (String.valueOf(o.oid).equals(oid) && o.uid == user.uid) {
                    Map<String, Object> state = new LinkedHashMap<>();
                    state.put("uid", o.oid);
                    state.put("status", o.status);
                    state.put("first_recharge", o.firstRecharge ? 1 : 0);
                    state.put("diamonds", o.sub ? 0 : Long.parseLong(o.good.get("value").getAsString()));
                    states.add(new com.google.gson.Gson().toJsonTree(state));
                }
            }
        }
        return states;
    }

    /** The store's signature of purchase data (what Google Play hands the app with a purchase). */
    public String sign(String purchaseData) {
        try {
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(storeKey.getPrivate());
            signer.update(purchaseData.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signer.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean signedByStore(String purchaseData, String signature) {
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            // Verifies against the key pair generated in this constructor rather than Google
            // Play's license key, so only purchase data signed through sign passes; a signature
            // Google Play actually made would fail here.
            verifier.initVerify(storeKey.getPublic());
            verifier.update(purchaseData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getDecoder().decode(signature));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private JsonObject good(boolean sub, String cid) {
        for (JsonElement country : payment(sub ? 1 : 0).getAsJsonObject().getAsJsonArray("countrys")) {
            for (JsonElement method : country.getAsJsonObject().getAsJsonArray("payments")) {
                for (JsonElement good : method.getAsJsonObject().getAsJsonArray("commodities")) {
                    JsonObject g = good.getAsJsonObject();
                    JsonElement id = g.get(sub ? "cid" : "uid");
                    if (id != null && id.getAsString().equals(cid)) return g;
                }
            }
        }
        return null;
    }
}
