/*
 * Part of the backend stand-in (see FuYaServer): video calls between a user and a host, their
 * channels, keys and per-minute charging of the user's diamonds, the call records and the tags
 * users give hosts.
 */
package fuya.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Calls {
    /** One call: its state is calling, joined, talking, ended, cancelled or refused. */
    public static final class Call {
        public final String channel;
        public final int user;
        public final int host;
        public final int charge;
        public volatile String state = "calling";
        /** The end or refusal type the app sent. */
        public volatile int type;
        /** Minutes paid (the first when the call is created, one more per renew). */
        public volatile int minutes;
        public volatile boolean newUserPaid;
        /** How many gifts had been sent (Gifts.sent) when the call started. */
        volatile int giftsBefore;

        Call(String channel, int user, int host, int charge) {
            this.channel = channel;
            this.user = user;
            this.host = host;
            this.charge = charge;
        }
    }

    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    private final Set<String> cutDown = ConcurrentHashMap.newKeySet();
    private final List<JsonObject> records = new CopyOnWriteArrayList<>();
    private final List<int[]> tags = new CopyOnWriteArrayList<>();
    private int nextChannel = 700001;

    /** A new call between the user and the host (placed by either side); its channel. */
    public synchronized String open(int user, int host, int charge) {
        String channel = String.valueOf(nextChannel++);
        calls.put(channel, new Call(channel, user, host, charge));
        return channel;
    }

    public Call call(String channel) {
        return calls.get(channel);
    }

    /** The host's side stops the call: its next renew answers code 24. */
    public void cutDown(String channel) {
        cutDown.add(channel);
    }

    /** The call records the app reported, as their JSON. */
    public List<JsonObject> records() {
        return records;
    }

    /** The tags users gave hosts, each {user, host, tagId}. */
    public List<int[]> tags() {
        return tags;
    }

    Call mine(Users.User me, String channel) throws FuYaServer.ApiError {
        Call call = channel == null ? null : calls.get(channel);
        if (call == null || call.user != me.uid) throw new FuYaServer.ApiError(20, "No such call");
        return call;
    }

    /** The key of the channel for the user, once the user has the diamonds of a minute. */
    JsonObject join(Users.User me, String channel) throws FuYaServer.ApiError {
        Call call = mine(me, channel);
        if (!call.state.equals("calling")) throw new FuYaServer.ApiError(21, "The call has ended");
        if (me.remainDiamonds < call.charge) throw new FuYaServer.ApiError(8, "Not enough diamonds");
        call.state = "joined";
        return key(me, call);
    }

    /** The call starts: its first minute is paid; gifts sent after giftsSent belong to it. */
    JsonObject create(Users.User me, String channel, int giftsSent) throws FuYaServer.ApiError {
        Call call = mine(me, channel);
        if (!call.state.equals("joined")) throw new FuYaServer.ApiError(21, "The call has ended");
        if (me.remainDiamonds < call.charge) throw new FuYaServer.ApiError(8, "Not enough diamonds");
        call.state = "talking";
        call.giftsBefore = giftsSent;
        pay(me, call);
        return key(me, call);
    }

    /** One more minute: paid, or code 8 (no diamonds) or 24 (the host's side stopped it). */
    JsonObject renew(Users.User me, String channel) throws FuYaServer.ApiError {
        Call call = mine(me, channel);
        if (!call.state.equals("talking")) throw new FuYaServer.ApiError(21, "The call has ended");
        if (cutDown.contains(channel)) throw new FuYaServer.ApiError(24, "The call was stopped");
        if (me.remainDiamonds < call.charge) throw new FuYaServer.ApiError(8, "Not enough diamonds");
        pay(me, call);
        return key(me, call);
    }

    /**
     * The call ends: what it cost (video, and the gifts the user sent the host during the talk)
     * and how long it lasted (the minutes paid).
     */
    JsonObject end(Users.User me, String channel, int type, Gifts gifts) throws FuYaServer.ApiError {
        Call call = mine(me, channel);
        boolean talked = call.state.equals("talking");
        call.state = "ended";
        call.type = type;
        long gift = 0;
        for (int i = call.giftsBefore; talked && i < gifts.sent().size(); i++) {
            JsonObject sent = gifts.sent().get(i);
            if (sent.get("sender").getAsInt() != call.user || sent.get("receiverId").getAsInt() != call.host) continue;
            gift += gifts.byField("uid", sent.get("uid").getAsInt()).get("diamonds").getAsLong() * sent.get("quantity").getAsInt();
        }
        long seconds = call.minutes * 60L;
        JsonObject end = new JsonObject();
        end.addProperty("video", (long) call.minutes * call.charge);
        end.addProperty("gift", gift);
        end.addProperty("callTime", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        return end;
    }

    void cancel(Users.User me, String channel) throws FuYaServer.ApiError {
        Call call = mine(me, channel);
        if (call.state.equals("calling") || call.state.equals("joined")) call.state = "cancelled";
    }

    void refuse(Users.User me, String channel, int type) throws FuYaServer.ApiError {
        Call call = mine(me, channel);
        call.state = "refused";
        call.type = type;
    }

    void newUserPay(Users.User me, String channel) throws FuYaServer.ApiError {
        mine(me, channel).newUserPaid = true;
    }

    void report(JsonArray list) {
        for (JsonElement record : list) records.add(record.getAsJsonObject());
    }

    void tag(Users.User me, int host, int tagId) {
        tags.add(new int[] {me.uid, host, tagId});
    }

    private static void pay(Users.User me, Call call) {
        me.remainDiamonds -= call.charge;
        call.minutes++;
    }

    private static JsonObject key(Users.User me, Call call) {
        JsonObject key = new JsonObject();
        key.addProperty("key", "rtc-" + call.channel + "-" + me.uid + "-" + call.minutes);
        key.addProperty("deposit", me.remainDiamonds);
        key.addProperty("sustain", 1);
        key.addProperty("peerSustain", 1);
        key.addProperty("expireAt", String.valueOf(System.currentTimeMillis() + 60_000));
        return key;
    }
}
