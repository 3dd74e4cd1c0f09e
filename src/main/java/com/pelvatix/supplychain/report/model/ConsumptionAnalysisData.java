/*
 * Holds three report results as raw strings (hashNoComsume, hashStillIn and maxCostDiffTop10) with
 * no parsing or structure of their own, so any caller that needs the contents must decode each
 * string itself. All fields default to null.
 */
package com.pelvatix.supplychain.report.model;

public class ConsumptionAnalysisData {

    private String hashNoComsume;
    private String hashStillIn;
    private String maxCostDiffTop10;

    public String getHashNoComsume() {
        return hashNoComsume;
    }

    public String getHashStillIn() {
        return hashStillIn;
    }

    public String getMaxCostDiffTop10() {
        return maxCostDiffTop10;
    }

    public void setHashNoComsume(String hashNoComsume) {
        this.hashNoComsume = hashNoComsume;
    }

    public void setHashStillIn(String hashStillIn) {
        this.hashStillIn = hashStillIn;
    }

    public void setMaxCostDiffTop10(String maxCostDiffTop10) {
        this.maxCostDiffTop10 = maxCostDiffTop10;
    }
}
