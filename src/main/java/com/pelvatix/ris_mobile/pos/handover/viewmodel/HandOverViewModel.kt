/*
 * Wraps the hand-over use cases so that a screen can read a cached hand-over record, fetch cashier
 * sales summaries and shift-change records, save a new hand-over, and print one. Each use case is
 * built once through App.service with viewModelScope, so its work runs in this ViewModel's scope
 * and is cancelled when the ViewModel is cleared. Results reach the caller only through the
 * onSuccess and onFailure callbacks it passes, and nothing is stored here. Saving is a chain: the
 * MQTT message is posted only after the record has been added.
 */
package com.pelvatix.ris_mobile.pos.handover.viewmodel

import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_core.interactor.handover.AddHandOverRecordUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.handover.QueryCashierSalesSummaryUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.handover.QueryHandOverRecordUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.handover.QueryLocalHandOverUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.mqtt.PostMqttMsgUseCase
import com.pelvatix.ris_mobile.ris_core.model.handover.HandOverModel
import com.pelvatix.ris_mobile.ris_core.print.tansShiftPrintModel
import com.pelvatix.ris_mobile.ris_core.util.PrinterUtil
import com.pelvatix.ris_mobile.ris_data.local.handover.HandOver
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryCashierSalesSummaryReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryCashierSalesSummaryResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryHandOverRecordReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryShiftChangeRecordResp
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.util.PrinterInitUtil

class HandOverViewModel : BaseRequestViewModel() {

    /**
     * Used only by addShiftChange, which chains postMqttMsgUseCase after it.
     */
    private val addHandOverRecordUseCase =
        App.service.create(::AddHandOverRecordUseCase, viewModelScope)

    private val queryHandOverRecordUseCase =
        App.service.create(::QueryHandOverRecordUseCase, viewModelScope)

    private val queryLocalHandOverUseCase =
        App.service.create(::QueryLocalHandOverUseCase, viewModelScope)

    private val queryCashierSalesSummaryUseCase =
        App.service.create(::QueryCashierSalesSummaryUseCase, viewModelScope)

    val postMqttMsgUseCase =
        App.service.create(::PostMqttMsgUseCase, viewModelScope)

    /**
     * 查询缓存的交班记录数据
     */
    fun queryRecordByAccount(
        id: Long,
        onSuccess: (HandOver) -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        // Looks up the cached record by id. fold sends a Failure to onFailure and the HandOver to
        // onSuccess.
        queryLocalHandOverUseCase.invoke(id) {
            it.fold(onFailure, onSuccess)
        }
    }

    /**
     * 打印交班数据
     */
    fun printShiftRecord(record: HandOverModel?, payCost: Boolean) {
        // Printing is skipped, with no error reported, when record is null or when getPrinter
        // returns null.
        record?.let { shiftRecord ->
            PrinterInitUtil.getPrinter()?.let {

                // Page size and text number are read from the same printer that receives the job,
                // so the layout fits that device.
                val printJob = PrintJob(
                    tansShiftPrintModel(
                        shiftRecord,
                        payCost,
                        PrinterUtil.getPageSize(it),
                        PrinterUtil.getTextNumber(it)
                    )
                )

                App.service
                    .printerManager
                    .printContent(printJob)
            }
        }
    }

    /**
     * 新增交班记录
     */
    fun addShiftChange(
        req: HandOver,
        onSuccess: (result: Any) -> Unit,
        onFailure: (failure: Failure) -> Unit
    ) {
        // A failure in the add step goes straight to onFailure, and the MQTT step never runs.
        addHandOverRecordUseCase.invoke(req) {
            it.fold(onFailure) {
                // Runs only after a successful add. The caller's onSuccess receives the MQTT
                // result, not the add result, and an MQTT failure also reaches onFailure.
                postMqttMsgUseCase.invoke("") { result ->
                    result.fold(
                        onFailure,
                        onSuccess
                    )
                }
            }
        }
    }

    /**
     * 查询收银员销售汇总信息
     */
    fun querySalesSummary(
        req: QueryCashierSalesSummaryReq,
        onSuccess: (result: QueryCashierSalesSummaryResp) -> Unit,
        onFailure: (failure: Failure) -> Unit
    ) {
        // Both callbacks are bundled in HandOverViewModelQuerySalesSummaryClosure and passed to
        // the use case together with the request.
        queryCashierSalesSummaryUseCase.invoke(
            req,
            HandOverViewModelQuerySalesSummaryClosure(onFailure, onSuccess)
        )
    }

    /**
     * 查询交班记录
     */
    fun queryShiftChangeRecords(
        req: QueryHandOverRecordReq,
        onSuccess: (result: QueryShiftChangeRecordResp) -> Unit,
        onFailure: (failure: Failure) -> Unit
    ) {
        // Follows the same pattern as querySalesSummary, with both callbacks bundled in
        // HandOverViewModelQueryShiftChangeRecordsClosure.
        queryHandOverRecordUseCase.invoke(
            req,
            HandOverViewModelQueryShiftChangeRecordsClosure(onFailure, onSuccess)
        )
    }
}
