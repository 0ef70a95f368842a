// Stand-in for Firebase's RemoteMessage (firebase-messaging): a push message read from a Bundle.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    /** Keys of the notification block; every other string entry of the Bundle is a data entry. */
    public static final String KEY_TITLE = "notification.title";
    public static final String KEY_BODY = "notification.body";
    public static final String KEY_IMAGE = "notification.image";

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Every other string entry counts as data here, whereas Firebase's getData also drops
            // its reserved keys: those starting with google. or gcm., and from, message_type and
            // collapse_key.
            if (value instanceof String && !key.startsWith("notification.")) {
                map.put(key, (String) value);
            }
        }
        data = Collections.unmodifiableMap(map);
        boolean hasNotification = bundle.containsKey(KEY_TITLE) || bundle.containsKey(KEY_BODY) || bundle.containsKey(KEY_IMAGE);
        notification = hasNotification ? new Notification(bundle) : null;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Null when the message carries no notification block. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String image;

        Notification(Bundle bundle) {
            title = bundle.getString(KEY_TITLE);
            body = bundle.getString(KEY_BODY);
            image = bundle.getString(KEY_IMAGE);
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return image == null ? null : Uri.parse(image);
        }
    }
}
