/*
 * Pairs the attendance check list view with its presenter. The presenter pages through records and
 * hands them back through showItems. The view gives it the month text and the salary method key
 * and takes the chosen method through setSalaryMethod. finishRefresh ends the view's refresh state
 * once a load is over.
 */
package com.pelvatix.supplychain.mendianbao.app.hrcheck;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.HrDict;
import com.pelvatix.supplychain.mendianbao.model.HrListItem;

import java.util.List;

/**
 * Contract between the attendance check list screen and its presenter: the presenter pages through the month's records for the chosen salary method.
 */
public interface HrCheckContract {
    interface IHrCheckView extends ILoadView {
        void finishRefresh();

        /**
         * 显示考勤列表; append is true from the second page on.
         */
        void showItems(List<HrListItem> items, boolean append);

        String getMonthString();

        String getSalaryMethodKey();

        void setSalaryMethod(HrDict.SalaryMethodBean salaryMethod);
    }

    interface IHrCheckPresenter extends IPresenter<IHrCheckView> {
        void loadMore(boolean showLoading);

        /**
         * The view offers these methods as choices.
         */
        List<HrDict.SalaryMethodBean> getSalaryMethods();

        void loadData(boolean showLoading);
    }
}
