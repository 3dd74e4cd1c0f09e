/*
 * Plain holder that bundles a timestamp string, a list of titles and a list of
 * AccountPayoutFragPresenter.ChangeModel entries, with only getters and setters.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail.addaccount;

import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Date;
import java.util.List;

public class DataWrapper {
    /**
     * Defaults to the moment the wrapper is constructed, formatted to the minute as yyyyMMddHHmm;
     * setTime replaces it. titles and changes stay null until they are set.
     */
    private String time = CalendarUtils.format(new Date(), "yyyyMMddHHmm");
    private List<String> titles;
    private List<AccountPayoutFragPresenter.ChangeModel> changes;

    public List<String> getTitles() {
        return titles;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public List<AccountPayoutFragPresenter.ChangeModel> getChanges() {
        return changes;
    }

    public void setChanges(List<AccountPayoutFragPresenter.ChangeModel> changes) {
        this.changes = changes;
    }

    public String getTime() {
        return time;
    }
}
