package com.pelvatix.supplychain.mendianbao.standardmain.widget.home.stock;

import com.pelvatix.supplychain.base.BaseContract;
import com.pelvatix.supplychain.mendianbao.model.BillNumsResp;
import com.pelvatix.supplychain.mendianbao.model.VoucherNumsResp;

import java.util.List;

/**
 * Contract between the stock home widget and its presenter; the presenter pushes each figure to
 * the view independently as its own request completes.
 */
public interface HomeWidgetStockContract {
    interface IPresenter extends BaseContract.IPresenter {}

    interface IView extends BaseContract.IView<IPresenter> {
        /**
         * Must return one of the presenter's DATE_TYPE values; any other value sends bill and
         * voucher requests with no startDate or endDate.
         */
        int getDateType();

        /**
         * 显示凭证汇总
         */
        void showVoucherNums(VoucherNumsResp billNumsBeans);

        /**
         *  显示即将过期数量
         *
         * @param count 数量
         */
        void showExpirationCount(double count);

        /**
         * 显示周转数据
         *
         * @param count 数量
         */
        void showTurnOverCount(double count);

        /**
         * 各种类型订单的数量汇总
         *
         * @param billNumsBeans 单据信息
         */
        void showBillNums(List<BillNumsResp.BillNumsBean> billNumsBeans);

        /**
         * 显示月入库金额
         *
         * @param amount 月入库金额
         * @param compare 和上个月比较结果
         */
        void showMonthInAmount(double amount, double compare);

        /**
         * 显示月消耗金额
         * @param amount 月消耗金额
         * @param compare 和上月比较结果
         */
        void showMonthConsumeAmount(double amount, double compare);

        /**
         *  显示毛利额
         *
         * @param amount 毛利额
         * @param compare 和上月比较结果
         */
        void showProfitAmount(double amount, double compare);

        /**
         * 显示库存上下限数量
         *
         * @param downNumber 下限数量
         * @param upNumber 上限数量
         */
        void showStockUpDown(double downNumber, double upNumber);
    }
}
