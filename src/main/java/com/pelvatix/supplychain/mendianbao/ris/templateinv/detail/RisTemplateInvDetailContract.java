/*
 * Defines the contract between the stock-count detail screen and its presenter. The view hands
 * over the count bean and receives loaded rows, search results, redraw requests and the outcomes
 * of saving, finishing or a failure that needs a redirect.
 */
package com.pelvatix.supplychain.mendianbao.ris.templateinv.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.bean.TemporaryInventoryBean;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

import java.util.List;

public interface RisTemplateInvDetailContract {

    interface IRisInventoryPresenter extends IPresenter<IRisInventoryView> {
    }

    /**
     * Callbacks through which the presenter updates the screen and reads the bean for the current
     * count.
     */
    interface IRisInventoryView extends ILoadView {

        /**
         * 获取盘点任务信息
         *
         * @return 盘点任务信息
         */
        TemporaryInventoryBean getInventoryBean();

        /**
         * 暂存成功
         */
        void onSaveSuccess();

        /**
         * 提示并重定向
         *
         * @param message 提示消息
         */
        void showMessageAndRedirect(String message);

        /**
         * 展示盘点列表
         *
         * @param list 盘点列表
         */
        void showList(List<InventoryDetail> list);

        /**
         * 盘点单据生成成功
         */
        void onFinishSuccess();

        /**
         * 设置搜索列表
         *
         * @param searchList 搜索列表
         */
        void setSearchList(List<InventoryDetail> searchList);

        /**
         * 刷新列表
         */
        void refreshList();
    }
}
