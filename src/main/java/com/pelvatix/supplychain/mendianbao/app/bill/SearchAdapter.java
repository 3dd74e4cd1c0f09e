/*
 * Lists search-result goods, showing only each BillDetail's goods name in the row's store_name
 * view.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;

public class SearchAdapter extends BaseQuickAdapter<BillDetail, BaseViewHolder> {

    /**
     * Package-private, so only this package creates it; rows come from data set on the adapter
     * later.
     */
    SearchAdapter() {
        super(R.layout.item_search_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetail accountBean) {
        helper.setText(R.id.store_name, accountBean.getGoodsName());
    }

}
