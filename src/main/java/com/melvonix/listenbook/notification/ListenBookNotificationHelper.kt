/*
 * Builds the ongoing notification of the listen-book service. The constructor registers a
 * low-importance channel on Android 8 and later. updateNotification replaces the notification
 * field with a fresh one: the chapter title, the book name and three buttons. Each button is a
 * broadcast PendingIntent to this app's package, with an action that
 * ListenBookNotificationBroadcast matches. Nothing in this class posts the notification; the
 * caller reads notification to post it.
 */
package com.melvonix.listenbook.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import diyi.book.bean.ListenBookInfo

/**
 * The playback service's notification: the chapter and book playing, with previous, play/pause
 * and next buttons that ListenBookNotificationBroadcast receives.
 */
class ListenBookNotificationHelper(private val service: Service) {
    companion object {
        private const val CHANNEL_ID = "listen_book"
    }

    /**
     * The safe cast leaves this null instead of throwing when the service is missing, so the
     * channel call below goes through ?.
     */
    val notificationManager: NotificationManager? =
        service.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    var notification: Notification? = null
        /**
         * Only updateNotification assigns it, so it is null until the first call.
         */
        private set
    var isPlaying = false

    init {
        // Notification channels exist only from API 26; on older devices the builder ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "听书", NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    /**
     * The explicit package limits the broadcast to this app. FLAG_IMMUTABLE is required for
     * PendingIntents from Android 12 on. FLAG_UPDATE_CURRENT reuses a matching intent rather than
     * adding another.
     */
    private fun action(action: String, code: Int): PendingIntent = PendingIntent.getBroadcast(
        service, code, Intent(action).setPackage(service.packageName),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    /** Rebuilds [notification] for [info]; [playing] picks the play/pause button. */
    fun updateNotification(info: ListenBookInfo?, playing: Boolean, bookName: String?, bookCover: String?) {
        isPlaying = playing
        // The title falls back to the book name when info is null, and to an empty string when
        // both are missing.
        notification = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(info?.chapterName ?: bookName.orEmpty())
            .setContentText(bookName.orEmpty())
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .addAction(android.R.drawable.ic_media_previous, "上一章", action(ListenBookNotificationBroadcast.prevBtn, 1))
            .addAction(
                if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play,
                if (playing) "暂停" else "播放", action(ListenBookNotificationBroadcast.startBtn, 2)
            )
            .addAction(android.R.drawable.ic_media_next, "下一章", action(ListenBookNotificationBroadcast.nextBtn, 3))
            .build()
    }
}
