/*
 * Pairs a job with a listener, which may be null.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.job

import com.pelvatix.ris_mobile.ris_printer.printer.PrintListener

open class PrintModel(val job: PrintJob, val listener: PrintListener?)
