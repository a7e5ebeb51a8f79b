/*
 * Builds and posts one notification under a fixed id, so each call replaces the previous one
 * instead of adding another. updateNotification registers the channel on Android 8 and above, then
 * sets the title, cover and ongoing state from its arguments. It adds previous and next buttons
 * only when they are enabled, and a play or pause button chosen by the playing flag. Each button
 * and the delete intent is a broadcast limited to this app's package.
 */
package media;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * 网页音频的播放通知：标题、封面和上一首/播放暂停/下一首按钮，按钮与划掉通知都广播给
 * AudioPlayReceiver（previous、play_pause、next、clear）。
 */
public final class AudioPlayNotificationHelper {

    private static final String CHANNEL_ID = "audio_play";
    private static final int NOTIFICATION_ID = 0xA0D1;

    private AudioPlayNotificationHelper() {
    }

    public static void updateNotification(Context context, boolean playing, boolean previousEnabled,
                                          boolean nextEnabled, Bitmap cover, String title) {
        // The application context keeps the manager and the PendingIntents from holding on to an
        // Activity.
        Context app = context.getApplicationContext();
        NotificationManagerCompat manager = NotificationManagerCompat.from(app);
        // Creating a channel that already exists changes at most its name and description, so
        // doing it on every update is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "音频播放", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(playing ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(title)
                .setLargeIcon(cover)
                .setOngoing(playing)
                .setOnlyAlertOnce(true)
                .setDeleteIntent(broadcast(app, "clear"));
        // Depending on the two flags, the notification has one to three actions.
        if (previousEnabled) {
            builder.addAction(android.R.drawable.ic_media_previous, "上一首", broadcast(app, "previous"));
        }
        builder.addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                playing ? "暂停" : "播放", broadcast(app, "play_pause"));
        if (nextEnabled) {
            builder.addAction(android.R.drawable.ic_media_next, "下一首", broadcast(app, "next"));
        }
        // notify can throw SecurityException when posting is not permitted; catching it leaves the
        // caller unaffected.
        try {
            manager.notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            // notifications not allowed: the page keeps playing without one
        }
    }

    private static PendingIntent broadcast(Context context, String action) {
        // The explicit package limits delivery to receivers inside this app.
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        // action.hashCode() as the request code gives each action its own PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes an existing one, and FLAG_IMMUTABLE is required when
        // targeting Android 12 and above.
        return PendingIntent.getBroadcast(context, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
