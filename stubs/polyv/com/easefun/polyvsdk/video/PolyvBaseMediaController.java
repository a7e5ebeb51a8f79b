// Stand-in for the Polyv video-cloud SDK: the base of a control bar laid over a PolyvVideoView.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

/**
 * Only keeps the player passed to setMediaPlayer; showing, hiding and anchoring are left to
 * subclasses.
 */
public abstract class PolyvBaseMediaController extends FrameLayout {

    private MediaController.MediaPlayerControl mediaPlayer;

    public PolyvBaseMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        mediaPlayer = player;
    }

    public MediaController.MediaPlayerControl getMediaPlayer() {
        return mediaPlayer;
    }

    public abstract void show();

    public abstract void show(int timeout);

    public abstract void hide();

    public abstract boolean isShowing();

    public abstract void setAnchorView(View view);
}
