/*
 * Success branch of the printer-template sync: applyPrintTemplate is called on each returned
 * template in list order, so an empty list changes nothing.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print.SyncPrintTemplateResp
import com.pelvatix.ris_mobile.util.applyPrintTemplate

object SyncPrinterTemplateSuccessHandler : (List<SyncPrintTemplateResp>) -> Unit {
    override fun invoke(tempList: List<SyncPrintTemplateResp>) {
        tempList.forEach {
            it.applyPrintTemplate()
        }
    }
}
