/*
 * Ties the add screen to its presenter: the view is a loading view that also tells the presenter
 * which note type to load.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.group;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;

/**
 * Contract between the screen and its presenter.
 */
public interface TasteAndMakeAddContract {

    interface IAddView extends ILoadView {
        String getNotesType();
    }

    interface IAddPresenter extends IPresenter<IAddView> {

    }
}
