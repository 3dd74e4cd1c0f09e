/*
 * Immutable labelled value with an optional font size and an encryption flag.
 */
package com.pelvatix.ris_mobile.ris_core.print

data class Children(
    val id: String,
    val label: String,
    val value: String,
    val fontSize: String?,
    val isEncryption: Boolean
)
