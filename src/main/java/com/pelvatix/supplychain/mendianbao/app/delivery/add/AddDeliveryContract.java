/*
 * Defines how the delivery bill screen and its presenter talk to each other. The presenter loads
 * suppliers, dictionary items and an existing bill, and keeps the goods list in its adapter. It
 * submits, returns, deletes and audits bills. The view only shows the results, the toasts and the
 * loading state through these callbacks.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.mendianbao.model.delivery.AddDeliveryBill;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrder;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;

import java.util.List;

public class AddDeliveryContract {
    interface IAddDeliveryView extends ILoadView {
        Activity getActivity();
        Context getContext();
        @Override
        void showToast(String msg);

        void setHasGoods(boolean flag);

        void setDefaultDeliver(DeliverBean deliverBean);

        /**
         * size is the number of goods rows and price is the sum of their tax amounts, both
         * computed by the presenter.
         */
        void showGoodsSummary(int size, Double price);

        void showDeliverBeans(List<DeliverBean> deliverBeans);

        void startActivity(Intent intent);

        void onSubmitSuccess();

        void showNewBill(DeliveryOrder record);

        void showBill(DeliveryOrder record);

        void showDictionaries(List<QueryDictionaryRes.Dictionary> records);

        void onDictionaryAdded(String itemValue);

        void onDeleteSuccess();

        void onAuditSuccess();

        void setSubmitEnabled(boolean enabled);
    }

    interface IAddDeliveryPresenter extends IPresenter<IAddDeliveryView> {
        /**
         * With flag false the presenter picks one supplier and calls setDefaultDeliver; with flag
         * true it hands the whole list to showDeliverBeans.
         */
        void loadDeliverBeans(boolean flag);

        void loadBill(String billID);

        void mergeGoods(List<DeliveryOrderGoods> list);

        int getGoodsCount();

        void submitBill(AddDeliveryBill bill);

        String[] getVoucherDetailIds();

        DeliveryGoodsAdapterNew getGoodsAdapter();

        void returnBill(AddDeliveryBill bill);

        void loadDictionaries();

        void addDictionaryItem(String itemValue);

        void deleteBill();

        /**
         * An action of "update" replaces the rows that have a matching goods code; any other
         * action removes them.
         */
        void updateGoodsList(List<DeliveryOrderGoods> records, String action);

        void auditBill();
    }
}
