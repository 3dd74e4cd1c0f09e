/*
 * Handles the result of a printer-template sync by folding the Either: a Failure goes to
 * SyncPrinterTemplateFailureHandler, which drops it, and a template list goes to
 * SyncPrinterTemplateSuccessHandler, which applies each one.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print.SyncPrintTemplateResp

object MqttPushServiceSyncPrinterTemplateClosure2x1 : (Either<Failure, List<SyncPrintTemplateResp>>) -> Unit {
    override fun invoke(it: Either<Failure, List<SyncPrintTemplateResp>>) {
        it.fold(
                SyncPrinterTemplateFailureHandler,
                SyncPrinterTemplateSuccessHandler
        )
    }

}
