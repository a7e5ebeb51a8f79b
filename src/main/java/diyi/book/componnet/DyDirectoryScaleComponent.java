/*
 * Scales the rows of a table-of-contents list so that rows near the list's centre are drawn wider
 * and taller than rows toward the edges. initView loads the row height and the slide-in layout
 * animation, then adds a scroll listener. On every scroll, that listener re-runs onBindItemView
 * for each attached child. onBindItemView turns a row's distance from pivotY into a scale factor
 * and applies it to the row's content view. showDirectory replays the layout animation each time
 * the list is shown.
 */
package diyi.book.componnet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorix.util.Utils;

import diyi.book.R;
import diyi.book.bean.DyNewBook;

/**
 * 目录组件：滚动时按条目与中心的距离缩放条目
 */
public final class DyDirectoryScaleComponent extends DyDirectoryAbstractComponent {

    /**
     * Row height in pixels, read from a dimension resource in initView; the bound height is this
     * plus a scaled 10dp.
     */
    public float itemHeight;

    public DyDirectoryScaleComponent(Context context, DyNewBook book) {
        super(context);
        this.book = book;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.click_new_component_dir_pro;
    }

    @Override
    public final void initView(View itemView) {
        // Run super first, since the recyclerView and mContext used below are reached through the
        // parent component.
        super.initView(itemView);
        itemHeight = mContext.getResources().getDimension(R.dimen.clickread2_dir_item_height);

        int resId = R.anim.layout_anim_slide_in_left;
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mContext, resId);
        recyclerView.setLayoutAnimation(controller);

        // Row sizes are not recalculated on their own as rows move, so each scroll event re-binds
        // every attached child to update its scale for the new position.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View childAt = recyclerView.getChildAt(i);
                    if (childAt == null) {
                        // The loop stops at the first missing child instead of skipping it.
                        break;
                    }
                    onBindItemView(childAt);
                }
            }
        });
    }

    @Override
    public final int getItemLayoutId() {
        return R.layout.item_directory_layout;
    }

    @Override
    public final void onBindItemView(View itemView) {
        // 条目离中心越远，缩放越小
        float y = (layoutManager.getDecoratedTop(itemView) + layoutManager.getDecoratedBottom(itemView)) / 2f;
        float distance = Math.abs(pivotY - y);
        float fraction = Math.min(zoomPivotY, distance);
        // Scale runs from 1 at the centre down to 0.8 at zoomPivotY or farther, so zoomPivotY
        // must be positive. For example, with zoomPivotY 400 and distance 200, scale is 1 −
        // 0.2·200/400 = 0.9.
        float scale = fraction * -0.2f / zoomPivotY + 1f;

        View contentView = itemView.findViewById(R.id.cl_content);
        if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            // Width keeps pivotX minus 200dp fixed and scales only the last 200dp: at scale 1 the
            // width equals pivotX, and at 0.8 it is pivotX minus 40dp.
            float originWidth = pivotX - Utils.dp2px(mContext, 200.0F);
            lp.width = (int) (originWidth + Utils.dp2px(mContext, 200.0F * scale));
            // Height grows by 10dp times scale, so it runs from itemHeight plus 8dp at the edges
            // to itemHeight plus 10dp at the centre.
            lp.height = (int) (itemHeight + Utils.dp2px(mContext, scale * 10.0F));
            contentView.setLayoutParams(lp);
        }
    }

    @Override
    public final void showDirectory() {
        super.showDirectory();
        // Scheduling the layout animation here makes the slide-in-left play again on every
        // showDirectory, not only on first layout.
        recyclerView.scheduleLayoutAnimation();
    }
}
