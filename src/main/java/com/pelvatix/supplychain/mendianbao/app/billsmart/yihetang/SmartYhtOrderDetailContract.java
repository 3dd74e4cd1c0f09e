/*
 * Pairs a goods-list view with a presenter that builds the list from a start date, an end date and
 * template deliveries, keeps gifts and promotions updated, and moves on to a preview. The view
 * receives goods, promotion info and gift lists keyed by String, delivery-fee tips, and requests
 * to clear edit flags on records.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart.yihetang;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoDesc;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchasePromoInfo;
import com.pelvatix.supplychain.mendianbao.model.smartorder.TemplateDelivery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Contract between the smart order goods step and its presenter.
 */
public interface SmartYhtOrderDetailContract {
    interface ISmartYhtOrderDetailView extends ILoadView {
        void showGoodsList(List<PurchaseDetail> inventoryDetails);

        void showOrderPromotion(Map<String, PurchasePromoInfo> promoInfos, Map<String, List<PurchaseGift>> orderGifts, List<PromoDesc> promoDescs);

        void showDeliveryFeeTips(String msg);

        void clearEditFlags(List<PurchaseDetail> records);

        void openPreview(List<PurchaseDetail> list);

        void hideBottomLayout();
    }

    interface ISmartYhtOrderDetailPresenter extends IPresenter<ISmartYhtOrderDetailView> {
        void initData(String startDate, String endDate, ArrayList<TemplateDelivery> templateDeliveries);

        void updateGifts(List<PurchaseGift> giftsNew, boolean isListGifts);

        /**
         * Returns a boolean the view can check before going on; the presenter decides what makes a
         * goods item unfilled.
         */
        boolean hasUnfilledGoods();

        /**
         * previewGoods takes the current list, while navigatePreview takes no arguments and works
         * from state the presenter already holds.
         */
        void previewGoods(List<PurchaseDetail> inventoryDetails);

        void navigatePreview();

        void initBillCategory(String billCategory);
    }
}
