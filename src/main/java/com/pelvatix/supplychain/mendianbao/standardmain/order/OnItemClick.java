/*
 * A single-method callback, so a lambda can serve as an ordering list's tap handler.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order;

/**
 * Called with the goods row the user tapped in an ordering list.
 */
public interface OnItemClick<T> {
    void onItemClick(T item);
}
