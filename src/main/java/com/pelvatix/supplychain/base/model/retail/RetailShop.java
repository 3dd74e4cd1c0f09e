/*
 * Carries a shop's id and name and implements Serializable, so it can be passed whole. id is 0 and
 * name null until set.
 */
package com.pelvatix.supplychain.base.model.retail;

import java.io.Serializable;

/**
 * A retail shop as the shop picker hands it back (RetailShopSelectedEvent).
 */
public class RetailShop implements Serializable {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
