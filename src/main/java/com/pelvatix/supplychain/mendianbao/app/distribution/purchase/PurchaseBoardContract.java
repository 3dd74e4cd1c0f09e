/*
 * Declares the calls between the purchase board screen and its presenter. The presenter loads the
 * bill list with its filters, checks stock for the chosen lines and date, checks or stocks out
 * bills, and exposes the delivery line and shop group lists. The view receives goods lines,
 * stock-out results, stock shortages and the outcome of commits and checks.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.purchase;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.bean.OutStockResult;
import com.pelvatix.supplychain.mendianbao.model.distribution.CheckStockNumResultBean;
import com.pelvatix.supplychain.mendianbao.model.distribution.PurchaseBoardDetail;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryLineListRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryShopGroupRes;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Contract between the purchase board screen and its presenter.
 */
public interface PurchaseBoardContract {
    interface IPurchaseBoardView extends ILoadView {
        void showOutStockResults(List<OutStockResult> outStockResults);

        void showGoodsDetails(List<PurchaseBoardDetail> details);

        void onCommitFinished();

        void onCheckSuccess();

        /**
         * Shortages arrive grouped in a map from string keys to their check results.
         */
        void showStockShortage(Map<String, List<CheckStockNumResultBean>> map);
    }

    interface IPurchaseBoardPresenter extends IPresenter<IPurchaseBoardView> {
        void outStockBills(String billIds, boolean isForce);

        List<QueryLineListRes> getLineList();

        void loadBillList(String informationType, String deliveryLineCode, String startDate, String endDate, String isChecked, String billNo);

        void checkStock(List<PurchaseBoardDetail> purchaseBoardDetails, Date selectedDate);

        void checkBills(List<PurchaseBoardDetail> purchaseBoardDetailList);

        List<QueryShopGroupRes> getShopGroupList();
    }
}
