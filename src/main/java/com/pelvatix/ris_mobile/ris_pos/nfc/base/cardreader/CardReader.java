/*
 * Interface declaring no methods, so any class can implement it.
 */
package com.pelvatix.ris_mobile.ris_pos.nfc.base.cardreader;

public interface CardReader {
}
