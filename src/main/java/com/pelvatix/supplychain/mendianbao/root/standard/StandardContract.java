/*
 * Declares the standard home view and presenter interfaces, which add no members to the root
 * contract or the presenter base.
 */
package com.pelvatix.supplychain.mendianbao.root.standard;

import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.root.RootContract;

public interface StandardContract {

    interface IStandardHomeView extends RootContract.IHomeView {

    }

    interface IStandardHomePresenter extends IPresenter<IStandardHomeView> {

    }

}
