/*
 * Declares the template search view's two result callbacks, one per mode, and a presenter that
 * adds nothing to IPresenter. Only the callback for the screen's current mode has a list to fill.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.search.template;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;

import java.util.List;

/**
 * Searching the goods of one ordering template: purchase details in the voucher flow, bill
 * details in the detail flow.
 */
public interface TemplateSearchContract {

    interface ITemplateSearchPresenter extends IPresenter<ITemplateSearchView> {
    }

    interface ITemplateSearchView extends ILoadView {
        void showPurchaseList(List<PurchaseDetail> details);

        void showBillDetails(List<BillDetail> details);
    }
}
