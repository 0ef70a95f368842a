/*
 * Runs a foreground service whose notification shows photo syncing or a failed state, depending on
 * whether the network is reachable. Each start command reads a boolean network flag from the
 * intent, rebuilds the notification with `updateNotification` and then watches connectivity
 * through `ConnectionLiveData` and `ConnectionObserver`. The companion functions restart the
 * service with that flag set, which is how the notification is switched between its two states.
 */
package com.velrivex.samaya.utils.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.lifecycle.LifecycleService
import app.helpers.network.ConnectionLiveData
import app.workers.ConnectionObserver
import `in`.velrivex.samaya.R

class SavePhotoPunchService : LifecycleService() {

    /**
     * Rebuilt on every `updateNotification` call; reading it before the first call throws because
     * it is lateinit.
     */
    lateinit var customNotificationView: RemoteViews

    companion object {
        /**
         * Stops this instance, then starts the service again with the flag set to false, so
         * `onStartCommand` shows the failed layout.
         */
        fun restartWithoutNetwork(context: SavePhotoPunchService) {
            context.stopSelf()
            val intent = Intent(context, SavePhotoPunchService::class.java)
            intent.putExtra("networkAvailable", false)
            context.startService(intent)
        }
        fun restartWithNetwork(context: SavePhotoPunchService) {
            context.stopSelf()
            val intent = Intent(context, SavePhotoPunchService::class.java)
            intent.putExtra("networkAvailable", true)
            context.startService(intent)
        }
    }

    /**
     * On Android O and later the builder names the channel ID, so the channel is created first.
     * Older versions skip channels and use `setContent` and `PRIORITY_MAX` instead.
     */
    fun updateNotification(context: Context, networkAvailable: Boolean) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel("samples.notification.velrivex.com.CHANNEL_ID", "Sample Notification", importance)
            channel.enableVibration(true)
            channel.setShowBadge(true)
            channel.enableLights(true)
            channel.setLightColor(Color.parseColor("#e8334a"))
            channel.description = "notification channel description"
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }

        customNotificationView = RemoteViews(packageName, R.layout.photo_sync_notification_layout)

        // Both branches set the same four views, so each state defines the whole layout.
        if(networkAvailable) {
            customNotificationView.setViewVisibility(R.id.pb_notification_status, View.VISIBLE)
            customNotificationView.setTextViewText(R.id.tv_notification_title, "Syncing Photos")
            customNotificationView.setViewVisibility(R.id.tv_notification_internet_error, View.GONE)
            customNotificationView.setViewVisibility(R.id.bt_notification_exit, View.GONE)
        } else {

            customNotificationView.setViewVisibility(R.id.pb_notification_status, View.GONE)
            customNotificationView.setTextViewText(R.id.tv_notification_title, "Syncing Failed")
            customNotificationView.setViewVisibility(R.id.tv_notification_internet_error, View.VISIBLE)
            customNotificationView.setViewVisibility(R.id.bt_notification_exit, View.VISIBLE)
        }

        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, "samples.notification.velrivex.com.CHANNEL_ID")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setCustomContentView(customNotificationView)
        } else {
            Notification.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContent(customNotificationView)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_MAX)
        }

        // pushing the notification data
        val notification = builder.build()
        // The fixed ID 999 makes later calls replace the shown notification instead of adding
        // another one.
        startForeground(999, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startIds: Int): Int {
        // A null intent or a missing extra falls through to the offline layout.
        if(intent?.hasExtra("networkAvailable") == true) {
            updateNotification(this, intent.getBooleanExtra("networkAvailable", false))
        } else {
            updateNotification(this, false)
        }

        // Each start command adds another observer. All of them are bound to this service's
        // lifecycle and are removed when it is destroyed.
        ConnectionLiveData(applicationContext).observe(this, ConnectionObserver(this))
        return super.onStartCommand(intent, flags, startIds)
    }
}
