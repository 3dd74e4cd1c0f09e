/*
 * Stores the given time as Config.syncGoodSetGroupTime and returns it unchanged.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.util.Config

object LoginViewModelSyncBasicDataClosure5x2 : (Long) -> Long {

    override fun invoke(time: Long): Long {
        Config.syncGoodSetGroupTime = time
        return time
    }
}
