/*
 * Declares the view and presenter pair for the paged shipped-order history. The presenter takes a
 * date range and keyword for refresh or load more, and the view receives order lists plus whether
 * another page exists.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.shiporder;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.tms.ShipOrderListRes;

import java.util.Date;
import java.util.List;

public class HistoryShipContract {
    interface IHistoryShipView extends ILoadView {
        void showOrders(List<ShipOrderListRes> data);

        void onLoadComplete(boolean hasNext);

        void appendOrders(List<ShipOrderListRes> data);
    }

    interface IHistoryShipPresenter extends IPresenter<IHistoryShipView> {
        void refreshOrders(Date startTime, Date endTime, String keyword);

        void loadMoreOrders(Date startTime, Date endTime, String keyword);
    }
}
