// Part of the replacement of the app's servers (stubs/backend): what the servers keep in memory
// (users, friend requests, call history, who is online on which socket, pushes, pictures).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Friend status codes (as the app's Lva_my_History and call screen name them): -1 none, 0 received,
 * 1 rejected, 2 sent, 3 rejected by user, 4 friends. {@code friendStatus(a, b)} is always read from
 * a's point of view: 2 = a sent b a request, 0 = a received one from b, 1 = a rejected b's request,
 * 3 = a's request was rejected by b. b's view is the mirror (2 <-> 0, 1 <-> 3, 4 and -1 stay).
 */
public class State {

    /** One call kept in a user's history: the other user, its length in seconds, when it ended. */
    public record Call(String partnerId, long duration, long endedAt) {
    }

    /** A push handed out for an offline user: the user's token and the data map ({"data": text}). */
    public record Push(String token, Map<String, String> data) {
    }

    private static final Map<Integer, Integer> MIRROR = Map.of(-1, -1, 0, 2, 1, 3, 2, 0, 3, 1, 4, 4);

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** viewer -> other user -> status from the viewer's point of view. */
    private final Map<String, Map<String, Integer>> friends = new HashMap<>();
    private final Map<String, List<Call>> history = new HashMap<>();
    private final Map<String, String> sockets = new HashMap<>();
    private final Set<String> online = new HashSet<>();
    private final List<Push> outbox = new ArrayList<>();
    private final Map<String, byte[]> pictures = new HashMap<>();

    /** A user as the app's Lva_my_User JSON: userId, Name, Gender, type, Profile, token, FreeCoin, ... */
    public synchronized void putUser(JsonObject user) {
        users.put(user.get("userId").getAsString(), user.deepCopy());
    }

    public synchronized JsonObject user(String userId) {
        JsonObject user = userId == null ? null : users.get(userId);
        return user == null ? null : user.deepCopy();
    }

    /** Learns a user from what the app sends (a user JSON object or its text); known users stay. */
    synchronized void learnUser(JsonElement userObj) {
        try {
            JsonObject user = userObj.isJsonObject() ? userObj.getAsJsonObject()
                    : new JsonParser().parse(userObj.getAsString()).getAsJsonObject();
            if (user.has("userId") && !users.containsKey(user.get("userId").getAsString())) {
                putUser(user);
            }
        } catch (RuntimeException e) {
            // not a user object: nothing to learn
        }
    }

    /** The account is deleted: the user, its friend links and its history go. */
    synchronized boolean removeUser(String userId) {
        new ArrayList<>(friends.getOrDefault(userId, Map.of()).keySet()).forEach(other -> setFriendStatus(userId, other, -1));
        history.remove(userId);
        JsonObject user = users.remove(userId);
        if (user != null && user.has("Profile") && !user.get("Profile").isJsonNull()) {
            pictures.remove(user.get("Profile").getAsString());
        }
        return user != null;
    }

    public synchronized String token(String userId) {
        JsonObject user = users.get(userId);
        return user == null || !user.has("token") || user.get("token").isJsonNull() ? null : user.get("token").getAsString();
    }

    synchronized void setField(String userId, String key, String value) {
        users.get(userId).addProperty(key, value);
    }

    public synchronized int friendStatus(String a, String b) {
        return friends.getOrDefault(a, Map.of()).getOrDefault(b, -1);
    }

    /** Sets a's status toward b (a's point of view); b gets the mirror. -1 removes the link. */
    public synchronized void setFriendStatus(String a, String b, int code) {
        if (code == -1) {
            friends.getOrDefault(a, new HashMap<>()).remove(b);
            friends.getOrDefault(b, new HashMap<>()).remove(a);
        } else {
            friends.computeIfAbsent(a, k -> new LinkedHashMap<>()).put(b, code);
            friends.computeIfAbsent(b, k -> new LinkedHashMap<>()).put(a, MIRROR.get(code));
        }
    }

    /** a asks b to be friends; a request already received from b makes them friends. */
    synchronized void sendRequest(String a, String b) {
        int status = friendStatus(a, b);
        setFriendStatus(a, b, status == 0 || status == 4 ? 4 : 2);
    }

    /** a answers b's request (accept: friends, else rejected); false when a has no request from b. */
    synchronized boolean answerRequest(String a, String b, boolean accept) {
        if (friendStatus(a, b) != 0) {
            return false;
        }
        setFriendStatus(a, b, accept ? 4 : 1);
        return true;
    }

    /** The known users toward whom userId has the given status, in the order the links were made. */
    synchronized List<JsonObject> usersWithStatus(String userId, int code) {
        List<JsonObject> list = new ArrayList<>();
        friends.getOrDefault(userId, Map.of()).forEach((other, status) -> {
            if (status == code && users.containsKey(other)) {
                list.add(users.get(other).deepCopy());
            }
        });
        return list;
    }

    /** A call between a and b ended: it goes into both users' history. */
    public synchronized void addCall(String a, String b, long duration) {
        long now = System.currentTimeMillis();
        history.computeIfAbsent(a, k -> new ArrayList<>()).add(new Call(b, duration, now));
        history.computeIfAbsent(b, k -> new ArrayList<>()).add(new Call(a, duration, now));
    }

    /** The user's calls, oldest first. */
    public synchronized List<Call> history(String userId) {
        return new ArrayList<>(history.getOrDefault(userId, List.of()));
    }

    /** The user is online on this socket. */
    synchronized void bind(String userId, String socketId) {
        if (userId != null) {
            sockets.put(userId, socketId);
            online.add(userId);
        }
    }

    synchronized void setOffline(String userId) {
        online.remove(userId);
    }

    /** The socket is gone: its user (if this is still the user's socket) goes offline. */
    synchronized String unbindSocket(String socketId) {
        String userId = userOfSocket(socketId);
        if (userId != null) {
            sockets.remove(userId);
            online.remove(userId);
        }
        return userId;
    }

    public synchronized boolean isOnline(String userId) {
        return online.contains(userId);
    }

    public synchronized String socketIdOf(String userId) {
        return userId == null ? null : sockets.get(userId);
    }

    synchronized String userOfSocket(String socketId) {
        return sockets.entrySet().stream().filter(entry -> entry.getValue().equals(socketId))
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /** Hands a push to the user's token; false when the user has no token. */
    synchronized boolean push(String userId, JsonObject payload) {
        String token = token(userId);
        if (token == null || token.isEmpty()) {
            return false;
        }
        outbox.add(new Push(token, Map.of("data", payload.toString())));
        return true;
    }

    public synchronized List<Push> outbox() {
        return new ArrayList<>(outbox);
    }

    synchronized void putPicture(String fileName, byte[] bytes) {
        pictures.put(fileName, bytes.clone());
    }

    public synchronized byte[] picture(String fileName) {
        byte[] bytes = pictures.get(fileName);
        return bytes == null ? null : bytes.clone();
    }
}
