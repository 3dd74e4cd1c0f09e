package com.pelvatix.ris_mobile.ris_printer.printer.print.tag.xprinter

import android.content.Context
import com.pelvatix.ris_mobile.ris_printer.printer.PrintObserver
import com.pelvatix.ris_mobile.ris_printer.printer.PrinterType
import com.pelvatix.ris_mobile.ris_printer.printer.convert.CommandConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.ris_printer.printer.print.BasePrinter
import com.pelvatix.ris_mobile.ris_printer.printer.util.TagPageSize
import kotlinx.coroutines.GlobalScope
import net.posprinter.posprinterface.IMyBinder
import timber.log.Timber

/**
 * Label printer backed by an IMyBinder; page size is fixed at SIZE_60_40 in the base and the name,
 * context are stored but not read here.
 */
class XprinterTagPrinter internal constructor(
        private val name: String,
        private val converter: CommandConverter,
        private val context: Context,
        failedJobCapacity: Int,
        private var binder: IMyBinder?,
        override val printerType: PrinterType
) : BasePrinter(tagPageSize = TagPageSize.SIZE_60_40, failedJobCapacity = failedJobCapacity, isTagPrinter = true) {

    companion object {

        private val TAG: String = XprinterTagPrinter::class.java.simpleName
    }

    private var mUseCase: XprinterTagPrintUseCase

    init {
        this.mUseCase = XprinterTagPrintUseCase(converter, GlobalScope)
    }

    public override fun initialize() {
        //这里不需要初始化逻辑
    }

    /**
     * The pageSize argument must be a TagPageSize; any other type throws ClassCastException at the
     * cast.
     */
    override fun <T> sendJobs(pageSize: T, job: List<PrintJob>, observer: PrintObserver) {
        val binder = this.binder
        // With no binder the call reports an error to the observer and returns.
        if (binder == null) {
            Timber.d("mTagPrinter 为空")
            observer.onError(Throwable("打印失败"))
            return
        }
        val tagPageSize = pageSize as TagPageSize

        // The job list is copied into a new mutable list so the use case can remove jobs without
        // touching the caller's list.
        this.mUseCase.invoke(XprinterTagPrintUseCase.Params(tagPageSize, binder, job.toMutableList())
        ) {
            // Left reports a generic failure to the observer; Right completes it.
            it.either(
                    { observer.onError(Throwable("打印失败")) },
                    { observer.onComplete() }
            )
        }
    }

    /**
     * Mutable holder filled before binding; name and converter must be set before the connection
     * callback runs.
     */
    class Builder(internal val mContext: Context, internal val usbAddress: String) {

        internal var name: String? = null

        internal var converter: CommandConverter? = null

        internal var failedJobCapacity: Int = 0

        internal var binder: IMyBinder? = null

    }

}
