/*
 * Reuses the sale transaction list and narrows it to frozen entries. After the parent's setup, it
 * adds "balanceTypes" = "1" to the presenter's request and changes the toolbar title.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.sale.frozen;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.mendianbao.app.personal.sale.transaction.SaleTransactionListActivity;

/**
 * 冻结明细: the sale account's entries of the frozen type (balance type 1), for the "demandID" the
 * personal page hands over; otherwise the account's transaction list.
 */
public class SaleFrozenListActivity extends SaleTransactionListActivity {

    @Override
    public String getPageName() {
        return "冻结明细";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter and mToolbar are inherited fields, and this class reads them only after
        // super.onCreate has run.
        presenter.getRequest().put("balanceTypes", "1");
        mToolbar.setTitle("冻结明细");
    }
}
