/*
 * Inflates a row that shows one food unit's name and its set of prices, and can open the unit
 * editing screen when the row is tapped. updateView fills every text from the bean and turns the
 * sentinel price string into blank text. setOnClick separately makes the row's click start
 * AddStandardActivity with a bean of the same type.
 */
package com.pelvatix.supplychain.mendianbao.widget.food;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.shopfood.add.AddStandardActivity;
import com.pelvatix.supplychain.mendianbao.model.AddFoodResp;
import com.pelvatix.supplychain.util.CommonUitls;

public class FoodMoreStandardView extends LinearLayout {

    /**
     * Sentinel string meaning no price; a field equal to it is shown as empty. The match is on
     * exact text, so "-1" or "-1.00" would still be displayed as written.
     */
    public static final String PRICE_NULL_VALUE = "-1.0";
    private LinearLayout mLlayoutParent;
    private TextView mTxtUnit;
    private TextView mTxtPrice;
    private TextView mTxtVipPrice;
    private TextView mTxtPrePrice;
    private TextView mTxtFoodEstimateCost;
    private TextView mTxtWDPrice;
    private TextView mTxtOnlineTsPrice;
    private TextView mTxtOnlineWmPrice;
    private TextView mTxtOnlineZtPrice;
    private TextView mTxtSpecialPrice1;
    private TextView mTxtSpecialPrice2;

    public FoodMoreStandardView(Context context) {
        this(context, null);
    }

    public FoodMoreStandardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoodMoreStandardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout directly, so the lookups below
        // search the inflated children.
        View view = View.inflate(context, R.layout.view_food_more_standard, this);

        mTxtUnit = view.findViewById(R.id.tv_unit);
        mTxtPrice = view.findViewById(R.id.tv_price);
        mTxtVipPrice = view.findViewById(R.id.tv_vipPrice);
        mTxtPrePrice = view.findViewById(R.id.tv_prePrice);
        mTxtFoodEstimateCost = view.findViewById(R.id.tv_foodEstimateCost);
        mTxtWDPrice = view.findViewById(R.id.tv_wdPrice);
        mTxtOnlineTsPrice = view.findViewById(R.id.tv_onlineTsPrice);
        mTxtOnlineWmPrice = view.findViewById(R.id.tv_onlineWmPrice);
        mTxtOnlineZtPrice = view.findViewById(R.id.tv_onlineZtPrice);
        mTxtSpecialPrice1 = view.findViewById(R.id.tv_specialPrice1);
        mTxtSpecialPrice2 = view.findViewById(R.id.tv_specialPrice2);
        mLlayoutParent = view.findViewById(R.id.ll_parent);
    }

    /**
     * Replaces any earlier listener on the parent row. The bean captured here is the one sent,
     * even if updateView is later called with a different bean.
     */
    public void setOnClick(AddFoodResp.UnitsBean bean) {
        mLlayoutParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到新增规格界面
                Intent intent = new Intent(getContext(), AddStandardActivity.class);
                // The bean travels inside the Intent as an extra, which compiles only because
                // UnitsBean is Serializable or Parcelable. The key must match what the opened
                // screen reads.
                intent.putExtra("intent_food_unit", bean);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * The sale price and the backup price are both derived from the same pair of prePrice and
     * price through the CommonUitls helpers. Every other price is copied as text, unless it equals
     * PRICE_NULL_VALUE, in which case that view is set to an empty string.
     */
    public void updateView(AddFoodResp.UnitsBean bean) {
        //设置包菜色
        if (bean.isSetFood()) {
            // The unit color changes only for set foods; for other beans the text keeps whatever
            // color it already has.
            mTxtUnit.setTextColor(0xff909cab);
        }
        //规格名称
        mTxtUnit.setText(bean.getUnit());

        //售卖价格
        mTxtPrice.setText(CommonUitls.getDisplayPrice(bean.getPrePrice(), bean.getPrice()));
        //备份售卖价格
        mTxtPrePrice.setText(CommonUitls.getDisplayPrePrice(bean.getPrePrice(), bean.getPrice()));

        //会员价
        mTxtVipPrice.setText(TextUtils.equals(PRICE_NULL_VALUE, bean.getVipPrice()) ? "" : bean.getVipPrice());
        //预估成本
        mTxtFoodEstimateCost.setText(TextUtils.equals(PRICE_NULL_VALUE, bean.getFoodEstimateCost()) ? "" : bean.getFoodEstimateCost());
        //微店售卖价格
        mTxtWDPrice.setText(TextUtils.equals(PRICE_NULL_VALUE, bean.getWdPrice()) ? "" : bean.getWdPrice());
        //堂食在线售价
        mTxtOnlineTsPrice.setText(TextUtils.equals(PRICE_NULL_VALUE, bean.getOnlineTsPrice()) ? "" : bean.getOnlineTsPrice());
        //外卖在线售价
        mTxtOnlineWmPrice.setText(TextUtils.equals(PRICE_NULL_VALUE, bean.getOnlineWmPrice()) ? "" : bean.getOnlineWmPrice());
        //自提在线售价
        mTxtOnlineZtPrice.setText(TextUtils.equals(PRICE_NULL_VALUE, bean.getOnlineZtPrice()) ? "" : bean.getOnlineZtPrice());
        //第三方售价An
        mTxtSpecialPrice1.setText(TextUtils.equals(PRICE_NULL_VALUE, bean.getSpecialPrice()) ? "" : bean.getSpecialPrice());
        //第三方售价Bn
        mTxtSpecialPrice2.setText(TextUtils.equals(PRICE_NULL_VALUE, bean.getSpecialPrice2()) ? "" : bean.getSpecialPrice2());
    }

}
