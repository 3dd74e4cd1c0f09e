/*
 * Pairs the gain/loss presenter with its view: the presenter loads an analysis for a type and date
 * range and keeps the latest bean, and the view receives the loaded data.
 */
package com.pelvatix.supplychain.mendianbao.app.gainloss;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.bean.GainLossData;

interface GainLossContract {

    interface IMonitorPresenter extends IPresenter<IMonitorView> {
        void loadAnalysis(String type, String dateFrom, String dateTo);

        GainLossData.GainLossBean getGainLossBean();
    }

    interface IMonitorView extends ILoadView {
        void onGainLossLoaded(GainLossData data);
    }
}
