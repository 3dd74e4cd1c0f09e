/*
 * Shows a read-only detail of one return bill goods row, taken from the parcelable "goodsDetail"
 * extra. The quantity and price carry the standard unit, and the prices go through
 * UserConfig.getPriceWithSymbol.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.add;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 * Shows one goods row of a distribution return bill ("goodsDetail"), as handed over by the bill
 * screen.
 */
@PageName("统配退货品项详情页")
public class DeliveryGoodsDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_goods_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("品项详情");
        toolbar.showLeft(v -> finish());
        DeliveryOrderGoods goods = getIntent().getParcelableExtra("goodsDetail");
        // Without the extra, only the toolbar is set up and the fields stay as the layout has
        // them.
        if (goods == null) return;
        // The description is added in brackets only when it is present, for example the name
        // "Beef" and the description "500g" read "Beef(500g)".
        setText(R.id.txt_goods_name, TextUtils.isEmpty(goods.getGoodsDesc()) ? goods.getGoodsName()
                : goods.getGoodsName() + "(" + goods.getGoodsDesc() + ")");
        // The quantity is formatted and then followed by its unit, for example 2 and "box" read as
        // the formatted 2 followed by "box".
        setText(R.id.txt_goods_num, CommonUitls.formatCurrencyDouble(goods.getGoodsNum()) + goods.getStandardUnit());
        setText(R.id.txt_goods_price, UserConfig.getPriceWithSymbol(goods.getTaxPrice()) + "/" + goods.getStandardUnit());
        setText(R.id.txt_goods_amount, UserConfig.getPriceWithSymbol(goods.getTaxAmount()));
        setText(R.id.txt_goods_remark, goods.getDetailRemark());
    }
}
