// Stand-in for the Polyv VOD SDK (not served): the base of a player's control bar. A subclass
// decides how it shows; the player it drives is handed in with setMediaPlayer.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.MediaController;
import android.widget.FrameLayout;

public abstract class PolyvBaseMediaController extends FrameLayout {

    public PolyvBaseMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The player this bar drives. */
    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
    }

    public abstract void show(int timeout);

    public abstract void show();

    public abstract void hide();

    public abstract boolean isShowing();

    public abstract void setAnchorView(View view);
}
