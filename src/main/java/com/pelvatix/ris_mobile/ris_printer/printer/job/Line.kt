/*
 * Sealed base type for every item a job holds.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.job

import java.io.Serializable

sealed class Line : Serializable
