// Part of the replacement of the app's servers (stubs/backend): the socket.io server at
// "socket_url". The app emits on "VideoServer", "ChatServer" and "randomcall" (one JSON object with
// "eventName"); the answers go out on "VideoClient".
package server;

import static server.RestServer.text;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.scheduler.CancelableScheduler;
import com.corundumstudio.socketio.scheduler.HashedWheelTimeoutScheduler;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.util.concurrent.DefaultThreadFactory;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/** Socket ids are the socket.io session ids; UserStatus and the like bind a user to one. */
class SocketServer implements AutoCloseable {

    private final State state;
    private final JsonObject iceData;
    private final SocketIOServer server;
    private final ObjectMapper mapper = new ObjectMapper();
    /** Users waiting for a random partner, in arrival order. */
    private final Set<String> queue = new LinkedHashSet<>();
    /** Both users of each call, each pointing to the other. */
    private final Map<String, String> partners = new HashMap<>();
    /** Friend calls not answered yet: callee -> caller. */
    private final Map<String, String> ringing = new HashMap<>();

    SocketServer(State state, JsonObject iceData, int port) {
        this.state = state;
        this.iceData = iceData;
        Configuration config = new Configuration();
        config.setHostname(Backend.HOST);
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        // Long polling only: when a client moves to a WebSocket, this server now and then leaves its
        // pending poll unanswered, and the client holds back what it sends until that poll ends.
        config.setTransports(Transport.POLLING);
        server = new DaemonServer(config);
        for (String channel : new String[]{"VideoServer", "ChatServer", "randomcall"}) {
            server.addEventListener(channel, JsonNode.class, (client, data, ack) -> {
                if (data != null && data.isObject()) {
                    handle(client.getSessionId().toString(), new JsonParser().parse(data.toString()).getAsJsonObject());
                }
            });
        }
        server.addDisconnectListener(client -> leave(client.getSessionId().toString()));
        server.start();
    }

    @Override
    public void close() {
        server.stop();
    }

    /** True while the user waits for a random partner. */
    synchronized boolean isWaiting(String userId) {
        return queue.contains(userId);
    }

    /** True while a friend call to the callee waits to be answered. */
    synchronized boolean isRinging(String callee) {
        return ringing.containsKey(callee);
    }

    private synchronized void handle(String me, JsonObject m) {
        String event = text(m, "eventName");
        String userId = text(m, "userId");
        JsonObject data = m.has("data") && m.get("data").isJsonObject() ? m.getAsJsonObject("data") : new JsonObject();
        switch (event == null ? "" : event) {
            // presence
            // back on Home or in a chat, and (below) a new random call: the user has left any call, so
            // the one kept for it ends (after a report the app sends no hangup)
            case "UserStatus" -> {
                state.bind(userId, me);
                sendTo(endCall(userId, new JsonObject()), event("hangup"));
            }
            case "UpdateSocket", "HostIsOnline" -> state.bind(userId, me);
            case "userOffline" -> state.setOffline(userId);
            case "unbinduser" -> leave(me);
            case "IsOnline" -> send(me, event("IsOnline", "otherUserId", userId, "status", state.isOnline(userId) ? 1 : 0));
            case "version" -> {
                // the app tells its version code; nothing in it reads an answer
            }
            // random call and call signalling
            case "RandomCall" -> {
                learn(m);
                state.bind(userId, me);
                sendTo(endCall(userId, new JsonObject()), event("hangup"));
                enqueue(userId, me);
            }
            case "JoinRoom" -> {
                // the offer: s_userId is the callee, r_userId the sender
                String to = text(m, "s_userId");
                String from = text(m, "r_userId");
                learn(m);
                pair(to, from);
                m.addProperty("OtherSocketId", me);
                m.addProperty("status", state.friendStatus(to, from));
                sendTo(to, m);
            }
            case "CallSetup" -> {
                m.addProperty("OtherSocketId", me);
                sendTo(text(m, "r_userId"), m);
            }
            case "candidate" -> send(text(m, "socketId"), partners.get(state.userOfSocket(me)), m);
            case "hangup", "RandomHangup" -> hangup(me, m);
            case "DisContinue" -> {
                String user = userId(m, me);
                sendTo(endCall(user, m), event("DisContinue"));
                enqueue(user, me);
            }
            case "Lva_my_Statusdata" -> sendTo(userId, m);
            // friend call
            case "CreateCall" -> createCall(me, m);
            case "RemoveByPush" -> ringing.remove(userId);
            // friend requests, in a call or from the history list
            case "SendFriendReq", "RequestAccept" -> {
                String other = text(m, "ReqUserId");
                if (event.equals("SendFriendReq")) {
                    state.sendRequest(userId, other);
                } else {
                    state.answerRequest(userId, other, true);
                }
                send(me, event("Reqstatus", "status", state.friendStatus(userId, other)));
                send(text(m, "SocketId"), other, event("Reqstatus", "status", state.friendStatus(other, userId)));
            }
            // chat
            case "Chatting", "SendAgain" -> {
                learn(m);
                JsonObject message = m.deepCopy();
                message.addProperty("eventName", "Chatting");
                deliver(otherUserId(data), message, message);
                JsonObject tick = data.deepCopy();
                tick.addProperty("tickType", 1);
                send(me, event("TickUpdatePersonal", "data", tick));
            }
            // to the sender of the ticked message; a push carries the tick itself, as the push
            // service reads it
            case "TickUpdate" -> deliver(otherUserId(m), event("TickUpdate", "data", m), m);
            case "UpdateReceiverTick" -> deliver(text(data, "userId"), m, m);
            // the app's string R.string.user_typing
            case "UserTyping" -> sendTo(otherUserId(data), m);
            default -> {
            }
        }
    }

