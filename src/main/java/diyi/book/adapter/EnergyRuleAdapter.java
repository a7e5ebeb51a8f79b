/*
 * Lists energy rules as rows, each showing a title and an energy amount. The list is fixed in the
 * constructor and read by getItemCount and onBindViewHolder, while onCreateViewHolder inflates the
 * row layout into a holder with both text views.
 */
package diyi.book.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorix.commonlib.model.EnergyInfo;

import diyi.book.R;

import java.util.List;

public class EnergyRuleAdapter extends RecyclerView.Adapter {

    /**
     * Set only by the constructor; it may be null, which the count and bind steps both handle.
     */
    public List<EnergyInfo.EnergyShowItem> items;

    public EnergyRuleAdapter(List<EnergyInfo.EnergyShowItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EnergyRuleHolder h = (EnergyRuleHolder) holder;
        // Rows with a null list are left showing whatever text the recycled views already had.
        if (items != null) {
            EnergyInfo.EnergyShowItem item = items.get(position);
            h.titleView.setText(item.title);
            // Appends a literal "g" to the number, so an energy of 5 shows as "5g".
            h.energyView.setText(item.energy + "g");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater factory = LayoutInflater.from(parent.getContext());
        int resId = R.layout.coin_item_layout;
        View view = factory.inflate(resId, parent, false);
        return new EnergyRuleHolder(view);
    }

    /**
     * Static holder that caches both TextViews so binding skips view lookups.
     */
    public static class EnergyRuleHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView energyView;

        public EnergyRuleHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.name);
            energyView = itemView.findViewById(R.id.energy);
        }
    }
}
