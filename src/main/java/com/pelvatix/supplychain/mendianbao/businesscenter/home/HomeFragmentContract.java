/*
 * Pairs a view and a presenter for the business center home page. The view supplies the date type
 * and the start and end dates and takes one result per block. The presenter loads those blocks,
 * one method per block. HomeFragment implements the view.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.home;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.mendianbao.model.AbnormalBillResp;
import com.pelvatix.supplychain.mendianbao.model.AbnormalFoodResp;
import com.pelvatix.supplychain.mendianbao.model.CustomerCommentResp;
import com.pelvatix.supplychain.mendianbao.model.TableStateBean;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;

/**
 * 营业中心首页：营业数据、损益、桌台、异常账单与菜品、顾客评价，都按所选日期类型和起止日期查询。
 */
public interface HomeFragmentContract {

    interface IHomeFragmentView extends ILoadView {
        /**
         * 日期类型（"0" 日、"1" 周、"2" 月），作为 dateType 上送。
         */
        String getShopId();

        String getStartDate();

        String getEndDate();

        void showBusinessDetail(BusinessDetailResp resp);

        void showGainLoss(GainLossData data);

        /**
         * HomeFragment hides the table block when this is true and shows it when false.
         */
        void setTableVisible(boolean visible);

        void showTableState(TableStateBean tableState);

        void showAbnormalBill(AbnormalBillResp.InfoBean info);

        void showAbnormalFood(AbnormalFoodResp resp);

        void showCustomerComment(CustomerCommentResp resp);
    }

    interface IHomeFragmentPresenter extends IPresenter<IHomeFragmentView> {
        void loadBusinessDetail();

        void loadGainLoss();

        void loadTableState();

        void loadAbnormalBill();

        void loadAbnormalFood();

        void loadCardInfo();
    }
}
