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
        Object getRemark();
        void onSubmitSuccess();
        void showGridDialog(String arg0, String arg1, List<String[]> stringList);
        void showGoodsDialog(Object arg0, Object arg1, List<BillDetail> errorBillAdds);
        void showCheckFailure(Object arg0);
        void showGoodsList(boolean arg0);
    }

    interface IStallDetailGoodsPresenter extends IPresenter<IStallDetailGoodsView> {
        void generateOrder(String purchaseType);
        void loadBills(String billIDs);
    }
}
