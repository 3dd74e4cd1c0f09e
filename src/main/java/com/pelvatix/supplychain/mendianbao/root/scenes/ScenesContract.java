/*
 * Declares the scenes home view and presenter interfaces; neither adds members to the root
 * contract or presenter base types.
 */
package com.pelvatix.supplychain.mendianbao.root.scenes;

import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.root.RootContract;

public interface ScenesContract {

    interface IScenesHomeView extends RootContract.IHomeView {

    }

    interface IScenesHomePresenter extends IPresenter<IScenesHomeView> {


    }


}
