/*
 * sendNum is a double, so fractional quantities fit; the ids are longs.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import lombok.Data;

/**
 * 包装（周转箱）类型与发货数量。
 */
@Data
public class TmsPackageRes {
    private long distributionId;
    private long groupID;
    private String containerName;
    private double sendNum;
}
