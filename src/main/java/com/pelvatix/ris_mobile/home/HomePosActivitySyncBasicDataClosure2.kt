/*
 * Shows a fixed data-sync failure toast using the application context.
 */
package com.pelvatix.ris_mobile.home

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.util.ToastUtil

internal object HomePosActivitySyncBasicDataClosure2 : () -> Unit {
    override fun invoke() {
        ToastUtil.showToast("同步数据失败", App.context)
    }
}
