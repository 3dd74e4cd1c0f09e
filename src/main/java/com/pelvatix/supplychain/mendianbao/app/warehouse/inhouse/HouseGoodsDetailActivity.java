/*
 * Edits one voucher row on its own screen. onCreate reads the row as a Serializable copy along
 * with its position. It fills the fields that can't be edited and two edit boxes. The commit
 * button writes the quantity, remark and a recomputed amount into that copy, then posts it with
 * the position and closes. When editing is off, the button is hidden and both boxes are disabled.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdateHouseGoodsEvent;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.util.CommonUitls;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * 品项详情: one row of a voucher ("goodsDetail" at "position"), its goods, price, quantity,
 * amount, batch and remark. Unless "noEdit", the quantity and remark can be changed and go back
 * to the voucher as a sticky UpdateHouseGoodsEvent.
 */
public class HouseGoodsDetailActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "品项详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_goods_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("品项详情");
        toolbar.showLeft(v -> finish());
        AddVoucherDetail detail = (AddVoucherDetail) getIntent().getSerializableExtra("goodsDetail");
        // InHouseActivity drops a position outside its list, so the -1 used when none was sent
        // leads to no change.
        int position = getIntent().getIntExtra("position", -1);
        boolean editable = !getIntent().getBooleanExtra("noEdit", false);
        setText(R.id.txt_goods_name, detail.getGoodsName());
        setText(R.id.txt_goods_code, detail.getGoodsCode());
        setText(R.id.txt_goods_desc, detail.getGoodsDesc());
        // The price shows as price/unit, and as nothing when there is no price.
        setText(R.id.txt_goods_price, TextUtils.isEmpty(detail.getTaxPrice()) ? "" : detail.getTaxPrice() + "/" + detail.getStandardUnit());
        setText(R.id.txt_goods_amount, detail.getTaxAmount());
        setText(R.id.txt_batch, detail.getBatchNumber());
        setText(R.id.txt_production_date, detail.getProductionDate());
        EditText num = findView(R.id.edt_goods_num);
        EditText remark = findView(R.id.edt_remark);
        // The box shows the quantity without its sign; the sign is put back on commit.
        num.setText(CommonUitls.formatNumber(Math.abs(detail.getGoodsNum())));
        remark.setText(detail.getDetailRemark());
        num.setEnabled(editable);
        remark.setEnabled(editable);
        setVisible(R.id.btn_commit, editable);
        setOnClickListener(R.id.btn_commit, v -> {
            String text = num.getText().toString().trim();
            // An empty or unparsable entry counts as 0.
            double value = TextUtils.isEmpty(text) || !CommonUitls.isValidNumber(text) ? 0 : Double.parseDouble(text);
            // Returns keep their quantities negative, as their rows show them.
            detail.setGoodsNum(detail.getGoodsNum() < 0 ? -value : value);
            detail.setDetailRemark(remark.getText().toString().trim());
            // The amount follows the new quantity; the rest is worked out again when the voucher
            // is checked.
            BigDecimal price = TextUtils.isEmpty(detail.getTaxPrice()) ? BigDecimal.ZERO : new BigDecimal(detail.getTaxPrice());
            // Example: price "2.5" and a return row of -3 edited to 5 give quantity -5.0 and
            // amount "-12.50", as two one-decimal factors give two decimals. A row with no price
            // gets amount 0.
            detail.setTaxAmount(price.multiply(BigDecimal.valueOf(detail.getGoodsNum())).toPlainString());
            detail.setPretaxAmount(null);
            // Sticky, so the event stays until a subscriber removes it; InHouseActivity removes it
            // as soon as it receives it.
            EventBus.getDefault().postSticky(new UpdateHouseGoodsEvent(detail, position));
            finish();
        });
    }
}
