/*
 * Links the pay screen with its presenter. The view switches between adding a new card and using
 * an existing one. The presenter holds the transaction and order state, and the screen reads that
 * state back.
 */
package com.pelvatix.supplychain.mendianbao.app.pay;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.pay.AddCardBankInfo;
import com.pelvatix.supplychain.mendianbao.model.pay.CardInfo;
import com.pelvatix.supplychain.mendianbao.model.pay.NewOrderResp;
import com.pelvatix.supplychain.mendianbao.model.pay.PayApplyReq;
import com.pelvatix.supplychain.mendianbao.model.pay.TransData;

/**
 * Contract between the screen and its presenter.
 */
public interface PayContract {

    interface IPayView extends ILoadView {
        void showNewCard();
        void showExistingCard();
    }

    /**
     * Along with its actions, the presenter exposes the transaction data and the new-order reply
     * it holds, for the view to read.
     */
    interface IPayPresenter extends IPresenter<IPayView> {
        TransData getTransData();
        void submitAddCard(AddCardBankInfo cardBankInfo);
        void selectCard(CardInfo card);
        void applyPay(PayApplyReq payApply);
        void sendAuthCode();
        void confirmPay(String code);
        void requestNewOrder();
        NewOrderResp getNewOrderResp();
    }
}
