/*
 * A list adapter that renders each voucher line item as a read-only row, picking which price to
 * show from the voucher type given at construction. convert chooses the tax, send or out price by
 * type code and appends the standard unit when there is one. It then fills in the name,
 * description, quantity and unit, and toggles the line-total and reason rows for type "11".
 * Finally it disables the quantity input, so the shared item layout cannot be edited here.
 */
package com.pelvatix.supplychain.mendianbao.app.voucherlist.detail;

import android.text.TextUtils;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.util.CommonUitls;

import java.math.BigDecimal;

public class VoucherDetailAdapter extends BaseQuickAdapter<AddVoucherDetail, BaseViewHolder> {

    /**
     * Voucher type code, compared as a string. It must not be null, because a switch on a null
     * String throws NullPointerException.
     */
    private String voucherType;


    /**
     * Every row is inflated from the shared base_view_item_new layout.
     */
    public VoucherDetailAdapter(String voucherType) {
        super(R.layout.base_view_item_new);

        this.voucherType = voucherType;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddVoucherDetail item) {
        String price;
        switch (this.voucherType) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "13":
            case "5":
            case "15":
            case "18":
            case "19":
                // With standard unit "kg", the cell shows getPriceWithSymbol's text plus "/kg". An
                // empty unit adds nothing.
                price = UserConfig.getPriceWithSymbol(item.getTaxPrice())
                        + (TextUtils.isEmpty(item.getStandardUnit()) ? "" : "/" + item.getStandardUnit());
                break;
            // Type "10" is the only code that shows the send price.
            case "10":
                price = UserConfig.getPriceWithSymbol(item.getSendPrice())
                        + (TextUtils.isEmpty(item.getStandardUnit()) ? "" : "/" + item.getStandardUnit());
                break;
            // These codes show the out price instead.
            case "7":
            case "8":
            case "9":
            case "11":
            case "14":
            case "20":
            case "21":
            case "26":
                price = UserConfig.getPriceWithSymbol(item.getOutPrice())
                        + (TextUtils.isEmpty(item.getStandardUnit()) ? "" : "/" + item.getStandardUnit());
                break;

            // Any other code, including an empty string, shows a bare "0" with no currency symbol
            // or unit.
            default:
                price = "0";
                break;
        }
        // The line total is only shown for type "11", yet it is computed for every row; an empty
        // send price counts as 0. For example, a send price of "2.5" times 4 gives "10.0".
        helper.setText(R.id.txt_item_goods_name, item.getGoodsName())
                .setText(R.id.txt_item_goods_desc, String.format("(%s)", item.getGoodsDesc()))
                .setVisible(R.id.txt_item_goods_desc, !TextUtils.isEmpty(item.getGoodsDesc()))
                .setText(R.id.txt_item_goods_price, price)
                .setVisible(R.id.txt_item_goods_price, true)
                .setText(R.id.txt_item_goods_number, CommonUitls.formatNumber(Double.valueOf(item.getGoodsNum()), 2))
                .setText(R.id.txt_item_goods_unit, item.getStandardUnit())
                .setVisible(R.id.ll_goods_all_price, "11".equals(voucherType))
                .setText(R.id.txt_goods_all_price, UserConfig.getPriceWithSymbol((TextUtils.isEmpty(item.getSendPrice()) ? BigDecimal.ZERO : new BigDecimal(item.getSendPrice())).multiply(BigDecimal.valueOf(item.getGoodsNum())).toPlainString()))
                .setGone(R.id.txt_reason, "11".equals(voucherType))
                .setText(R.id.txt_reason, String.format("原因：%s", item.getScrapReasonName()));
        // The quantity cell is an EditText in the shared layout. Turning off its focus, the field
        // itself and its ll_num container keeps this detail list view-only.
        EditText editText = helper.getView(R.id.txt_item_goods_number);
        editText.setFocusable(false);
        helper.getView(R.id.ll_num).setEnabled(false);
        editText.setEnabled(false);

    }
}
