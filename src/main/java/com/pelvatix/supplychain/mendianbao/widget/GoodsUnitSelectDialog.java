/*
 * A dialog that lists goods unit dictionary entries and reports the item value string of the
 * chosen one. BaseDialog calls onCreateView, which inflates the layout; initView then builds the
 * adapter over mDicts as it stands. setData can run before or after that step, since it stores the
 * list and refreshes the adapter only once it exists. Tapping a row dismisses the dialog and then
 * passes getItemValue to the OnSingleSelectListener, if one is set.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.GoodsUnitDict;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsUnitSelectDialog extends BaseDialog {

    private View mRootView;
    private ListView mListView;
    private GoodsUnitAdapter mAdapter;
    /**
     * Starts empty, so the adapter has a list even if setData is never called; data set before the
     * view exists is picked up in initView.
     */
    private List<GoodsUnitDict> mDicts = new ArrayList<>();
    private OnSingleSelectListener mOnSingleSelectListener;

    public GoodsUnitSelectDialog(Activity context) {
        super(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.view_goods_units, null);
        initView();
        return mRootView;
    }

    private void initView() {
        mListView = mRootView.findViewById(R.id.list_view);
        // The adapter takes the mDicts reference held at this moment; later lists reach it only
        // through refresh.
        mAdapter = new GoodsUnitAdapter(mActivity, R.layout.base_item_single_select, mDicts);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (mOnSingleSelectListener != null) {
                    // getItem reads from the adapter's current data, which is the list last given
                    // to setData.
                    GoodsUnitDict item = (GoodsUnitDict) mAdapter.getItem(position);
                    mOnSingleSelectListener.onSelected(item.getItemValue());
                }
            }
        });
    }

    public void setData(List<GoodsUnitDict> dicts) {
        mDicts = dicts;
        // Before onCreateView runs there is no adapter, so the list is only stored for initView to
        // use.
        if (mAdapter != null) {
            mAdapter.refresh(mDicts);
        }
    }

    private class GoodsUnitAdapter extends CommonAdapter<GoodsUnitDict> {

        public GoodsUnitAdapter(Context context, int layoutId, List<GoodsUnitDict> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, GoodsUnitDict dict, int position) {
            TextView txt_select_name = holder.getView(R.id.txt_select_name);
            // The grey text colour is set again on every bind, so recycled rows always show it.
            txt_select_name.setTextColor(GoodsUnitSelectDialog.this.getContext().getResources().getColor(R.color.base_text_gray_medium));
            txt_select_name.setText(dict.getItemValue());
        }

        @Override
        public int getCount() {
            // Guards against setData(null).
            return mDatas==null?0:mDatas.size();
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {

        }

        public void refresh(List<GoodsUnitDict> dicts) {
            this.mDatas = dicts;
            notifyDataSetChanged();
        }
    }

    public void setOnSingleSelectListener(OnSingleSelectListener onSingleSelectListener) {
        mOnSingleSelectListener = onSingleSelectListener;
    }

    public interface OnSingleSelectListener {
        void onSelected(String select);
    }

}
