/*
 * Keeps one row's details, holder and quantity field, captured when the listener is created, so a
 * click can pass them all to VOrderAdapter.addToCart together with the clicked view.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

/**
 * Click handler of a row's add button: hands the row's shown detail (the cart copy when there is
 * one), its list item and its views to the adapter's addToCart.
 */
final class AddQuantityListener implements View.OnClickListener {
    private final VOrderAdapter adapter;
    private final PurchaseDetail boundDetail;
    private final PurchaseDetail purchaseDetail;
    private final BaseViewHolder holder;
    private final EditText goodsNumEdit;

    AddQuantityListener(VOrderAdapter adapter, PurchaseDetail boundDetail, PurchaseDetail purchaseDetail,
                        BaseViewHolder holder, EditText goodsNumEdit) {
        this.adapter = adapter;
        this.boundDetail = boundDetail;
        this.purchaseDetail = purchaseDetail;
        this.holder = holder;
        this.goodsNumEdit = goodsNumEdit;
    }

    @Override
    public void onClick(View view) {
        // The fields are final, so every click acts on the values captured at construction.
        adapter.addToCart(boundDetail, purchaseDetail, holder, goodsNumEdit, view);
    }
}
