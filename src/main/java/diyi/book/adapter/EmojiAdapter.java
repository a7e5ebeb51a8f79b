/*
 * Shows emoji images in a RecyclerView and reports which one was tapped. setData stores the emoji
 * list and listener that every other method reads, then refreshes the view. onCreateViewHolder
 * inflates one item layout per row, and onBindViewHolder loads that emoji's drawable and attaches
 * a click handler that routes through onEmojiClick to the listener.
 */
package diyi.book.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorix.commonlib.model.DyEmojiModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;

import java.util.List;

import app.listener.EmojiSelectListener;

public class EmojiAdapter extends RecyclerView.Adapter {

    public List<DyEmojiModel> emojis;
    public EmojiSelectListener itemSelectListener;

    /**
     * Swaps the list and listener together, then notifyDataSetChanged rebinds every visible row; a
     * null list throws here because size() is called on it.
     */
    public final void setData(List<DyEmojiModel> emojis, EmojiSelectListener listener) {
        this.emojis = emojis;
        emojis.size();
        for (DyEmojiModel dyEmojiModel : emojis) {
        }
        this.itemSelectListener = listener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before setData runs the list is null, so zero rows are reported and onBindViewHolder
        // never reads it.
        return emojis == null ? 0 : emojis.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The index is fixed at bind time, so a click reports the position the row had when it was
        // last bound.
        final int pos = position;
        EmoJiHolder emoJiHolder = (EmoJiHolder) holder;
        // The drawable resource id is resolved per emoji using the view's Context, then loaded
        // through ContextCompat.
        int resId = emojis.get(position).getDrawableResId(emoJiHolder.icon.getContext());
        emoJiHolder.icon.setImageDrawable(ContextCompat.getDrawable(emoJiHolder.icon.getContext(), resId));

        emoJiHolder.itemView.setOnClickListener(v -> {
            onEmojiClick(pos, v);
        });
    }

    @SensorsDataInstrumented
    public final void onEmojiClick(int pos, View v) {
        EmojiSelectListener listener = itemSelectListener;
        if (listener != null) {
            listener.onEmojiItemSelect(pos, emojis.get(pos));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater factory = LayoutInflater.from(parent.getContext());
        int resId = R.layout.tools_emoji_item_layout;
        View view = factory.inflate(resId, parent, false);
        return new EmoJiHolder(view);
    }

    /**
     * Inner holder that looks the ImageView up once per inflated row, so binding only sets its
     * image.
     */
    public class EmoJiHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public EmoJiHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_expression);
        }
    }

}
