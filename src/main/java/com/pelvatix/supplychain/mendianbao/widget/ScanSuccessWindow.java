/*
 * Pops up above an anchor view with a count of checked item kinds and a list of scanned goods. The
 * list passed to the constructor fills both the count text and a quick adapter. setData later
 * swaps both, and showPopup measures the content to place the window. The adapter formats two
 * known goods models and binds nothing for other item types.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import com.pelvatix.supplychain.base.widget.BasePopupWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.util.NumberUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;

import java.util.List;

public class ScanSuccessWindow<T> extends BasePopupWindow {

    private TextView mTxtScanNum;
    private RecyclerView mRvScan;
    private ScanSuccessAdapter mAdapter;
    private List<T> mData;

    public ScanSuccessWindow(Activity activity, List<T> list) {
        super(activity);
        // mActivity is inherited and is needed before initView, which builds the layout manager
        // from it.
        mActivity = activity;
        mData = list;
        View conentView = View.inflate(activity, R.layout.window_scan_success, null);
        setContentView(conentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0B000000));

        initView(conentView);
    }

    private void initView(View view) {
        mTxtScanNum = (TextView) view.findViewById(R.id.txt_scan_num);
        mRvScan = (RecyclerView) view.findViewById(R.id.rv_scan);

        // Count text reads zero when NumberUtils.isEmpty reports the list empty, otherwise the
        // list size.
        mTxtScanNum.setText(NumberUtils.isEmpty(mData)?"已验货0种品项":"已验货"+mData.size()+"种品项");

        mRvScan.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ScanSuccessAdapter<>(R.layout.item_scan_success, mData);
        mRvScan.setAdapter(mAdapter);
    }

    /**
     * Replaces the list shown by the adapter and updates the count text.
     */
    public void setData(List<T> data) {
        // The adapter exists once the constructor has run; the count text and adapter get the same
        // new list.
        if (mAdapter != null) {

            mData = data;
            mTxtScanNum.setText(NumberUtils.isEmpty(mData)?"已验货0种品项":"已验货"+mData.size()+"种品项");
            mAdapter.setNewData(mData);
        }
    }

    public void showPopup(View anchor) {
        // Measures unconstrained to learn the content's natural size before the window is shown.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int popupWidth  = getContentView().getMeasuredWidth();
        int popupHeight = getContentView().getMeasuredHeight();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // 计算x坐标
        int x = location[0] + anchor.getWidth() / 2 - popupWidth / 2;

        // 计算y坐标
        int y = location[1] - popupHeight;

        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public class ScanSuccessAdapter<D> extends BaseQuickAdapter<D, BaseViewHolder> {

        public ScanSuccessAdapter(int layoutResId, @Nullable List<D> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, D item) {
            // Shows name, standard unit in parentheses, and check-in quantity with order unit.
            // Rows where inspection and check-in numbers differ turn red. Both colour branches are
            // set because recycled rows keep their previous colours.
            if (item instanceof ShopCheckIn){
                helper.setText(R.id.txt_good_name, ((ShopCheckIn) item).getGoodsName());
                helper.setText(R.id.txt_goods_standard_unit, "(" + ((ShopCheckIn) item).getStandardUnit() + ")");
                helper.setText(R.id.txt_goods_unit, ((ShopCheckIn) item).getCheckinNum() + ((ShopCheckIn) item).getOrderUnit());
                if (((ShopCheckIn) item).getInspectionNum() != ((ShopCheckIn) item).getCheckinNum()){
                    helper.setTextColor(R.id.txt_good_name, Color.parseColor("#F41717"));
                    helper.setTextColor(R.id.txt_goods_standard_unit, Color.parseColor("#F41717"));
                    helper.setTextColor(R.id.txt_goods_unit, Color.parseColor("#F41717"));
                }
                else{
                    helper.setTextColor(R.id.txt_good_name, Color.parseColor("#333333"));
                    helper.setTextColor(R.id.txt_goods_standard_unit, Color.parseColor("#333333"));
                    helper.setTextColor(R.id.txt_goods_unit, Color.parseColor("#333333"));
                }
            }
            else if (item instanceof AddVoucherDetail){
                // Voucher details show goods quantity followed by the standard unit.
                helper.setText(R.id.txt_good_name, ((AddVoucherDetail) item).getGoodsName());
                helper.setText(R.id.txt_goods_standard_unit, "(" + ((AddVoucherDetail) item).getStandardUnit() + ")");
                helper.setText(R.id.txt_goods_unit, ((AddVoucherDetail) item).getGoodsNum() + ((AddVoucherDetail) item).getStandardUnit());
            }
        }
    }
}
