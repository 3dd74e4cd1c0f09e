/*
 * Declares the ship order editor's view and presenter. The presenter loads houses, shops, the box
 * kinds of a shop id, and lines for a house, shop, yyyyMMdd date and an optional order being
 * edited, then creates or updates an order. Every result reaches the view as an untyped Object,
 * which EditShipOrderActivity casts to the list it expects.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.shiporder;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.tms.ShipOrderDetailRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsHouse;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsLineRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsPackageRes;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface EditShipOrderContract {

    interface IEditShipOrderView extends ILoadView {
        /**
         * first marks the load made on opening, when a lone house is taken without asking. Later
         * loads open a picker.
         */
        void showHouses(Object houses, boolean first);
        void showPackages(Object packages);
        void showShops(Object shops);
        void showLines(Object lines);
        void onAddSuccess();
        void onEditSuccess();
    }

    interface IEditShipOrderPresenter extends IPresenter<IEditShipOrderView> {
        void loadHouses(boolean tag);
        void loadPackages(String demandID);
        void loadDemandShops();
        void loadLines(TmsHouse house, TmsHouse demand, String date, ShipOrderDetailRes req);
        void createOrder(TmsHouse house, TmsHouse demand, TmsLineRes line, String sendTime, String sendContent, List<TmsPackageRes> packages);
        void updateOrder(ShipOrderDetailRes order, TmsLineRes line, String sendContent, List<TmsPackageRes> packages);
    }
}
