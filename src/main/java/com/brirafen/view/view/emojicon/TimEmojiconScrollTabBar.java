/*
 * Inflates a tab bar with a horizontal scroller, a container for tabs and a send button, and keeps
 * references to all three. A click on send is passed to sendBtnListener, then reported to the
 * Sensors Data auto-track helper. The listener is read when the click happens, so it may be set or
 * replaced at any time after construction. The tab item click listener interface declares no
 * methods, so it is only stored.
 */
package com.brirafen.view.view.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;

import java.util.ArrayList;
import java.util.List;

/**
 * tab bar in expressions ui 发送按钮
 */
public class TimEmojiconScrollTabBar extends RelativeLayout{

	public Context context;
	public HorizontalScrollView scrollView;
	public LinearLayout tabContainer;
	public TextView sendButton;
	public List<ImageView> tabItems = new ArrayList<ImageView>();

	public int tabSize = 60;

	public View.OnClickListener sendBtnListener;
	public TabBarItemClickListener tabBarItemClickListener;

	public TimEmojiconScrollTabBar(Context context) {
		this(context, null);
	}

	public TimEmojiconScrollTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		// Inflating with this view as root attaches the children, so the findViewById calls below
		// can find them at once.
		LayoutInflater.from(context).inflate(R.layout.common_emoj_widget_emojicon_tab_bar, this);
		scrollView = (HorizontalScrollView) findViewById(R.id.scroll_view);
		tabContainer = (LinearLayout) findViewById(R.id.tab_container);
		sendButton = (TextView) findViewById(R.id.send_btn);
		sendButton.setOnClickListener(new OnClickListener() {

			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
                // A missing listener means nothing is forwarded, but the click is still tracked.
                if (sendBtnListener != null) {
                    sendBtnListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	public void setTabBarItemClickListener(TabBarItemClickListener tabBarItemClickListener) {
		this.tabBarItemClickListener = tabBarItemClickListener;
	}

	public void setSendBtnListener(View.OnClickListener sendBtnListener) {
		this.sendBtnListener = sendBtnListener;
	}

	/**
	 * defStyle is ignored; this delegates to the two-argument constructor, which does all the
	 * inflation.
	 */
	public TimEmojiconScrollTabBar(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);

	}


	public static interface TabBarItemClickListener {
	}

}
