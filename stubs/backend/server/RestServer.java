// Part of the replacement of the app's servers (stubs/backend): the REST server at "call_url"
// (what utils/ApiService calls: POST user/ and POST clean/) and the uploaded profile pictures.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Replies are JSON {code, data, message}; the HTTP status is the code. */
class RestServer implements AutoCloseable {

    static final String PICTURES = "/VideoNode/Resource/ProfilePic/";
    private static final Pattern PART_NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");

    private record Reply(int code, JsonElement data, String message) {
    }

    private final State state;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "rest-server");
        thread.setDaemon(true);
        return thread;
    });
    /** The answer to "IceServer" (IceData): a STUN and a TURN address on this host; nothing listens there. */
    final JsonObject iceData = new JsonObject();

    RestServer(State state) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress(Backend.HOST, 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        JsonArray servers = new JsonArray();
        servers.add(iceServer("stun:" + Backend.HOST + ":" + port(), null, null));
        servers.add(iceServer("turn:" + Backend.HOST + ":" + port(), "turn", UUID.randomUUID().toString()));
        iceData.add("iceServers", servers);
    }

    int port() {
        return server.getAddress().getPort();
    }

    /** The dispatcher thread takes the daemon flag of the thread that calls this. */
    void start() {
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && path.startsWith(PICTURES)) {
                byte[] picture = state.picture(path.substring(PICTURES.length()));
                send(exchange, picture == null ? 404 : 200, "image/png", picture == null ? new byte[0] : picture);
            } else if (method.equals("POST") && (path.equals("/user/") || path.equals("/clean/"))) {
                Reply reply;
                try {
                    reply = request(path, exchange.getRequestHeaders().getFirst("Content-Type"),
                            exchange.getRequestBody().readAllBytes());
                } catch (RuntimeException e) {
                    reply = fail(400, "bad request");
                }
                JsonObject body = new JsonObject();
                body.addProperty("code", reply.code());
                body.add("data", reply.data());
                body.addProperty("message", reply.message());
                send(exchange, reply.code(), "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                // e.g. /fake_video/<name> and /ads/<name>: no such files here
                send(exchange, 404, "text/plain", new byte[0]);
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A JSON body, or a multipart one (UpdateProfile, UpdatePhoto) whose text parts become fields. */
    private Reply request(String path, String contentType, byte[] bytes) {
        JsonObject req = new JsonObject();
        Map<String, byte[]> parts = new HashMap<>();
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parts = multipart(contentType, bytes);
            parts.forEach((name, value) -> req.addProperty(name, new String(value, StandardCharsets.UTF_8)));
        } else {
            new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                    .forEach(field -> req.add(field.getKey(), field.getValue()));
        }
        String event = String.valueOf(text(req, "eventName"));
        String id = text(req, "id");
        String other = text(req, "ReqUserId");
        String userId = text(req, "userId");
        if (path.equals("/clean/")) {
            return event.equals("DeleteUser") && state.removeUser(userId) ? ok(null) : fail(404, "user not found");
        }
        boolean known = state.user(userId) != null;
        switch (event) {
            case "CheckKey":
                // a licence-type key check: always refused, whatever is sent
                return fail(403, "key refused");
            case "UserRegistered":
                return register(req);
            case "IceServer":
                return ok(iceData.deepCopy());
            case "GetRequest":
                return ok(page(state.usersWithStatus(id, 0), req));
            case "GetFriend":
                return ok(page(state.usersWithStatus(id, 4), req));
            case "GetHistory":
                return ok(page(history(id), req));
            case "RequestAccept":
            case "RequestReject":
                return state.answerRequest(id, other, event.equals("RequestAccept")) ? ok(null) : fail(404, "no request");
            case "DeleteFriend":
                if (state.friendStatus(id, other) != 4) {
                    return fail(404, "not friends");
                }
                state.setFriendStatus(id, other, -1);
                return ok(null);
            case "ValidUser":
            case "UpdateToken":
                if (known && text(req, "token") != null) {
                    state.setField(userId, "token", text(req, "token"));
                }
                return known ? ok(state.user(userId)) : fail(404, "user not found");
            case "UpdateProfile":
                if (known) {
                    state.setField(userId, "Name", text(req, "Name"));
                }
                return known ? ok(state.user(userId)) : fail(404, "user not found");
            case "UpdatePhoto":
                if (!known || !parts.containsKey("image")) {
                    return fail(known ? 400 : 404, known ? "no image" : "user not found");
                }
                // the app names the file <userId>.png and then shows that name under PICTURES
                state.putPicture(userId + ".png", parts.get("image"));
                state.setField(userId, "Profile", userId + ".png");
                return ok(state.user(userId));
            default:
                return fail(400, "unknown event");
        }
    }

    private Reply register(JsonObject req) {
        String userId = text(req, "userId");
        if (userId == null) {
            return fail(400, "no userId");
        }
        JsonObject user = state.user(userId) != null ? state.user(userId) : new JsonObject();
        for (String key : new String[]{"userId", "token", "Name", "Gender", "type", "Profile"}) {
            if (req.has(key)) {
                user.add(key, req.get(key));
            }
        }
        for (String key : new String[]{"FreeCoin", "Coin"}) {
            if (!user.has(key)) {
                user.addProperty(key, 0);
            }
        }
        user.addProperty("Lastlogin", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
        state.putUser(user);
        return ok(user);
    }

    /** The user's calls, latest first, as Lva_my_History rows. */
    private List<JsonObject> history(String id) {
        List<JsonObject> rows = new ArrayList<>();
        for (State.Call call : state.history(id)) {
            JsonObject partner = state.user(call.partnerId());
            JsonObject row = new JsonObject();
            row.addProperty("userId", call.partnerId());
            for (String key : new String[]{"Name", "Gender", "Profile"}) {
                if (partner != null && partner.has(key)) {
                    row.add(key, partner.get(key));
                }
            }
            row.addProperty("duration", call.duration());
            row.addProperty("ReqStatus", state.friendStatus(id, call.partnerId()));
            rows.add(row);
        }
        Collections.reverse(rows);
        return rows;
    }

    private static JsonArray page(List<JsonObject> list, JsonObject req) {
        int skip = req.has("skip") ? req.get("skip").getAsInt() : 0;
        int limit = req.has("limit") ? req.get("limit").getAsInt() : list.size();
        JsonArray array = new JsonArray();
        list.stream().skip(Math.max(skip, 0)).limit(Math.max(limit, 0)).forEach(array::add);
        return array;
    }

    private static Reply ok(JsonElement data) {
        return new Reply(200, data, "success");
    }

    private static Reply fail(int code, String message) {
        return new Reply(code, null, message);
    }

    private static JsonObject iceServer(String url, String username, String credential) {
        JsonObject server = new JsonObject();
        JsonArray urls = new JsonArray();
        urls.add(url);
        server.add("urls", urls);
        if (username != null) {
            server.addProperty("username", username);
            server.addProperty("credential", credential);
        }
        return server;
    }

    static String text(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The parts of a multipart/form-data body by name (bytes kept as sent, through ISO-8859-1). */
    private static Map<String, byte[]> multipart(String contentType, byte[] bytes) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : new String(bytes, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find()) {
                String content = part.substring(split + 4);
                content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
                parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }
}
