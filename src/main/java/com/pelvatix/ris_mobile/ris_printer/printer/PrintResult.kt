package com.pelvatix.ris_mobile.ris_printer.printer

import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob

/**
 * Progress of a print run: the job that was just sent.
 */
data class PrintResult(val job: PrintJob)
