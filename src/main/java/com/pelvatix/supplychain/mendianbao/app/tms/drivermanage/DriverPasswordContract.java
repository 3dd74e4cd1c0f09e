/*
 * Defines the pair of interfaces for the driver password screen: the presenter loads one driver by
 * id and sends a new password, and the view shows that driver and reacts to a successful update.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.drivermanage;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListRes;

public class DriverPasswordContract {

    interface IDriverPasswordPresenter extends IPresenter<IDriverPasswordView> {

        void loadDriver(long driverId);

        void updatePassword(long driverId, String password, String mobilePhone);
    }

    interface IDriverPasswordView extends ILoadView {
        void onPasswordUpdated();

        void showDriver(TmsDriverListRes driver);
    }
}
