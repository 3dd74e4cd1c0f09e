/*
 * Section list entry over DeliverBean: one constructor makes a titled header row, the other a
 * content row, both via SectionEntity.
 */
package com.pelvatix.supplychain.mendianbao.model.scrap;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;

public class DeliverSection extends SectionEntity<DeliverBean> {

    public DeliverSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DeliverSection(DeliverBean deliverBean) {
        super(deliverBean);
    }
}
