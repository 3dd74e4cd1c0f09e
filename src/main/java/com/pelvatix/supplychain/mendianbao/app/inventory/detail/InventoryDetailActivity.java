/*
 * Shows a read-only summary of a submitted stocktake, built from the intent extras that start puts
 * in. The header texts come from the Inventory, the logged-in user and the current time. The item
 * count and the total win/loss amount are derived from the detail list. Two adapters over the same
 * list draw the name column and the figures column, so rows line up by position.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.bean.inventory.Inventory;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.widget.SyncHorizontalScrollView;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 盘点详情: a submitted stocktake (extras "inventory", its counted "details" and the "voucherNo" it
 * made): the house, creator, date and time and the total win/loss amount above a table of the
 * goods (left) and their counted, book and win/loss figures (right, scrolling sideways).
 */
public class InventoryDetailActivity extends BaseLoadActivity {

    Toolbar mToolbar;
    TextView mTxtAllotName;
    TextView mTxtCreateBy;
    TextView mTxtBillDate;
    TextView mTxtCreateTime;
    TextView mTxtBillAmount;
    RecyclerView mRvLeft;
    RecyclerView mRvRight;
    SyncHorizontalScrollView mSvContent;

    /**
     * The details must be an ArrayList because putParcelableArrayListExtra takes one. voucherNo
     * may be null, and then only the house name is shown.
     */
    public static void start(Context context, Inventory inventory, ArrayList<InventoryDetail> details, String voucherNo) {
        Intent intent = new Intent(context, InventoryDetailActivity.class);
        intent.putExtra("inventory", inventory);
        intent.putParcelableArrayListExtra("details", details);
        intent.putExtra("voucherNo", voucherNo);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "盘点详情";
    }

    @Override
    public String getPageID() {
        return "InventoryDetailActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_detail);
        ButterKnife.bind(this);
        mToolbar.setTitle("盘点详情");
        mToolbar.showLeft(v -> finish());
        mRvLeft.setLayoutManager(new LinearLayoutManager(this));
        mRvRight.setLayoutManager(new LinearLayoutManager(this));
        Inventory inventory = getIntent().getParcelableExtra("inventory");
        List<InventoryDetail> details = getIntent().getParcelableArrayListExtra("details");
        // A missing list becomes empty, so the sum and both adapters still work and the header
        // reads 共0项.
        if (details == null) details = new ArrayList<>();
        String voucherNo = getIntent().getStringExtra("voucherNo");

        double winLostAmount = 0;
        // The total is the sum of the line amounts. For example, -3.5 and 2 give -1.5, shown as
        // -1.50.
        for (InventoryDetail detail : details) {
            winLostAmount += detail.getWinLostAmount();
        }
        // Without an inventory, the house and date views keep whatever the layout gives them.
        if (inventory != null) {
            mTxtAllotName.setText(inventory.getHouseName() + (TextUtils.isEmpty(voucherNo) ? "" : "  " + voucherNo));
            // Turns the stored yyyyMMdd date into the dotted yyyy.MM.dd form.
            mTxtBillDate.setText("盘点日期：" + CalendarUtils.formatDate(inventory.getInventoryDate(), "yyyyMMdd", "yyyy.MM.dd"));
        }
        // With no logged-in user the creator name is left blank.
        mTxtCreateBy.setText("制单人：" + (UserConfig.getUser() == null ? "" : UserConfig.getUser().getUserName()));
        // The submit time is the moment this screen opens, not a value carried in the extras.
        mTxtCreateTime.setText("提交时间：" + CalendarUtils.format(new Date(), "yyyy.MM.dd HH:mm"));
        mTxtBillAmount.setText("共" + details.size() + "项  盈亏金额：" + UserConfig.getMoneySymbol()
                + CommonUitls.formatNumber(winLostAmount, 2));

        // Both adapters are given the same list, so row n on the left names the goods whose
        // figures are in row n on the right.
        new BaseQuickAdapter<InventoryDetail, BaseViewHolder>(R.layout.item_inventory_detail_name, details) {
            @Override
            protected void convert(BaseViewHolder helper, InventoryDetail item) {
                helper.setText(R.id.txt_name, item.getGoodsName());
            }
        }.bindToRecyclerView(mRvLeft);
        new BaseQuickAdapter<InventoryDetail, BaseViewHolder>(R.layout.item_inventory_detail_data, details) {
            @Override
            protected void convert(BaseViewHolder helper, InventoryDetail item) {
                // A null unit is replaced by an empty string so the text never reads "null".
                String unit = item.getShowInventoryUnit() == null ? "" : item.getShowInventoryUnit();
                // Only the counted quantity carries a unit. The book, win/loss quantity and amount
                // columns are plain numbers with two decimals.
                helper.setText(R.id.txt_inventory_num, CommonUitls.formatNumber(item.getShowInventoryNum(), 2) + unit)
                        .setText(R.id.txt_account_num, CommonUitls.formatNumber(item.getAccountNum(), 2))
                        .setText(R.id.txt_win_lost_num, CommonUitls.formatNumber(item.getWinLostNum(), 2))
                        .setText(R.id.txt_win_lost_amount, CommonUitls.formatNumber(item.getWinLostAmount(), 2));
            }
        }.bindToRecyclerView(mRvRight);
    }
}
