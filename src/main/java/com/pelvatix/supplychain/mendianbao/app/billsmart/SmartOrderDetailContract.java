/*
 * Pairs a view that shows suggested bills, delivery-fee tips, delivery reasons, submit results and
 * a goods dialog with a presenter. The presenter loads suggestions for a bill date, an execute
 * date and a template list, then submits them either as a purchase or as an order. The presenter
 * reports back only through the view methods.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.model.delivery.AddDeliveryBill;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SuggestBillNumsByTemplatesRes;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SuggestBillNumsByTemplatesRes.SuggestBillNumsByTemplate;
import com.pelvatix.supplychain.mendianbao.model.smartorder.TemplateDelivery;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract between the smart order detail step and its presenter.
 */
public interface SmartOrderDetailContract {
    interface ISmartOrderDetailView extends ILoadView {
        void showSuggestBills(List<SuggestBillNumsByTemplatesRes> bills);

        void showDeliveryFeeTips(String msg);

        /**
         * Receives the bills together with a reason text and a code, so the view gets the message
         * and its code side by side.
         */
        void showDeliveryReasons(List<AddDeliveryBill> bills, String reason, String code);

        void onSubmitSuccess();

        void showDialog(List<Goods> goods, String message);
    }

    interface ISmartOrderDetailPresenter extends IPresenter<ISmartOrderDetailView> {
        /**
         * The parameter named templateId carries a whole list of TemplateDelivery, one per chosen
         * template, not a single ID.
         */
        void loadSuggestBills(String billDate, String billExecuteDate, ArrayList<TemplateDelivery> templateId);

        void submitPurchase(List<SuggestBillNumsByTemplate> suggestBills, String demandOrgID, String billCategory, String isCheckDeliveryFee);

        void submitOrder(List<SuggestBillNumsByTemplate> suggestBills, String billExecuteDate, String billCategory);
    }
}
