/*
 * Wraps a list of AddRecorder pairs in one info field, and Lombok generates its toString.
 */
package com.pelvatix.supplychain.report.model;

import java.util.List;

@lombok.ToString
public class AddRecorderResp {
    List<AddRecorder> info;

    public List<AddRecorder> getInfo() {
        return info;
    }

    public void setInfo(List<AddRecorder> info) {
        this.info = info;
    }
}
