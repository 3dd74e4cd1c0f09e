/*
 * Shows a fixed sync failure toast using the application context.
 */
package com.pelvatix.ris_mobile.home

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.util.ToastUtil

internal object HomePosActivitySyncBasicDataClosure4 : () -> Unit {
    override fun invoke() {
        ToastUtil.showToast("同步失败", App.context)
    }
}
