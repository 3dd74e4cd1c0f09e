/*
 * Provides the shared print flow for printers: print() builds the job list, optionally led by
 * queued failed jobs, and hands it with the current size to the subclass's sendJobs. The observer
 * passed along forwards results to the caller's listener and, on a PrintFailedException, re-queues
 * that exception's jobs when requeuing was asked for. Failed jobs wait in a bounded concurrent
 * queue that drops its oldest entries once it exceeds the capacity. Both print and addFailedJobs
 * are synchronized on the printer instance.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.print

import com.pelvatix.ris_mobile.ris_printer.printer.PageSize
import com.pelvatix.ris_mobile.ris_printer.printer.PrintListener
import com.pelvatix.ris_mobile.ris_printer.printer.PrintObserver
import com.pelvatix.ris_mobile.ris_printer.printer.PrintResult
import com.pelvatix.ris_mobile.ris_printer.printer.Printer
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.ris_printer.printer.print.exception.PrintFailedException
import com.pelvatix.ris_mobile.ris_printer.printer.util.TagPageSize
import timber.log.Timber
import java.util.concurrent.ConcurrentLinkedQueue

abstract class BasePrinter(
    open var pageSize: PageSize = PageSize.SIZE_58,
    private var tagPageSize: TagPageSize = TagPageSize.SIZE_60_40,
    private val failedJobCapacity: Int = 50,
    private val retryFailed: Boolean = true,
    private val isTagPrinter: Boolean = false,
): Printer {

    companion object {
    }

    private val failedJobs: ConcurrentLinkedQueue<PrintJob>

    init {
        failedJobs = ConcurrentLinkedQueue()
    }

    abstract fun initialize()

    private fun clearFailedJobs() {
        failedJobs.clear()
    }

    private fun getFailedJobCount(): Int {
        return failedJobs.size
    }

    @Synchronized
    fun print(
        job: PrintJob,
        printFailed: Boolean,
        addToFailed: Boolean,
        listener: PrintListener?,
    ) {
        Timber.e(
            "print(): printer = $this, " +
                    "printFailed = $printFailed, " +
                    "addToFailed = $addToFailed, " +
                    "failedJobCount = ${getFailedJobCount()}")
        // When printFailed is true the queue is drained first, so older failures are sent ahead of
        // the new job; for example, two queued jobs plus this one give a list of three and leave
        // the queue empty.
        val jobs: List<PrintJob> = if (printFailed) {
            val toPrint: MutableList<PrintJob> = ArrayList(getFailedJobCount() + 1)
            toPrint.addAll(failedJobs)
            clearFailedJobs()
            toPrint.add(job)
            toPrint
        } else {
            listOf(job)
        }
        // Label printers are sent the label size, receipt printers the paper width.
        sendJobs(if (isTagPrinter) tagPageSize else pageSize, jobs, DefaultPrintObserver(addToFailed, listener))
    }

    /**
     * 设置纸张尺寸并打印任务
     */
    open fun <T> printWithPageSize(pageSize: T, job: PrintJob, listener: PrintListener?) {
        if (pageSize is TagPageSize) {
            this.tagPageSize = pageSize
        } else {
            // This cast throws ClassCastException if the argument is neither a TagPageSize nor a PageSize.
            this.pageSize = pageSize as PageSize
        }
        // The constructor's retryFailed decides whether queued failures are sent with this job,
        // and failures from this call may always be re-queued.
        print(job, retryFailed, true, listener)
    }

    protected abstract fun <T> sendJobs(pageSize: T, jobs: List<PrintJob>, observer: PrintObserver)

    @Synchronized
    fun addFailedJobs(jobs: List<PrintJob>) {
        // A capacity of zero or less turns queuing off, so the failed jobs are discarded.
        if (failedJobCapacity <= 0) {
            Timber.e(
                "addFailedJobs(): Queuing disabled, " +
                        "capacity is $failedJobCapacity")
            return
        }
        failedJobs.addAll(jobs)
        // poll removes from the head, where the oldest jobs sit; with capacity 50, 48 queued and 5
        // added, it polls three times.
        while (failedJobs.size > failedJobCapacity) {
            Timber.e(
                "addFailedTasks(): " +
                        "failedJobList.size = ${failedJobs.size}, " +
                        "popping")
            try {
                failedJobs.poll()
            } catch (e: Exception) {
                Timber.e("addFailedTasks(): pop failed, ${e.localizedMessage}")
            }
        }
    }

    /**
     * 默认打印监听
     */
    private inner class DefaultPrintObserver(
        private val retryFailed: Boolean,
        private val listener: PrintListener?,
    ) : PrintObserver() {

        override fun onNext(t: PrintResult) {
            super.onNext(t)
            listener?.onNext(t)
        }

        override fun onComplete() {
            super.onComplete()
            listener?.onComplete()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            Timber.e(e, "onError()")
            // Only a PrintFailedException carries jobs to re-queue; other errors only reach the
            // listener.
            if (retryFailed && e is PrintFailedException) {
                addFailedJobs(e.failedJobs)
            }
            listener?.onError(e)
        }

    }
}
