/*
 * Request body for saving a decrement bill. It pairs one header item (purchase) with its goods
 * lines (purchaseDetail) under a group ID.
 */
package com.pelvatix.supplychain.mendianbao.bean.decrement;

import com.pelvatix.supplychain.base.config.UserConfig;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class DecrementSaveReq {

    /**
     * Taken from UserConfig once per instance at construction. The Lombok setter can overwrite it.
     */
    @Getter
    @Setter
    private long groupID = UserConfig.getGroupID();


    @Getter
    @Setter
    private DecrementItem purchase;

    @Getter
    @Setter
    private List<DecrementGoods> purchaseDetail;

}
