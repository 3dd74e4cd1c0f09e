/*
 * Shows one inventory bill: a card for the bill, a list of its counted goods, and a title giving
 * the inventory type, item count and time taken. The bill id and the batch info arrive as intent
 * extras. onCreate builds both lists and asks a presenter to load, and the presenter calls back
 * into showDetail. showDetail rewrites the bill's goods count and goods names from the detail
 * lines before binding, because the reused bill-list row binder reads those two fields.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.detail.bill.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.githang.statusbar.StatusBarCompat;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.ris.BatchInfoBean;
import com.pelvatix.supplychain.mendianbao.bean.ris.BillInfoBean;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryDetailResp;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.ris.inventory.detail.RisInventoryBatchDetailActivity;
import com.pelvatix.supplychain.mendianbao.ris.inventory.detail.all.RisInvDetailAllGoodsFragment;
import com.pelvatix.supplychain.mendianbao.ris.inventory.detail.bill.RisInvDetailBillFragment;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.Collections;

/**
 * Describe: 盘点单据详情
 */
public class RisInvDetailBillDetailActivity extends BaseLoadActivity implements RisInvDetailBillDetailContract.IRisInventoryView {

    private RisInvDetailAllGoodsFragment.ListAdapter goodsAdapter;
    /**
     * Holds a single item, the bill being shown, drawn with the bill list's card layout.
     */
    private RisInvDetailBillFragment.ListAdapter billAdapter;
    private String billId;
    private BatchInfoBean batchInfo;

    /**
     * batchInfoBean is read back with getParcelableExtra, so it travels as a Parcelable.
     */
    public static void start(Context context, String billId, BatchInfoBean batchInfoBean) {
        Intent intent = new Intent(context, RisInvDetailBillDetailActivity.class);
        intent.putExtra("inventoryBillID", billId);
        intent.putExtra("batchInfoBean", batchInfoBean);
        context.startActivity(intent);
    }

    private void showTitle(String size, String createTime, String actionTime) {
        TextView txtTitleContent = findViewById(R.id.txt_titleContent);

        String inventoryTypeName = "";
        // Only types "5", "6" and "7" have names. Any other value leaves the name empty, and the
        // title then starts with the prefix's spaces.
        switch (batchInfo.getInventoryType()) {
            case "5":
                inventoryTypeName = "单品盘点";
                break;
            case "6":
                inventoryTypeName = "类别盘点";
                break;
            case "7":
                inventoryTypeName = "全场盘点";
                break;
        }

        String prefix = inventoryTypeName + "  已盘品项 ";
        String duration = RisInventoryBatchDetailActivity.formatDuration(createTime, actionTime);
        SpannableString spannableString = new SpannableString(prefix + size + "  盘点耗时 " + duration + " 分钟");
        // Span bounds are character offsets. With a 4-character type name and the 7-character
        // label, the prefix length is 11, so a count of "12" is styled from 11 to 13. The duration
        // then starts at 20 and, for "35", ends at 22.
        spannableString.setSpan(new RelativeSizeSpan(1.2f), prefix.length(), prefix.length() + size.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3D4049")), prefix.length(), prefix.length() + size.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 7 is the length of "  盘点耗时 " between the count and the duration
        int s = prefix.length() + size.length() + 7;
        int e = prefix.length() + size.length() + 7 + duration.length();
        spannableString.setSpan(new RelativeSizeSpan(1.2f), s, e,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3D4049")), s, e,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTitleContent.setText(spannableString);
    }


    @Override
    public String getBillId() {
        return billId;
    }

    @Override
    public void showDetail(RisInventoryDetailResp resp) {
        if (resp != null) {
            BillInfoBean bill = resp.getBill();
            // Replaces the server's goods count with the number of detail lines, or "0" when there
            // are none, so the card's count matches the goods list.
            bill.setGoodsCount(CommonUitls.isCollectionEmpty(resp.getDetails()) ? "0" : String.valueOf(resp.getDetails().size()));
            // count starts at 9 and drops once per name. A comma follows each name while count is
            // still 0 or more, and the loop stops after the eleventh name. With more than ten
            // lines, the count is above 10 and the bill row also adds " 等".
            int count = 9;
            StringBuilder sb = new StringBuilder();
            if (!CommonUitls.isCollectionEmpty(resp.getDetails())) {
                for (InventoryDetail detail : resp.getDetails()) {
                    sb.append(detail.getGoodsName());
                    count--;
                    if (count >= 0) {
                        sb.append(",");
                    } else {
                        break;
                    }
                }
            }
            bill.setGoodsNames(sb.toString());
        }
        // The bill card gets a one-element list, so the bill list's row layout can be reused for a
        // single bill.
        billAdapter.setNewData(Collections.singletonList(resp));
        goodsAdapter.setNewData(resp.getDetails());
        if (resp.getBill() != null) {
            // The title count is the goods adapter's item count read just after setNewData, not
            // the rewritten goodsCount string.
            showTitle(String.valueOf(goodsAdapter.getItemCount()), resp.getBill().getCreateTime(), resp.getBill().getActionTime());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ris_inventory_bill_detail);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#EAEDF2"));
        // Both extras are read before loadDetail runs, because the presenter asks for the bill id
        // and showTitle needs the batch info.
        billId = getIntent().getStringExtra("inventoryBillID");
        batchInfo = getIntent().getParcelableExtra("batchInfoBean");
        findViewById(R.id.txt_title).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        SimpleDecoration decoration = new SimpleDecoration(Color.parseColor("#979797"),
                ViewUtils.dp2px(this, 0.5f));
        int padding = ViewUtils.dp2px(this, 10);
        // A grey 0.5dp divider inset 10dp on the left and right, added only to the goods list.
        decoration.setLineMargin(padding, 0, padding, 0);
        recyclerView.addItemDecoration(decoration);
        goodsAdapter = new RisInvDetailAllGoodsFragment.ListAdapter(true);
        recyclerView.setAdapter(goodsAdapter);
        // The same local is reused for the bill card list, which gets no decoration.
        recyclerView = findViewById(R.id.recyclerViewBill);
        billAdapter = new RisInvDetailBillFragment.ListAdapter();
        recyclerView.setAdapter(billAdapter);

        // Both adapters already exist here, which matters because showDetail binds into them. The
        // subscription inside loadDetail is tied to the lifecycle of the view's owner.
        RisInvDetailBillDetailPresenter presenter = RisInvDetailBillDetailPresenter.create(this);
        presenter.loadDetail();
    }
}
