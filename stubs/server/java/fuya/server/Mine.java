/*
 * Part of the backend stand-in (see FuYaServer): the user's own account as the mine pages change
 * it (profile fields, introductions, photos, do-not-disturb) and the upload keys of object storage.
 */
package fuya.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Mine {
    private Mine() {
    }

    /** acc/update: the fields sent (portrait, nickname, gender, birthday) replace the user's. */
    static Map<String, Object> update(Users.User me, String body) throws FuYaServer.ApiError {
        JsonObject fields = JsonParser.parseString(body).getAsJsonObject();
        try {
            if (fields.has("portrait")) me.portrait = fields.get("portrait").getAsString();
            if (fields.has("nickname")) me.nickname = fields.get("nickname").getAsString();
            if (fields.has("gender")) me.gender = Integer.parseInt(fields.get("gender").getAsString());
            if (fields.has("birthday")) me.birthday = Long.parseLong(fields.get("birthday").getAsString());
        } catch (NumberFormatException e) {
            throw new FuYaServer.ApiError(1, "Wrong value: " + e.getMessage());
        }
        return me.info();
    }

    /** acc/intro: the new introduction, also kept first in the user's list. */
    static Map<String, Object> intro(Users.User me, String body) {
        String text = JsonParser.parseString(body).getAsJsonObject().get("intro").getAsString();
        me.intro = text;
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", me.intros.size() + 1);
        item.put("uid", me.uid);
        item.put("text", text);
        item.put("createdAt", System.currentTimeMillis());
        me.intros.add(0, item);
        return Map.of("intro", text);
    }

    /** acc/dnd: the flag sent under "isDND", answered as now held. */
    static Map<String, Object> dnd(Users.User me, String body) {
        JsonElement flag = JsonParser.parseString(body).getAsJsonObject().get("isDND");
        me.isDND = flag.getAsBoolean();
        return Map.of("isDND", me.isDND);
    }

    /** center/media: a photo or video added to the profile. */
    static Map<String, String> media(Users.User me, Map<String, String> form) {
        Map<String, String> media = new LinkedHashMap<>();
        for (String field : new String[] {"cover", "path", "type", "title"}) {
            media.put(field, form.getOrDefault(field, ""));
        }
        me.media.add(media);
        return media;
    }

    /** base/oss/upload/apply: temporary credentials for the public (or private) bucket. */
    static Map<String, String> uploadKey(Users.User me, Map<String, String> form, String baseUrl) {
        String token = UUID.randomUUID().toString().replace("-", "");
        return Map.of(
                "key", "STS." + me.uid,
                "secret", token.substring(0, 16),
                "token", token,
                "endpoint", baseUrl + "oss",
                "bucket", "true".equals(form.get("public")) ? "fuya-public" : "fuya-private");
    }
}
