/*
 * Declares the MVP contract for the purchase check screen. The view interface lists what the
 * presenter can display or ask the screen for, such as the bill, check results, split details,
 * goods lists and unit options. It also lets the presenter read the remark text and attachment
 * list the user entered, and signals a successful commit. The presenter interface covers loading
 * check details, filtering by category or keyword, splitting and updating single details, and
 * committing.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.check;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.CheckResponseBean;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckDetail;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;
import com.pelvatix.supplychain.mendianbao.model.voucher.SplitCheckBean;

import java.util.List;

interface PurchaseCheckContract {
    interface IPurchaseCheckView extends ILoadView {

        void showPurchase(PurchaseBill purchaseBill);

        void showCheckResult(PurchaseBill purchaseBillDetail, CheckResponseBean responseBean);

        void showSplitDetail(PurchaseCheckDetail item, List<SplitCheckBean> list);

        void showDetailSplitResult(PurchaseCheckDetail item, List<SplitCheckBean> list);

        /**
         * Lets the presenter pull the user's remark text from the screen rather than having it
         * pushed in.
         */
        String getRemarkText();

        void onCommitSuccess();
        /**
         * Lets the presenter pull the attachments the user added on the screen.
         */
        List<AppendixData.Info> getAppendixList();
        void showCheckDetails(List<PurchaseCheckDetail> checkDetailList);

        void showGoodsList(List<PurchaseCheckDetail> checkList);

        void showUnitOptions(List<String> unitNameList);
    }

    /**
     * Works against IPurchaseCheckView through the IPresenter base interface.
     */
    interface IPurchaseCheckPresenter extends IPresenter<IPurchaseCheckView> {

        void selectCategory(String category);

        String getBillOrVoucher();

        PurchaseBill getPurchase();

        List<PurchaseCheckDetail> getData();

        void commit();

        /**
         * billOrVoucher defaults to "1" when empty.
         */
        void loadCheckDetails(Long billID, Long allotID, String billOrVoucher);

        /**
         * Filters the check details by a keyword string; category filtering goes through
         * selectCategory instead.
         */
        void search(String keyword);

        /**
         * Takes the detail together with the SplitCheckBean list that is to be applied to it.
         */
        void splitDetail(PurchaseCheckDetail item, List<SplitCheckBean> list);

        void loadSplitDetails(PurchaseCheckDetail item);

        void updateDetail(PurchaseCheckDetail item);
    }
}
