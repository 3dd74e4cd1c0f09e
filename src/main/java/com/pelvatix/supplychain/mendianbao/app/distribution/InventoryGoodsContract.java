/*
 * Defines the view and presenter pair for picking goods in a distribution-centre inventory. The
 * presenter loads goods, filters them and tracks the selection, and the view shows lists and the
 * selected count and can close itself.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.goods.Goods;

import java.util.List;

public interface InventoryGoodsContract {
    interface IGoodsView extends ILoadView {
        void showGoods(List<Goods> goods);
        void showGoodsCount(int count);
        void close();
    }

    interface IGoodsPresenter extends IPresenter<IGoodsView> {
        void search(String key);
        boolean isSelected(Goods goods);
        void removeGoods(Goods goods);
        void addGoods(Goods goods);
        void setDistributionId(Long distributionId);
        void updateCount();
        void confirmSelection();
    }
}
