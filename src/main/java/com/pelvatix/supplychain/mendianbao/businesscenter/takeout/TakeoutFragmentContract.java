/*
 * Pairs the takeout view with its presenter. The view supplies the date type, date range and type
 * for the query and receives the loaded BusinessDetailResp, while the presenter is bound to it
 * through register.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.takeout;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;

public interface TakeoutFragmentContract {

    interface ITakeoutFragmentView extends ILoadView {
        void showBusinessDetail(BusinessDetailResp detail);

        String getDateType();
        String getBeginDate();
        String getEndDate();
        String getType();
    }

    interface ITakeoutFragmentPresenter extends IPresenter<ITakeoutFragmentView> {
    }
}
