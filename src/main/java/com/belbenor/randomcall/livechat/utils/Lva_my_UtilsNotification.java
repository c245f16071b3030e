package com.belbenor.randomcall.livechat.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.lva_impl.Lva_my_User;
import com.belbenor.randomcall.livechat.lva_impl.NotificationModel;

import org.json.JSONObject;

/**
 * Shows the chat and push notifications. The sound is played separately by playNotificationSound,
 * so the channel itself is silent.
 */
public class Lva_my_UtilsNotification {

    private static final String CHANNEL_ID = "lva_my_chat";
    /**
     * Id of a plain push (type 1). A chat notification uses its sender's id, so each sender keeps
     * one notification that the next message from them replaces.
     */
    private static final int PUSH_NOTIFICATION_ID = 100;

    private final Context mContext;

    public Lva_my_UtilsNotification(Context context) {
        this.mContext = context;
    }

    /**
     * Type 2 is a chat message: the sender's name is the title, the message text the body, and
     * the unread count the badge number. Type 1 shows the push's "msg" under the app name. A tap
     * starts the given activity intent.
     */
    public void showNotificationMessage(NotificationModel model, Intent intent) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }

        JSONObject json = model.getJson() != null ? model.getJson() : new JSONObject();
        String title = mContext.getString(R.string.app_name);
        String message;
        int notificationId;
        if (model.getType() == 2) {
            Lva_my_User user = model.getUser();
            if (user != null && user.getName() != null) {
                title = user.getName();
            }
            message = json.optString("text");
            notificationId = (user != null && user.getUserId() != null) ? user.getUserId().hashCode() : PUSH_NOTIFICATION_ID + 1;
        } else {
            message = json.optString("msg");
            notificationId = PUSH_NOTIFICATION_ID;
        }

        // The request code differs per notification, so each one keeps its own extras (for
        // example the chat partner) instead of all sharing the newest.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, notificationId, intent, flags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        if (model.getType() == 2 && model.getNumberOfMessage() > 0) {
            builder.setNumber(model.getNumberOfMessage());
        }
        manager.notify(notificationId, builder.build());
    }

    /**
     * Plays res/raw/notification once.
     */
    public void playNotificationSound() {
        try {
            Uri sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName() + "/raw/notification");
            Ringtone ringtone = RingtoneManager.getRingtone(mContext, sound);
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
