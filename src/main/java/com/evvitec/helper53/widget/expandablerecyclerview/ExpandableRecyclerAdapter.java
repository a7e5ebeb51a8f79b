/*
 * Flattens a list of parents, each with an optional child list, into RecyclerView rows. rows holds
 * one pair of parent index and child index per visible row, and is rebuilt from parentList and the
 * expanded flags. Binding and view-type lookups index rows by flat position and send the work to
 * the parent or child abstract methods. Holders get a reference to this adapter, so a
 * ParentViewHolder click can call toggle. The number of parents is fixed when expanded is sized in
 * the constructor.
 */
package com.evvitec.helper53.widget.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitec.helper53.widget.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开的 {@link RecyclerView.Adapter}：父部分依次排列，展开的父部分后面紧跟它的子部分
 *
 * @param <P>   父部分数据的类型
 * @param <C>   子部分数据的类型
 * @param <PVH> 父部分的 ViewHolder
 * @param <CVH> 子部分的 ViewHolder
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 默认的父部分、子部分视图类型 */
    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;

    private final List<P> parentList;
    /**
     * Holds one flag per parent, at the same index as in parentList.
     */
    private final boolean[] expanded;
    /** One row a flat position: its parent's position, and its child's position or -1 for the parent row. */
    private final List<int[]> rows = new ArrayList<>();

    public ExpandableRecyclerAdapter(@NonNull List<P> parentList) {
        this.parentList = parentList;
        expanded = new boolean[parentList.size()];
        for (int i = 0; i < expanded.length; i++) {
            expanded[i] = parentList.get(i).isInitiallyExpanded();
        }
        // rows must be filled before RecyclerView first calls getItemCount.
        buildRows();
    }

    /**
     * For example, parent 0 expanded with two children and parent 1 collapsed give the rows
     * [0,-1], [0,0], [0,1] and [1,-1], which is four items.
     */
    private void buildRows() {
        rows.clear();
        for (int p = 0; p < parentList.size(); p++) {
            rows.add(new int[]{p, -1});
            if (expanded[p]) {
                for (int c = 0; c < children(p).size(); c++) {
                    rows.add(new int[]{p, c});
                }
            }
        }
    }

    private List<C> children(int parentPosition) {
        List<C> list = parentList.get(parentPosition).getChildList();
        // A null child list counts as no children, so an expanded parent with null adds only its
        // own row.
        return list == null ? new ArrayList<>() : list;
    }

    @UiThread
    @NonNull
    public abstract PVH onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType);

    @UiThread
    @NonNull
    public abstract CVH onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType);

    @UiThread
    public abstract void onBindParentViewHolder(@NonNull PVH parentViewHolder, int parentPosition, @NonNull P parent);

    @UiThread
    public abstract void onBindChildViewHolder(@NonNull CVH childViewHolder, int parentPosition, int childPosition, @NonNull C child);

    /**
     * Subclasses can override this to return other parent types, and isParentViewType must then
     * recognise them.
     */
    public int getParentViewType(int parentPosition) {
        return TYPE_PARENT;
    }

    public int getChildViewType(int parentPosition, int childPosition) {
        return TYPE_CHILD;
    }

    /**
     * onCreateViewHolder relies on this check to decide whether to build a parent holder or a
     * child holder.
     */
    public boolean isParentViewType(int viewType) {
        return viewType == TYPE_PARENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (isParentViewType(viewType)) {
            PVH holder = onCreateParentViewHolder(viewGroup, viewType);
            // The adapter is set at creation, so a click works even before the first bind.
            holder.adapter = this;
            return holder;
        }
        CVH holder = onCreateChildViewHolder(viewGroup, viewType);
        holder.adapter = this;
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int flatPosition) {
        int[] row = rows.get(flatPosition);
        if (row[1] < 0) {
            PVH parentHolder = (PVH) holder;
            // The state is set again on bind because a recycled holder may last have shown a
            // different parent.
            parentHolder.adapter = this;
            parentHolder.setExpanded(expanded[row[0]]);
            onBindParentViewHolder(parentHolder, row[0], parentList.get(row[0]));
        } else {
            CVH childHolder = (CVH) holder;
            // Children are read when binding, so the child list must still hold row[1] entries.
            C child = children(row[0]).get(row[1]);
            childHolder.adapter = this;
            childHolder.data = child;
            onBindChildViewHolder(childHolder, row[0], row[1], child);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int flatPosition) {
        int[] row = rows.get(flatPosition);
        return row[1] < 0 ? getParentViewType(row[0]) : getChildViewType(row[0], row[1]);
    }

    /** 平铺位置所在的父部分位置 */
    @UiThread
    public int getNearestParentPosition(int flatPosition) {
        return rows.get(flatPosition)[0];
    }

    /** 平铺位置的子部分在父部分中的位置，父部分行为 -1 */
    @UiThread
    public int getChildPosition(int flatPosition) {
        return rows.get(flatPosition)[1];
    }

    public boolean isExpanded(int parentPosition) {
        return expanded[parentPosition];
    }

    /**
     * 展开或收起平铺位置上的父部分
     *
     * @return 之后是否展开
     */
    @UiThread
    boolean toggle(int flatPosition) {
        int parent = getNearestParentPosition(flatPosition);
        int count = children(parent).size();
        expanded[parent] = !expanded[parent];
        // rows is rebuilt before notifying, so the new item count already matches the insert or
        // remove.
        buildRows();
        if (expanded[parent]) {
            // The children's rows come straight after the parent's row. For example, a parent at
            // flat position 3 with 2 children inserts rows 4 and 5.
            notifyItemRangeInserted(flatPosition + 1, count);
        } else {
            notifyItemRangeRemoved(flatPosition + 1, count);
        }
        // The returned state becomes the holder's expanded flag.
        return expanded[parent];
    }
}
