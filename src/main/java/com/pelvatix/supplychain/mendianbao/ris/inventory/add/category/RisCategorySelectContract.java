/*
 * Defines the view and presenter pair for category selection: besides the loading behaviour of
 * ILoadView, the view only receives the category list.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.add.category;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;

import java.util.List;

public interface RisCategorySelectContract {

    interface IRisInventoryView extends ILoadView {
        void showList(List<GoodsCategory> list);
    }

    interface IRisInventoryPresenter extends IPresenter<IRisInventoryView> {

    }
}
