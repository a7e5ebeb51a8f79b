package treeview;

import android.view.View;

import com.evvitec.resource.ui.sync.view.treeview.TreeViewHolder;

/**
 * viewType is passed through so a holder can be chosen per row type.
 */
public interface TreeViewHolderFactory {

    /**
     * 创建视图
     *
     * @param view 给到tree view
     * @return TreeViewHolder实例
     */
    TreeViewHolder createViewHolder(View view, int viewType);

}
