/*
 * Holds one card read: an ID and raw data bytes, both nullable.
 */
package com.pelvatix.ris_mobile.ris_pos.nfc.base.cardreader

data class ReadCardResult(
    var cardID: String? = null,
    var card5IData: ByteArray? = null
) {
    /**
     * Prints the array's contents, not its identity.
     */
    override fun toString() = "ReadCardResult(cardID=$cardID, card5IData=${card5IData.contentToString()})"
}
