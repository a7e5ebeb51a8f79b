/*
 * Shows up to nine selected photos in a RecyclerView grid, followed by an add tile while fewer
 * than nine are present, and lets the user drag photos to new positions. Taps, deletions, moves
 * and drag ends are reported through the ClockInVM's live data as a preview position, a
 * position-change model or an integer event code. Item count and view type both derive from
 * photos.size(), so the add tile sits at the last position and is the only type-0 item.
 */
package diyi.book.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import jalrorix.booksdk.view.AspectRatioImageView;
import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import core.easyPhotos.models.album.entity.Photo;

import diyi.book.R;
import diyi.book.bean.ClockInChangeImgPositionModel;
import diyi.book.clockIN.ItemDragListener;
import diyi.book.vm.ClockInVM;

import java.util.ArrayList;
import java.util.List;

import setting.ImageLoaderHelper;

public class DragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemDragListener {

    public Context context;
    public List<Photo> photos;
    public ClockInVM viewModel;

    public DragAdapter(Context context, List<Photo> photos, ClockInVM viewModel) {
        this.context = context;
        this.photos = photos;
        this.viewModel = viewModel;
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder fromViewHolder, RecyclerView.ViewHolder toViewHolder) {
        int from = fromViewHolder.getBindingAdapterPosition();
        int to = toViewHolder.getBindingAdapterPosition();
        boolean isCanMove = from < photos.size() && to < photos.size();
        if (isCanMove) {
            ClockInChangeImgPositionModel model = new ClockInChangeImgPositionModel(from, to);
            viewModel.getChangeImgPosLiveData().emit(model);
            notifyItemMoved(from, to);
        }
        onDragFinished(fromViewHolder);
    }

    @Override
    public void onDragStarted(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(1.2f);
        viewHolder.itemView.setScaleY(1.2f);
    }

    @Override
    public void onDragFinished(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
        viewModel.getEventLiveData().emit(5);
    }


    /**
     * Builds a new list of the photos' path fields in their current order, so changing the result
     * does not touch the adapter.
     */
    public List<String> getPhotoPaths() {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < this.photos.size(); i++) {
            datas.add(photos.get(i).path);
        }
        return datas;
    }

    /**
     * Replaces the backing list by reference and redraws every item.
     */
    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (photos.size() < 9) {
            // 最多9张图片
            return photos.size() + 1;
        }
        return photos.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (photos.size() == 0) {
            // 没有图片
            return 0;
        } else if (photos.size() == 9) {
            // 9张图片
            return 1;
        } else if (position < photos.size()) {
            // 显示图片
            return 1;
        }
        return 0;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            if (photos.get(position).uri != null) {
                ImageLoaderHelper.config.loadPhoto(photoViewHolder.photoImage.getContext(),photos.get(position).uri,photoViewHolder.photoImage);

            } else {
                Glide.with(photoViewHolder.photoImage.getContext()).load(photos.get(position).path).into(photoViewHolder.photoImage);
            }
            photoViewHolder.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    viewModel.getPreViewLiveData().emit(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            photoViewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Removes the photo object held at the bound position, then redraws all items,
                    // which brings the add tile back when the count drops below nine.
                    photos.remove(photos.get(position));
                    notifyDataSetChanged();
                    viewModel.getEventLiveData().emit(3);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else if (holder instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            addViewHolder.bgView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    viewModel.getEventLiveData().emit(1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            // On non-tablet screens the add icon is sized to 32 dp by changing its existing layout
            // params in place.
            if (!Utils.isPad(context)){
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) addViewHolder.addIcon.getLayoutParams();
                layoutParams.width = Utils.dp2px(context, 32);
                layoutParams.height = Utils.dp2px(context, 32);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 inflates a photo tile; any other value inflates the add tile.
        if (viewType == 1) {
            return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_drag, parent, false));
        }
        return new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.item_drag_add, parent, false));
    }


    public final class PhotoViewHolder extends RecyclerView.ViewHolder {

        public AspectRatioImageView photoImage;
        public RelativeLayout deleteLayout;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.img);
            deleteLayout = itemView.findViewById(R.id.delectLy);
        }


    }

    public final class AddViewHolder extends RecyclerView.ViewHolder {

        public ImageView addIcon;
        public View bgView;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            addIcon = itemView.findViewById(R.id.addicon);
            bgView = itemView.findViewById(R.id.bg_view);
        }

    }
}
