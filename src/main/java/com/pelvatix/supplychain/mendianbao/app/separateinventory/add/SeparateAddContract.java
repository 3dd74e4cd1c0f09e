/*
 * Pairs the presenter and view for one stock-count bill and its goods lines. The presenter owns
 * the bill and the lines and pushes them to the view through showBill and showDetails. The view
 * reports loading state and errors, and is told through onSubmitSuccess when a submit has gone
 * through.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.add;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.inv.InvBill;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface SeparateAddContract {
    interface ISeparateAddPresenter extends IPresenter<ISeparateAddView> {
        /**
         * Replaces the current bill and lines, for example with a saved bill being edited.
         */
        void setBillAndDetails(InvBill bill, List<InventoryDetail> details);

        void loadStalls();

        void addGoods(Collection<Goods> goods);

        void setHouse(UserOrg org);

        void removeDetail(InventoryDetail detail);

        InvBill getBill();

        void setBillDate(Date date);

        List<InventoryDetail> getDetails();

        /**
         * True when the bill has no goods lines.
         */
        boolean isEmpty();

        /**
         * In SeparateAddPresenter, nothing is sent when a counted line has an assist unit but a
         * zero assist quantity.
         */
        void submit(String deskRemark);
    }

    interface ISeparateAddView extends ILoadView {
        void showBill(InvBill bill);

        void showStalls(List<UserOrg> orgs);

        void onSubmitSuccess();

        void showDetails(List<InventoryDetail> goods);

        void showMessage(String message);
    }
}
