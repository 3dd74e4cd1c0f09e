/*
 * Declares the presenter and view contract for the order verification list. Both loadBills and
 * reloadBills take the same filters: bill status, bill number, date range and billing
 * organisation. verifyBills takes the chosen bills. The view can show a page of bills, search
 * results or an empty state, and it has a select-all flag that can be set directly.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.orderverify;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionBillListRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryOrgAndDelShopOrShopOrgRes;

import java.util.Date;
import java.util.List;

public class OrderVerifyContract {

    interface IOrderVerifyPresenter extends IPresenter<IOrderVerifyView> {
        void loadBills(String billStatus, String billNo, Date startDate, Date endDate, QueryOrgAndDelShopOrShopOrgRes.BillOrg billOrg);

        void reloadBills(String billStatus, String billNo, Date startDate, Date endDate, QueryOrgAndDelShopOrShopOrgRes.BillOrg billOrg);

        void verifyBills(List<DistributionBillListRes> bills);
    }

    interface IOrderVerifyView extends ILoadView {
        void showBills(List<DistributionBillListRes> bills);

        /**
         * Lets the presenter drive the select-all control, for example after the list content
         * changes.
         */
        void setAllChecked(boolean isChecked);

        void showSearchResult(List<DistributionBillListRes> bills);

        void showEmptyView();
    }
}
