/*
 * Declares the two sides of the applet screen. The view draws a business summary and a trend
 * series. It also supplies the date type, the date range and the shop IDs that each request is
 * built from.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.applet;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessAll;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessTrendResp;

public interface RisAppletContract {
    interface IRisAppletView extends ILoadView {

        void showBusinessData(BusinessAll businessAll);

        void showTrendData(BusinessTrendResp resp);

        String getDateType();

        String getBeginDate();

        String getEndDate();

        String getShopIds();
    }

    /**
     * Only the inherited register and start are declared here, so updateShopIds is reached through
     * the concrete presenter type.
     */
    interface IRisAppletPresenter extends IPresenter<IRisAppletView> {

    }
}
