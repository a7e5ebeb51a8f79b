// Stand-in for the renamed copy of BaseRecyclerViewAdapterHelper (v2/v3, not served) that the app
// imports as extra.com.chad.library.adapter.base.base; the members its adapters call.
package extra.com.chad.library.adapter.base.base.entity;

/** An item that names its row type. */
public interface MultiItemEntity {
    int getItemType();
}
