/*
 * Stand-in for the app's backend (not available here): an HTTP server on this machine that answers
 * the endpoints the app calls, in the FuYaBaseResponse envelope {"result", "message", "data"},
 * computed from the request and the server's state. Seed data comes from the files in
 * stubs/server/data (on the test class path under server-data/).
 */
package fuya.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FuYaServer {
    /** What one request carried, for a caller that checks what the app sent. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, List<String>> headers;
        public final String query;
        public final String body;

        Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue().get(0);
            }
            return null;
        }
    }

    static FuYaServer running;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Set<String> down = ConcurrentHashMap.newKeySet();
    private final Users users = new Users();
    private final Chat chat = new Chat();
    private Hosts hosts;
    private Pay pay;
    private Gifts gifts;
    private final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    private final Calls calls = new Calls();
    private final java.util.concurrent.atomic.AtomicInteger answered = new java.util.concurrent.atomic.AtomicInteger();

    private FuYaServer(HttpServer http) {
        this.http = http;
    }

    /**
     * Starts the server once per JVM on 127.0.0.1, at the port of the system property
     * fuya.base.url that points the app at it (a free port, and the property set, without one).
     */
    public static synchronized FuYaServer start() throws IOException {
        if (running == null) {
            String url = System.getProperty("fuya.base.url");
            int port = url == null ? 0 : java.net.URI.create(url).getPort();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            FuYaServer server = new FuYaServer(http);
            com.sun.net.httpserver.HttpHandler handler = exchange -> {
                try {
                    server.handle(exchange);
                } finally {
                    server.answered.incrementAndGet();
                }
            };
            http.createContext("/api/", handler);
            http.createContext("/center/", handler);
            http.start();
            System.setProperty("fuya.base.url", server.baseUrl());
            server.hosts = new Hosts(server.data("hosts.json").getAsJsonArray());
            server.pay = new Pay(server.data("pay.json").getAsJsonObject(), server.baseUrl());
            server.gifts = new Gifts(server.data("gifts.json").getAsJsonArray());
            running = server;
        }
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    /** The goods, orders and store purchases. */
    public Pay pay() {
        return pay;
    }

    /** The gifts and the gifts sent. */
    public Gifts gifts() {
        return gifts;
    }

    public List<Request> requests() {
        return requests;
    }

    /** Whether every request received so far has been answered. */
    public boolean answeredAll() {
        return answered.get() == requests.size();
    }

    /** The reports the app sent, as their JSON bodies. */
    public List<JsonObject> reports() {
        return reports;
    }

    /** The questions the app sent to customer service, as their form fields. */
    public List<Map<String, String>> feedback() {
        return feedback;
    }

    /** Sets a user's diamonds, the diamonds they ever topped up, and whether they are VIP. */
    public void setWallet(int uid, long diamonds, long totalInpour, boolean vip) {
        Users.User user = users.byUid(uid);
        user.remainDiamonds = diamonds;
        user.totalInpour = totalInpour;
        user.vipEnd = vip ? System.currentTimeMillis() + 30L * 86400000 : 0;
    }

    /** Every user without diamonds and never topped up, as at a test's start. */
    public void emptyWallets() {
        users.emptyWallets();
    }

    /** The diamonds a user has left. */
    public long diamonds(int uid) {
        return users.byUid(uid).remainDiamonds;
    }

    /** A user's account as the server holds it (as acc/info answers it), or null. */
    public Map<String, Object> account(int uid) {
        Users.User user = users.byUid(uid);
        return user == null ? null : user.info();
    }

    /** The video calls, their records and the tags given to hosts. */
    public Calls calls() {
        return calls;
    }

    public void setDiamonds(int uid, long diamonds) {
        users.byUid(uid).remainDiamonds = diamonds;
    }

    /** While a path is down, it answers HTTP 503, as an unreachable backend would. */
    public void setDown(String path, boolean isDown) {
        if (isDown) down.add(path); else down.remove(path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getPath();
        String path = raw.substring(raw.startsWith("/api/") ? "/api/".length() : 1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                exchange.getRequestHeaders(), body));
        if (path.startsWith("media/")) {
            media(exchange, path);
            return;
        }
        if (down.contains(path)) {
            send(exchange, 503, "");
            return;
        }
        if (path.equals("ai/translate.json")) {
            Object[] answer = chat.translate(exchange.getRequestHeaders().getFirst("Authorization"), form(body));
            send(exchange, (Integer) answer[0], gson.toJson(answer[1]));
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            envelope.add("data", answer(requests.get(requests.size() - 1)));
            envelope.addProperty("result", 0);
        } catch (ApiError e) {
            envelope.addProperty("result", e.code);
            envelope.addProperty("message", e.getMessage());
        }
        send(exchange, 200, gson.toJson(envelope));
    }

    private JsonElement answer(Request request) throws ApiError {
        String route = request.method + " " + request.path;
        if (route.equals("GET base/app/config")) return data("config.json");
        if (request.path.startsWith("login/")) return login(request);
        Users.User me = users.byToken(request.header("appkey"));
        Map<String, String> query = form(request.query == null ? "" : request.query);
        switch (route) {
            case "GET base/home/auth/list":
                return hosts.page(h -> true, intOf(query, "page"), intOf(query, "count"));
            case "GET home/quality/anchor/list":
                return hosts.page(h -> h.get("quality").getAsBoolean(), intOf(query, "page"), intOf(query, "count"));
            case "GET home/new/anchor/list":
                return hosts.page(h -> h.get("new").getAsBoolean(), intOf(query, "page"), intOf(query, "count"));
            case "GET base/banners":
                return data("banners.json");
            case "GET acc/follower/list":
                return hosts.followed(me.uid, intOf(query, "begin"), intOf(query, "count"));
            case "POST acc/follow": {
                JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
                hosts.follow(me.uid, body.get("uid").getAsInt(), body.get("state").getAsInt());
                return gson.toJsonTree("ok");
            }
            case "POST acc/search": {
                // by id: a host, or a user of the app
                JsonArray found = new JsonArray();
                String text = form(request.body).getOrDefault("text", "").trim();
                int uid = text.matches("\\d{1,9}") ? Integer.parseInt(text) : -1;
                JsonObject host = hosts.byUid(uid);
                Users.User user = users.byUid(uid);
                if (host != null) found.add(host);
                else if (user != null) found.add(gson.toJsonTree(user.info()));
                return found;
            }
            case "GET acc/auth/detail": {
                JsonObject host = hosts.detail(me.uid, intOf(query, "uid"));
                if (host == null) throw new ApiError(5, "No such user");
                return host;
            }
            case "GET acc/media/list": {
                JsonObject host = hosts.byUid(intOf(query, "uid"));
                return host == null ? new JsonArray() : host.get("media");
            }
            case "POST base/app/report":
                // a user's report is JSON, the complaint form (mine module) is form-encoded
                reports.add(request.body.startsWith("{") ? JsonParser.parseString(request.body).getAsJsonObject()
                        : gson.toJsonTree(form(request.body)).getAsJsonObject());
                return null;
            case "GET acc/customer/question": {
                JsonArray questions = new JsonArray();
                for (JsonElement q : data("questions.json").getAsJsonArray()) {
                    JsonObject question = q.getAsJsonObject().deepCopy();
                    question.remove("answers");
                    questions.add(question);
                }
                return questions;
            }
            case "GET acc/customer/answer": {
                for (JsonElement q : data("questions.json").getAsJsonArray()) {
                    if (q.getAsJsonObject().get("qid").getAsInt() == intOf(query, "qid")) {
                        return q.getAsJsonObject().get("answers");
                    }
                }
                return new JsonArray();
            }
            case "POST ichat/message/send":
                feedback.add(form(request.body));
                return null;
            case "GET acc/chat/info": {
                int uid = intOf(query, "uid");
                JsonObject host = hosts.byUid(uid);
                Users.User user = users.byUid(uid);
                if (host == null && user == null) throw new ApiError(5, "No such user");
                JsonObject info = new JsonObject();
                info.addProperty("uid", uid);
                info.addProperty("nickname", host != null ? host.get("nickname").getAsString() : user.nickname);
                info.addProperty("portrait", host != null ? host.get("portrait").getAsString() : user.portrait);
                return info;
            }
            case "GET base/token/rongcloud":
                return gson.toJsonTree(Map.of("token", users.imToken(me)));
            case "POST base/message/deduction":
                return gson.toJsonTree(chat.deduct(me, JsonParser.parseString(request.body).getAsJsonObject(),
                        data("config.json").getAsJsonObject().getAsJsonObject("config")));
            case "GET base/token/jwt":
                return gson.toJsonTree(Map.of("token", chat.issueJwt()));
            case "GET acc/info":
                return gson.toJsonTree(me.info());
            case "GET acc/first/login": {
                boolean first = !me.firstLoginAsked;
                me.firstLoginAsked = true;
                return gson.toJsonTree(Map.of("is_first", first));
            }
            case "POST acc/update":
                return gson.toJsonTree(Mine.update(me, request.body));
            case "POST acc/intro":
                return gson.toJsonTree(Mine.intro(me, request.body));
            case "GET acc/mood/list":
                return gson.toJsonTree(me.intros);
            case "POST acc/dnd":
                return gson.toJsonTree(Mine.dnd(me, request.body));
            case "POST center/media":
                return gson.toJsonTree(Mine.media(me, form(request.body)));
            case "POST base/oss/upload/apply":
                return gson.toJsonTree(Mine.uploadKey(me, form(request.body), baseUrl()));
            case "GET base/gift/list":
                return gifts.list();
            case "GET base/gift": {
                JsonObject gift = gifts.byField("uid", intOf(query, "uid"));
                if (gift == null) throw new ApiError(5, "No such gift");
                return gift;
            }
            case "POST base/gift/send":
                return gifts.send(me, form(request.body));
            case "POST base/gift/lucky/send":
                return gifts.sendLucky(me, form(request.body));
            case "POST acc/active":
                me.lastActive = System.currentTimeMillis();
                return gson.toJsonTree("ok");
            case "GET pay/payment":
                return pay.payment(intOf(query, "isSubscription"));
            case "POST center/order/create":
                return pay.create(me, JsonParser.parseString(request.body).getAsJsonObject(), false);
            case "POST center/order/create/sub":
                return pay.create(me, JsonParser.parseString(request.body).getAsJsonObject(), true);
            case "POST pay/notice/gppay": {
                JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
                pay.verify(me, body.get("inAppPurchaseData").getAsString(), body.get("signature").getAsString());
                return gson.toJsonTree("ok");
            }
            case "GET center/order":
                return pay.states(me, query.getOrDefault("uid", ""));
            case "GET base/token/rtm":
                return gson.toJsonTree(Map.of("token", "rtm-" + java.util.UUID.randomUUID()));
            case "POST firebasetoken/receive":
                me.firebaseToken = form(request.body).get("firebaseToken");
                return gson.toJsonTree("ok");
            case "POST call/video": {
                JsonObject host = hosts.byUid(intOf(form(request.body), "uid"));
                if (host == null) throw new ApiError(5, "No such user");
                return gson.toJsonTree(Map.of("channel", calls.open(me.uid, host.get("uid").getAsInt(), host.get("charge").getAsInt())));
            }
            case "POST call/video/join":
                return calls.join(me, form(request.body).get("channel"));
            case "POST call/video/create/call":
                return calls.create(me, form(request.body).get("channel"), gifts.sent().size());
            case "POST call/video/renew":
                return calls.renew(me, form(request.body).get("channel"));
            case "POST call/video/end":
                return calls.end(me, form(request.body).get("channel"), intOf(form(request.body), "type"), gifts);
            case "POST call/video/cancel":
                calls.cancel(me, form(request.body).get("channel"));
                return gson.toJsonTree("ok");
            case "POST call/video/refuse": {
                // a form (channel, type), or for an automatic call a JSON body (also isAIB, uid)
                Map<String, String> fields = form(request.body.startsWith("{") ? "" : request.body);
                if (request.body.startsWith("{")) {
                    JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
                    fields.put("channel", body.get("channel").getAsString());
                    fields.put("type", body.get("type").getAsString());
                    // an automatic call without a live call (a virtual one): the host's invitation, refused
                    if (body.has("isAIB") && body.get("isAIB").getAsBoolean() && calls.call(fields.get("channel")) == null) {
                        JsonObject host = hosts.byUid(body.get("uid").getAsInt());
                        if (host == null) throw new ApiError(5, "No such user");
                        fields.put("channel", calls.open(me.uid, host.get("uid").getAsInt(), host.get("charge").getAsInt()));
                    }
                }
                calls.refuse(me, fields.get("channel"), intOf(fields, "type"));
                return gson.toJsonTree("ok");
            }
            case "POST call/video/userpay":
                calls.newUserPay(me, form(request.body).get("cid"));
                return gson.toJsonTree("ok");
            case "POST call/video/report":
                calls.report(JsonParser.parseString(request.body).getAsJsonObject().getAsJsonArray("records"));
                return gson.toJsonTree("ok");
            case "GET acc/tag": {
                JsonArray tags = new JsonArray();
                for (int id = 1; id <= 4; id++) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("tagId", id);
                    tag.addProperty("url", baseUrl() + "media/tag.png");
                    tags.add(tag);
                }
                return tags;
            }
            case "POST acc/tag":
                calls.tag(me, intOf(form(request.body), "userId"), intOf(form(request.body), "tagId"));
                return gson.toJsonTree("ok");
            case "POST robot/service/chat/aib": {
                // an online host calls the user
                JsonArray online = hosts.page(h -> h.get("state").getAsInt() == 1, 0, 1).getAsJsonArray("HostList");
                if (online.size() == 0) throw new ApiError(5, "No host online");
                return online.get(0);
            }
            default:
                throw new ApiError(404, "unknown endpoint " + route);
        }
    }

    /** The login endpoints: a device or visitor user is made on its first login. */
    private JsonElement login(Request request) throws ApiError {
        Map<String, String> form = form(request.body);
        String device = request.header("device-id");
        Users.User user;
        switch (request.path) {
            case "login/device":
                user = users.of("device:" + device);
                break;
            case "login/visitor":
                user = users.of("visitor:" + device);
                break;
            case "login/account":
                user = "0".equals(form.get("type"))
                        ? users.register(form.get("account"), form.get("password"))
                        : users.login(form.get("account"), form.get("password"));
                break;
            default:
                throw new ApiError(404, "unknown endpoint " + request.path);
        }
        return gson.toJsonTree(users.session(user));
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new java.util.HashMap<>();
        if (body.isEmpty()) return fields;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(java.net.URLDecoder.decode(key, StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** A seed file, its image addresses pointing at this server. */
    private JsonElement data(String file) {
        InputStream in = FuYaServer.class.getResourceAsStream("/server-data/" + file);
        if (in == null) throw new IllegalStateException("no seed file " + file);
        String text = new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", baseUrl());
        return JsonParser.parseString(text);
    }

    private static byte[] readAll(InputStream in) {
        try (in) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The placeholder images of the seed data. */
    private void media(HttpExchange exchange, String path) throws IOException {
        InputStream in = FuYaServer.class.getResourceAsStream("/server-data/" + path);
        byte[] bytes = in == null ? new byte[0] : readAll(in);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(in == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static int intOf(Map<String, String> fields, String name) {
        String value = fields.get(name);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A failure answered inside the envelope: result is the code, message the text. */
    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
