/*
 * Edits one line of an order bill on its own screen. The line arrives as the "goods" extra. When
 * "editable" is true, the quantity and remark can be changed, or the line deleted. Either action
 * posts a sticky event carrying the line and closes the screen. When "editable" is false, the line
 * is shown read-only.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import android.os.Bundle;
import android.widget.EditText;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.update.DeleteBillDetail;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdateBillDetial;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.util.CommonUitls;

import org.greenrobot.eventbus.EventBus;

/**
 * 订货单品项：修改一个品项的数量和备注，或删除它；结果以粘性事件交回 TxtBillFragment。
 * Extras: "goods" (BillDetail), "BillCategory", "editable".
 */
public class BillGoodsActivity extends BaseLoadActivity {
    private BillDetail detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_goods);
        detail = getIntent().getParcelableExtra("goods");
        boolean editable = getIntent().getBooleanExtra("editable", false);
        // With no line to show, the screen closes before any view is filled or listener set.
        if (detail == null) {
            finish();
            return;
        }
        setText(R.id.txt_goods_name, detail.getGoodsName());
        setText(R.id.txt_goods_unit, detail.getOrderUnit());
        EditText numEdit = findView(R.id.edt_goods_number);
        EditText remarkEdit = findView(R.id.edt_bill_remark);
        numEdit.setText(CommonUitls.formatTrimmedNumber(detail.getGoodsNum(), 8));
        remarkEdit.setText(detail.getDetailRemark());
        // "editable" defaults to false, so an intent without it gives disabled fields and hides
        // both the delete and commit actions.
        numEdit.setEnabled(editable);
        remarkEdit.setEnabled(editable);
        setVisible(R.id.txt_delete, editable);
        setVisible(R.id.txt_commit, editable);
        setOnClickListener(R.id.txt_delete, v -> {
            EventBus.getDefault().postSticky(DeleteBillDetail.createByDetail(detail));
            finish();
        });
        setOnClickListener(R.id.txt_commit, v -> {
            String num = numEdit.getText().toString().trim();
            detail.setGoodsNum(CommonUitls.parseDouble(num));
            // The transfer quantity is derived as quantity × unitper at 8 places, e.g. 3 × 12 =
            // 36.
            detail.setTransNum(CommonUitls.multiplyPrecise(detail.getGoodsNum(), detail.getUnitper(), 8).doubleValue());
            detail.setDetailRemark(remarkEdit.getText().toString());
            // The edit flag follows the new quantity: entering 0 keeps the line in the event but
            // marks it as not edited.
            detail.setEdit(!CommonUitls.isZero(detail.getGoodsNum()));
            EventBus.getDefault().postSticky(UpdateBillDetial.createByDetail(detail));
            finish();
        });
    }
}
