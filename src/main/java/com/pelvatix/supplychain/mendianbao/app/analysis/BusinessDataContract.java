/*
 * MVP contract for business figures: the presenter loads data for a period type and its date text,
 * and the view receives a day index, two amounts and a list of period sums.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.bean.BusinessSumResp;

import java.util.List;

interface BusinessDataContract {
    interface IAmountPresenter extends IPresenter<IAmountView> {
        void loadAmounts(String type, String dateText);
    }

    interface IAmountView extends ILoadView {
        void showAmounts(float dayIndex, float todayAmount, float yesterdayAmount);
        void showSums(List<BusinessSumResp> list);
    }
}
