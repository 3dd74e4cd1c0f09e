/*
 * Declares both sides of the outbound list screen. The view interface is what the presenter calls
 * to show loading, logs, check records and outbound results. The presenter interface is what the
 * screen calls to query the list, run the pre-outbound check and start automatic outbound.
 */
package com.pelvatix.supplychain.mendianbao.app.outbound;

import android.content.Context;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.bean.outbound.bean.PreOutStockCheckDataReqBean;
import com.pelvatix.supplychain.mendianbao.bean.outbound.bean.PreOutStockCheckDataRespBean;
import com.pelvatix.supplychain.mendianbao.model.outBound.OutBoundList;
import com.pelvatix.supplychain.mendianbao.model.outBound.OutBoundLog;

import java.util.List;

public class OutBoundListContract {
    interface IOutBoundListView extends ILoadView {

        /**
         * Receives the logs for one voucher date together with the organisation list the presenter
         * loaded earlier, which may still be null.
         */
        void showOutBoundLogs(List<OutBoundLog> logs, List<UserOrg> orgList);

        /**
         * 提交成功
         */
        @Deprecated void onSubmitSuccess();

        /**
         * 显示检查进行框
         */
        void showCheckLoading();

        /**
         * 隐藏检查进行框
         */
        void hideCheckLoading();

        /**
         * Called when every requested date was out-stored without an error.
         */
        void showOutStockSuccess();

        /**
         * 检查结果集
         *
         * @param checkData 检查结果
         */
        void showCheckRecords(List<PreOutStockCheckDataRespBean.RecordsBean> checkData);

        /**
         * Requested when a row's commit button is tapped, with that row's item.
         */
        void showCommitDialog(OutBoundList outBoundList);

        Context getContext();
    }

    interface IOutBoundListPresenter extends IPresenter<IOutBoundListView> {

        /**
         * Runs outbound for each stored date with the force flag set to true; the unforced variant
         * sends false instead.
         */
        void forceAutoOutStock();

        void autoOutStockUnforced();

        void selectAll(boolean isAll);

        void queryOutBoundList(String startDate, String endDate, String outStoreFlag);

        OutBoundListAdapter getAdapter();

        /**
         * 出库前检查：checkFlag 为 1，或没有 DayDataStatus/DayStatus 为 0 的记录时直接自动出库，
         * 否则把这些记录交给界面显示
         */
        void checkPreOutStock(PreOutStockCheckDataReqBean reqBean);

        void loadOrgs();
    }
}
