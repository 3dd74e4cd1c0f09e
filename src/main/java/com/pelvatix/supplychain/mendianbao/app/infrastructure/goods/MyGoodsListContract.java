/*
 * Defines the two sides of the goods list screen. The view side exposes search text, refresh
 * completion, navigation to the add screen, header visibility and delete confirmation. The
 * presenter side owns both adapters and the category list, and handles loading, filtering by
 * category, deletion and goods changed on other screens.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import android.content.Context;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;

import java.util.List;

public interface MyGoodsListContract {

    interface IMyGoodsView extends ILoadView {
        void setSearchText(String text);

        String getSearchText();

        /**
         * The activity passes this flag straight to the list's load-more switch.
         */
        void finishRefresh(boolean isLoadAll);

        void openAddGoods(Goods goods);

        void setHeaderVisibility(int visibility);

        void confirmDelete(Goods item);

        Context getContext();

        @Override
        void showToast(String msg);
    }


    interface IMyGoodsPresenter extends IPresenter<IMyGoodsView> {
        MyGoodsCategoryAdapter getCategoryAdapter();

        MyGoodsMenuAdapter getMenuAdapter();

        List<GoodsCategory> getCategories();

        void handleShopGoods(Goods shopGoods, String action);

        void loadGoodsByCategory(GoodsCategory selected, String name);

        void deleteGoods(Goods item);

        /**
         * The activity passes true on typing and pull-down, and false on pull-up.
         */
        void loadGoods(String search, boolean refresh);

        void loadCategories();
    }

}
