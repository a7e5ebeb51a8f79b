// Stand-in for the renamed copy of BaseRecyclerViewAdapterHelper (v2/v3, not served) that the app
// imports as extra.com.chad.library.adapter.base.base; the members its adapters call.
package extra.com.chad.library.adapter.base.base;

import android.util.SparseIntArray;

import androidx.annotation.Nullable;

import java.util.List;

import extra.com.chad.library.adapter.base.base.entity.MultiItemEntity;

/** A list adapter whose rows take the layout registered for their item type. */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        return item == null ? 0 : item.getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
