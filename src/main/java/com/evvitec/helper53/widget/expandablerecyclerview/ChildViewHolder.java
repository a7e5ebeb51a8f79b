/*
 * A view holder for a child row of an expandable list that keeps its child data and its adapter.
 * It turns its flat adapter position into a child index, or into its parent's position, by asking
 * that adapter.
 */
package com.evvitec.helper53.widget.expandablerecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 处理子部分的 {@link RecyclerView.ViewHolder}
 *
 * @param <C> 子部分数据的类型
 */
public class ChildViewHolder<C> extends RecyclerView.ViewHolder {
    /**
     * Set from outside the class; while it is null, both position methods return NO_POSITION.
     */
    public ExpandableRecyclerAdapter adapter;
    public C data;

    public ChildViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * 获取当前子部分数据
     *
     * @return 当前子部分数据
     */
    @UiThread
    public C getData() {
        return data;
    }

    /**
     * 获取为子部分创建的 {@link RecyclerView.ViewHolder} 的位置
     * 可以使用 {@link #getParentPosition()} 获取父部分的位置
     *
     * @return 当前子部分的位置，或者 {@link RecyclerView#NO_POSITION}
     */
    @UiThread
    public int getChildPosition() {
        int position = getAdapterPosition();
        // A holder with no adapter, or one not bound to a position, has no child index to report.
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            return adapter.getChildPosition(position);
        } else {
            return RecyclerView.NO_POSITION;
        }
    }

    /**
     * 获取包含当前子部分的父部分的位置
     *
     * @return 当前子部分的部分位置
     */
    @UiThread
    public int getParentPosition() {
        int childPosition = getAdapterPosition();
        if (adapter == null || childPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        } else {
            return adapter.getNearestParentPosition(childPosition);
        }
    }
}
