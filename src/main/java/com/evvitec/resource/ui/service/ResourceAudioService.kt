/*
 * Runs audio playback in an Android service around the ExoPlayer held by AudioPlayerManager and
 * keeps a foreground media-playback notification naming the current file. onStartCommand reads a
 * FileDetailsRespVo and context extras from the intent. Unless that file is already the one
 * playing, it loads its eqResList as the playlist through prepare. Each later media item change
 * rebuilds the notification from the item's tag, and its content intent reopens
 * ResourceAudioActivity with the stored extras. A bus event toggles play and pause, and onDestroy
 * detaches from the bus and the player and removes the notification.
 */
package com.evvitec.resource.ui.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder

import com.syvora.bus.BusUtils
import com.elvishew.xlog.XLog
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.evvitec.resource.R
import com.evvitec.resource.model.FileDetailsRespVo
import com.evvitec.resource.model.FileSimpleInfoRespVo
import com.evvitec.resource.ui.ResourceAudioActivity
import com.evvitec.resource.view.AudioPlayerManager

/**
 * Registers itself as a listener on the player in onCreate and removes itself in onDestroy.
 */
class ResourceAudioService : Service(), Player.Listener {
    /**
     * onBind returns this same binder for every bind, and the binder only exposes this service
     * instance.
     */
    private var iBinder = AudioServiceBinder(this)
    /**
     * Taken from AudioPlayerManager in onCreate rather than built here, so this service and any
     * code reading AudioPlayerManager.player drive the same player; every use below goes through
     * ?., so a null player makes those calls do nothing.
     */
    var player: SimpleExoPlayer? = null
    /**
     * Set on each showNotification call and null until then, so the pre-O cancel in
     * closeNotification does nothing if no notification was ever shown.
     */
    var manager: NotificationManager? = null
    /**
     * startForeground and cancel use the same ID, so each track change replaces the one
     * notification instead of adding another.
     */
    private val NOTIFY_ID = 100
    var notification: Notification? = null

    /**
     * These five values are copied from the start intent and passed back as extras in the
     * notification's activity intent.
     */
    var readResourceType: String? = null
    var readResourceSource: String? = null
    var bookId: String? = null
    var folderId: String? = null
    var hotResId: String? = null

