/*
 * Prints label jobs on a printer reached through a posprinter IMyBinder by building TSC command
 * bytes. For each PrintJob, run gives WriteSendData a lambda that returns setup commands, the
 * job's lines as converted by TscConverter, and a final print command. It then suspends on a
 * CompletableDeferred until the binder's TaskCallback reports success or failure. Jobs therefore
 * go out strictly one at a time, and the first failure ends the run. A null binder counts as a
 * lost connection.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.print.tag.xprinter

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.interactor.UseCase
import com.pelvatix.ris_mobile.ris_printer.printer.convert.CommandConverter
import com.pelvatix.ris_mobile.ris_printer.printer.convert.esc.TscConverter
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.ris_printer.printer.util.TagPageSize
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import net.posprinter.posprinterface.IMyBinder
import net.posprinter.posprinterface.TaskCallback
import net.posprinter.utils.DataForSendToPrinterTSC
import timber.log.Timber

class XprinterTagPrintUseCase(
    private val converter: CommandConverter,
    scope: CoroutineScope
) : UseCase<String, XprinterTagPrintUseCase.Params>(scope) {


    class Params(val tagPageSize: TagPageSize, val binder: IMyBinder?, val task: List<PrintJob>)

    override suspend fun run(params: Params): Either<Failure, String> {
        /**
         * converter must be a TscConverter; any other CommandConverter makes this cast throw
         * before the try block, so the exception leaves run instead of becoming a Failure.
         */
        val tscConverter = converter as TscConverter
        val binder = params.binder
        // 标签尺寸的两个值以 "*" 分隔
        val pageSize: List<String> = params.tagPageSize.value.split("*")

        return if (binder != null) {
            try {
                params.task.forEach { task ->
                    val sent = CompletableDeferred<Boolean>()
                    // Both callback methods only complete the deferred, turning the binder's
                    // callback result into a value the coroutine can await below.
                    val callBack = object : TaskCallback{
                        override fun OnSucceed() {
                            sent.complete(true)
                        }

                        override fun OnFailed() {
                            sent.complete(false)
                        }

                    }
                    // The lambda returns the whole byte list for one job: setup commands first,
                    // then cls to clear the buffer, then the converter's bytes for the job's
                    // lines, and print last, so content always follows setup and the clear.
                    binder.WriteSendData(callBack) {
                        val tscCommands = mutableListOf<ByteArray>()
                        // 设置标签尺寸，按照实际尺寸设置
                        val tSize: ByteArray =
                            DataForSendToPrinterTSC.sizeBymm(pageSize[0].toDouble(), pageSize[1].toDouble())
                        // For a value such as "60*40", the size goes out as 60.0 by 40.0 in the
                        // order given, whereas the SNBC path passes the parts reversed and times
                        // ten; a missing part or non-numeric text throws.
                        tscCommands.add(tSize)
                        // 设置标签间隔，按照实际尺寸设置，如果为无间隔纸则设置为0
                        val tGap: ByteArray = DataForSendToPrinterTSC.gapBymm(2.0, 0.0)
                        tscCommands.add(tGap)
                        // 设置偏移
                        val tOffset: ByteArray = DataForSendToPrinterTSC.offSetBydot(0)
                        tscCommands.add(tOffset)
                        // 设置打印速度
                        val tSpeed: ByteArray = DataForSendToPrinterTSC.speed(5.0)
                        tscCommands.add(tSpeed)
                        // 设置打印浓度
                        val tDensity: ByteArray = DataForSendToPrinterTSC.density(7)
                        tscCommands.add(tDensity)
                        // 设置打印方向
                        val tDirection: ByteArray = DataForSendToPrinterTSC.direction(1)
                        tscCommands.add(tDirection)
                        // 设置参考点
                        val tReference: ByteArray = DataForSendToPrinterTSC.reference(0, 0)
                        tscCommands.add(tReference)
                        // 清除缓存
                        val tCls: ByteArray = DataForSendToPrinterTSC.cls()
                        tscCommands.add(tCls)


                        tscConverter.appendBytes(tscCommands, task.lines)
                        // 打印
                        val tPrint: ByteArray = DataForSendToPrinterTSC.print(1, 1)
                        tscCommands.add(tPrint)
                        tscCommands
                    }
                    // A false result returns from run at once through the inline forEach, so later
                    // jobs are not sent.
                    if (!sent.await()) {
                        return Either.Left(Failure.BusinessFailure("标签打印机打印失败", "999"))
                    }
                }
                // Success is returned once the binder reports every job sent.
                Either.Right("打印成功")
            } catch (e: Exception) {
                // Any exception that reaches this block gives the same print failure as a rejected
                // job, so callers cannot tell the two apart.
                Either.Left(Failure.BusinessFailure("标签打印机打印失败", "999"))
            }

        } else {
            // A null binder skips sending entirely and gives a connection failure rather than a
            // print failure.
            Timber.d("芯烨 connect faith")
            Either.Left(Failure.BusinessFailure("标签打印机连接失败", "999"))
        }
    }

    override fun onStart() {

    }

    override fun onStop() {

    }
}
