/*
 * One shared adapter that gives SingleSelectWindow each item's display text.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.home.view;

import com.pelvatix.supplychain.base.widget.SingleSelectWindow;

final class StringContentWrapper implements SingleSelectWindow.ContentWarpper {

   static final StringContentWrapper INSTANCE = new StringContentWrapper();

   private StringContentWrapper() {
   }

    @Override
    public final String getName(Object item) {
        // Items must be Strings, as the titles list is; any other type throws ClassCastException.
        String name = (String)item;
        return name;
    }
}