    /**
     * From O, stopForeground with REMOVE ends the foreground state and removes the notification
     * together; before O only the notification is cancelled by its ID.
     */
    private fun closeNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            manager?.cancel(NOTIFY_ID)
        }
    }

    /**
     * A client in the same process casts the IBinder from onBind to this type to reach the service
     * object directly.
     */
    class AudioServiceBinder(val service: ResourceAudioService) : Binder()

    override fun onBind(intent: Intent?): IBinder {
        return iBinder
    }

    override fun onCreate() {
        super.onCreate()
        // This event is posted before this instance registers with the bus.
        BusUtils.post("action_resource_audio_service")
        player = AudioPlayerManager.player
        BusUtils.register(this)
        player?.addListener(this)
    }

    override fun onDestroy() {
        BusUtils.unregister(this)
        player?.removeListener(this)
        closeNotification()
        (XLog.e("AudioService_onDestroy"))
        super.onDestroy()
    }

    /**
     * Called for each playlist item change; only an item whose tag is a FileSimpleInfoRespVo, as
     * prepare builds them, refreshes the notification, and the reason is only logged.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        var fileId: String? = null
        // The tag is read from the player's current item, not from the mediaItem argument.
        var tag = player?.currentMediaItem?.playbackProperties?.tag
        if (tag is FileSimpleInfoRespVo) {
            fileId = tag.fileId
            showNotification(tag)
        }
        when (reason) {
            Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT -> {
                XLog.e("reason:重复播放,id:${fileId}")
            }

            Player.MEDIA_ITEM_TRANSITION_REASON_AUTO -> {
                XLog.e("reason:自动下一首,id:${fileId}")
            }

            Player.MEDIA_ITEM_TRANSITION_REASON_SEEK -> {
                XLog.e("reason:选择了新的音频,id:${fileId}")
            }
            Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED -> {
                XLog.e("reason:音频列表变化,id:${fileId}")
            }
            else -> {
                XLog.e("reason:未知音频播放事件")
            }
        }

    }

    /**
     * Replaces the playlist with eqVOS and starts at the item whose fileId equals currentFileId,
     * at position 0. For example, fileIds a, b, c with currentFileId b give start index 1; with no
     * match the index stays 0.
     */
    private fun prepare(currentFileId: String?, eqVOS: List<FileSimpleInfoRespVo>?) {
        player?.clearMediaItems()
        var currentIndex = 0
        val mediaSource: MutableList<MediaItem>? =
            ArrayList()
        eqVOS?.forEach { item ->
            if (item.fileId == currentFileId) {
                // If several items share currentFileId, the last one seen sets the index; indexOf
                // returns the first element equal to the item.
                currentIndex = eqVOS.indexOf(item)
            }
            // The fileId becomes the media ID and the item itself becomes the tag that
            // onMediaItemTransition reads back.
            val mediaItem = item.fileId?.let {
                MediaItem.Builder().setMediaId(it).setUri(item.fileUrl).setTag(item).build()
            }
            mediaSource?.add(mediaItem!!)
        }
        // Only a playing player is stopped; a paused one has its items replaced directly.
        if (player?.isPlaying == true) {
            player?.stop()
        }
        //setMedia
        player?.setMediaItems(mediaSource!!, currentIndex, 0)
        // prepare loads the new list, but since play is not called here, playback starts only if
        // the player's playWhenReady is already set.
        player?.prepare()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // An intent without a FileDetailsRespVo under MediaData leaves the fields and the playlist
        // unchanged.
        intent?.let {
            (intent.getSerializableExtra("MediaData") as FileDetailsRespVo?)?.let {
                bookId = intent.getStringExtra("bookId")
                folderId = intent.getStringExtra("folderId")
                hotResId = intent.getStringExtra("hotResId")
                readResourceType = intent.getStringExtra("readResourceType")
                readResourceSource = intent.getStringExtra("readResourceSource")
                // When the requested file is already current, the playlist is not rebuilt, so
                // playback does not restart, but the context extras are still updated.
                if (AudioPlayerManager.currentPlayFileId() != it.fileId) {
                    prepare(it.fileId, it.eqResList)
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * Called on each track change. It builds a PendingIntent back to ResourceAudioActivity with
     * the file and context extras, creates the channel on O and later, builds the notification and
     * promotes the service to the foreground with it.
     */
    private fun showNotification(vo: FileSimpleInfoRespVo?) {
        manager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(this@ResourceAudioService, ResourceAudioActivity::class.java)
        intent.putExtra("fileId", vo?.fileId)
        intent.putExtra("bookId", bookId)
        intent.putExtra("folderId", folderId)
        intent.putExtra("hotResId", hotResId)
        intent.putExtra("readResourceType", readResourceType)
        intent.putExtra("readResourceSource", readResourceSource)

        // From S a mutability flag is mandatory, so FLAG_IMMUTABLE is used. In both branches
        // FLAG_UPDATE_CURRENT refreshes the extras of the PendingIntent kept under request code
        // 1001.
        val pi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PushAutoTrackHelper.hookIntentGetActivity(this@ResourceAudioService, 1001, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            val activity = PendingIntent.getActivity(this@ResourceAudioService, 1001, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetActivity(activity, this@ResourceAudioService, 1001, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            activity
        } else {
            PushAutoTrackHelper.hookIntentGetActivity(this@ResourceAudioService, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val activity = PendingIntent.getActivity(this@ResourceAudioService, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetActivity(activity, this@ResourceAudioService, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            activity
        }
        //8.0以上需要特殊处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "com.syvora.online53"
            val channelName = "音频"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance)
            //LED灯
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.setShowBadge(true) //设置显示标签
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Repeat calls with the same channel ID are allowed; Android keeps the existing
            // channel's user-adjusted settings rather than applying these again.
            manager?.createNotificationChannel(channel)
            notification =
                Notification.Builder(this@ResourceAudioService, channelId)
                    .setChannelId(channelId)
                    .setContentTitle("53伴学")
                    .setContentText(vo?.fileName)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            resources,
                            R.mipmap.ic_launcher
                        )
                    )
                    .setContentIntent(pi)
                    .setAutoCancel(false).build()
        } else {
            notification =
                Notification.Builder(this@ResourceAudioService)
                    .setContentTitle("53伴学")
                    .setContentText(vo?.fileName)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            resources,
                            R.mipmap.ic_launcher
                        )
                    )
                    .setContentIntent(pi)
                    .setAutoCancel(false).build()
        }
        //启动通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q the media playback type is passed, and it must be among the
            // foregroundServiceType values the service declares in its manifest.
            startForeground(
                NOTIFY_ID,
                notification!!,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            startForeground(NOTIFY_ID, notification!!)
        }
    }

    /**
     * Called through the bus for this tag while the service is registered, which is between
     * onCreate and onDestroy.
     */
    @BusUtils.Bus(tag = "action_resource_audio_service_click_play")
    fun clickPlay() {
        if (player?.isPlaying == true) {
            player?.pause()
        } else {
            player?.play()
        }
    }

}
