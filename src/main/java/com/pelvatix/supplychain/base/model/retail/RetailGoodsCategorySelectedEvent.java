/*
 * Carries a collection of GoodsCategory objects as one event payload, with Lombok-generated
 * accessors and toString.
 */
package com.pelvatix.supplychain.base.model.retail;

import com.pelvatix.supplychain.base.model.goods.GoodsCategory;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class RetailGoodsCategorySelectedEvent {
    private Collection<GoodsCategory> list;
}
