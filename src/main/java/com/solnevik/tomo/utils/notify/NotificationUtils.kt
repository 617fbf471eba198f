/*
 * Posts notifications on a single channel, created when the object is constructed.
 * sendNotification first checks that notifications are enabled. It then wraps the caller's intent
 * in an immutable PendingIntent, builds the notification through NotificationCompat and posts it.
 * It returns whether the post went through. importance sets both the channel, on Android 8 and
 * later, and the pre-8 priority.
 */
package com.solnevik.tomo.utils.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Posts local notifications on one channel.
 *
 * @param channelId id of the channel, created on first use (Android 8+)
 * @param channelName name shown in the system settings
 * @param importance channel importance, a NotificationManager.IMPORTANCE_* value (5 = max)
 */
class NotificationUtils(
    context: Context,
    private val channelId: String,
    private val channelName: String,
    private val importance: Int
) {
    /**
     * The application context is used so the helper does not keep an activity alive.
     */
    private val appContext = context.applicationContext ?: context
    private val manager = NotificationManagerCompat.from(appContext)

    init {
        // On Android 8 and later, creating a channel that already exists does not change its
        // importance, so a new importance value has no effect on an existing channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, importance)
            appContext.getSystemService(NotificationManager::class.java)
                ?.createNotificationChannel(channel)
        }
    }

    /**
     * Shows a notification that opens [intent] (an activity intent) when tapped and then goes
     * away. Posting again with the same [id] replaces the earlier notification.
     * Nothing is shown when notifications are disabled or the permission is missing.
     *
     * @return true when the notification was handed to the system
     */
    fun sendNotification(
        id: Int,
        title: String?,
        content: String?,
        smallIcon: Int,
        intent: Intent
    ): Boolean {
        // Returns false before anything is built when the user has turned notifications off for
        // the app.
        if (!manager.areNotificationsEnabled()) return false
        // NEW_TASK is needed because the activity is started from outside an activity context. The
        // caller's intent object is changed in place.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The notification id doubles as the request code, so each id gets its own PendingIntent.
        // UPDATE_CURRENT replaces the extras of an earlier one with the same id, and Android 12
        // and later require FLAG_IMMUTABLE or FLAG_MUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            appContext,
            id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(appContext, channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(title.orEmpty())
            .setContentText(content.orEmpty())
            .setStyle(NotificationCompat.BigTextStyle().bigText(content.orEmpty()))
            .setPriority(importanceToPriority(importance))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        return try {
            manager.notify(id, notification)
            true
        } catch (e: SecurityException) {
            // POST_NOTIFICATIONS not granted (Android 13+).
            false
        }
    }

    /**
     * For example, IMPORTANCE_MAX (5) and IMPORTANCE_HIGH (4) map to PRIORITY_HIGH, while
     * IMPORTANCE_MIN and IMPORTANCE_NONE map to PRIORITY_MIN.
     */
    private fun importanceToPriority(importance: Int): Int = when {
        importance >= NotificationManager.IMPORTANCE_HIGH -> NotificationCompat.PRIORITY_HIGH
        importance == NotificationManager.IMPORTANCE_DEFAULT -> NotificationCompat.PRIORITY_DEFAULT
        importance == NotificationManager.IMPORTANCE_LOW -> NotificationCompat.PRIORITY_LOW
        else -> NotificationCompat.PRIORITY_MIN
    }
}