    /** Queues the user for a random call. With someone waiting already, the two are paired and the
     * user who came last gets RandomCall with the partner (it then sends the offer, JoinRoom). */
    private void enqueue(String user, String me) {
        if (user == null) {
            return;
        }
        queue.remove(user);
        String partner = queue.stream().filter(u -> state.socketIdOf(u) != null && !partners.containsKey(u))
                .findFirst().orElse(null);
        if (partner == null) {
            queue.add(user);
            return;
        }
        queue.remove(partner);
        pair(user, partner);
        send(me, event("RandomCall", "userId", partner, "userObj", userObj(partner), "status", state.friendStatus(user, partner)));
    }

    private void pair(String a, String b) {
        if (a != null && b != null) {
            partners.put(a, b);
            partners.put(b, a);
            ringing.remove(a);
            ringing.remove(b);
        }
    }

    /** Ends the user's call (the call and its duration go into both users' history); returns the partner. */
    private String endCall(String user, JsonObject m) {
        queue.remove(user);
        String partner = partners.remove(user);
        if (partner != null) {
            partners.remove(partner);
            state.addCall(user, partner, m.has("duration") ? m.get("duration").getAsLong() : 0);
        }
        return partner;
    }

    private void hangup(String me, JsonObject m) {
        String user = userId(m, me);
        if (user == null) {
            return;
        }
        String other = otherUserId(m);
        String partner = endCall(user, m);
        // a friend call hung up before it was answered, by either side
        if (partner == null && other != null && (other.equals(ringing.get(user)) || user.equals(ringing.get(other)))) {
            partner = other;
        }
        ringing.remove(user);
        ringing.remove(other);
        JsonObject hangup = m.deepCopy();
        hangup.addProperty("eventName", "hangup");
        sendTo(partner, hangup);
    }

    /** The callee in a call: FinishSingleCall to the caller; online: CallPing; else a push. */
    private void createCall(String me, JsonObject m) {
        String caller = text(m, "s_userId");
        String callee = text(m, "r_userId");
        learn(m);
        state.bind(caller, me);
        if (partners.containsKey(callee)) {
            send(me, event("FinishSingleCall"));
            return;
        }
        ringing.put(callee, caller);
        JsonObject ping = event("CallPing", "s_userId", caller, "userObj", m.has("userObj") ? m.get("userObj") : userObj(caller),
                "ice_server", iceData.toString());
        if (!(state.isOnline(callee) && sendTo(callee, ping))) {
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            ping.addProperty("eventName", "LivevideoPush");
            ping.addProperty("date", utc.format(new Date()));
            state.push(callee, ping);
        }
    }

