// Stand-in for RongCloud IM (io.rong.imlib.model, not served): the base of every message content,
// the built-in ones (io.rong.message.*) and the app's own types registered with
// RongIMClient.registerMessageType. A content travels as the bytes of encode(); the receiving side
// rebuilds it with the type's public (byte[]) constructor, found by its @MessageTag name. The
// sender's user info and the extra text travel with every type (writeCommon / readCommon).
package io.rong.imlib.model;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public abstract class MessageContent {
    // transient: Gson (used by the app to parse and log contents) leaves these out
    private transient UserInfo userInfo;
    private transient String extra;

    protected MessageContent() {
    }

    /** Decoding constructor of a subclass: the bytes of encode(). */
    protected MessageContent(byte[] data) {
    }

    /** The content as bytes (UTF-8 JSON in the types of this stand-in and of the app). */
    public abstract byte[] encode();

    public UserInfo getUserInfo() { return userInfo; }

    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }

    /** Puts the user info and the extra into json, for encode(). */
    protected void writeCommon(JSONObject json) {
        try {
            if (extra != null) json.put("extra", extra);
            if (userInfo != null) {
                JSONObject user = new JSONObject();
                user.put("id", userInfo.getUserId());
                user.put("name", userInfo.getName());
                if (userInfo.getPortraitUri() != null) user.put("portrait", userInfo.getPortraitUri().toString());
                json.put("user", user);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads back what writeCommon put into json. */
    protected void readCommon(JSONObject json) {
        extra = json.has("extra") ? json.optString("extra") : null;
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            String portrait = user.has("portrait") ? user.optString("portrait") : null;
            userInfo = new UserInfo(user.has("id") ? user.optString("id") : null,
                    user.has("name") ? user.optString("name") : null,
                    portrait == null ? null : Uri.parse(portrait));
        }
    }

    /** UTF-8 bytes of json. */
    protected static byte[] toBytes(JSONObject json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The JSON object of encoded bytes; an empty object when they are not JSON. */
    protected static JSONObject fromBytes(byte[] data) {
        if (data == null) return new JSONObject();
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The string of key, or null when json has none. */
    protected static String optString(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }
}
