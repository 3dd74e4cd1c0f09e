/*
 * Hosts the cart in one container. On creation it puts a detail fragment there and gives it a cart
 * presenter built with this activity as its view. When bills are submitted, showBillSubmitted
 * marks RESULT_OK and swaps in the success fragment with the bill id. Results of activities
 * started from here are forwarded to every attached fragment.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.cart;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * The purchase cart: its detail page, then, once the bills are submitted, the success page.
 */
public class PurchaseCartActivity extends BaseLoadActivity implements PurchaseCartContract.IPurchaseCartView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_cart);
        PurchaseCartDetailFragment detailFragment = new PurchaseCartDetailFragment();
        // Built with this activity as its view, so the submit result comes back to
        // showBillSubmitted here.
        detailFragment.setCartPresenter(PurchaseCartPresenter.create(this));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flayout_cart, detailFragment)
                .commit();
    }

    @Override
    public void showBillSubmitted(String billId, int supplyType) {
        // Set before the swap, so the caller gets OK however the user leaves the success page.
        setResult(RESULT_OK);
        PurchaseCartSuccessFragment successFragment = new PurchaseCartSuccessFragment();
        Bundle args = new Bundle();
        // The success fragment receives the id under this argument key.
        args.putString("billIDs", billId);
        successFragment.setArguments(args);
        // commitAllowingStateLoss lets the swap go through even when the callback arrives after
        // the state was saved. The cost is that the change may be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flayout_cart, successFragment)
                .commitAllowingStateLoss();
    }

    /**
     * The detail page starts the address list from this activity, so the picked address comes back
     * here and is handed on to the pages.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment gets each result, including those that did not start the
        // request, so each must check requestCode.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getPageName() {
        return "购物车";
    }
}
