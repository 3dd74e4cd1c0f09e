/*
 * Declares the view and presenter interfaces for the custom home screen; neither adds members to
 * its root contract type.
 */
package com.pelvatix.supplychain.mendianbao.root.custom;

import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.root.RootContract;

public interface CustomContract {

    interface ICustomHomeView extends RootContract.IHomeView {
    }

    interface ICustomHomePresenter extends IPresenter<ICustomHomeView> {
    }

}
