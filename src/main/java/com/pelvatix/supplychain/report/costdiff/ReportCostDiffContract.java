/*
 * Holds the sort constants and the interfaces shared by the cost-difference screen and its
 * presenter. The screen hands one of these constants to setSort, and the presenter replies with
 * the state to display.
 */
package com.pelvatix.supplychain.report.costdiff;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.report.model.CostDiffReq;
import com.pelvatix.supplychain.report.model.ReportDate;

import java.util.List;
import java.util.Map;

/**
 * 成本差异报表: contract between the screen and its presenter. A sort is {column, step}: the
 * step cycles 0 (none), 1 and 2.
 */
public interface ReportCostDiffContract {
    /**
     * Index 0 is the column id that the screen compares with sortState[0]. Index 1 starts each
     * sort at step 1.
     */
    int[] sortAvgPrice = new int[]{1, 1};
    int[] sortQmNum = new int[]{2, 1};
    int[] sortQmAmount = new int[]{3, 1};

    interface IReportCostDiffPresenter extends IPresenter<IReportCostDiffView> {
        /**
         * loadMore false reloads from page one, and true fetches the next page with the same
         * request.
         */
        void loadReport(CostDiffReq req, boolean loading, boolean loadMore);

        void setSort(int[] sortState);

        CostDiffReq getReq();

        /**
         * May hold grouped columns, which the screen flattens to leaves before reading row values.
         */
        List<ReportDate.Column> getColumns();
    }

    interface IReportCostDiffView extends ILoadView {
        void showSortState(int[] sortState);

        void showData(List<Map<String, String>> rows, boolean hasMore);
    }
}
