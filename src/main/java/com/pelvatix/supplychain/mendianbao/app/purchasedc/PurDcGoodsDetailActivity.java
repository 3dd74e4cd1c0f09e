/*
 * Shows one purchase goods line taken from the intent. When the caller allows editing, the user
 * can change its quantity, remark and receiving house and send it back. Every handler works on the
 * same PurchaseDetail in the field. The house dialog writes into it at once, while quantity and
 * remark are read from the text boxes only on save. Save and delete each post a sticky event built
 * from that detail and then close the page, so a subscriber that registers later still receives
 * it.
 */
package com.pelvatix.supplychain.mendianbao.app.purchasedc;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.org.ShopHouse;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.update.DeletePurchaseDetail;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdatePurchaseDetail;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 品项详情: one goods line of the purchase bill being made, handed in as "goods" with the houses it
 * may be received into ("org_list"). When "editable", its quantity, house and remark are changed or
 * the line is deleted, and the change goes back to the bill as a sticky event.
 */
public class PurDcGoodsDetailActivity extends BaseLoadActivity {

    /**
     * The line being shown, read from the "goods" extra in onCreate; the house picker and the save
     * button change it in place.
     */
    private PurchaseDetail detail;

    @Override
    public String getPageName() {
        return "品项详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pur_dc_goods_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("品项详情");
        toolbar.showLeft(v -> finish());
        detail = getIntent().getParcelableExtra("goods");
        boolean editable = getIntent().getBooleanExtra("editable", false);
        // The houses extra may be absent; then the house line stays a plain label with no picker
        // behind it.
        ArrayList<ShopHouse> houses = (ArrayList<ShopHouse>) getIntent().getSerializableExtra("org_list");
        setText(R.id.txt_goods_name, TextUtils.isEmpty(detail.getGoodsDesc()) ? detail.getGoodsName()
                : detail.getGoodsName() + "  " + detail.getGoodsDesc());
        setText(R.id.txt_goods_price, "单价：" + UserConfig.getPriceWithSymbol(detail.getTaxPrice()) + "/" + detail.getPurchaseUnit());
        EditText num = findView(R.id.edit_goods_num);
        num.setText(CommonUitls.formatNumber(detail.getGoodsNum()));
        EditText remark = findView(R.id.edit_remark);
        remark.setText(detail.getDetailRemark());
        showHouse();
        // The fields are filled first and only then locked when not editable, so a read-only page
        // still shows every value.
        num.setEnabled(editable);
        remark.setEnabled(editable);
        setVisible(R.id.btn_delete, editable);
        setVisible(R.id.btn_save, editable);
        // The picker is wired only when editing and at least one house exists; otherwise tapping
        // the house line does nothing.
        if (editable && houses != null && !houses.isEmpty()) {
            setOnClickListener(R.id.txt_house, v -> {
                // Dialog labels are the houses' demand names in list order, so the tapped index
                // maps straight back through houses.get(which).
                String[] names = new String[houses.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = houses.get(i).getDemandName();
                }
                new AlertDialog.Builder(this).setTitle("收货仓库").setItems(names, (dialog, which) -> {
                    ShopHouse house = houses.get(which);
                    // The house's numeric demand ID is stored as a string in allotID, together
                    // with its name and org code. The label is redrawn at once, but nothing
                    // reaches the bill until save or delete posts the detail.
                    detail.setAllotID(String.valueOf(house.getDemandID()));
                    detail.setAllotName(house.getDemandName());
                    detail.setOrgCode(house.getOrgCode());
                    showHouse();
                }).show();
            });
        }
        setOnClickListener(R.id.btn_delete, v -> {
            // Delete posts the detail with its original quantity and remark, since the boxes are
            // read only on save, but with any house already picked.
            EventBus.getDefault().postSticky(DeletePurchaseDetail.createByDetail(detail));
            finish();
        });
        setOnClickListener(R.id.btn_save, v -> {
            // The typed quantity and trimmed remark reach the detail only here, just before the
            // update event is built from it.
            detail.setGoodsNum(CommonUitls.parseDouble(num.getText().toString()));
            detail.setDetailRemark(remark.getText().toString().trim());
            EventBus.getDefault().postSticky(UpdatePurchaseDetail.createByDetail(detail));
            finish();
        });
    }

    /**
     * Redraws the house label from allotName, leaving the name blank when none is set.
     */
    private void showHouse() {
        setText(R.id.txt_house, "收货仓库：" + (detail.getAllotName() == null ? "" : detail.getAllotName()));
    }
}
