/*
 * Declares the callbacks the turnover presenter uses to push store counts and amounts to its view.
 * Each month amount also carries a comparison value against the previous month.
 */
package com.pelvatix.supplychain.mendianbao.shop.turnover;

import com.pelvatix.supplychain.base.BaseContract;

public interface TurnOverContract {

    interface ITurnOverView extends BaseContract.IView{

        void showUnCheckCount(double count);

        void showZztioCount(double count);

        /**
         * 待验货单
         */
        void showUnInspectionCount(double count);

        /**
         * 临期/过期商品数量
         */
        void showExpirationCount(double count);

        /**
         * 月入库额
         * @param amount 当前月入库额
         * @param comparePre 与上月对比
         */
        void showMonthInAmount(double amount, double comparePre);

        /**
         * 月消耗额
         * @param amount 当前月消耗额
         * @param comparePre 与上月对比
         */
        void showMonthConsumeAmount(double amount, double comparePre);

        /**
         * 本月毛利额
         */
        void showProfitAmount(double amount, double comparePre);

        /**
         * Receives the two sizes that the presenter reads from the stock response as upSize and
         * downSize.
         */
        void showStockUpDown(double stockUp, double stockDown);

    }
}