    /** The socket left (disconnect or unbinduser): its user goes offline and out of any call. */
    private synchronized void leave(String socketId) {
        String user = state.unbindSocket(socketId);
        if (user != null) {
            sendTo(endCall(user, new JsonObject()), event("hangup"));
        }
    }

    /** To the user's socket when online, or else as a push of the given payload. */
    private void deliver(String userId, JsonObject message, JsonObject push) {
        if (!(state.isOnline(userId) && sendTo(userId, message))) {
            state.push(userId, push);
        }
    }

    /** To the socket id when one is given, else to the user's socket. */
    private void send(String socketId, String userId, JsonObject message) {
        if (socketId != null) {
            send(socketId, message);
        } else {
            sendTo(userId, message);
        }
    }

    private boolean sendTo(String userId, JsonObject message) {
        String socketId = state.socketIdOf(userId);
        return socketId != null && send(socketId, message);
    }

    private boolean send(String socketId, JsonObject message) {
        try {
            SocketIOClient client = server.getClient(UUID.fromString(socketId));
            if (client != null) {
                client.sendEvent("VideoClient", mapper.readTree(message.toString()));
            }
            return client != null;
        } catch (IllegalArgumentException | IOException e) {
            return false;
        }
    }

    private void learn(JsonObject m) {
        if (m.has("userObj")) {
            state.learnUser(m.get("userObj"));
        }
    }

    private JsonElement userObj(String userId) {
        JsonObject user = state.user(userId);
        return user != null ? user : event(null, "userId", userId);
    }

    private String userId(JsonObject m, String socketId) {
        return text(m, "userId") != null ? text(m, "userId") : state.userOfSocket(socketId);
    }

    /** {"eventName": name, key1: value1, ...}; a null name leaves eventName out. */
    private static JsonObject event(String name, Object... pairs) {
        JsonObject event = new JsonObject();
        if (name != null) {
            event.addProperty("eventName", name);
        }
        for (int i = 0; i < pairs.length; i += 2) {
            event.add((String) pairs[i], pairs[i + 1] instanceof JsonElement e ? e : new Gson().toJsonTree(pairs[i + 1]));
        }
        return event;
    }

    /** The app writes the partner's key both as "otherUserId" and as "OtherUserId". */
    private static String otherUserId(JsonObject json) {
        return text(json, "otherUserId") != null ? text(json, "otherUserId") : text(json, "OtherUserId");
    }

    /**
     * netty-socketio makes its threads non-daemon; these are daemon threads (close() stops them). One
     * worker: a poll's channel is bound and written on the same thread, so no answer is written to a
     * poll that has already ended.
     */
    private static final class DaemonServer extends SocketIOServer {
        DaemonServer(Configuration config) {
            super(config);
            Object pipeline = field(SocketIOServer.class, this, "pipelineFactory", null);
            CancelableScheduler timer = new HashedWheelTimeoutScheduler(new DefaultThreadFactory("socketio-timer", true));
            ((CancelableScheduler) field(SocketIOChannelInitializer.class, pipeline, "scheduler", timer)).shutdown();
        }

        @Override
        protected void initGroups() {
            field(SocketIOServer.class, this, "bossGroup", new NioEventLoopGroup(1, new DefaultThreadFactory("socketio-boss", true)));
            field(SocketIOServer.class, this, "workerGroup", new NioEventLoopGroup(1, new DefaultThreadFactory("socketio-worker", true)));
        }

        /** Returns the private field's value, and replaces it when a new value is given. */
        private static Object field(Class<?> type, Object target, String name, Object newValue) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                Object old = field.get(target);
                if (newValue != null) {
                    field.set(target, newValue);
                }
                return old;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
