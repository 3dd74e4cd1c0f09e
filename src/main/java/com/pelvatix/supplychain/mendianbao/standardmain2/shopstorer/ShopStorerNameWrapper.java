/*
 * Gives a single-select window the text to show for an item by casting the item to String.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer;

import com.pelvatix.supplychain.base.widget.SingleSelectWindow;

public final class ShopStorerNameWrapper implements SingleSelectWindow.ContentWarpper {
    public final static ShopStorerNameWrapper INSTANCE = new ShopStorerNameWrapper();

    private ShopStorerNameWrapper() {}

    @Override
    public String getName(Object object) {
        // A non-String item throws ClassCastException, and a null item gives null.
        String name = (String) object;
        return name;
    }
}
