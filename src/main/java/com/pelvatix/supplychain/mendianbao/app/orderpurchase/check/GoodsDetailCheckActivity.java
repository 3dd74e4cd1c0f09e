/*
 * Shows one inspected goods line without letting it be edited. start packs the parcelled line and
 * two strings into the Intent, and onCreate reads the line back under the same DETAIL key and
 * fills six text views from it. Nothing is sent back to the caller.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.check;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckDetail;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 * 验货品项详情: the plainest screen that takes what its caller hands it (one inspected goods line, the
 * check type and the supplier type) and shows the line.
 */
public class GoodsDetailCheckActivity extends BaseLoadActivity {
    private static final String DETAIL = "detail";
    private static final String CHECK_NO = "checkNo";
    private static final String SUPPLIER_TYPE = "purchaseSupplierType";

    /**
     * PurchaseCheckDetail must be Parcelable, because it travels as an Intent extra and is read
     * back with getParcelableExtra. The caller's Context starts the screen with no extra flags.
     */
    public static void start(Context context, PurchaseCheckDetail detail, String checkNo, String purchaseSupplierType) {
        Intent intent = new Intent(context, GoodsDetailCheckActivity.class);
        intent.putExtra(DETAIL, detail);
        intent.putExtra(CHECK_NO, checkNo);
        intent.putExtra(SUPPLIER_TYPE, purchaseSupplierType);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "验货品项详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail_check);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("验货品项详情");
        // The back arrow only finishes this screen, so the caller's check screen is left as it
        // was.
        toolbar.showLeft(v -> finish());
        PurchaseCheckDetail detail = getIntent().getParcelableExtra(DETAIL);
        // If the extra is missing, every text view keeps its layout default instead of failing.
        if (detail != null) {
            setText(R.id.txt_goods_name, detail.getGoodsName());
            setText(R.id.txt_goods_desc, detail.getGoodsDesc());
            // formatNumber is called with 2 and the purchase unit is appended with no separator.
            // The price on the next line gets the same formatting but no unit.
            setText(R.id.txt_inspection_num, CommonUitls.formatNumber(Double.valueOf(detail.getInspectionNum()), 2) + detail.getPurchaseUnit());
            setText(R.id.txt_inspection_price, CommonUitls.formatNumber(Double.valueOf(detail.getInspectionPrice()), 2));
            setText(R.id.txt_batch_number, detail.getBatchNumber());
            setText(R.id.txt_detail_remark, detail.getDetailRemark());
        }
    }
}
