/*
 * An unchecked exception that carries the print jobs which failed, so BasePrinter's observer can
 * queue them for retry.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.print.exception

import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob

class PrintFailedException(
    val failedJobs: List<PrintJob>,
    message: String = "Print Failed",
    cause: Throwable,
) : RuntimeException(message, cause)
