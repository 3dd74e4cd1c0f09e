/*
 * Bundles the shop-level and member-level business results into one Lombok data holder.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import lombok.Data;

@Data
public class RisBusinessAll {
    private ShopBusinessAll shopBean;
    private MemberBusinessAll memberBean;
}
