/*
 * Declares the interfaces of the 入库信息 page. The presenter is given a bill type, loads the
 * suppliers or houses on demand and shows them through the view's list methods. The view also
 * takes a chosen supplier through setSupplier.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scaninhouse;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface EditInhouseInfoContract {

    interface IEditInhouseInfoView extends ILoadView {
        void setSupplier(Object supply);
        void showHouseList(List<UserOrg> orgs);
        void showSupplierList(List<ShopSupply> supplies);
    }

    interface IEditInhouseInfoPresenter extends IPresenter<IEditInhouseInfoView> {
        void setBillType(String type);
        void loadSuppliers();
        void loadHouses();
    }
}
