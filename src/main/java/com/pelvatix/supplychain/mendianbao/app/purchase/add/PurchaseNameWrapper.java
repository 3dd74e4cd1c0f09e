/*
 * Name provider for SingleSelectWindow: each item is cast to String, passed to
 * PurchaseAddActivity.access$7100, and returned unchanged as its label; one shared instance
 * exists.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import com.pelvatix.supplychain.base.widget.SingleSelectWindow;

public final class PurchaseNameWrapper
  implements SingleSelectWindow.ContentWarpper {
  public static final PurchaseNameWrapper instance;

  private PurchaseNameWrapper() {}

  @Override
  public final String getName(Object item) {
    String name = (String)item;
    PurchaseAddActivity.access$7100(name);
    return name;
  }
  
  static
  {
    PurchaseNameWrapper wrapper = new PurchaseNameWrapper();
    instance = wrapper;
  }
}
