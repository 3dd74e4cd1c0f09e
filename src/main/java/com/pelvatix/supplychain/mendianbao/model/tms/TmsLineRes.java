/*
 * Line code, name and arrival time, all held as text.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import lombok.Data;

/**
 * 配送线路。
 */
@Data
public class TmsLineRes {
    private String lineCode;
    private String lineName;
    private String arriveTime;
}
