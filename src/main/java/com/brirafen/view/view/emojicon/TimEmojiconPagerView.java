/*
 * Implements a ViewPager for emoji pages that stores the grid sizes and the group list.
 * setGroupPostion turns a group index into the index of that group's first page. It adds up the
 * page counts of all earlier groups and selects the result. The grid sizes must match how the
 * adapter splits groups into pages, or the jump lands on the wrong page.
 */
package com.brirafen.view.view.emojicon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.brirafen.view.view.emojicon.domain.EmojiconGroup;
import com.brirafen.view.view.emojicon.domain.TimEmojicon;

import java.util.ArrayList;
import java.util.List;

public class TimEmojiconPagerView extends ViewPager {

	public Context context;
	public List<TimEmojicon> emojiList = new ArrayList<TimEmojicon>();
	public List<EmojiconGroup> emojiconGroups;
	public int rows = 3;
	public int columns = 7;
	public int bigExpressionRows = 2;
	public int bigExpressionColumns = 4;

	public PagerViewListener pagerListener;

	public TimEmojiconPagerView(Context context) {
		this(context, null);
	}

	public TimEmojiconPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
	}

	/**
	 * Selects the first page of the group at the given position.
	 */
	public void setGroupPostion(int pos) {
		// With no adapter, or with pos outside the group list, nothing changes. emojiconGroups
		// must be set before a valid pos is passed.
		if (getAdapter() == null) {
			return;
		}

		if (pos < 0) {
			return;
		}
		if (pos >= emojiconGroups.size()) {
			return;
		}

		int index = 0;
		for (int i = 0; i < pos; i++) {
			EmojiconGroup eg = emojiconGroups.get(i);
			List<TimEmojicon> data = eg.emojis;
			// A normal page holds rows*columns-1 emojis, 3*7-1 = 20 by default; a big-expression
			// page holds 2*4 = 8.
			int pageSize = (columns * rows) - 1;
			int count = data.size();

			if (eg.type == TimEmojicon.Type.BIG_EXPRESSION) {
				pageSize = bigExpressionColumns * bigExpressionRows;
			}
			// This is ceiling division: 45 emojis at 20 per page give 2 full pages plus 5 left
			// over, so 3 pages. An empty group adds 0.
			int itemCount = count / pageSize;
			int itemLeft = count % pageSize;
			if (itemLeft != 0) {
				itemCount++;
			}
			index += itemCount;
		}
		setCurrentItem(index);

	}

	public void setPagerViewListener(PagerViewListener pagerListener) {
		this.pagerListener = pagerListener;
	}

	public static interface PagerViewListener {
	}


}
