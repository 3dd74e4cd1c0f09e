/*
 * Fills one item_sale_account row per sale account with its name and three amounts, and registers
 * the detail text and the frozen area as child clicks, which the list's owner receives through the
 * adapter's child-click listener.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.sale.SaleAccount;

/**
 * Rows of the shop's sale accounts on the personal page: name, balance, available and frozen
 * amounts; the detail text and the frozen row open the account's lists.
 */
public class SaleAccountAdapter extends BaseQuickAdapter<SaleAccount, BaseViewHolder> {

    public SaleAccountAdapter() {
        super(R.layout.item_sale_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleAccount item) {
        // Amounts pass through UserConfig.getPriceWithSymbol to get the currency symbol; the two
        // child clicks reach whoever set the adapter's child-click listener, which tells them
        // apart by view id and row position.
        helper.setText(R.id.txt_account_name, item.getDemandName())
            .setText(R.id.txt_balance, UserConfig.getPriceWithSymbol(item.getBalanceAmount()))
            .setText(R.id.txt_available, UserConfig.getPriceWithSymbol(item.getAvailableAmount()))
            .setText(R.id.txt_frozen, UserConfig.getPriceWithSymbol(item.getFrozenAmount()))
            .addOnClickListener(R.id.tv_account_detail)
            .addOnClickListener(R.id.cl_frozen);
    }
}
