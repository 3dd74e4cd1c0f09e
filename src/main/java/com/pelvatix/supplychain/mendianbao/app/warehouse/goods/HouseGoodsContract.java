/*
 * Splits the goods picker into a view that only shows lists, counts, the breadcrumb trail and
 * toasts, and closes itself, and a presenter that owns selection and navigation. The activity
 * passes intent values to the presenter through its setters, forwards taps, and asks
 * isGoodsSelected while drawing rows; the presenter answers through the view's show methods.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.goods;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;

import java.util.List;

public interface HouseGoodsContract {
    interface IGoodsView extends ILoadView {
        void showGoods(List<Goods> data);

        void showCategories(List<GoodsCategory> data);

        void showGoodsCount(int data);

        void close();

        void hideLoading();

        void showParentCategories(List<GoodsCategory> items);

        void showLoading();

        void showToast(String msg);

        void showSearchResults(List<Goods> data);
    }

    interface IGoodsPresenter extends IPresenter<IGoodsView> {
        void selectGoods(Goods goods, boolean singleCheck);

        void openCategory(GoodsCategory category);

        void setReturnType(Integer isReturnGoods);

        void search(String s);

        boolean isGoodsSelected(Goods goods);

        void addParentCategory(GoodsCategory category);

        void backToCategory(GoodsCategory category);

        void setSupplier(String stringExtra);

        void unselectGoods(Goods goods);

        void showTopCategories();

        void setShopCustom(String shopCustom);

        void setVoucherType(String voucherType);

        void refreshSelection();

        void confirm();
    }
}
