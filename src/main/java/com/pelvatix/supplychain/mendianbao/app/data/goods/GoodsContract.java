/*
 * Defines the two sides of the goods picker. The view renders category lists, a breadcrumb path,
 * one category's goods, search results and a selected count. The presenter loads the category
 * tree, tracks the path and the selection, and confirms the choice. The presenter's setters shape
 * what gets queried, and the view methods are the only route by which results reach the screen.
 */
package com.pelvatix.supplychain.mendianbao.app.data.goods;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.mendianbao.bean.InventoryBean;

import java.util.List;

public interface GoodsContract {
    interface IGoodsView extends ILoadView {
        void close();

        /**
         * 显示商品分类
         */
        void showCategories(List<GoodsCategory> categories);

        /**
         * 显示货品列表
         */
        void showGoods(List<Goods> goods);

        /**
         * 显示分类路径
         */
        void showCategoryPath(List<GoodsCategory> categories);

        /**
         * 显示选中商品数量
         */
        void showSelectedCount(int count);

        /**
         * Receives the matches of a keyword search over the goods already loaded, separate from
         * showGoods, which lists one category's goods.
         */
        void showSearchResult(List<Goods> goodsList);

        @Override
        void showToast(String msg);
    }

    interface IGoodsPresenter extends IPresenter<IGoodsView> {
        /**
         * 设置供应商ID
         */
        void setSupplierId(long supplierId);

        /**
         * 是否过滤无溯源的商品信息
         */
        void setFilterNoTrace(boolean filterNoTrace);

        /**
         * 是否过滤无批次属性的商品信息
         */
        void setFilterNoBatch(boolean filterNoBatch);

        /**
         * 设置是否加载全部商品分类列表
         */
        void setDistributionMode(boolean distributionMode);

        /**
         * 设置盘点信息
         */
        void setInventory(InventoryBean inventory);

        /**
         * Shows the goods of a third-level category or the children of a higher one, without
         * changing the breadcrumb path.
         */
        void selectCategory(GoodsCategory category);

        void searchGoods(String keyword);

        boolean isGoodsSelected(Goods goods);

        void unselectGoods(Goods goods);

        /**
         * Appends a category to the breadcrumb path, while popCategory cuts the path back to a
         * given category.
         */
        void pushCategory(GoodsCategory category);

        void selectGoods(Goods goods);

        void popCategory(GoodsCategory category);

        void resetCategoryPath();

        /**
         * 设置查询关键字
         */
        void setKeyword(String keyword);

        /**
         * Pushes the current selection size to the view, since selectGoods and unselectGoods do
         * not update the count themselves.
         */
        void refreshSelectedCount();

        /**
         * 确认选择
         */
        void confirmSelection();
    }
}
