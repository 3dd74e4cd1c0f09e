/*
 * Lombok data holder pairing a warehouse id with its display name.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound;

import lombok.Data;

/**
 * 仓库。
 */
@Data
public class HouseItem {
    private String houseId;
    private String houseName;
}
