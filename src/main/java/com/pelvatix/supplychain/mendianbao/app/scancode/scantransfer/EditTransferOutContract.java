/*
 * Pairs the transfer-out form's view and presenter. The presenter loads house data and opens
 * source-house selection, then answers through the view's two list methods with UserOrg lists.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scantransfer;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.user.UserOrg;

import java.util.List;

public class EditTransferOutContract {
    interface IEditTransferOutView extends ILoadView {
        void showHouseList(List<UserOrg> list);

        void showHouseUseList(List<UserOrg> list);
    }

    interface IEditTransferOutPresenter extends IPresenter<IEditTransferOutView>{
        void loadHouseData();
        void selectInHouse();
    }
}
