/*
 * Shows the cart detail page in flayout_cart, backed by a presenter created for this activity.
 * When onBillCommitted reports the submitted bill, the page is swapped for the success page, which
 * receives the bill as a Parcelable under "Bill", and the caller gets RESULT_OK.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.cart;

import android.os.Bundle;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.Bill;

/**
 * The order cart: its detail page, then, once the bill is submitted, the success page.
 */
public class BillCartActivity extends BaseLoadActivity implements BillCartContract.IBillCartView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_cart);
        // Built on every onCreate, including after a restore. replace drops any restored page, so
        // the detail page and its presenter always start fresh.
        BillCartDetailFragment detailFragment = new BillCartDetailFragment();
        detailFragment.setCartPresenter(BillCartPresenter.create(this));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flayout_cart, detailFragment)
                .commit();
    }

    @Override
    public void onBillCommitted(Bill bill) {
        // Set before the swap, so the caller learns of the new order however the user leaves.
        setResult(RESULT_OK);
        BillCartSuccessFragment successFragment = new BillCartSuccessFragment();
        Bundle args = new Bundle();
        args.putParcelable("Bill", bill);
        successFragment.setArguments(args);
        // commitAllowingStateLoss lets the swap go through even if the bill arrives after the
        // activity saved its state. In that case the swap may not survive a restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flayout_cart, successFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public String getPageName() {
        return "购物车";
    }
}
