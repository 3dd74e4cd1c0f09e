/*
 * Writes one label command per print job to a label printer through a PortManager. It returns
 * Right when every job is written and a Left BusinessFailure with code "999" otherwise. The port
 * is opened once. Each job then gets its own LabelCommand with the same setup header, the
 * converter's content, a print of job.copies, and trailing sound and drawer commands.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.print.tag.gprinter

import com.gprinter.command.LabelCommand
import com.gprinter.io.PortManager
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.interactor.UseCase
import com.pelvatix.ris_mobile.ris_printer.printer.convert.CommandConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.ris_printer.printer.util.TagPageSize
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class GpTagPrintUseCase(
    private val converter: CommandConverter,
    scope: CoroutineScope
) : UseCase<String, GpTagPrintUseCase.Params>(scope) {

    class Params(
        val tagPageSize: TagPageSize,
        val portManager: PortManager?,
        val task: List<PrintJob>
    )

    override fun onStart() {}
    override fun onStop() {}

    override suspend fun run(params: Params): Either<Failure, String> {
        val tagPrinter = params.portManager
        // Splits on "*", so a value of "60*40" gives addSize(60, 40); a value without "*" or with
        // non-numeric parts throws inside the try below and becomes a Left.
        val size = params.tagPageSize.value.split("*")
        if (tagPrinter == null) {
            Timber.d("佳博 connect faith")
            return Either.Left(Failure.BusinessFailure("标签打印机连接失败", "999"))
        }
        try {
            tagPrinter.openPort()
            // 每个任务生成一条标签指令
            for (job in params.task) {
                val command = LabelCommand()
                command.addSize(
                    Integer.parseInt(size[0]),
                    Integer.parseInt(size[1])
                )
                command.addGap(30)
                command.addDirection(
                    LabelCommand.DIRECTION.BACKWARD,
                    LabelCommand.MIRROR.NORMAL
                ) // 设置标签方向
                command.addReference(
                    0,
                    0
                )
                command.addDensity(LabelCommand.DENSITY.DNESITY4) // 设置打印浓度
                command.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON)
                command.addCls()
                Timber.d("COPIES" + job.copies + job.lines)

                converter.convert(command, job.lines)
                // Copies go to the printer in the print command instead of resending the label.
                command.addPrint(job.copies)
                command.addSound(2, 100)
                command.addCashdrwer(
                    LabelCommand.FOOT.F5,
                    255,
                    255
                )
                // A failure on any job stops the loop, and the labels written before it stay sent;
                // an empty task list still opens the port and returns Right.
                tagPrinter.writeDataImmediately(command.getCommand())
            }
        } catch (e: Exception) {
            return Either.Left(Failure.BusinessFailure("标签打印机打印失败", "999"))
        }
        return Either.Right("打印成功")
    }
}
