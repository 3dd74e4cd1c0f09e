/*
 * Contract between a presenter and a view that shows a set of counts, amounts, user and weather
 * details, modules, messages and a purchase trend. The presenter side adds nothing to IPresenter,
 * and the view side adds display callbacks to ILoadView, each taking one value, a list or a pair
 * of doubles.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.model.BillNumsResp;
import com.pelvatix.supplychain.mendianbao.model.HomeMessageCountResp;
import com.pelvatix.supplychain.mendianbao.model.PurchaseTrendResp;
import com.pelvatix.supplychain.mendianbao.model.VoucherNumsResp;
import com.pelvatix.supplychain.mendianbao.model.XinZhiResult;

import java.util.List;

public interface ShopStorerContract {

    interface IShopStorerPresenter extends IPresenter<IShopStorerView> {

    }

    interface IShopStorerView extends ILoadView {

        void showTitle(String values);

        void showBillNums(List<BillNumsResp.BillNumsBean> values);

        void showTurnover(double values);

        /**
         * The two figures arrive as separate doubles, year-to-date first, so callers must keep
         * that argument order.
         */
        void showRatios(double ytd, double num);

        void showUserInfo(UserBean values);

        void showMessageCount(HomeMessageCountResp values);

        void showVoucherNums(VoucherNumsResp values);

        void showWeather(XinZhiResult.Weather values);

        /**
         * The inbound and outbound callbacks share the same order: last year first, then today.
         */
        void showInboundAmounts(double lastYear, double today);

        void showOutboundAmounts(double lastYear, double today);

        /**
         * Balance comes first and the count second, matching the order used by the other paired
         * callbacks.
         */
        void showStockAmounts(double balance, double num);

        void showModules(List<AllActionActivity.ModuleWrapper> values);

        void showMessage(String values);

        void showSubtitle(String values);

        void showPurchaseTrend(List<PurchaseTrendResp.PurchaseTrendBean> values);
    }

}
