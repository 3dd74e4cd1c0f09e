/*
 * Declares the contract between the home warning presenter and the view that renders a TopNResult
 * of stock warnings.
 */
package com.pelvatix.supplychain.mendianbao.home.warn;

import com.pelvatix.supplychain.base.BaseContract;
import com.pelvatix.supplychain.mendianbao.model.TopNResult;

public interface WarnContract {
    interface IWarnPresenter extends BaseContract.IPresenter {
    }

    interface IWarnView extends BaseContract.IView<IWarnPresenter> {

        void showWarnData(TopNResult data);
    }
}
