/*
 * Declares how the retail balance screen and its presenter talk to each other. The view asks the
 * presenter to load filter attributes, change the sort or load goods. The presenter answers
 * through the view's methods with the sort state, filter options keyed by attribute name, pages of
 * goods and their totals. The presenter also builds the GoodsBalanceRetailReq that a load sends.
 */
package com.pelvatix.supplychain.report.goodsbalanceretail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.report.model.balanceretail.GoodsBalanceRetail;
import com.pelvatix.supplychain.report.model.balanceretail.GoodsBalanceRetailReq;
import com.pelvatix.supplychain.report.model.balanceretail.GoodsBalanceRetailSum;
import com.pelvatix.supplychain.report.model.retail.RetailGoodsAttrResp;

import java.util.List;
import java.util.Map;

/**
 * 分店共享库存: contract between the retail balance screen and its presenter. A sort is {key,
 * step}: the step cycles 0 (off), 1 (ascending) and 2 (descending).
 */
public interface ReportBalanceRetailContract {
    /**
     * Key 1 at step 1, which is price ascending.
     */
    int[] SORT_PRICE = new int[]{1, 1};
    /**
     * Key 2 at step 1, which is stock quantity ascending.
     */
    int[] SORT_STOCK_NUM = new int[]{2, 1};

    interface IGoodsBalanceRetailPresenter extends IPresenter<IGoodsBalanceRetailView> {
        GoodsBalanceRetailReq buildRequest();

        void loadFilterAttrs();

        void changeSort(int[] sort);

        void loadGoods(boolean showLoading, boolean loadMore);
    }

    interface IGoodsBalanceRetailView extends ILoadView {
        void updateSortState(int[] sortState);

        void showFilterOptions(Map<String, RetailGoodsAttrResp> attrs);

        void showGoods(List<GoodsBalanceRetail> goods, boolean refresh, boolean hasMore);

        void showSum(GoodsBalanceRetailSum sum);
    }
}
