/*
 * Defines the contract between the voucher-flow order screen's presenter and view. The presenter
 * loads supplies, categories and the cart, and handles supply, category and goods choices; the
 * view receives the results through its show methods. IPresenter's type parameter binds the
 * presenter to this IOrderView.
 */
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

public interface VOrderContract {

    interface IOrderPresenter extends IPresenter<IOrderView> {

        void loadSupplies();

        void selectSupply(ShopSupply shopSupply);

        /**
         * Tells the caller whether the current order may be submitted.
         */
        boolean canSubmit();

        void selectCategory(PurchaseCategoryType purchaseCategoryType);

        void addGoods(Collection<Goods> collection);

        void reloadCart();

        /**
         * Loads the purchase category types once, which the view receives through showCategories.
         */
        void loadCategories();
    }

    interface IOrderView extends ILoadView {

        /**
         * Tells the presenter whether the screen edits a fast order for a caller.
         */
        boolean isFastOrderEdit();
        void showContent();

        void showGoodsDetails(List<PurchaseDetail> list);

        void showCategory(PurchaseCategoryType purchaseCategoryType);

        void showSupply(ShopSupply shopSupply);

        void showHasDetails(List<HasDetailsResp> list);

        void showSupplies(List<ShopSupply> list);

        void showCategories(List<PurchaseCategoryType> list);

        /**
         * Shows the cart details; the overwrite flag is passed through to the view.
         */
        void showCartDetails(List<PurchaseDetail> goodsList, boolean overwrite);
    }
}
