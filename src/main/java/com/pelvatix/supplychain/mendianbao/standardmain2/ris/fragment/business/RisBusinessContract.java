/*
 * Declares the two sides of the business screen. The view shows composition rankings and combined
 * member and shop figures. It also supplies the date type and date range for requests.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.business;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessCompositionResp;
import com.pelvatix.supplychain.mendianbao.model.manager.RisBusinessAll;

public interface RisBusinessContract {
    interface IRisBusinessView extends ILoadView {
        void showCompositionData(BusinessCompositionResp businessCompositionResp);

        void showBusinessData(RisBusinessAll businessDetailAll);

        String getDateType();

        String getBeginDate();

        String getEndDate();
    }

    /**
     * Only the inherited register and start are declared; setType and updateShopIds are reached
     * through the concrete presenter.
     */
    interface IRisBusinessPresenter extends IPresenter<IRisBusinessView> {

    }
}
