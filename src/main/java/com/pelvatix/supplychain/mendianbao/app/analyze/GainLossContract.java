/*
 * Pairs the gain/loss presenter with its view, which receives the merged GainLossData through
 * showGainLoss.
 */
package com.pelvatix.supplychain.mendianbao.app.analyze;

import com.pelvatix.supplychain.base.BaseContract;
import com.pelvatix.supplychain.base.bean.GainLossData;

public interface GainLossContract {
    interface IGainLossPresenter extends BaseContract.IPresenter{}

    interface IGainLossView extends BaseContract.IView<IGainLossPresenter>{
        void showGainLoss(GainLossData data);
    }
}
