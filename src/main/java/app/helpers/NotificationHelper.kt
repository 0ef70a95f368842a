/*
 * Creates notification builders for the app and posts them through the system NotificationManager.
 * buildNotification prepares a Notification.Builder that the caller may still adjust, for example
 * with a picture style. show() then builds it and posts it under a tag and an id.
 */
package app.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build

/**
 * Builds and posts the app's notifications on one channel. The small icon is the app's own icon.
 */
class NotificationHelper(@JvmField val context: Context) {

    /**
     * Fetched once, when the helper is created, and used both to create the channel and to post
     * notifications.
     */
    @JvmField
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * A builder for a notification that opens [pendingIntent] when tapped. Without [imageUrl] the
     * whole text is shown expanded; with one, the caller sets the picture style once the image is
     * loaded.
     */
    fun buildNotification(
        title: String,
        text: String,
        pendingIntent: PendingIntent? = null,
        imageUrl: Uri? = null
    ): Notification.Builder {
        // From Android O on, a notification needs a channel. The channel is created on every
        // build, which Android accepts for an id that already exists.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            )
            Notification.Builder(context, CHANNEL_ID)
        } else {
            // Before O there are no channels, so high priority is set on the notification itself
            // to match IMPORTANCE_HIGH.
            Notification.Builder(context).setPriority(Notification.PRIORITY_HIGH)
        }
        builder.setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
        pendingIntent?.let { builder.setContentIntent(it) }
        if (imageUrl == null) {
            builder.setStyle(Notification.BigTextStyle().bigText(text))
        }
        return builder
    }

    /** Posts the notification; a later one with the same tag and id replaces it. */
    fun show(tag: String?, id: Int, builder: Notification.Builder) {
        notificationManager.notify(tag, id, builder.build())
    }

    companion object {
        // The channel the photo-sync service also posts on.
        const val CHANNEL_ID = "samples.notification.velrivex.com.CHANNEL_ID"
        const val CHANNEL_NAME = "Sample Notification"
    }
}
