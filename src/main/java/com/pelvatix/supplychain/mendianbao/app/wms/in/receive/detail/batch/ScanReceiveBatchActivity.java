/*
 * Receives one batch-kept goods of a purchase bill, batch by batch. The bill and goods come as
 * extras, and ScanReceiveBatchPresenter is given the bill ID, bill number and goods code to load
 * the batches, which arrive through showList. Each row's number field writes straight into its
 * ScanReceiveBatchItem. Confirm hands the whole item list, with the bill ID and goods code, to
 * submitReceive; on success the screen closes and the detail screen reloads when shown again.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.in.receive.detail.batch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.BaseToolBar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.wms.in.receiveprocess.detail.ScanReceiveProcessDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveBatchItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveDetailItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveItem;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

/**
 * 批次收货: one goods of a purchase bill kept by batch ("bill", "goods"); its batches are listed, the
 * number received is entered for each and the receipt is sent.
 */
public class ScanReceiveBatchActivity extends BaseLoadActivity implements ScanReceiveBatchContract.IScanReceiveView {

    BaseToolBar mToolbar;
    RecyclerView mRecyclerView;
    TextView mTxtGoodsName;
    ImageView mImgArrow;
    TextView mTxtGoodsCode;
    TextView mTxtGoodsNum;
    TextView mTxtReceiptNum;
    TextView mTxtConfirm;

    private ScanReceiveBatchPresenter presenter;
    private ScanReceiveItem bill;
    private ScanReceiveDetailItem goods;
    private BaseQuickAdapter<ScanReceiveBatchItem, BaseViewHolder> adapter;

    public static void start(Activity activity, ScanReceiveItem bill, ScanReceiveDetailItem goods) {
        activity.startActivity(new Intent(activity, ScanReceiveBatchActivity.class).putExtra("bill", bill).putExtra("goods", goods));
    }

    @Override
    public String getPageName() {
        return "批次收货";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_receive_batch);
        // ButterKnife.bind runs before any of the m-prefixed views are used below.
        ButterKnife.bind(this);
        bill = getIntent().getParcelableExtra("bill");
        goods = getIntent().getParcelableExtra("goods");
        mToolbar.setTitle("批次收货");
        mToolbar.showLeft(v -> finish());
        mTxtGoodsName.setText(ScanReceiveProcessDetailActivity.formatGoodsName(goods.getGoodsName(), goods.getGoodsDesc()));
        mTxtGoodsCode.setText(goods.getGoodsCode());
        mTxtGoodsNum.setText("应收 " + goods.getGoodsNum() + goods.getStandardUnit());
        mTxtReceiptNum.setText("已收 " + goods.getReceiptNum());
        adapter = new BaseQuickAdapter<ScanReceiveBatchItem, BaseViewHolder>(R.layout.item_scan_receive_batch) {
            @Override
            protected void convert(BaseViewHolder helper, ScanReceiveBatchItem item) {
                helper.setText(R.id.txt_batch, item.getBatch() + "  " + item.getProductionDate());
                EditText num = helper.getView(R.id.edt_num);
                // The EditText is reused across rows, so the watcher added for the row it showed
                // before is kept in its tag and removed here first. Otherwise the setText below
                // would fire that old watcher and overwrite the other row's number with this
                // row's.
                Object watcher = num.getTag();
                if (watcher instanceof TextWatcher) num.removeTextChangedListener((TextWatcher) watcher);
                num.setText(item.getGoodsNum());
                TextWatcher update = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit is stored on the item trimmed; for example, typing " 12 "
                        // stores "12".
                        item.setGoodsNum(s.toString().trim());
                    }
                };
                num.addTextChangedListener(update);
                // Stored in the tag so that the next bind of this view can remove it.
                num.setTag(update);
            }
        };
        adapter.bindToRecyclerView(mRecyclerView);
        presenter = new ScanReceiveBatchPresenter();
        presenter.register(this);
        presenter.start();
        presenter.queryBatchList(bill.getBillID(), bill.getBillNo(), goods.getGoodsCode());
    }

    /**
     * Confirm passes the live item list, so the numbers handed over are whatever the fields hold
     * at that moment, empty ones included.
     */
    public void onViewClicked(View v) {
        if (v.getId() == R.id.txt_confirm) {
            presenter.submitReceive(bill.getBillID(), goods.getGoodsCode(), adapter.getData());
        } else if (v.getId() == R.id.txt_clear) {
            for (ScanReceiveBatchItem item : adapter.getData()) item.setGoodsNum("");
            // Items are blanked first and the rows are then rebound; each rebind removes the old
            // watcher before its setText, so the visible fields follow the items.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showList(List<ScanReceiveBatchItem> items) {
        adapter.setNewData(CommonUitls.nullToEmpty(items));
    }

    @Override
    public void onReceiveSuccess() {
        // Closing returns to the detail screen, whose onRestart reloads the goods.
        showToast("收货成功");
        finish();
    }
}
