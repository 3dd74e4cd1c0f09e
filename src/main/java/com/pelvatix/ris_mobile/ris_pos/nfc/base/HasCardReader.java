/*
 * Interface with no methods; implementing it imposes no obligations.
 */
package com.pelvatix.ris_mobile.ris_pos.nfc.base;

public interface HasCardReader {
}
