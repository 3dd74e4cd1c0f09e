/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.pelvatix.ris_mobile.pos.panel.setting.helper;

public interface ItemTouchHelperAdapter {
}
