/*
 * Holds the registered detail view that its own check callback and the separate callback classes
 * in this package report to. view has package access so those classes can read it through their
 * presenter reference. start does nothing.
 */
package com.pelvatix.supplychain.mendianbao.app.order.stallorder;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.CheckBillRes;
import com.pelvatix.supplychain.util.CommonUitls;

public class StallOrderDetailPresenter  implements StallOrderContract.IDetailPresenter{

    /**
     * Unset until register, so a callback that fires earlier fails on a null view.
     */
    StallOrderContract.IDetailView view;
    @Override
    public void start() {

    }

    @Override
    public void register(StallOrderContract.IDetailView loadView) {
        CommonUitls.checkNotNull(loadView);
        view = loadView;
    }

    private class CheckCallback extends ScmCallback<CheckBillRes> {

        /**
         * The bill number is kept so the success path can hand it to showCheckPassed.
         */
        CheckCallback(String billNo) {
            this.orderNo = billNo;
        }

        private String orderNo;

        @Override
        public void onSuccess(HttpResult<CheckBillRes> response) {
            // An inactive view gets nothing, not even hideLoading.
            if (!view.isActive()) return;

            view.hideLoading();
            view.showCheckPassed(orderNo);
        }

        @Override
        public void onError(UseCaseException exception) {
            if (!view.isActive()) return;

            view.hideLoading();
            view.showDialog(exception);
        }
    }
}
