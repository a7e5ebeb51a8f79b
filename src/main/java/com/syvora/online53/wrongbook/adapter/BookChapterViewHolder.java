/*
 * Parent row in an expandable list of book nodes, showing a chapter icon, title and a suffix that
 * is either an arrow or a no-resource label. bind must run before any expand check or click,
 * because isExpandable reads the nodeBean that bind stores. A sufButtonType of 2 or 3 makes the
 * row expandable, 1 shows a right arrow, and any other value shows the suffix text instead.
 * Changes in expand state swap the arrow icon and pass the parent position to the listener. Row,
 * title and icon taps are each reported to Sensors analytics.
 */
package com.syvora.online53.wrongbook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.syvora.online53.R;
import com.syvora.online53.wrongbook.bean.BookNodeBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evvitec.helper53.widget.expandablerecyclerview.ParentViewHolder;

public class BookChapterViewHolder extends ParentViewHolder {
    public final TextView titleView;
    public final TextView noResourceView;
    public final ImageView arrowView;
    public final ImageView iconView;
    public BookNodeBean nodeBean;
    public OnBookChapterListener listener;

    public BookChapterViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.chapterTitle);
        noResourceView = itemView.findViewById(R.id.no_resource_text);
        arrowView = itemView.findViewById(R.id.arrow_right);
        iconView = itemView.findViewById(R.id.chapter_icon);
    }

    @Override
    public boolean isExpandable() {
        // nodeBean is null until bind runs, so this must not be called on an unbound holder.
        return nodeBean.getSufButtonType() == 2 || nodeBean.getSufButtonType() == 3;
    }

    @Override
    public void onExpandStateChanged(boolean expanded) {
        super.onExpandStateChanged(expanded);
        // Updates the arrow straight away so it matches the new state without waiting for a
        // rebind; these are the same two icons bind picks from.
        arrowView.setImageResource(expanded ? R.mipmap.detail_icon_collapse : R.mipmap.detail_icon_unfold);
        if (null != listener) {
            listener.onExpansionToggled(getParentPosition(), expanded);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        // Expandable rows (types 2 and 3) never reach onBookChapterClick; only rows of other types
        // do.
        if (null!=listener&& !isExpandable()){
            listener.onBookChapterClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void bind(@NonNull BookNodeBean bean, boolean isExpanded) {
        this.nodeBean = bean;
        Glide.with(itemView.getContext())
                .load(bean.getIconImg())
                .placeholder(R.mipmap.detail_icon_chapter)
                .into(iconView);
        titleView.setText(bean.getNodeName());

        // Visibility is reset on every bind because holders are reused; a holder last bound to a
        // default-type row would otherwise keep its arrow hidden.
        noResourceView.setVisibility(View.GONE);
        arrowView.setVisibility(View.VISIBLE);
        switch (bean.getSufButtonType()) {
            case 1:
                arrowView.setImageResource(R.mipmap.icon_arrow_right);
                break;
            case 2:
            case 3:
                arrowView.setImageResource(isExpanded ? R.mipmap.detail_icon_collapse : R.mipmap.detail_icon_unfold
                );
                break;
            default:
                String resourceText = bean.getSufButtonTxt();
                // A missing or empty suffix text falls back to the default label.
                noResourceView.setText(resourceText == null || resourceText.length() == 0 ? "暂无资源" : bean.getSufButtonTxt());
                noResourceView.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.GONE);
                break;
        }
        titleView.setOnClickListener(this::onTitleClick2);
        // Icon taps are only reported to analytics and reach no listener callback.
        iconView.setOnClickListener(BookChapterViewHolder::onIconClick);
    }

    @SensorsDataInstrumented
    public final void onTitleClick2(View v) {
        if (null != listener) {
            listener.onTitleClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public static void onIconClick(View v) {
       SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(OnBookChapterListener listener) {
        this.listener = listener;
    }

    public interface OnBookChapterListener {
        void onTitleClick();

        void onExpansionToggled(int index, boolean isExpand);

        void onBookChapterClick();
    }
}
