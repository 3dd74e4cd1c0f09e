/*
 * Groups baking bill statuses into two lists, one for today and one for history. Each BakingStatus
 * entry carries its own bills.
 */
package com.pelvatix.supplychain.base.model.baking;

import java.util.List;

public class BakingData {

    private List<BakingStatus> history;
    private List<BakingStatus> today;

    public List<BakingStatus> getHistory() {
        return history;
    }

    /**
     * Returns the list reference itself, so callers that change it also change this object's
     * contents.
     */
    public List<BakingStatus> getToday(){
        return today;
    }

    public void setHistory(List<BakingStatus> history){
        this.history = history;
    }

    public void setToday(List<BakingStatus> today){
        this.today = today;
    }

    @Override
    public String toString() {
        return "BakingData(today=" + this.getToday() + ", history=" + this.getHistory() + ")";
    }
}
