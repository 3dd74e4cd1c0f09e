package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;

import java.util.Collection;
import java.util.List;

/**
 * Contract between the voucher-flow order screen and its presenter.
 */
public interface VOrderContract {

    interface IOrderPresenter extends IPresenter<IOrderView> {

        void loadData();

        void selectSupply(ShopSupply shopSupply);

        boolean canSubmit();

        void selectCategory(PurchaseCategoryType purchaseCategoryType);

        /**
         * Adds the given goods to the order list or the cart.
         */
        void addGoods(Collection<Goods> collection);

        void clearCart();

        /**
         * Loads the current cart, which the view receives through showCartDetails.
         */
        void loadCart();
    }

    interface IOrderView extends ILoadView {

        /**
         * Lets the presenter decide whether to show the empty view.
         */
        boolean isListEmpty();
        void showEmptyView();

        void showGoodsDetails(List<PurchaseDetail> list);

        void showCategory(PurchaseCategoryType purchaseCategoryType);

        void showSupply(ShopSupply shopSupply);

        void showHasDetails(List<HasDetailsResp> list);

        void showSupplies(List<ShopSupply> list);

        void showCategories(List<PurchaseCategoryType> list);

        void showCartDetails(List<PurchaseDetail> goodsList, boolean overwrite);
    }
}
