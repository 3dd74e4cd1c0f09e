/*
 * Compound view that inflates its layout into itself. It keeps the hosting activity, used to
 * launch the shop picker, and the current shop IDs, used to seed it. The host calls setActivity
 * before the picker can be tapped, setSelectedShops after each selection and setBusinessData with
 * each report. setBusinessData fills the shop group and the member group independently, each only
 * when its sum bean is present.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.manager.MemberBusinessAll;
import com.pelvatix.supplychain.mendianbao.model.manager.RisBusinessAll;
import com.pelvatix.supplychain.mendianbao.model.manager.ShopBusinessAll;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.brand.RisBrandSelectActivity;
import com.pelvatix.supplychain.base.util.RightUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Card of the business composition page: the shop's takings (all and at the till, with the till's
 * share and transactions) and the member report's figures (takings and transactions, those of
 * non-members, unit price and the members' share of takings). The shop picker opens
 * RisBrandSelectActivity with the current selection.
 */
public class BusinessDataViewRis extends LinearLayout {
    private TextView shopSelect;
    private TextView goodsPayAmt, posGoodsPayAmt, posGoodsPayAmtPer, transactions, posTransactions;
    private TextView memberGoodsPayAmt, nonMemberGoodsPayAmt, memberTransactions, nonMemberTransactions, unitPrice, memberGoodsPayAmtPer;
    /**
     * Null until setActivity is called, and the picker's click handler uses it both to build and
     * to start the intent.
     */
    private Activity activity;
    /**
     * setSelectedShops replaces this reference with the caller's list; it does not copy it.
     */
    private List<String> selectedShopIds = new ArrayList<>();

    public BusinessDataViewRis(Context context) {
        super(context);
        initViews();
    }

    public BusinessDataViewRis(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_business_data_ris, this);
        shopSelect = findViewById(R.id.txt_shop_select);
        shopSelect.setOnClickListener(v -> {
            Intent intent = new Intent(activity, RisBrandSelectActivity.class);
            // A copy is sent under "ids", the key RisBrandSelectActivity reads to pre-mark shops.
            intent.putStringArrayListExtra("ids", new ArrayList<>(selectedShopIds));
            activity.startActivity(intent);
        });
        goodsPayAmt = findViewById(R.id.txt_goods_pay_amt);
        posGoodsPayAmt = findViewById(R.id.txt_pos_goods_pay_amt);
        posGoodsPayAmtPer = findViewById(R.id.txt_pos_goods_pay_amt_per);
        transactions = findViewById(R.id.txt_transactions);
        posTransactions = findViewById(R.id.txt_pos_transactions);
        memberGoodsPayAmt = findViewById(R.id.txt_member_goods_pay_amt);
        nonMemberGoodsPayAmt = findViewById(R.id.txt_non_member_goods_pay_amt);
        memberTransactions = findViewById(R.id.txt_member_transactions);
        nonMemberTransactions = findViewById(R.id.txt_non_member_transactions);
        unitPrice = findViewById(R.id.txt_unit_price);
        memberGoodsPayAmtPer = findViewById(R.id.txt_member_goods_pay_amt_per);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void hideShopSelectText() {
        shopSelect.setVisibility(GONE);
    }

    public void setSelectedShops(List<String> shopIds, boolean all) {
        // Three IDs that are not all shops show as "已选3个".
        shopSelect.setText(all ? "全部门店" : "已选" + shopIds.size() + "个");
        this.selectedShopIds = shopIds;
    }

    /**
     * Without the query right every figure shows "*".
     */
    public void setBusinessData(RisBusinessAll data) {
        // Null data leaves every field showing its previous text.
        if (data == null) return;
        // The right is checked on every call, so a change in rights shows on the next report.
        boolean right = RightUtils.checkRight("mendianbao.yingyeshuju.query");
        // The pattern has no grouping separator and puts the symbol in front, so 1234.5 prints as
        // "¥1234.50".
        DecimalFormat money = new DecimalFormat("¥###0.00");
        // A missing shop bean or sum skips the whole shop group, and its fields keep their old
        // text.
        ShopBusinessAll.SumBean shop = data.getShopBean() == null ? null : data.getShopBean().getSum();
        if (shop != null) {
            goodsPayAmt.setText(right ? money.format(value(shop.getGoodsPayAmt())) : "*");
            posGoodsPayAmt.setText(right ? money.format(value(shop.getPosGoodsPayAmt())) : "*");
            // A null share shows "0%"; otherwise the share is printed as given with "%" after it,
            // so 35.2 becomes "35.2%".
            posGoodsPayAmtPer.setText(right ? (shop.getPosGoodsPayAmtPer() == null ? 0 : shop.getPosGoodsPayAmtPer()) + "%" : "*");
            transactions.setText(right ? String.valueOf(count(shop.getTransactions())) : "*");
            posTransactions.setText(right ? String.valueOf(count(shop.getPosTransactions())) : "*");
        }
        MemberBusinessAll.SumBean member = data.getMemberBean() == null ? null : data.getMemberBean().getSum();
        if (member != null) {
            memberGoodsPayAmt.setText(right ? money.format(value(member.getGoodsPayAmt())) : "*");
            nonMemberGoodsPayAmt.setText(right ? money.format(value(member.getNonMemberGoodsPayAmt())) : "*");
            memberTransactions.setText(right ? String.valueOf(count(member.getTransactions())) : "*");
            nonMemberTransactions.setText(right ? String.valueOf(count(member.getNonMemberTransactions())) : "*");
            unitPrice.setText(right ? money.format(value(member.getUnitPrice())) : "*");
            memberGoodsPayAmtPer.setText(right ? member.getMemberGoodsPayAmtPer() + "%" : "*");
        }
    }

    /**
     * value and count turn missing figures into 0, which shows as "¥0.00" or "0".
     */
    private static double value(Double d) {
        return d == null ? 0 : d;
    }

    private static int count(Integer i) {
        return i == null ? 0 : i;
    }
}
