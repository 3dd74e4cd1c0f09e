/*
 * An id-name pair for a post; the empty constructor leaves both null for deserialization or
 * setters.
 */
package com.pelvatix.supplychain.mendianbao.model;

import lombok.Data;

/**
 * 排班岗位。
 */
@Data
public class ScheduleJob {
    private String jobId;
    private String name;

    public ScheduleJob() {
    }

    public ScheduleJob(String jobId, String name) {
        this.jobId = jobId;
        this.name = name;
    }
}
