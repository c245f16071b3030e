// Part of the replacement of the app's servers (stubs/backend): starts MongoDB (in memory), the
// socket.io server and the REST server on free loopback ports, and writes the Remote Config file
// that gives the app their addresses.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mongodb.MongoClient;
import com.mongodb.MongoClientURI;
import com.mongodb.client.MongoDatabase;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * One running backend; each instance is independent. {@link #start()} also sets the system property
 * "remoteconfig.file" read by the Remote Config stand-in; {@link #close()} stops everything.
 */
public final class Backend implements AutoCloseable {

    /** Everything listens on the loopback address only. */
    static final String HOST = InetAddress.getLoopbackAddress().getHostAddress();

    private final State state = new State();
    private final MongoServer mongo = new MongoServer(new MemoryBackend());
    private final MongoClient mongoClient;
    private final RestServer rest;
    private final SocketServer socket;
    private final String socketUrl;
    private final String callUrl;
    private final Path configFile;

    private Backend() throws IOException {
        // Netty and the HTTP dispatcher give their threads the daemon flag of the thread that
        // starts them.
        onDaemonThread(() -> mongo.bind(HOST, 0));
        String mongoUrl = "mongodb://" + HOST + ":" + mongo.getLocalAddress().getPort();
        mongoClient = new MongoClient(new MongoClientURI(mongoUrl));
        rest = new RestServer(state);
        onDaemonThread(rest::start);
        callUrl = "http://" + HOST + ":" + rest.port();
        int socketPort = freePort();
        socket = new SocketServer(state, rest.iceData, socketPort);
        socketUrl = "http://" + HOST + ":" + socketPort;

        JsonObject live = new JsonObject();
        live.addProperty("connection", mongoUrl + "/video_calling");
        live.addProperty("socket_url", socketUrl);
        live.addProperty("call_url", callUrl);
        live.addProperty("fake_video_url", callUrl + "/fake_video/");
        live.addProperty("video_database", mongoUrl + "/random_video");
        live.addProperty("ads_path", callUrl + "/ads/");
        live.addProperty("freeonesignal", "");
        JsonArray lives = new JsonArray();
        lives.add(live);
        JsonObject appData = new JsonObject();
        appData.add("live", lives);
        JsonObject config = new JsonObject();
        config.addProperty("App_Data_1", appData.toString());
        configFile = Files.createTempFile("remoteconfig", ".json");
        Files.write(configFile, config.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", configFile.toString());
    }

    /** Starts a backend and points the Remote Config stand-in at it. */
    public static Backend start() {
        try {
            return new Backend();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() {
        socket.close();
        rest.close();
        mongoClient.close();
        mongo.shutdownNow();
        if (configFile.toString().equals(System.getProperty("remoteconfig.file"))) {
            System.clearProperty("remoteconfig.file");
        }
        try {
            Files.deleteIfExists(configFile);
        } catch (IOException e) {
            // a temp file left behind
        }
    }

    /** Database "video_calling" at "connection", for the tests to seed. */
    public MongoDatabase mongoDatabase() {
        return mongoClient.getDatabase("video_calling");
    }

    /** Database "random_video" at "video_database". */
    public MongoDatabase videoDatabase() {
        return mongoClient.getDatabase("random_video");
    }

    public State state() {
        return state;
    }

    /** True while the user waits in the random-call queue. */
    public boolean isWaiting(String userId) {
        return socket.isWaiting(userId);
    }

    /** True while a friend call to the user waits to be answered. */
    public boolean isRinging(String userId) {
        return socket.isRinging(userId);
    }

    /** The socket.io address ("socket_url"), for a second client acting as another user. */
    public String socketUrl() {
        return socketUrl;
    }

    /** The REST address ("call_url"). */
    public String callUrl() {
        return callUrl;
    }

    private static int freePort() throws IOException {
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return probe.getLocalPort();
        }
    }

    /** Runs the task on a daemon thread and waits for it. */
    private static void onDaemonThread(Runnable task) {
        FutureTask<Void> future = new FutureTask<>(task, null);
        Thread thread = new Thread(future, "backend-start");
        thread.setDaemon(true);
        thread.start();
        try {
            future.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
