/*
 * Pairs the all-goods page with its presenter: the presenter loads categories and goods and pushes
 * them back through showCategory, showList and showEmptyView, while loading and error dialogs come
 * from ILoadView.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.all;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;

import java.util.List;

interface DAllFragmentContract {

    interface IAllView extends ILoadView{
        void showCategory(List<GoodsCategory> data);

        void showList(List<BillDetail> data);

        /**
         * In DAllFragment, true selects the empty layout that has text.
         */
        void showEmptyView(boolean hasStatue);
    }

    interface IAllPresenter extends IPresenter<IAllView>{
        void loadGoodsByCategory(GoodsCategory goodsCategory);

        void setNeedRefresh(boolean needRefresh);

        void loadCategories();
    }
}
