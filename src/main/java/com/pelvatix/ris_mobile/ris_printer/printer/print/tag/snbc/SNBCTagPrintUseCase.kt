/*
 * Prints label jobs on an SNBC BarPrinter through its barcode SDK. run splits the tag page size
 * into two numbers. For each PrintJob it then sets up a fresh label edit, lets
 * CommandConverter.fillSnbcLabel write the job's lines into it and prints the job's copies. A null
 * printer gives a BusinessFailure instead.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.print.tag.snbc

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.interactor.UseCase
import com.pelvatix.ris_mobile.ris_printer.printer.convert.CommandConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.ris_printer.printer.util.TagPageSize
import com.snbc.sdk.barcode.BarInstructionImpl.BarPrinter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class SNBCTagPrintUseCase(
    private val converter: CommandConverter,
    scope: CoroutineScope
) : UseCase<String, SNBCTagPrintUseCase.Params>(scope) {

    /**
     * printer may be null, and run treats null as a failed connection; jobs in task are printed in
     * list order.
     */
    class Params(val tagPageSize: TagPageSize, val printer: BarPrinter?, val task: List<PrintJob>)

    override suspend fun run(params: Params): Either<Failure, String> {
        val printer = params.printer
        // 标签尺寸的两个值以 "*" 分隔
        val pageSize = params.tagPageSize.value.split("*")
        return printer
            ?.let {
                Timber.d("SNBC connect success")
                params.task.forEach { task ->
                    val labelEdit = printer.labelEdit()
                    labelEdit.setColumn(1, 8)
                    // For a value such as "60*40", the second part gives 400 as the first argument
                    // and the first part gives 600 as the second; a value without "*" or with
                    // non-integer parts throws here.
                    labelEdit.setLabelSize(pageSize[1].toInt() * 10, pageSize[0].toInt() * 10)
                    labelEdit.selectPrinterCodepage(26)
                    Timber.d("COPIES${task.copies}${task.lines}")
                    converter.fillSnbcLabel(labelEdit, task.lines)
                    // Jobs print one after another, each with its own copies count; an empty task
                    // list prints nothing yet still returns success.
                    printer.labelControl().print(task.copies, 1)
                }
                Either.Right("打印成功")
            }
            ?: run {
                Timber.d("SNBC connect faith")
                Either.Left(Failure.BusinessFailure("标签打印机连接失败", "999"))
            }
    }

    override fun onStart() {

    }

    override fun onStop() {

    }
}
