/*
 * Shows up to four home-screen icons in a RecyclerView, each sized to a quarter of the screen
 * width after 48dp of side margin. The constructor computes that width once, and
 * onCreateViewHolder applies it to every inflated item. onBindViewHolder loads the image with
 * Glide, sets the name, and wires a click that opens the redirect URL through AppRouter with
 * source=/index appended. The icon list is held by reference and returned as is by getData.
 */
package com.syvora.online53.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvora.online53.R;
import com.syvora.online53.home.entity.HomeResponse;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvitec.wshelper.router.AppRouter;

import java.util.List;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {
    public final int itemWidth;
    public final List<HomeResponse.HomeBody.Icons> icons;
    public final Context context;

    public IconAdapter(List<HomeResponse.HomeBody.Icons> icons, Context context) {
        this.icons = icons;
        this.context = context;
        // Example: on a 1080px-wide screen at density 3, dp2px(48) is 144, so itemWidth is (1080 -
        // 144) / 4 = 234px; integer division drops any remainder.
        int screenWidth = ScreenUtils.getScreenWidth();
        //4个图标，左右边距48
        itemWidth = (screenWidth - SizeUtils.dp2px(48.0F)) / 4;
    }

    @NonNull
    @Override
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_icon_item, parent, false);

        // 设置item宽度
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // This relies on the item root having layout params from being inflated against parent;
        // only the width is overridden.
        layoutParams.width = itemWidth;
        itemView.requestLayout();
        return new IconViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull IconViewHolder holder, int position) {
        HomeResponse.HomeBody.Icons icon = icons.get(position);
        Glide.with(context)
                .load(icon.getImage())
                .into(holder.icon);
        // An empty name sets blank text, so a recycled holder never keeps the previous icon's
        // label.
        if(StringUtils.isEmpty(icon.getIconName())){
            holder.name.setText("");
        }else{
            holder.name.setText(icon.getIconName());
        }
        holder.icon.setOnClickListener((View v)->{
            String url = icon.getRedirectURL();
            if (!StringUtils.isEmpty(url)) {
                String type = "source=/index";
                // The separator depends on whether a query already exists: a/b?x=1 becomes
                // a/b?x=1&source=/index, while a/b becomes a/b?source=/index.
                String newUrl = url.contains("?") ? url + "&" + type : url + "?" + type;
                AppRouter.open4Java(context, newUrl, null);
            }
            // The click is reported to analytics whether or not a URL was opened.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static class IconViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public IconViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.bookIV);
            name = itemView.findViewById(R.id.bookNameTV);
        }
    }
    @Override
    public int getItemCount() {
        // 如果需要限制显示数量，可以在这里返回
        return Math.min(icons.size(), 4); // 最多显示4个
    }
    public List<HomeResponse.HomeBody.Icons> getData(){
        return icons;
    }
}
