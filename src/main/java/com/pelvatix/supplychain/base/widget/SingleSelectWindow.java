/*
 * Shows a list of items in a dimming popup and keeps one of them as the selection. Each row is a
 * CheckedTextView whose text comes from the ContentWarpper and whose check mark is set when the
 * row's item equals mSelected. Tapping a row stores that item, refreshes the rows, closes the
 * window and then calls the listener. A tap on the layout's root view closes the window without a
 * choice.
 */
package com.pelvatix.supplychain.base.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.pelvatix.supplychain.base.R;

import java.util.List;

/**
 * A drop-down list to pick one item; the picked item is checked and reported, then the window
 * closes.
 */
public class SingleSelectWindow<T> extends BaseShadowPopupWindow {
    private final List<T> mDatas;
    private final ContentWarpper<T> mWrapper;
    private final BaseAdapter mAdapter;
    private T mSelected;
    private OnSingleSelectListener<T> mListener;

    public SingleSelectWindow(Activity activity, List<T> datas, ContentWarpper<T> wrapper) {
        super(activity);
        // The given list is kept, not copied, so update later clears and refills that same list,
        // which must therefore allow changes.
        mDatas = datas;
        mWrapper = wrapper;
        View view = View.inflate(activity, R.layout.base_window_single_select, null);
        ListView listView = view.findViewById(R.id.list_view);
        mAdapter = new SelectAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            mSelected = mDatas.get(position);
            mAdapter.notifyDataSetChanged();
            dismiss();
            // The listener runs after dismiss, so the screen is already bright again when it is
            // called.
            if (mListener != null) mListener.onSelected(mSelected);
        });
        view.setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setSelected(T selected) {
        mSelected = selected;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the given items instead of the current ones.
     */
    public void update(List<T> datas) {
        // Passing the list the window already holds only refreshes the rows, because clearing it
        // first would empty both.
        if (datas != mDatas) {
            mDatas.clear();
            mDatas.addAll(datas);
        }
        mAdapter.notifyDataSetChanged();
    }

    public T getSelected() {
        return mSelected;
    }

    public void setOnSingleSelectListener(OnSingleSelectListener<T> listener) {
        mListener = listener;
    }

    /**
     * The text an item shows.
     */
    public interface ContentWarpper<T> {
        String getName(T t);
    }

    public interface OnSingleSelectListener<T> {
        void onSelected(T t);
    }

    private class SelectAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public T getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row layout's root must be a CheckedTextView; recycled rows are reused as they
            // are.
            CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                    : View.inflate(parent.getContext(), R.layout.base_item_single_select, null));
            T item = getItem(position);
            view.setText(mWrapper.getName(item));
            // equals is used, not identity, so an equal item in refreshed data stays checked.
            view.setChecked(mSelected != null && mSelected.equals(item));
            return view;
        }
    }
}
