/*
 * Shows a top-anchored, fixed-size, non-cancelable dialog listing promotion descriptions. setData
 * stores the list. onCreateView binds the views with ButterKnife, and init sets up the
 * RecyclerView and fills it. show fills it again, so data set after the views exist is displayed.
 * Each row shows a promotion's rule type text and rule name.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoDesc;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class YhtMarketingDialog extends BaseDialog {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_close)
    ImageView mImgClose;

    private List<PromoDesc> list;
    private YhtMarketingAdapter adapter;

    public YhtMarketingDialog(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.y = (int)(ViewUtils.getScreenHeight(mActivity) * 0.185);
        lp.gravity = Gravity.TOP;

        lp.width = (int)(ViewUtils.getScreenWidth(mActivity) * 0.86);
        // Height is fixed at 55 percent of screen height, such as 1100 pixels on a 2000-pixel
        // screen, so long lists scroll inside the RecyclerView.
        lp.height = (int)(ViewUtils.getScreenHeight(mActivity) * 0.55);
        getWindow().getDecorView().setLayoutParams(lp);

        View inflate = inflater.inflate(R.layout.dialog_yht_marketing, null);
        ButterKnife.bind(this, inflate);

        init();

        return inflate;
    }

    private void init() {
        // Only the close icon closes it from the UI.
        setCancelable(false);

        mImgClose.setOnClickListener(v -> dismiss());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        showList(list);
    }

    public void setData(List<PromoDesc> data) {
        list = data;
    }

    @Override
    public void show() {
        super.show();

        // Refills the list on every show, using whatever was most recently passed to setData.
        showList(list);
    }

    private void showList(List<PromoDesc> data) {
        // The adapter is created once with an empty list and then switched to the current data, so
        // repeated calls reuse it.
        if (adapter == null) {
            adapter = new YhtMarketingAdapter(new ArrayList<>());
            mRecyclerView.setAdapter(adapter);
        }
        adapter.setNewData(data);
    }

    private class YhtMarketingAdapter extends BaseQuickAdapter<PromoDesc, BaseViewHolder> {

        public YhtMarketingAdapter(@Nullable List<PromoDesc> data) {
            super(R.layout.item_yht_marketing, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromoDesc item) {
            helper.setText(R.id.txt_order_promotion_rule, item.getRuleTypeStr());
            helper.setText(R.id.txt_order_promotion_detail, item.getRuleName());
        }
    }
}
