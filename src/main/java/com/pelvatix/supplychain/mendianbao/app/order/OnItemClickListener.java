/*
 * Callbacks for a plain click, a long click and an alternate click on a bill at a list position.
 */
package com.pelvatix.supplychain.mendianbao.app.order;

import com.pelvatix.supplychain.mendianbao.model.Bill;

public interface OnItemClickListener {
  void onItemClick(Bill bill, int position);
  void onItemLongClick(Bill bill, int position);
  void onItemAltClick(Bill bill, int position);
}
