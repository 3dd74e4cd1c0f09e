/*
 * Combines a gain/loss analysis with business data by writing the paid amount, formatted with
 * scale 2, into the analysis as its real-time turnover; the shared instance serves as the zip
 * function in GainLossPresenter.
 */
package com.pelvatix.supplychain.mendianbao.app.gainloss;

import com.pelvatix.supplychain.base.bean.BusinessData;
import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.functions.BiFunction;

public final class RealTimeTurnoverMerger implements BiFunction {
    public static final RealTimeTurnoverMerger instance = new RealTimeTurnoverMerger();

    private RealTimeTurnoverMerger() {
    }

    @Override
    public final Object apply(final Object analysis, final Object business) throws Exception {
        GainLossData gainLossData = (GainLossData) analysis;
        BusinessData businessData = (BusinessData) business;
        // Mutates the first argument and returns that same object.
        gainLossData.getGainLossAnalysis().setRealTimeTurnover(CommonUitls.formatScaledPlain(businessData.getPaidAmount(), 2));
        return gainLossData;
    }
}
