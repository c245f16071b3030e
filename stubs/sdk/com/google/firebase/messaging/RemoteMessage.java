// Stand-in for Firebase's RemoteMessage: a push with its data map and, for notification pushes,
// its notification part.
package com.google.firebase.messaging;

import android.net.Uri;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Null for a data-only push. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;
        private final Uri imageUrl;

        private Notification(String title, String body, Uri imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }
    }

    public static class Builder {

        private final Map<String, String> data = new LinkedHashMap<>();
        private Notification notification;

        /** The address is not used: nothing is sent anywhere. */
        public Builder(String to) {
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        /** A notification part, as a push sent from the console carries; for the host that delivers it. */
        public Builder setNotification(String title, String body, Uri imageUrl) {
            notification = new Notification(title, body, imageUrl);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(Collections.unmodifiableMap(new LinkedHashMap<>(data)), notification);
        }
    }
}
