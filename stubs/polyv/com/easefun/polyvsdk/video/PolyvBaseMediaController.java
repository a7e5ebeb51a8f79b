// Stand-in for the Polyv video SDK's base media controller: a view laid over the player that
// knows the player it drives; the app's controller draws its own buttons.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

public abstract class PolyvBaseMediaController extends FrameLayout {
    protected MediaController.MediaPlayerControl player;

    public PolyvBaseMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
    }

    public abstract void setAnchorView(View view);

    public abstract void show();

    public abstract void show(int timeout);

    public abstract boolean isShowing();

    public abstract void hide();
}
