/*
 * Pairs a presenter that loads business tendency rows and keeps the last result with a view that
 * shows loading state and receives those rows.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.bean.BusinessSumResp;

import java.util.List;

interface BusinessDataDetailsContract {


    interface IAmountDetailPresenter extends IPresenter<IAmountDetailView> {
        void loadTendency(String queryType, String startDate, String endDate);

        List<BusinessSumResp> getDetails();
    }

    interface IAmountDetailView extends ILoadView {
        void showDetails(List<BusinessSumResp> comparisonResp);
    }
}
