/*
 * Lombok accessors plus a helper that adds one house id.
 */
package com.pelvatix.supplychain.mendianbao.model;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存预警 TopN 请求：集团与仓库。
 */
@Data
public class TopNReq {
    private long groupID;
    private List<Long> houseIDs;

    /**
     * The list is created on the first add, so houseIDs stays null until then; duplicates are
     * kept.
     */
    public void addHouseID(long houseID) {
        if (houseIDs == null) {
            houseIDs = new ArrayList<>();
        }
        houseIDs.add(houseID);
    }
}
