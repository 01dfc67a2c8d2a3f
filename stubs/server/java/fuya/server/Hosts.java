/*
 * Part of the backend stand-in (see FuYaServer): the hosts from the seed file hosts.json, their
 * lists in pages, and the follows of each user.
 */
package fuya.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

final class Hosts {
    private final List<JsonObject> hosts = new ArrayList<>();
    private final Map<Integer, Set<Integer>> follows = new ConcurrentHashMap<>();

    Hosts(JsonArray seed) {
        for (JsonElement host : seed) hosts.add(host.getAsJsonObject());
    }

    JsonObject byUid(int uid) {
        for (JsonObject host : hosts) {
            if (host.get("uid").getAsInt() == uid) return host;
        }
        return null;
    }

    /** One page of the hosts that pass the filter, as the list answer {HostList, curCountryCode}. */
    JsonObject page(Predicate<JsonObject> filter, int page, int count) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject host : hosts) if (filter.test(host)) matching.add(host);
        JsonArray list = new JsonArray();
        for (JsonObject host : slice(matching, page, count)) list.add(host);
        JsonObject answer = new JsonObject();
        answer.add("HostList", list);
        answer.addProperty("curCountryCode", 0);
        return answer;
    }

    /** state 1 follows the host, 0 unfollows it; the host's likeCount follows. */
    void follow(int user, int host, int state) {
        Set<Integer> mine = follows.computeIfAbsent(user, k -> new LinkedHashSet<>());
        synchronized (mine) {
            boolean changed = state == 1 ? mine.add(host) : mine.remove(host);
            JsonObject seed = byUid(host);
            if (changed && seed != null) {
                seed.addProperty("likeCount", seed.get("likeCount").getAsInt() + (state == 1 ? 1 : -1));
            }
        }
    }

    /** The host as the user sees it: followState 1 when the user follows it. */
    JsonObject detail(int user, int uid) {
        JsonObject host = byUid(uid);
        if (host == null) return null;
        host = host.deepCopy();
        host.addProperty("followState", follows.getOrDefault(user, Set.of()).contains(uid) ? 1 : 0);
        return host;
    }

    /** One page of the hosts the user follows, each with followState 1. */
    JsonArray followed(int user, int page, int count) {
        List<JsonObject> followed = new ArrayList<>();
        Set<Integer> mine = follows.getOrDefault(user, Set.of());
        synchronized (mine) {
            for (int uid : mine) {
                JsonObject host = byUid(uid).deepCopy();
                host.addProperty("followState", 1);
                followed.add(host);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject host : slice(followed, page, count)) list.add(host);
        return list;
    }

    private static <T> List<T> slice(List<T> all, int page, int count) {
        int from = Math.min(all.size(), page * count);
        return all.subList(from, Math.min(all.size(), from + count));
    }
}
