/*
 * Applies each synced print template in list order; an empty list changes nothing.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print.SyncPrintTemplateResp
import com.pelvatix.ris_mobile.util.applyPrintTemplate

object LoginViewModelSyncPrintTemplateClosure2x2 : (List<SyncPrintTemplateResp>) -> Unit {

    override fun invoke(tempList: List<SyncPrintTemplateResp>) {
        for (item in tempList) {
            item.applyPrintTemplate()
        }
    }
}
