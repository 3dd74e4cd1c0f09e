/*
 * Carries a collection of RetailShop objects as one event payload, with Lombok-generated
 * accessors.
 */
package com.pelvatix.supplychain.base.model.retail;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class RetailShopSelectedEvent {
    private Collection<RetailShop> list;
}
