/*
 * One object wires everything. Properties are created in declaration order, with the session,
 * database and cloud client first, so the online and offline services find them set when they
 * receive this during construction. The device and printer managers wait until first use.
 */
package com.pelvatix.ris_mobile.ris_core

import android.content.Context
import com.pelvatix.ris_mobile.ris_core.basicdata.BasicData
import com.pelvatix.ris_mobile.ris_core.config.CoreConfig
import com.pelvatix.ris_mobile.ris_core.service.OfflineService
import com.pelvatix.ris_mobile.ris_core.service.OnlineService
import com.pelvatix.ris_mobile.ris_core.service.pos.PosManager
import com.pelvatix.ris_mobile.ris_core.service.printer.PrinterManager
import com.pelvatix.ris_mobile.ris_data.local.LocalDataStore
import com.pelvatix.ris_mobile.ris_data.local.NormalLocalDataStore
import com.pelvatix.ris_mobile.ris_data.remote.CloudService
import kotlinx.coroutines.CoroutineScope

/**
 * The point-of-sale core, created once by App.initApp: holds the session, the local database, the
 * cloud clients (through coreConfig, whose clients may be replaced at runtime), the online and
 * offline service implementations and the device and printer managers, and builds use cases.
 */
class CoreService(context: Context, val coreConfig: CoreConfig) : CoreContext {

    /**
     * Falls back to the given context when applicationContext is null.
     */
    override val appContext: Context = context.applicationContext ?: context

    override val basicData = BasicData()

    override val localDataStore: LocalDataStore = NormalLocalDataStore(appContext)

    /**
     * Built once from coreConfig.cloudConfig when the service is created.
     */
    override val cloudService = CloudService(coreConfig.cloudConfig)

    val onlineService = OnlineService(this)

    val offlineService = OfflineService(this)

    /**
     * Picks the terminal model and binds its devices on first use.
     */
    val posManager by lazy { PosManager(appContext) }

    /**
     * Lazy, so the printer manager is built on first access and sees a fully constructed service.
     */
    val printerManager by lazy { PrinterManager(this) }

    /**
     * Builds a use case bound to this service, e.g. create(::SubmitOrderUseCase, viewModelScope).
     */
    fun <T> create(builder: (CoreService, CoroutineScope) -> T, scope: CoroutineScope): T = builder(this, scope)
}
