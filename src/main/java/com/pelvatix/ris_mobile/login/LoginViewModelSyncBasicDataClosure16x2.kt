package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print.SyncPrintTemplateResp
import com.pelvatix.ris_mobile.util.Config

/**
 * Saves default printer templates from a template sync into Config, keeping one templateInfo for
 * each paper format.
 */
object LoginViewModelSyncBasicDataClosure16x2 : (List<SyncPrintTemplateResp>) -> Unit {

    override fun invoke(tempList: List<SyncPrintTemplateResp>) {
        // Entries are handled in list order, so if several match the same format, the last one
        // wins. An empty list leaves Config unchanged.
        tempList.forEach {
            // Only default templates of catalog 1 are stored, split by print format type
            if (it.isTemplateDefault == 1 && it.catalog == 1) {
                if (it.formatPrintType == 0) {
                    Config.printerModel58 = it.templateInfo
                } else {
                    // Any formatPrintType other than 0 lands here, not just a single value.
                    Config.printerModel80 = it.templateInfo
                }
            }
        }
    }
}
