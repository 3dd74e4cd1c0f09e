/*
 * Stores the received sync time in Config.syncGoodCategoryTime. It then raises the model's shared
 * syncProgress and reports the new count through onSynced.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.util.Config

class SaveSyncTimeHandler(
    private val model: LoginViewModel,
    private val onSynced: (Int) -> Unit
) :
    (Long) -> Unit {
    override fun invoke(l: Long) {
        Config.syncGoodCategoryTime = l
        with(model) {
            syncProgress++
            onSynced(syncProgress)
        }
    }
}
