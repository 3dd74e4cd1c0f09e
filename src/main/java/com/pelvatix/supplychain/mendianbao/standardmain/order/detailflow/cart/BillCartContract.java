/*
 * Splits the cart screen into two presenter–view pairs. The detail page's presenter loads the cart
 * goods, offers and applies the order type and ordering org, sets the arrival date, and submits
 * with a remark, telling its view what to show, including refused goods and table or message
 * dialogs. The outer pair carries the committed bill to the screen around the page.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.cart;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.IView;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.scrap.Dictionary;

import java.util.List;

/**
 * The cart screen of the detail-flow order: its detail page (goods, ordering org, order type,
 * arrival date, submit) and the screen around it, which shows the submitted bill.
 */
public interface BillCartContract {

    interface IBillCartPresenter extends IPresenter<IBillCartView> {
        void commitBill(Bill bill);
    }

    interface IBillCartView extends IView {
        /**
         * BillCartActivity answers by setting RESULT_OK and replacing the detail page with the
         * success page, which shows this bill.
         */
        void onBillCommitted(Bill bill);
    }

    interface IBillCartDetailPresenter extends IPresenter<IBillCartDetailView> {
        void commitBill(String remark);

        Bill getBill();

        void loadCartDetails(List<BillDetail> details);

        void selectType(Dictionary typeItem);

        void requestTypeSelection(boolean refreshView);

        void selectOrg(UserOrg org);

        void requestOrgSelection(boolean refreshView);

        /**
         * yyyyMMdd, for the bill and every goods line.
         */
        void setBillExecuteDate(String billExecuteDate);
    }

    interface IBillCartDetailView extends ILoadView {
        /**
         * The bill was accepted; the screen goes on to show it.
         */
        void onBillRequired();

        void showBill(Bill bill);

        void showGoodsList(List<BillDetail> details);

        void showOrgList(List<UserOrg> orgs);

        void showType(String typeName);

        void showTypeList(List<Dictionary> types);

        void showTableDialog(String title, String[] titleLine, List<String[]> content);

        void showDialog(List<BillDetail> details, String message);

        /**
         * Marks the goods the server refused, so they show as invalid in the cart.
         */
        void updateGoodsEnable(List<BillDetail> refused);
    }
}
