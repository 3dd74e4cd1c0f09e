/*
 * Declares the multi-pay screen's view and presenter: the presenter is given the checked bill and
 * later a chosen pay way to submit. It answers through the view with the bank pay ways to list and
 * the payment response to start paying with.
 */
package com.pelvatix.supplychain.mendianbao.app.order;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.bean.pay.BankDetail;
import com.pelvatix.supplychain.base.bean.pay.PaymentRes;
import com.pelvatix.supplychain.mendianbao.model.CheckBillRes;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface MultiPayContract {

    interface IMultiPayView extends ILoadView {
        void showBankDetails(List<BankDetail> bankDetails);
        void startPayment(PaymentRes paymentRes);
    }

    interface IMultiPayPresenter extends IPresenter<IMultiPayView> {
        void setBill(CheckBillRes checkBill);
        void submitPayment(final int paymentWay);
    }
}
