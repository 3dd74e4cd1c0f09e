/*
 * Lets models and service builders depend on these four members rather than on CoreService, which
 * implements them.
 */
package com.pelvatix.ris_mobile.ris_core

import android.content.Context
import com.pelvatix.ris_mobile.ris_core.basicdata.BasicData
import com.pelvatix.ris_mobile.ris_data.local.LocalDataStore
import com.pelvatix.ris_mobile.ris_data.remote.CloudService

/**
 * What the service builders and models need from the core: the application context, the signed-in
 * session (basicData), the local database and the cloud services.
 */
interface CoreContext {
    /**
     * Always an application context in CoreService, so holding it keeps no activity alive.
     */
    val appContext: Context

    val basicData: BasicData

    val localDataStore: LocalDataStore

    val cloudService: CloudService
}
