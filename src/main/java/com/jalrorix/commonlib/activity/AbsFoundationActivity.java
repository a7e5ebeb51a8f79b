package com.jalrorix.commonlib.activity;

import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the book screens: status-bar icon colour and screen orientation.
 */
public class AbsFoundationActivity extends AppCompatActivity {

    /**
     * Dark icons on a light status bar (true) or light icons (false).
     */
    public void setDarkStatusIcon(boolean dark) {
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public void setOrientation(boolean portrait) {
        setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * One of the ActivityInfo.SCREEN_ORIENTATION_* values (4 follows the sensor).
     */
    public void setOrientation(int orientation) {
        setRequestedOrientation(orientation);
    }
}
