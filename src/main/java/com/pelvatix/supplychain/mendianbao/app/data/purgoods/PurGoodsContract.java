/*
 * A view and presenter pair for picking purchase goods by category. The presenter pushes the
 * category level, the path down to it, the goods and a count onto the view. It also keeps the set
 * of checked goods that isGoodsChecked and getSelectedGoods read.
 */
package com.pelvatix.supplychain.mendianbao.app.data.purgoods;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;

import java.util.List;

/**
 * Contract between the purchase goods picker and its presenter: a category tree, a category path and a checked-goods set.
 */
public interface PurGoodsContract {
    interface IPurGoodsView extends ILoadView {
        void showCategoryItems(List<GoodsCategory> categories);

        void showGoodsNum(int num);

        void showGoods(List<Goods> goods);

        void showCategories(List<GoodsCategory> categoryPath);
    }

    interface IPurGoodsPresenter extends IPresenter<IPurGoodsView> {
        void selectCategory(GoodsCategory category);

        void search(String key);

        boolean isGoodsChecked(Goods goods);

        void unselectGoods(Goods goods);

        void unselectCategory(GoodsCategory category);

        void selectGoods(Goods goods);

        void openCategory(GoodsCategory category);

        void showAllCategories();

        void refreshChecked();

        /**
         * The goods currently checked, whether they were checked one by one or through a category.
         */
        List<Goods> getSelectedGoods();
    }
}
