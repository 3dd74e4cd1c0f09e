// Stand-in for FlowLayout (com.zhy:flowlayout-lib): supplies the tags of a TagFlowLayout, one view per item, and
// which of them start selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The library's TagAdapter also has onSelected and unSelected hooks that TagFlowLayout calls when
 * a tag changes state; this stub has neither, so subclasses get no such calls.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private Runnable mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** The view that shows the item as a tag. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Whether the tag at this position starts selected when the tags are (re)built. */
    public boolean setSelected(int position, T t) {
        return false;
    }

    /** Selects the tags at these positions and rebuilds the tags. */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        for (int pos : poses) {
            mCheckedPosList.add(pos);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    void setOnDataChangedListener(Runnable listener) {
        mOnDataChangedListener = listener;
    }

    /** Rebuilds the tags of the TagFlowLayout showing this adapter. */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.run();
        }
    }
}
