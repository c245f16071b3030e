package com.belbenor.randomcall.livechat;

import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantFunctions;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.socket.client.IO;
import io.socket.client.Socket;
import okhttp3.OkHttpClient;

/** Another user on another phone: a second socket.io client that signals as the app does. */
final class Partner {

    /** What the other user's phone sends as its offer or answer: one audio and one video track. */
    static final String SDP = "v=0\r\no=- 7 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
            + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=ice-ufrag:Pq7x\r\na=fingerprint:sha-256 AB:CD\r\na=mid:audio\r\n"
            + "a=msid:peer peer-a\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:video\r\na=msid:peer peer-v\r\n";
    static final String CANDIDATE = "candidate:1 1 udp 2122260223 10.0.0.2 50000 typ host";

    final String id;
    final JSONObject user = new JSONObject();
    final Socket socket;
    private final AppHost host;
    private final List<JSONObject> got = new CopyOnWriteArrayList<>();

    Partner(AppHost host, String id, String name) throws JSONException {
        this.host = host;
        this.id = id;
        user.put("userId", id).put("Name", name).put("Gender", 1).put("type", 1).put("Profile", id + ".png");
        IO.Options options = new IO.Options();
        // Another phone: its own HTTP client, with no share of the app's connections to the server;
        // a poll waits for up to a minute, as in the app's client.
        options.callFactory = new OkHttpClient.Builder().readTimeout(1, TimeUnit.MINUTES).build();
        try {
            socket = IO.socket(host.backend.socketUrl(), options);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        host.backend.state().putUser(new com.google.gson.JsonParser().parse(user.toString()).getAsJsonObject());
        socket.on("VideoClient", args -> got.add((JSONObject) args[0]));
        socket.connect();
        host.partners.add(socket);
    }

    JSONObject emit(String event, Object... pairs) throws JSONException {
        JSONObject message = new JSONObject().put("eventName", event);
        for (int i = 0; i < pairs.length; i += 2) {
            message.put((String) pairs[i], pairs[i + 1]);
        }
        socket.emit("VideoServer", message);
        return message;
    }

    void randomCall() throws JSONException {
        emit("RandomCall", "status", 3, "userId", id, "userObj", user, "isRandom", true);
    }

    /** Calls a friend as the app's call screen does. */
    void callFriend(String to) throws JSONException {
        emit("CreateCall", "r_userId", to, "s_userId", id, "userObj", user, "status", 1);
    }

    /** Sends a chat message as the app's chat screen does; returns its data. */
    JSONObject chat(String to, String text) throws JSONException {
        JSONObject data = new JSONObject().put("userId", id).put("otherUserId", to)
                .put("timestamp", Lva_my_ConstantFunctions.getUtcDateFormate().format(new java.util.Date()))
                .put("uniqueID", to + "_" + System.nanoTime()).put("text", text).put("tickType", -1).put("type", 0).put("IsOnline", 1);
        emit("Chatting", "app_secret", "", "data", data, "userObj", user.toString());
        return data;
    }

    /** Online as the app's home screen would be. */
    void online() throws JSONException {
        emit("UserStatus", "userId", id, "status", 0);
        host.waitFor(() -> host.backend.state().isOnline(id), 10000);
    }

    /** The first message of this event not taken yet, the app running meanwhile; null if none comes. */
    JSONObject await(String event) {
        JSONObject[] found = new JSONObject[1];
        host.waitFor(() -> (found[0] = got.stream().filter(message -> event.equals(message.optString("eventName")))
                .findFirst().orElse(null)) != null && got.remove(found[0]), 20000);
        return found[0];
    }
}
