/*
 * Flattens groups and their children into one row list: getItemCount and locate walk the groups in
 * order, counting a group's children only while its index is in the expanded set. Subclasses give
 * the counts, holders and binding, while this class maps each adapter position back to a group and
 * child. Expanding or collapsing refreshes every row, deferred when RecyclerView is in layout.
 */
package com.pelvatix.supplychain.mendianbao.widget.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * A RecyclerView adapter of groups that expand to show their children: each group is one row,
 * followed by its child rows while it is expanded.
 */
public abstract class ExpandableAdapter<G extends RecyclerView.ViewHolder, C extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view types that onCreateViewHolder chooses between, worked out from the row's place
     * in the flat list.
     */
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * Expansion is stored by group index, so it stays with the index, not with the data, when the
     * group list changes.
     */
    private final Set<Integer> expandedGroups = new HashSet<>();
    /**
     * Kept only while attached, so notifyRowsChanged can tell whether the view is in a layout
     * pass.
     */
    private RecyclerView attachedView;

    protected abstract int getGroupCount();

    protected abstract int getChildCount(int groupPosition);

    protected abstract G onCreateGroupViewHolder(ViewGroup parent, int viewType);

    protected abstract C onCreateChildViewHolder(ViewGroup parent, int viewType);

    protected abstract Object getGroupData(int groupPosition);

    protected abstract Object getChildData(int groupPosition, int childPosition);

    protected abstract void onBindGroupViewHolder(G holder, int groupPosition);

    protected abstract void onBindChildViewHolder(C holder, int groupPosition, int childPosition);

    public boolean isExpanded(int groupPosition) {
        return expandedGroups.contains(groupPosition);
    }

    public void expandGroup(int groupPosition) {
        // Set.add returns false for a group that is already expanded, so no refresh is made then.
        if (expandedGroups.add(groupPosition)) {
            notifyRowsChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        if (expandedGroups.remove(groupPosition)) {
            notifyRowsChanged();
        }
    }

    /**
     * A group may be expanded while it is bound, inside a layout pass: the rows are then updated
     * right after it.
     */
    private void notifyRowsChanged() {
        // RecyclerView throws IllegalStateException if the data set is changed while it computes a
        // layout, so the refresh is posted to run after it.
        if (attachedView != null && attachedView.isComputingLayout()) {
            attachedView.post(this::notifyDataSetChanged);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attachedView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        attachedView = null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            // Each group counts one row plus its children while expanded: three groups with only
            // the second expanded over two children give 5 rows.
            count += 1 + (isExpanded(group) ? getChildCount(group) : 0);
        }
        return count;
    }

    /**
     * The group and child index of an adapter position; the child index is -1 for a group row.
     */
    private int[] locate(int position) {
        // With group 0 expanded over two children and group 1 collapsed, rows are 0 = group 0, 1
        // and 2 = its children, 3 = group 1; position 2 skips the group row, lands at row 1, and 2
        // < 1 + 2 gives child 2 - 1 = 1.
        int row = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            if (row == position) {
                return new int[]{group, -1};
            }
            row++;
            if (isExpanded(group)) {
                int children = getChildCount(group);
                // The position falls among this group's children when it is before the first row
                // after them.
                if (position < row + children) {
                    return new int[]{group, position - row};
                }
                row += children;
            }
        }
        // Reached only for a position past the last row.
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        // The walk is repeated for every call, so its cost grows with the number of groups before
        // the row.
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is passed on unchanged, so subclasses receive TYPE_GROUP or TYPE_CHILD.
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        if (location[1] < 0) {
            // The unchecked casts hold as long as each onCreate method returns its own holder
            // type, since a row's view type and its binding both come from locate.
            onBindGroupViewHolder((G) holder, location[0]);
        } else {
            onBindChildViewHolder((C) holder, location[0], location[1]);
        }
    }
}
