// Stand-in for base-adapter (com.zhy:base-adapter, abslistview): a ListView/GridView adapter that inflates one item
// layout per row, reusing rows, and calls convert for each item.
package com.zhy.adapter.abslistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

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
        boolean created = convertView == null || !(convertView.getTag() instanceof ViewHolder);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        if (created) {
            onViewHolderCreated(holder, holder.getConvertView());
        }
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /** Called once for each newly inflated row, before its first convert. */
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
    }

    /** Binds one item to its row. */
    protected abstract void convert(ViewHolder viewHolder, T item, int position);
}
