/*
 * Bundles a list of LifeCycleLog records under one creation time kept as text, unlike the Long
 * time on each record; both fields start null.
 */
package com.pelvatix.supplychain.mendianbao.model.lifecycle;

import java.util.List;

public class LifeCycleLogGroup {

    private String createTime;
    private List<LifeCycleLog> logs;

    public String getCreateTime() {
        return createTime;
    }

    public List<LifeCycleLog> getLogs() {
        return logs;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLogs(List<LifeCycleLog> logs) {
        this.logs = logs;
    }
}
