/*
 * Declares the view the goods-list presenter drives: loading state from ILoadView plus one call
 * that shows the delivered goods.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface ShopGoodsContract {

    interface IShopGoodsView extends ILoadView {
        void showGoodsList(List<DeliveryGoods> goodsList);
    }

    /**
     * Adds nothing to IPresenter; the screen calls its concrete presenter's own methods.
     */
    interface IShopGoodsPresenter extends IPresenter<IShopGoodsView> {

    }
}
