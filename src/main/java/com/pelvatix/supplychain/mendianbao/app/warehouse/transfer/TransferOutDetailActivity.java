/*
 * Edits the reason and remark of one out-voucher row, received as a serialized copy, and returns
 * the whole row with its position. Reasons come from the presenter's dictionary query. The chooser
 * adds one extra entry for a new reason; inserting it leads to onItemAdded and a fresh query, so
 * the chooser reopens with the new reason. A reason is written into the row as soon as it is
 * picked, and the remark only on commit.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdateHouseGoodsEvent;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 出库品项: one row of an out voucher ("goodsDetail" at "position"), its reason chosen from the
 * dictionary (a new one can be added there) and its remark; the row goes back to the voucher as a
 * sticky UpdateHouseGoodsEvent.
 */
public class TransferOutDetailActivity extends BaseLoadActivity implements TransferOutDetailContract.ITransferOutDetailView {

    private TransferOutDetailPresenter presenter;
    /**
     * This screen's own copy; the voucher does not change until the copy is posted back.
     */
    private AddVoucherDetail detail;

    @Override
    public String getPageName() {
        return "出库品项";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_out_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("出库品项");
        toolbar.showLeft(v -> finish());
        detail = (AddVoucherDetail) getIntent().getSerializableExtra("goodsDetail");
        // Defaults to -1, which the voucher screen ignores as out of range.
        int position = getIntent().getIntExtra("position", -1);
        setText(R.id.txt_goods_name, detail.getGoodsName());
        // A missing unit shows as nothing after the quantity.
        setText(R.id.txt_goods_num, CommonUitls.formatNumber(detail.getGoodsNum()) + (detail.getStandardUnit() == null ? "" : detail.getStandardUnit()));
        setText(R.id.txt_reason, detail.getScrapReasonName());
        EditText remark = findView(R.id.edt_remark);
        remark.setText(detail.getDetailRemark());
        presenter = TransferOutDetailPresenter.newInstance();
        presenter.register(this);
        // Queries dictionary type "4", the same type queried again after an insert.
        setOnClickListener(R.id.rl_reason, v -> presenter.queryDictionaryItems("4"));
        setOnClickListener(R.id.btn_commit, v -> {
            // The remark is read only here; backing out instead discards the copy, including any
            // reason already picked.
            detail.setDetailRemark(remark.getText().toString().trim());
            EventBus.getDefault().postSticky(new UpdateHouseGoodsEvent(detail, position));
            finish();
        });
    }

    @Override
    public void onItemAdded(String newItem) {
        // Queries again so the chooser reopens with the reason just added.
        presenter.queryDictionaryItems("4");
    }

    /**
     * The last choice adds a reason of the user's own words.
     */
    @Override
    public void showDictionaryItems(List<QueryDictionaryRes.Dictionary> dictionaries) {
        List<QueryDictionaryRes.Dictionary> items = CommonUitls.nullToEmpty(dictionaries);
        // One slot more than the reasons, for the add entry; for example, three reasons give four
        // names with 新增原因 at index 3.
        String[] names = new String[items.size() + 1];
        for (int i = 0; i < items.size(); i++) names[i] = items.get(i).getItemValue();
        names[items.size()] = "新增原因";
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> {
                    // An index below the reason count picks a reason, so its code and name are
                    // stored on the row and shown.
                    if (which < items.size()) {
                        detail.setScrapReasonID(items.get(which).getItemCode());
                        detail.setScrapReasonName(items.get(which).getItemValue());
                        setText(R.id.txt_reason, detail.getScrapReasonName());
                    } else {
                        EditText input = new EditText(this);
                        new AlertDialog.Builder(this).setTitle("新增原因").setView(input)
                                .setPositiveButton("确定", (d, w) -> {
                                    // Shows loading while the insert runs; the typed text is
                                    // trimmed before it is sent.
                                    showLoading();
                                    presenter.insertDictionaryItem(input.getText().toString().trim());
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                })
                .show();
    }
}
