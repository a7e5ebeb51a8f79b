/*
 * A RecyclerView holder for parent rows that listens for clicks on its whole item view and asks
 * its adapter to toggle that parent. The adapter sets both the adapter field and the expanded flag
 * when it creates and binds the holder. On a click, onClick takes the flat position, calls toggle,
 * stores the returned state and passes it to onExpandStateChanged. isExpandable lets a subclass
 * ignore clicks.
 */
package com.evvitec.helper53.widget.expandablerecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 处理父部分的 {@link RecyclerView.ViewHolder}，点击整行时展开或收起它的子部分
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Set by the adapter when binding; while null both a click and getParentPosition do nothing.
     */
    public ExpandableRecyclerAdapter adapter;
    /**
     * Mirrors the adapter's flag for this parent. It is updated on each bind and after each click.
     */
    private boolean expanded;

    public ParentViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * 是否可以展开，默认可以
     */
    public boolean isExpandable() {
        return true;
    }

    public boolean isExpanded() {
        return expanded;
    }

    void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * 展开状态改变后调用
     */
    @UiThread
    public void onExpandStateChanged(boolean expanded) {
    }

    /**
     * 获取父部分的位置
     *
     * @return 当前父部分的位置，或者 {@link RecyclerView#NO_POSITION}
     */
    @UiThread
    public int getParentPosition() {
        // The adapter position is a flat row position, not a parent index.
        int position = getAdapterPosition();
        if (adapter == null || position == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        // Converts the flat position into the parent's index in parentList.
        return adapter.getNearestParentPosition(position);
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (adapter == null || position == RecyclerView.NO_POSITION || !isExpandable()) {
            return;
        }
        // The adapter's answer is taken as the new state instead of flipping the local flag.
        expanded = adapter.toggle(position);
        onExpandStateChanged(expanded);
    }
}
