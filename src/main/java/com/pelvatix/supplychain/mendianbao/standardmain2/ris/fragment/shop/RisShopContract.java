/*
 * Pairs a presenter with the view it drives: the view shows a business summary and a trend, and
 * supplies the date type, date range and shop selection that requests are built from.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.shop;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessAll;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessTrendResp;

public interface RisShopContract {

    interface IRisShopPresenter extends IPresenter<IRisShopView> {

    }

    interface IRisShopView extends ILoadView {

        void showBusinessAll(BusinessAll data);

        void showBusinessTrend(BusinessTrendResp data);

        String getSearchType();

        String getBeginDate();

        String getEndDate();

        /**
         * The fragment returns the presenter's selected shop IDs, joined into one comma-separated
         * string.
         */
        String getShopIds();
    }

}
