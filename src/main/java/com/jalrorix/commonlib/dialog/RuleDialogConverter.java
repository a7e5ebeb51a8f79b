/*
 * Fills a rule-explanation dialog from a MemberAlertDialogData. The dialog shows a title bar with
 * rounded top corners in the data's colour, an optional rich-text title, a numbered list of rule
 * lines in a RecyclerView, an optional remote icon and a close button. As a ViewConvertListener it
 * gets convertView calls with a holder over the dialog's inflated layout, and every view is
 * fetched from that holder by id. The local adapter reads data.rule_msg directly, so it shows
 * whatever that list holds when each row is bound.
 */
package com.jalrorix.commonlib.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorix.commonlib.model.MemberAlertDialogData;
import com.jalrorix.tools.GlideUtil;
import com.jalrorix.tools.RichTextRenderer;
import com.jalrorix.util.Utils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;

import java.util.List;

class RuleDialogConverter extends ViewConvertListener {

    final AppCompatActivity activity;
    final MemberAlertDialogData data;

    public RuleDialogConverter(AppCompatActivity activity, MemberAlertDialogData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        // 12dp converted for this activity's screen density, e.g. 36px at density 3.
        int radius = Utils.dp2px(activity, 12f);
        GradientDrawable drawable1 = new GradientDrawable();
        // Color.parseColor fails on a missing or malformed string, so title_bg_color must hold a
        // value such as #RRGGBB.
        drawable1.setColor(Color.parseColor(data.title_bg_color));
        // Radii come in x/y pairs clockwise from top-left, so only the top-left and top-right
        // corners are rounded and the bottom edge stays square against the list.
        drawable1.setCornerRadii(new float[] { radius, radius, radius, radius, 0, 0, 0, 0 });
        View title = holder.getView(R.id.ll_title);
        title.setBackground(drawable1);

        TextView tvTitle = holder.getView(R.id.tv_title);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        ImageView ivRuleIcon = holder.getView(R.id.iv_rule_icon);

        // An empty or null title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(data.title)) {
            RichTextRenderer.render(tvTitle, data.title);
        }
        List<String> rule_msg = data.rule_msg;
        // With no rule lines, no layout manager or adapter is set, so the list stays empty.
        if (rule_msg != null && rule_msg.size() > 0) {
            class RuleAdapter extends RecyclerView.Adapter<RuleViewHolder> {

                @Override
                public int getItemCount() {
                    return data.rule_msg.size();
                }

                @Override
                public void onBindViewHolder(@NonNull RuleViewHolder ruleViewHolder, int i) {
                    // Numbering is 1-based: position 0 shows "1." and position 4 shows "5.".
                    ruleViewHolder.tvNumber.setText((i+1) +".");
                    if (!TextUtils.isEmpty(data.rule_msg.get(i))) {
                        ruleViewHolder.tvContent.setText(data.rule_msg.get(i));
                    } else {
                        // Clearing the text explicitly stops a recycled holder from keeping the
                        // previous row's content.
                        ruleViewHolder.tvContent.setText("");
                    }
                }

                @NonNull
                @Override
                public RuleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_member_dialog, viewGroup, false);
                    return new RuleViewHolder(inflate);
                }
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setAdapter(new RuleAdapter());
        }
        if (!TextUtils.isEmpty(data.rule_icon)) {
            GlideUtil.loadSimple(activity, data.rule_icon, ivRuleIcon);
        }

        // dismissAllowingStateLoss avoids an exception when the tap arrives after the activity has
        // saved its state; trackViewOnClick then reports the click to Sensors Data analytics.
        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
