/*
 * Declares the view side driven by the red line presenter. It receives the month indexes, last
 * month's revenue, the red line bean, the cost dictionary, the general parameters, the month red
 * line to display and the notice that saving succeeded. The presenter side adds nothing to
 * IPresenter.
 */
package com.pelvatix.supplychain.mendianbao.app.gainloss.redline;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.BusinessDictResp;
import com.pelvatix.supplychain.mendianbao.model.GeneralParamResp;
import com.pelvatix.supplychain.mendianbao.model.MonthIndexResp;
import com.pelvatix.supplychain.mendianbao.model.RedLineData;

import java.util.List;

/**
 * Contract between the red line settings screen and its presenter.
 */
public interface RedLineSetContract {
    interface IRedLineSetView extends ILoadView {
        void onSaveSuccess();

        void showMonthIndexes(List<MonthIndexResp.MonthIndexListBean> monthIndexes);

        void showLastMonthRevenue(String business);

        void showRedLineBean(RedLineData.RedLineBean redLine);

        void showRedLineValues(double monthRedLine);

        void showBusinessDict(BusinessDictResp businessDict);

        void showGeneralParams(List<GeneralParamResp.ParametersBean> parameters);
    }

    /**
     * The screen uses its RedLineSetPresenter class directly for setDate and the save calls.
     */
    interface IRedLinePresenter extends IPresenter<IRedLineSetView> {
    }
}
