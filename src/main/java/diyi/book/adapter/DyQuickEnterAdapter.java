/*
 * Renders QuickEnterBean entries as rows with a title, an optional unit label and a trailing
 * arrow, and hands row taps to a QuickEnterListener. Each bind first resets the arrow and the
 * not-open label to their defaults, then styles the row by the bean's status. Finally it attaches
 * a fresh QuickEnterClickListener that captures that row's bean. The holder's views are reached
 * through static accessor methods on the holder class.
 */
package diyi.book.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import diyi.book.R;
import diyi.book.bean.QuickEnterBean;

import java.util.List;

import app.listener.QuickEnterListener;

import org.jetbrains.annotations.NotNull;

public class DyQuickEnterAdapter extends RecyclerView.Adapter {

    public List<QuickEnterBean> items;

    public QuickEnterListener listener;

    public DyQuickEnterAdapter(List<QuickEnterBean> items, QuickEnterListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Static accessor used by QuickEnterClickListener. The listener is read at click time, so
     * replacing the field later also affects rows already bound.
     */
    public static QuickEnterListener getListener(DyQuickEnterAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        DyQuickEnterViewHolder viewHolder = (DyQuickEnterViewHolder) holder;
        // Only the last row shows the space line. For example, with 5 items position 4 shows it
        // and positions 0 to 3 hide it.
        DyQuickEnterViewHolder.getSpaceLine(viewHolder).setVisibility(position == items.size() - 1 ? View.VISIBLE : View.GONE);
        QuickEnterBean data = items.get(position);

        // A null or empty unit hides the unit area. Both branches set visibility because a
        // recycled holder may carry the other state.
        if (TextUtils.isEmpty(data.unit)){
            DyQuickEnterViewHolder.getUnitLayout(viewHolder).setVisibility(View.GONE);
        }else {
            DyQuickEnterViewHolder.getUnitLayout(viewHolder).setVisibility(View.VISIBLE);
            DyQuickEnterViewHolder.getUnitText(viewHolder).setText(data.unit);
        }

        DyQuickEnterViewHolder.getTitleText(viewHolder).setText(data.title);
        // These defaults are restored on every bind. Status 3 hides the arrow and shows the
        // not-open text, and a recycled holder would otherwise keep that look.
        DyQuickEnterViewHolder.getArrowImage(viewHolder).setVisibility(View.VISIBLE);
        DyQuickEnterViewHolder.getNoOpenText(viewHolder).setVisibility(View.GONE);

        // Status 1 colours the title and arrow blue when isSelect is set, and dark otherwise.
        // Status 3 greys the title and shows the not-open label instead of the arrow. Status 2
        // keeps a dark title and swaps the arrow for a lock icon.
        switch (data.status) {
            case 1:
                if (data.isSelect){
                    DyQuickEnterViewHolder.getTitleText(viewHolder).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_00b9ff));
                    DyQuickEnterViewHolder.getArrowImage(viewHolder).setImageResource(R.drawable.icon_word_comp_right_arrow_blue);
                }else {
                    DyQuickEnterViewHolder.getTitleText(viewHolder).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_1f2b42));
                    DyQuickEnterViewHolder.getArrowImage(viewHolder).setImageResource(R.drawable.icon_word_comp_right_arrow);
                }
                break;
            case 3:
                DyQuickEnterViewHolder.getTitleText(viewHolder).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_b5b7bc));
                DyQuickEnterViewHolder.getArrowImage(viewHolder).setVisibility(View.GONE);
                DyQuickEnterViewHolder.getNoOpenText(viewHolder).setVisibility(View.VISIBLE);
                break;
            case 2:
                DyQuickEnterViewHolder.getTitleText(viewHolder).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_1f2b42));
                DyQuickEnterViewHolder.getArrowImage(viewHolder).setImageResource(R.drawable.icon_dir_lock);

                break;
        }

        // A new listener per bind ties the click to this position's bean rather than to whatever
        // the holder showed before.
        viewHolder.itemView.setOnClickListener(new QuickEnterClickListener(this, data));
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dy_word_list_item_layout, parent, false);
        return new DyQuickEnterViewHolder(itemView);

    }

    public static class DyQuickEnterViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout unitLayout;
        public TextView titleText;
        public TextView unitText;
        public TextView noOpenText;
        public ImageView arrowImage;
        public View spaceLine;

        public DyQuickEnterViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            unitLayout = itemView.findViewById(R.id.unit_layout);
            titleText = itemView.findViewById(R.id.item_tv);
            unitText = itemView.findViewById(R.id.unitTv);
            noOpenText = itemView.findViewById(R.id.item_noopen);
            arrowImage = itemView.findViewById(R.id.item_image);
            spaceLine = itemView.findViewById(R.id.spaceline);
        }

        public static TextView getTitleText(DyQuickEnterViewHolder qh) {
            return qh.titleText;
        }
        public static ConstraintLayout getUnitLayout(DyQuickEnterViewHolder qh) {
            return qh.unitLayout;
        }

        public static ImageView getArrowImage(DyQuickEnterViewHolder qh) {
            return qh.arrowImage;
        }

        public static View getSpaceLine(DyQuickEnterViewHolder qh) {
            return qh.spaceLine;
        }

        public static TextView getUnitText(DyQuickEnterViewHolder qh) {
            return qh.unitText;
        }

        public static TextView getNoOpenText(DyQuickEnterViewHolder qh) {
            return qh.noOpenText;
        }
    }

}
