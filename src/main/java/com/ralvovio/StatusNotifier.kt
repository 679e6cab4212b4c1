/*
 * Posts and removes the app's ongoing status notification. start creates a low-importance channel
 * on Android 8.0 and later, builds the notification with the app name and a running text, posts it
 * and then calls onStart; stop cancels the same id.
 */
package com.ralvovio

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * The app's ongoing notification while the service runs. onStart runs each time it is shown.
 */
class StatusNotifier(val context: Context, private val onStart: () -> Unit) {
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun start() {
        // Channels exist only from API 26; creating one that exists again does not add a second,
        // so start can repeat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL, context.getString(R.string.status_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_status)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.status_running))
            .setOngoing(true)
            .build()
        // Posting under a fixed id replaces any shown copy rather than adding one.
        manager.notify(ID, notification)
        onStart()
    }

    fun stop() {
        manager.cancel(ID)
    }

    private companion object {
        const val CHANNEL = "status"
        const val ID = 1
    }
}
