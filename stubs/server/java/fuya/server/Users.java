/*
 * Part of the backend stand-in (see FuYaServer): the users, their accounts and login tokens.
 */
package fuya.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Users {
    /** A user as the app's FuYaUserInfo reads it. */
    static final class User {
        int uid;
        String nickname;
        String portrait = "";
        int gender;
        int auth;
        String intro = "";
        long birthday;
        boolean isDND;
        /** Where the user is: every request comes from this machine, which the stand-in places here. */
        String geoCountry = "Indonesia";
        String geoProvince = "Jakarta";
        /** The introductions the user wrote, newest first, and the photos added to the profile. */
        final transient List<Map<String, Object>> intros = new ArrayList<>();
        final transient List<Map<String, String>> media = new ArrayList<>();
        transient String password;
        transient boolean created = true;
        transient long lastActive;
        transient long remainDiamonds;
        transient long totalInpour;
        /** When the VIP subscription ends (0: never subscribed). */
        transient long vipEnd;
        transient String firebaseToken;
        /** Whether the app has asked acc/first/login for this account already. */
        transient boolean firstLoginAsked;

        Map<String, Object> info() {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("uid", uid);
            info.put("nickname", nickname);
            info.put("portrait", portrait);
            info.put("gender", gender);
            info.put("auth", auth);
            info.put("intro", intro);
            info.put("birthday", birthday);
            info.put("isDND", isDND);
            info.put("geoCountry", geoCountry);
            info.put("geoProvince", geoProvince);
            info.put("balances", Map.of("remainDiamonds", remainDiamonds, "totalInpour", totalInpour));
            info.put("subsInfo", Map.of("valid", vipEnd > System.currentTimeMillis(), "endDate", vipEnd));
            return info;
        }
    }

    private final Map<String, User> byKey = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private int nextUid = 100001;

    /** The user of this login key (device, visitor), made on its first login. */
    synchronized User of(String key) {
        return byKey.computeIfAbsent(key, k -> create());
    }

    synchronized User register(String account, String password) throws FuYaServer.ApiError {
        if (account == null || password == null) throw new FuYaServer.ApiError(1, "Account and password are required");
        if (byKey.containsKey("account:" + account)) throw new FuYaServer.ApiError(3, "This account already exists");
        User user = create();
        user.password = password;
        byKey.put("account:" + account, user);
        return user;
    }

    synchronized User login(String account, String password) throws FuYaServer.ApiError {
        User user = byKey.get("account:" + account);
        if (user == null || !user.password.equals(password)) {
            throw new FuYaServer.ApiError(4, "Wrong account or password");
        }
        return user;
    }

    /** A new token for the user, in the shape of the app's login result. */
    synchronized Map<String, Object> session(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, user);
        Map<String, Object> result = new LinkedHashMap<>(user.info());
        result.put("appkey", token);
        result.put("RTMToken", "rtm-" + token);
        result.put("RCToken", Map.of("token", imToken(user)));
        result.put("newCreated", user.created);
        user.created = false;
        return result;
    }

    /** A new token of the IM service for the user, which the IM stand-in then knows as that user. */
    String imToken(User user) {
        String token = "im-" + UUID.randomUUID().toString().replace("-", "");
        io.rong.imlib.RongStandIn.registerToken(token, "id-id" + user.uid);
        return token;
    }

    /** The user of a token; code 2 (log in again) for a token the server does not know. */
    synchronized User byToken(String token) throws FuYaServer.ApiError {
        User user = token == null ? null : byToken.get(token);
        if (user == null) throw new FuYaServer.ApiError(2, "Please log in again");
        return user;
    }

    /** Takes every user's diamonds and top-ups. */
    synchronized void emptyWallets() {
        for (User user : byKey.values()) {
            user.remainDiamonds = 0;
            user.totalInpour = 0;
        }
    }

    synchronized User byUid(int uid) {
        for (User user : byKey.values()) {
            if (user.uid == uid) return user;
        }
        return null;
    }

    private User create() {
        User user = new User();
        user.uid = nextUid++;
        user.nickname = "User" + user.uid;
        return user;
    }
}
