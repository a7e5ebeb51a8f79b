/*
 * Replaces the support action bar's standard title and up arrow with a custom inflated bar, and
 * colours the status bar, bar background and text from the statusBarColor, actionBarColor,
 * textColor and darkStatusIcon fields. Those fields are read once in onCreate, so they must hold
 * their values before it runs. The bar's views are kept in public fields for other code to fill
 * in. The activity also owns a Handler that dispatches messages to this activity as its callback
 * and is cleared in onDestroy, and the options menu is turned off.
 */
package com.jalrorix.commonlib.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sevenheaven.segmentcontrol.SegmentControl;

import diyi.book.R;

public abstract class BaseActivity extends AbsFunctionActivity implements Handler.Callback{

    public TextView titleView, subtitleView, menuTextView;
    public ImageView backButton, menuImageView;
    public View menuView, divider, titleLayout;
    public int statusBarColor, actionBarColor, textColor;
    /**
     * darkStatusIcon selects dark status icons, a black back arrow and a visible divider; false
     * selects a white arrow and hides the divider.
     */
    public boolean darkStatusIcon = true, keepStatusBar = true;
    public SegmentControl segmentControl;
    public Handler handler;

    public BaseActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so later changes to the colour fields have no effect on this
        // screen.
        getWindow().setStatusBarColor(statusBarColor);
        setDarkStatusIcon(darkStatusIcon);
        if (getSupportActionBar() != null) {
            // Within the mask of custom, title and home-as-up, only the custom flag is switched
            // on, so the default title and up arrow are hidden and the custom view is shown.
            getSupportActionBar().setDisplayOptions(
                    ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM
                            | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_HOME_AS_UP);
            // Inflated with no parent; its MATCH_PARENT layout params are supplied below when it
            // is set as the custom view.
            View customBar = LayoutInflater.from(this).inflate(R.layout.layout_custom_actionbar,
                    null);
            // These view fields are only assigned when a support action bar exists; otherwise they
            // stay null.
            backButton = customBar.findViewById(R.id.back);
            titleView = customBar.findViewById(R.id.title);
            subtitleView = customBar.findViewById(R.id.subtitle);
            divider = customBar.findViewById(R.id.divider);
            titleLayout = customBar.findViewById(R.id.titleLayout);
            segmentControl = customBar.findViewById(R.id.segment_control);
            titleView.setTextColor(textColor);
            subtitleView.setTextColor(textColor);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onBackPressed();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // e.g. darkStatusIcon true gives the black arrow and a visible divider; false gives
            // the white arrow and no divider.
            backButton.setImageResource(darkStatusIcon ? R.drawable.ic_arrow_back_black
                    : R.drawable.ic_arrow_back_white);
            menuView = customBar.findViewById(R.id.menu1);
            menuTextView = customBar.findViewById(R.id.menu_text1);
            menuImageView = customBar.findViewById(R.id.menu_img1);
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT);
            getSupportActionBar().setCustomView(customBar, layout);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(actionBarColor));
            menuTextView.setTextColor(textColor);
            divider.setVisibility(darkStatusIcon ? View.VISIBLE : View.GONE);
        }
        // Created even when there is no support action bar; messages posted to it are handled
        // through this activity's Handler.Callback.
        handler = new Handler(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token matches everything, so all pending callbacks and messages are dropped and
        // none run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes only to the custom title view and does not call super, so it needs the bar built
        // in onCreate.
        titleView.setText(title);
    }

    @SensorsDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item after tracking it, so each selection counts as handled here.
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown; onPrepareOptionsMenu below does the
        // same.
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }
}
