package com.pelvatix.supplychain.mendianbao.app.analyze;

import com.pelvatix.supplychain.base.bean.BusinessData;
import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.functions.BiFunction;

/**
 * Copies the paid amount of the cash situation into the gain/loss analysis as its real-time turnover.
 */
public final class GainLossMerger implements BiFunction<GainLossData, BusinessData, GainLossData> {
    /**
     * Stateless, so a single shared instance is used for every zip.
     */
    public static final GainLossMerger INSTANCE = new GainLossMerger();

    private GainLossMerger() {
    }

    @Override
    public final GainLossData apply(GainLossData data, BusinessData businessData) throws Exception {
        // Replaces the analysis turnover with the paid amount at two decimals; a null analysis
        // here throws inside the zip and reaches onFailure.
        data.getGainLossAnalysis().setRealTimeTurnover(CommonUitls.formatScaledPlain(businessData.getPaidAmount(),2));
        return data;
    }
}
