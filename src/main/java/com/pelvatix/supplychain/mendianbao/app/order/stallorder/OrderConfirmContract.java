/*
 * Declares the order confirm screen's view and presenter. The presenter loads the chosen bills by
 * their ID string and generates one order of a purchase type, reading the remark from the view and
 * answering with the goods list, a success call or a failure dialog.
 */
package com.pelvatix.supplychain.mendianbao.app.order.stallorder;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface OrderConfirmContract {

    interface IStallDetailGoodsView extends ILoadView {
        String getRemark();
        void onSubmitSuccess();
        void showGridDialog(String title, String[] titleLine, List<String[]> lines);
        void showGoodsDialog(String code, String message, List<BillDetail> errorBillAdds);
        void showCheckFailure(String message);
        void showGoodsList(List<BillDetail> details);
    }

    interface IStallDetailGoodsPresenter extends IPresenter<IStallDetailGoodsView> {
        void generateOrder(String purchaseType);
        void loadBills(String billIDs);
    }
}
