// Stand-in for hgDendi's expandable-recyclerview-adapter (com.hgdendi.expandablerecycleradapter),
// which no registry serves: the members the app calls. Groups and their children laid out in one
// RecyclerView list; a group shows its children while it is expanded.
package com.hgdendi.expandablerecycleradapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseExpandableRecyclerViewAdapter<GroupBean extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<ChildBean>, ChildBean,
        GroupViewHolder extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder, ChildViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    private final Set<GroupBean> expanded = new HashSet<>();
    private ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> listener;

    public abstract int getGroupCount();

    public abstract GroupBean getGroupItem(int groupIndex);

    public abstract GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract void onBindGroupViewHolder(GroupViewHolder holder, GroupBean groupBean, boolean isExpand);

    public abstract ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindChildViewHolder(ChildViewHolder holder, GroupBean groupBean, ChildBean childBean);

    public void setListener(ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> listener) {
        this.listener = listener;
    }

    public boolean isGroupExpanding(GroupBean groupBean) {
        return expanded.contains(groupBean);
    }

    /** Expands an expandable group; false when it can't or already is. */
    public boolean expandGroup(GroupBean groupBean) {
        if (!groupBean.isExpandable() || !expanded.add(groupBean)) return false;
        // The whole list is rebound on every expand or fold, without the per-range insert and
        // remove notifications, and so without the animations, that the library sends.
        notifyDataSetChanged();
        return true;
    }

    public boolean foldGroup(GroupBean groupBean) {
        if (!expanded.remove(groupBean)) return false;
        notifyDataSetChanged();
        return true;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            GroupBean group = getGroupItem(g);
            count += 1 + (expanded.contains(group) ? group.getChildCount() : 0);
        }
        return count;
    }

    /** {group index, child index or -1} of a list position. */
    private int[] locate(int position) {
        int pos = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            GroupBean group = getGroupItem(g);
            if (pos == position) return new int[]{g, -1};
            pos++;
            if (expanded.contains(group)) {
                int n = group.getChildCount();
                if (position < pos + n) return new int[]{g, position - pos};
                pos += n;
            }
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both create methods always get view type 0 here, so a subclass cannot mix several group
        // or child layouts; the library passes on the types from its overridable getGroupType and
        // getChildType.
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, 0) : onCreateChildViewHolder(parent, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        final GroupBean group = getGroupItem(at[0]);
        if (at[1] < 0) {
            final boolean isExpand = expanded.contains(group);
            onBindGroupViewHolder((GroupViewHolder) holder, group, isExpand);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onGroupClicked(group);
                boolean now = expanded.contains(group);
                if (!group.isExpandable() || (listener != null && listener.onInterceptGroupExpandEvent(group, now))) return;
                if (now) foldGroup(group); else expandGroup(group);
                ((GroupViewHolder) holder).onExpandStatusChanged(this, !now);
            });
            holder.itemView.setOnLongClickListener(v -> listener != null && listener.onGroupLongClicked(group));
        } else {
            final ChildBean child = group.getChildAt(at[1]);
            onBindChildViewHolder((ChildViewHolder) holder, group, child);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onChildClicked(group, child);
            });
        }
    }

    public interface BaseGroupBean<ChildBean> {
        int getChildCount();

        boolean isExpandable();

        ChildBean getChildAt(int childIndex);
    }

    public abstract static class BaseGroupViewHolder extends RecyclerView.ViewHolder {
        public BaseGroupViewHolder(android.view.View itemView) {
            super(itemView);
        }

        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }

    public interface ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> {
        boolean onGroupLongClicked(GroupBean groupItem);

        boolean onInterceptGroupExpandEvent(GroupBean groupItem, boolean isExpand);

        void onGroupClicked(GroupBean groupItem);

        void onChildClicked(GroupBean groupItem, ChildBean childItem);
    }
}
