/*
 * Posts one status-bar notification and builds the activity PendingIntent it opens when tapped. On
 * Android O and later showNotify first registers a channel through createChannel and binds the
 * builder to that channel's id; below O it uses the builder without a channel. The same audioUri
 * feeds both the channel and the builder, and each PendingIntent or posted notification is also
 * passed to PushAutoTrackHelper beside the platform call.
 */
package com.evvitec.foundation.util

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

@Suppress("unused")
object NotificationUtil {

    /**
     * 创建渠道（26以上）
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(
        context: Context,
        notificationManager: NotificationManager,
        channelId: String? = null,
        channelName: String? = null,
        soundUri: Uri?,
        hasLight: Boolean,
    ): NotificationChannel {
        // A null channelId or channelName falls back to the package name, so calls that give
        // neither share one channel named after the package.
        val channel = NotificationChannel(
            channelId ?: context.packageName,
            channelName ?: context.packageName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Lights, badge and sound take effect only when the channel id is new; re-creating an
        // existing id leaves them as first set, because the platform lets later calls change only
        // name and description.
        if (hasLight) {
            channel.lightColor = Color.RED
            channel.enableLights(true)
            channel.setShowBadge(true)
        }
        soundUri?.let {
            channel.setSound(
                soundUri,
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            )
        }
        //最后在notificationmanager中创建该通知渠道对象
        notificationManager.createNotificationChannel(channel)
        return channel
    }

    /**
     * 构建通知点击意图
     * @param context Context
     * @param uri Uri   // schema://path
     * @see PendingIntent.getActivity
     */
    inline fun <reified T : Activity> createPendingIntent(
        context: Context,
        uri: Uri
    ): PendingIntent {
        // The URI is the intent's data, so different URIs give distinct PendingIntents despite the
        // shared request code 0, while a repeated URI reuses the existing one under
        // FLAG_UPDATE_CURRENT.
        val schemaIntent = Intent(context, T::class.java).apply {
            data = uri
        }
        // Both hook calls take exactly the arguments of the real getActivity call; keep all three
        // lists in step when changing the request code or flags.
        PushAutoTrackHelper.hookIntentGetActivity(
            context,
            0, schemaIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val schemaPendingIntent = PendingIntent.getActivity(
            context,
            0, schemaIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            schemaPendingIntent,
            context,
            0, schemaIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        return schemaPendingIntent
    }

    /**
     *  发送通知
     * @param context Context
     * @param title String              通知标题
     * @param content String            通知内容
     * @param iconResId Int             icon 资源ID
     * @param messagePendingIntent          通知意图
     * @param channelId String?         通知渠道ID
     * @param channelName String?       渠道名称
     * @param largeIcon Bitmap?         通知大图
     * @param autoCancel Boolean        自动取消通知
     * @param audioUri Uri?             通知音, 例如:  "android.resource://" + packageName + "/" + R.raw.xxoo_doo
     * @param hasLight Boolean          展示小灯泡
     */
    fun showNotify(
        context: Context,
        title: String,
        content: String,
        iconResId: Int,
        messagePendingIntent: PendingIntent,
        channelId: String? = null,
        channelName: String? = null,
        largeIcon: Bitmap? = null,
        autoCancel: Boolean = true,
        audioUri: Uri? = null,
        hasLight: Boolean = false,
    ) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notificationBuilder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = createChannel(
                context,
                notificationManager,
                channelId,
                channelName,
                audioUri,
                hasLight
            )
            notificationBuilder = NotificationCompat.Builder(context, channel.id)
        } else {
            // On this path hasLight has no effect, and sound comes only from the builder's
            // setSound below.
            notificationBuilder = NotificationCompat.Builder(context)
        }
        notificationBuilder.setContentTitle(title)
            .setContentText(content)
            .setContentIntent(messagePendingIntent)
            .setSmallIcon(iconResId)
            .setAutoCancel(autoCancel)
        audioUri?.let {
            notificationBuilder.setSound(it)
        }
        largeIcon?.let {
            notificationBuilder.setLargeIcon(it)
        }

        //构建通知
        val notification = notificationBuilder.build()

        //发送通知
        notificationManager.notify(0, notification)

        // Every call posts with id 0, so a new notification replaces the one already shown instead
        // of stacking.
        PushAutoTrackHelper.onNotify(notificationManager, 0, notification)
    }


}
