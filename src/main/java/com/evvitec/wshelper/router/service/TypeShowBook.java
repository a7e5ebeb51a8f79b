/*
 * Describes how a list of IBookInfo items is displayed: the item layout id, a RecyclerView layout
 * manager, an optional item decoration, and binding of each book at its position into a
 * ViewHolder.
 */
package com.evvitec.wshelper.router.service;

import androidx.recyclerview.widget.RecyclerView;

import com.syvora.liteadapter.core.ViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeShowBook {
    int getItemViewId();

    /*
     * @function: 生成列表的布局管理器.
     * */
    @NotNull
    RecyclerView.LayoutManager generateLayoutManager();

    @Nullable
    RecyclerView.ItemDecoration generateItemDecoration();

    void bindItemView(@NotNull ViewHolder holder, @NotNull IBookInfo book, int position);
}
