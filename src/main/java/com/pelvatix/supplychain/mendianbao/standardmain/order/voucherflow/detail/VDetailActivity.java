/*
 * Fills the page from the detail passed in the "Detail" extra. On confirm it writes the result
 * into the shared PurchaseCartManager instead of returning data. The remark is stored on the
 * passed detail first, so a goods newly added to the cart already carries it. The cart's own entry
 * is then fetched and given both the remark and the quantity.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.GlideApp;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 * The detail of one goods of the purchase order (PurchaseDetail under "Detail"): its picture,
 * name, spec, unit and price, and its quantity and remark in the cart. Confirming puts the
 * quantity in the cart (or takes the goods out at zero) and returns RESULT_OK.
 */
public class VDetailActivity extends BaseLoadActivity {
    private PurchaseDetail detail;
    private EditText numEdit;
    private EditText remarkEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_detail);
        detail = getIntent().getParcelableExtra("Detail");
        ImageView goodsIcon = findView(R.id.goods_icon);
        // The image path may list several paths separated by commas, and only the first is loaded:
        // "a.jpg,b.jpg" loads "a.jpg". With no path the placeholder and error drawables stay.
        GlideApp.with(this)
                .load(TextUtils.isEmpty(detail.getGoodsImgPath()) ? "" : detail.getGoodsImgPath().split(",")[0])
                .placeholder(R.drawable.icon_goods_img)
                .error(R.drawable.icon_goods_img)
                .into(goodsIcon);
        ((TextView) findView(R.id.txt_goodsName)).setText(detail.getGoodsName());
        ((TextView) findView(R.id.txt_goodsDesc)).setText(TextUtils.isEmpty(detail.getGoodsDesc()) ? "" : String.format("规格：%s", detail.getGoodsDesc()));
        ((TextView) findView(R.id.txt_orderUnit)).setText(detail.getOrderUnit());
        ((TextView) findView(R.id.txt_taxPrice)).setText(String.format("%s/%s", UserConfig.getPriceWithSymbol(detail.getTaxPrice()), detail.getStandardUnit()));
        numEdit = findView(R.id.order_num);
        // The quantity is shown with up to 8 decimals, trimmed.
        numEdit.setText(CommonUitls.formatTrimmedNumber(detail.getGoodsNum(), 8));
        remarkEdit = findView(R.id.edt_remark);
        remarkEdit.setText(detail.getDetailRemark());
        findView(R.id.img_back).setOnClickListener(v -> finish());
        findView(R.id.btn_ok).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        String text = numEdit.getText().toString().trim();
        // An empty field counts as zero.
        double num = TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
        detail.setDetailRemark(remarkEdit.getText().toString().trim());
        // A zero quantity, including an empty field, takes the goods out of the cart.
        if (CommonUitls.isZero(num)) {
            PurchaseCartManager.instance.removeById(detail.getGoodsID());
        } else {
            // Added only when missing, so an existing cart entry is kept rather than replaced.
            if (!PurchaseCartManager.instance.contains(detail.getGoodsID())) {
                PurchaseCartManager.instance.add(detail);
            }
            // The entry is fetched from the cart so the edits land on the stored object, whether
            // that is this detail or one added earlier.
            PurchaseDetail cartDetail = PurchaseCartManager.instance.getCartDetail(detail.getGoodsID());
            cartDetail.setDetailRemark(detail.getDetailRemark());
            GoodsUtils.setPurchaseGoodsNum(cartDetail, num, true);
        }
        // RESULT_OK is set in both branches, so the caller refreshes after any confirm.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getPageName() {
        return "品项详情";
    }
}
