/*
 * Receives Firebase Cloud Messaging events. A new token is posted to the server with the signed-in
 * user's id, and the device joins the GLOBAL topic. A data message for a signed-in user is read as
 * JSON and routed by its eventName. A fresh live-video push opens the call screen, while a stale
 * one tells the video server over the shared App socket to drop it. A "msg" payload raises a home
 * notification. A chat message is stored, notified and acknowledged with a TickUpdate. The two
 * tick events update stored ticks. A message without data, or one arriving while no user is signed
 * in, shows its notification part with a downloaded big picture.
 */
package com.belbenor.randomcall.livechat.lva_screen.service;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.belbenor.randomcall.livechat.App;
import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.lva_impl.IceData;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_User;
import com.belbenor.randomcall.livechat.lva_impl.NotificationModel;
import com.belbenor.randomcall.livechat.lva_screen.AppSignatureHelper;
import com.belbenor.randomcall.livechat.lva_screen.Lva_my_ActivityHome;
import com.belbenor.randomcall.livechat.lva_screen.Lva_my_ActivitySplash;
import com.belbenor.randomcall.livechat.lva_screen.Lva_my_ActivityUserChat;
import com.belbenor.randomcall.livechat.lva_screen.Lva_my_ActivityVideoCalling;
import com.belbenor.randomcall.livechat.utils.Lva_my_ConstantFunctions;
import com.belbenor.randomcall.livechat.utils.Lva_my_DatabaseHelper;
import com.belbenor.randomcall.livechat.utils.Lva_my_UtilsNotification;
import com.belbenor.randomcall.livechat.utils.RestClient;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Lva_my_FirebaseMessageService extends FirebaseMessagingService {

    private static final String TAG = Lva_my_FirebaseMessageService.class.getSimpleName();

    /**
     * These strings serve as intent extra keys and as event names sent on the socket, so the
     * screens that read them must use the same text.
     */
    private String NOTIFICATION = "NOTIFICATION";
    private String CallType = "CallType";
    /**
     * A call push counts as fresh only when the value formatUTCToDate gives for its date lies from
     * 0 to 39999. For example, 12000 opens the call screen, while 40000 or -5 counts as stale.
     */
    private int IDEL_TIME = 40000;
    private String BYPUSH = "BYPUSH";
    private String JsonObject = "JsonObject";
    private String UpdateReceiverTick = "UpdateReceiverTick";
    private String Chatting = "Chatting";
    public String OtherUser = "OtherUser";
    public String IceServer = "IceServer";

    /**
     * ACCEPTED's ordinal, 0, is what the home screen receives as the NOTIFICATION extra.
     */
    private enum NotificationType {
        ACCEPTED
    }

    /**
     * Only the ordinal is sent, so Receiver reaches the call screen as 1; reordering these
     * constants changes that value.
     */
    public enum CallTypeEnum {
        Calling, Receiver
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        sendRegistrationToServer(s);

        String topic = "GLOBAL";
        // The topic subscription runs even when sendRegistrationToServer returns early.
        FirebaseMessaging.getInstance().subscribeToTopic(topic);

    }

    private void sendRegistrationToServer(String refreshedToken) {

        Lva_my_User userObj = App.GetUser(this);

        // With no signed-in user there is no id to pair with the token, so nothing is sent.
        if (userObj == null) {
            return;
        }

        if (refreshedToken == null) {
            return;
        }

        try {
            JsonObject mainObj = new JsonObject();
            mainObj.addProperty("eventName", "UpdateToken");
            mainObj.addProperty("userId", userObj.getUserId());
            mainObj.addProperty("token", refreshedToken);

            if (RestClient.getAPIService(App.getAppContext()) == null) {
                return;
            }

            // Both callbacks are empty, so a failed upload is neither retried nor reported.
            com.belbenor.randomcall.livechat.utils.RestClient.getAPIService(this).userRegister(mainObj).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                }
            });


        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        final Lva_my_User ObjUser = App.GetUser(this);

        // Data messages are processed only for a signed-in user. A data message that arrives while
        // no one is signed in falls through to the notification branch, if it has a notification
        // part.
        if (remoteMessage.getData().size() > 0 && ObjUser != null) {

            try {
                // Creating a JSON object
                // from the String
                JSONObject obj = new JSONObject(remoteMessage.getData().toString());

                // optString gives "" for a missing eventName, so only the real event name matches.
                // The opt("data") check comes first, so getJSONObject is never called on a missing
                // key.
                if (obj.opt("data") != null && obj.getJSONObject("data").optString("eventName").equalsIgnoreCase("LivevideoPush")) {

                    long ageMillis = Lva_my_ConstantFunctions.formatUTCToDate(obj.getJSONObject("data").getString("date"), "yyyy-MM-dd HH:mm:ss");

                    if (IDEL_TIME > ageMillis && ageMillis > -1) {

                        //****** Call Screen ********/
                        Intent callIntent = new Intent(this, Lva_my_ActivityVideoCalling.class);
                        // Starting an activity from a service context needs a new task.
                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        callIntent.putExtra(JsonObject, obj.getJSONObject("data").toString());
                        callIntent.putExtra(NOTIFICATION, true);
                        callIntent.putExtra(CallType, CallTypeEnum.Receiver.ordinal());
                        // The ICE server settings arrive as a JSON string and are turned into
                        // IceData for the call screen.
                        IceData ObjIce = Lva_my_ConstantFunctions.jsonToPojo(obj.getJSONObject("data").getString("ice_server"), IceData.class);
                        callIntent.putExtra(IceServer, ObjIce);
                        callIntent.putExtra(BYPUSH, true);
                        startActivity(callIntent);
                    } else {
                        // Call push is stale: tell the video server to drop it, at once or on the
                        // next connect
                        new Thread(() -> {
                            Socket socket = App.GetSocket();

                            Emitter.Listener removeByPush = args -> {
                                try {
                                    JSONObject JObj = new JSONObject();
                                    JObj.put("userId", ObjUser.getUserId());
                                    JObj.put("eventName", "RemoveByPush");
                                    socket.emit("VideoServer", JObj);
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                            };
                            if (!socket.connected()) {
                                socket.once(Socket.EVENT_CONNECT, removeByPush);
                                socket.connect();
                            } else {
                                // When already connected, the listener is called directly with no
                                // arguments, since it ignores them.
                                removeByPush.call();
                            }
                        }).start();
                    }
                } else if (obj.opt("msg") != null) {
                    Intent notificationIntent = new Intent(getApplicationContext(), Lva_my_ActivityHome.class);
                    notificationIntent.putExtra(NOTIFICATION, NotificationType.ACCEPTED.ordinal());
                    Lva_my_UtilsNotification notificationUtils = new Lva_my_UtilsNotification(getApplicationContext());
                    NotificationModel ObjModel = new NotificationModel();
                    ObjModel.setJson(obj);
                    // Type 1 marks this as a plain message notification, and the chat branch below
                    // uses 2.
                    ObjModel.setType(1);
                    notificationUtils.showNotificationMessage(ObjModel, notificationIntent);
                    notificationUtils.playNotificationSound();

                } else if (obj.opt("data") != null && obj.getJSONObject("data").optString("eventName").equalsIgnoreCase(Chatting) && obj.getJSONObject("data").getJSONObject("data").getString("otherUserId").equalsIgnoreCase(ObjUser.getUserId())) {

                    // This branch runs only for a chat whose otherUserId equals the signed-in
                    // user, meaning the message is addressed to this device's user.
                    JSONObject Obj = obj.getJSONObject("data").getJSONObject("data");

                    int TotalUnRead = 1;

                    NotificationModel ObjModel = new NotificationModel();

                    // Without WRITE_EXTERNAL_STORAGE, nothing is stored and the unread count stays
                    // at its default of 1.
                    Lva_my_DatabaseHelper db = null;
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        db = Lva_my_DatabaseHelper.getInstance(this);
                    }

                    // The chat is stored before the unread count is read, so the count includes
                    // this message.
                    if (db != null) {
                        db.InsertChat(obj.getJSONObject("data"), 2);
                        TotalUnRead = db.GetTotalUnReadMessages();
                    }

                    ObjModel.setJson(Obj);
                    ObjModel.setNumberOfMessage(TotalUnRead);

                    // The sender's profile comes from the userObj string and is passed to the chat
                    // screen, so tapping the notification opens that conversation.
                    Lva_my_User OtherUserObj = Lva_my_ConstantFunctions.jsonToPojo(obj.getJSONObject("data").getString("userObj"), Lva_my_User.class);
                    ObjModel.setUser(OtherUserObj);
                    ObjModel.setType(2);

                    Intent notificationIntent = new Intent(this, Lva_my_ActivityUserChat.class);
                    notificationIntent.putExtra(OtherUser, OtherUserObj);
                    notificationIntent.putExtra("IsfromNotification", true);

                    Lva_my_UtilsNotification notificationUtils = new Lva_my_UtilsNotification(getApplicationContext());
                    notificationUtils.showNotificationMessage(ObjModel, notificationIntent);
                    notificationUtils.playNotificationSound();

                    JSONObject ObjToUpdate = new JSONObject();

                    // Builds the delivery acknowledgement with tickType 2, the message's uniqueID
                    // and the sender's id, signed with the app signatures.
                    ObjToUpdate.put("eventName", "TickUpdate");
                    ObjToUpdate.put("userId", ObjUser.getUserId());
                    ObjToUpdate.put("tickType", 2);
                    ObjToUpdate.put("app_secret", new AppSignatureHelper(Lva_my_FirebaseMessageService.this).getAppSignatures());
                    ObjToUpdate.put("uniqueID", Obj.getString("uniqueID"));
                    ObjToUpdate.put("OtherUserId", Obj.getString("userId"));

                    Socket socket = App.GetSocket();

                    if (!socket.connected()) {
                        // connect is asynchronous. The socket.io client buffers an emit made while
                        // disconnected and sends it once the connection is up.
                        socket.connect();
                    }

                    socket.emit("ChatServer", ObjToUpdate);

                } else if (obj.opt("data") != null && obj.getJSONObject("data").optString("eventName").equalsIgnoreCase("TickUpdate")) {
                    // Relays the whole tick payload as an UpdateReceiverTick event, then updates
                    // the local tick too if storage permission is granted.
                    JSONObject Obj = obj.getJSONObject("data");

                    JSONObject ObjToUpdate = new JSONObject();
                    ObjToUpdate.put("eventName", UpdateReceiverTick);
                    ObjToUpdate.put("app_secret", new AppSignatureHelper(Lva_my_FirebaseMessageService.this).getAppSignatures());
                    // Re-parsing the text makes a separate JSONObject copy to nest under "data".
                    ObjToUpdate.put("data", new JSONObject(Obj.toString()));

                    Socket socket = App.GetSocket();

                    if (!socket.connected()) {
                        socket.connect();
                    }

                    socket.emit("ChatServer", ObjToUpdate);

                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Lva_my_DatabaseHelper db = Lva_my_DatabaseHelper.getInstance(this);
                        db.UpdateTick(Obj);
                    }


                } else if (obj.opt("data") != null && obj.getJSONObject("data").optString("eventName").equalsIgnoreCase(UpdateReceiverTick)) {
                    // The tick details sit one level deeper here than in the TickUpdate branch,
                    // under data.data.
                    JSONObject Obj = obj.getJSONObject("data").getJSONObject("data");

                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Lva_my_DatabaseHelper db = Lva_my_DatabaseHelper.getInstance(this);
                        db.UpdateTick(Obj);
                    }
                }

            } catch (JSONException e) {
                // Any missing key or wrongly typed field ends processing for this message, with
                // only a stack trace.
                e.printStackTrace();
            }
        } else if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getImageUrl());
        }
    }

    void showNotification(String title, String message, Uri imageurl) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // On API 26 and above a notification needs a channel. Creating the "hello" channel on
            // each call is harmless, because re-creating an existing channel id does not add a
            // second one.
            NotificationChannel mChannel = new NotificationChannel("hello", "YOUR_CHANNEL_NAME", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription("YOUR_NOTIFICATION_CHANNEL_DESCRIPTION");

            notificationManager.createNotificationChannel(mChannel);
        }

        // The image is fetched on the calling thread before the notification is built. A null
        // image Uri becomes the text "null", which fails as a URL and yields a null bitmap.
        Bitmap bitmap = getBitmapFromURL(String.valueOf(imageurl));

        NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle().bigPicture(bitmap);

        s.setSummaryText("Image");

        NotificationCompat.Builder b = new NotificationCompat.Builder(getApplicationContext(), "hello")
                .setSmallIcon(R.mipmap.logo)  //a resource for your custom small icon
                .setStyle(s)//your bigPicture image
                .setContentTitle(title)                        //the "title" value you sent in your notification
                .setContentText(message)
                .setAutoCancel(true);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, and it always opens
        // the splash screen.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(getApplicationContext(), Lva_my_ActivitySplash.class), PendingIntent.FLAG_UPDATE_CURRENT);

        b.setContentIntent(contentIntent);

        // Every notification uses id 0, so each new one replaces the one shown before.
        notificationManager.notify(0, b.build());

    }


    // Downloads an image; returns null on failure
    public Bitmap getBitmapFromURL(String strURL) {
        HttpURLConnection connection = null;
        try {
            // A malformed URL throws MalformedURLException, which is an IOException and so also
            // returns null.
            URL url = new URL(strURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null when the response is not a decodable image.
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Releases the connection and its input stream, on success or on error.
            if (connection != null) connection.disconnect();
        }
    }


}
