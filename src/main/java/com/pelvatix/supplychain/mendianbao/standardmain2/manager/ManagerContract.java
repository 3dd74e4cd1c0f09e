/*
 * Declares the contract between the manager screen's view and its presenter. IManagerView is a
 * loading-capable view with one getter for the shop name and many show and set callbacks. Each
 * callback renders one piece of data, from income and gross figures to weather, message counts,
 * warnings and bill lists. IManagerPresenter is bound to that view through IPresenter and offers
 * load methods whose results come back through those callbacks.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.manager;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.bean.AnalysisMonthBean;
import com.pelvatix.supplychain.mendianbao.bean.HomeGrossBean;
import com.pelvatix.supplychain.mendianbao.bean.HomeGrossShopResp;
import com.pelvatix.supplychain.mendianbao.bean.WarningBean;
import com.pelvatix.supplychain.mendianbao.model.BillNumsResp;
import com.pelvatix.supplychain.mendianbao.model.HomeMessageCountResp;
import com.pelvatix.supplychain.mendianbao.model.VoucherNumsResp;
import com.pelvatix.supplychain.mendianbao.model.XinZhiResult;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessAll;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;

import java.util.List;

public interface ManagerContract {
    interface IManagerView extends ILoadView {

        /**
         * The only view method that returns a value, letting the presenter read the shop name back
         * from the screen.
         */
        String getShopName();

        void showUser(UserBean bean);

        void showGainLoss(GainLossData data);

        void showIncome(double total);

        /**
         * Takes both figures in one call, so the view receives them together.
         */
        void showGrossAndProfit(double chainGross, double chainProfit);

        void showModules(List<AllActionActivity.ModuleWrapper> dataList);

        void showBusinessAll(BusinessAll all);

        void showWeather(XinZhiResult.Weather weatherBean);

        void showVoucherNums(VoucherNumsResp data);

        void showMessageCount(HomeMessageCountResp data);

        /**
         * Receives the list of bill beans rather than the whole BillNumsResp.
         */
        void showBillNums(List<BillNumsResp.BillNumsBean> data);

        void showGrossSum(HomeGrossBean.SumBean sumBean);

        void showShopGrossList(List<HomeGrossShopResp.RecordsBean> list);

        void setMessageVisible(boolean visible);

        void showNoticeText(String message);

        void showMonthAnalysis(AnalysisMonthBean data);

        void showWarning(WarningBean bean);

        void showBusinessDetail(BusinessDetailResp data);

        void showSubtitle(String subtitle);
    }

    /**
     * Each load sends one request and hands its result to the matching show method of the view.
     */
    interface IManagerPresenter extends IPresenter<IManagerView> {

        void loadBusinessAll();

        void loadTurnOverRate();

        void loadGainLoss();

        void loadInspectNum();

        void loadInspectVoucherNum();

        /**
         * This method and loadMonthAnalysis take a date type code and a
         * HomeGrossShopResp.RecordsBean, the same type showShopGrossList receives. A row from that
         * list can therefore be passed back in.
         */
        void loadHomeGross(int dateType, HomeGrossShopResp.RecordsBean bean);

        void loadMonthAnalysis(int dateType, HomeGrossShopResp.RecordsBean bean);

        void loadBillNums();

        void loadMessageCount();

        void loadOrderDateFlag();

        void loadQuickActions();

        void loadStockUpDown();

        void loadVoucherNums();

        void loadWarnings();

        void loadWeather();

        void loadBusinessOverview();
    }
}
