/*
 * Contract between the all-goods fragment and its presenter: the presenter loads categories, goods
 * and stock balances and pushes results to the view, which hands back its current list through
 * getData.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.all;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.bill.CbdBean;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;

import java.util.List;

interface VAllFragmentContract {

    interface IAllView extends ILoadView {

        /**
         * When isWork is true, the view uses the empty layouts meant for the case where categories
         * are not loaded at all; when false, it uses the plain empty layout.
         */
        void showEmptyView(boolean isWork);

        List<PurchaseDetail> getData();

        void showCategory(List<GoodsCategory> categories);

        void showList(List<PurchaseDetail> records);

        void updateSellOut(List<CbdBean.RecordBean> records);
    }

    interface IAllPresenter extends IPresenter<IAllView> {
        void setNeedReload(boolean isNeedReload);

        void setRelationFlag(String relationFlag);

        void queryStockBalance(List<PurchaseDetail> data);

        void loadCategories();

        void loadGoodsByCategory(GoodsCategory category);
    }
}
