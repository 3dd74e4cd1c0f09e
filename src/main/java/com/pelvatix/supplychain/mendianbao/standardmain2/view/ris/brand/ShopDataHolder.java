/*
 * Process-wide single instance holding one ShopListEvent: confirm in RisBrandSelectActivity
 * replaces it, and every reader gets the same object.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.brand;

import com.pelvatix.supplychain.base.model.event.ShopListEvent;

import java.util.ArrayList;

/**
 * Holds the last shop selection of RisBrandSelectActivity, so that a report page created or
 * resumed after the selection applies it too. Until a selection is made it holds all shops.
 */
public class ShopDataHolder {
    private static final ShopDataHolder INSTANCE = new ShopDataHolder();

    /**
     * Starts as an empty shop list flagged as all, the same form confirm produces when nothing is
     * picked.
     */
    private ShopListEvent event = new ShopListEvent(new ArrayList<>(), true);

    private ShopDataHolder() {
    }

    public static ShopDataHolder getInstance() {
        return INSTANCE;
    }

    public ShopListEvent getEvent() {
        return event;
    }

    public void setEvent(ShopListEvent event) {
        this.event = event;
    }
}
