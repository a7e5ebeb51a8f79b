package com.melvonix.listenbook.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melvonix.listenbook.ListenBookController

/** The listen-book notification's buttons: play/pause, next and previous chapter. */
class ListenBookNotificationBroadcast : BroadcastReceiver() {
    companion object {
        const val startBtn = "com.melvonix.listenbook.notification.START"
        const val nextBtn = "com.melvonix.listenbook.notification.NEXT"
        const val prevBtn = "com.melvonix.listenbook.notification.PREV"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            // resumeAndPause's first argument means "pause": a playing book pauses, a paused one resumes.
            startBtn -> ListenBookController.resumeAndPause(ListenBookController.isPlaying(), true)
            nextBtn -> ListenBookController.next()
            prevBtn -> ListenBookController.prev()
        }
    }
}
