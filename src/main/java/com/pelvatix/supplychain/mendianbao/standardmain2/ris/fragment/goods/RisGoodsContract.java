/*
 * Pairs the goods-ranking presenter with a view that receives rank responses and exposes the date
 * and shop values the presenter can read.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.goods;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.manager.RisRankResp;

public interface RisGoodsContract {

    interface IRisGoodsPresenter extends IPresenter<IRisGoodsView> {

    }

    interface IRisGoodsView extends ILoadView {

        /**
         * Receives a rank response for display.
         */
        void showRankData(RisRankResp resp);

        String getStartDate();

        String getShopId();

        String getEndDate();
    }
}
