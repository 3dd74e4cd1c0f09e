/*
 * One request, one reply: loadOrderLocation takes the sub-bill number and showTakeOrderLocation
 * receives the whole response, so anything the map shows must travel in OrderTakeLocationResp.
 */
package com.pelvatix.supplychain.mendianbao.app.mall.map

import com.pelvatix.supplychain.base.ILoadView
import com.pelvatix.supplychain.base.IPresenter
import com.pelvatix.supplychain.base.model.mall.OrderTakeLocationResp

/**
 * Contract between the take-order map screen and its presenter: the presenter loads where the
 * order is taken and hands the location to the view.
 */
interface ITakeOrderMapContract {

    interface ITakeOrderMapView : ILoadView {
        fun showTakeOrderLocation(resp: OrderTakeLocationResp)
    }

    interface ITakeOrderPresenter : IPresenter<ITakeOrderMapView> {
        fun loadOrderLocation(subBillNo: String)
    }
}
