/*
 * Declares the view and presenter pair for the inspection detail screen. The view only adds a
 * callback for a finished save, and the presenter adds nothing to IPresenter.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inspection;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;

public class InspectionDetailContract {
    interface IInspectionDetailView extends ILoadView {
        void onSaveSuccess();
    }

    interface IInspectionDetailPresenter extends IPresenter<IInspectionDetailView> {

    }
}
