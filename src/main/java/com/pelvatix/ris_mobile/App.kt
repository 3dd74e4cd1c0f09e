/*
 * Holds process-wide state in the companion (the application context, the CoreService, the App
 * instance and a list of live activities) and wires up startup. initApp must run first, because
 * the other helpers read those lateinit values. Network clients are first built without a token;
 * initShopInfo later swaps five of them for copies that carry the token and, for two of them, the
 * group ID. Logan runs a one-minute task that calls sendLogan, and the two Timber trees forward
 * INFO, WARN and ERROR lines to ElkLog once Logan is initialized.
 */
package com.pelvatix.ris_mobile

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.multidex.MultiDex
import com.dianping.logan.Logan
import com.dianping.logan.LoganConfig
import com.pelvatix.ris_mobile.log.RealSendLogRunnable
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.config.CoreConfig
import com.pelvatix.ris_mobile.ris_core.config.HostConfig
import com.pelvatix.ris_mobile.ris_data.base.HttpConfig
import com.pelvatix.ris_mobile.ris_data.remote.CloudConfig
import com.pelvatix.ris_mobile.ris_data.remote.city22api.City22Client
import com.pelvatix.ris_mobile.ris_data.remote.logapi.LogClient
import com.pelvatix.ris_mobile.ris_data.remote.misapi.MisClient
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.MsgClient
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.ScmClient
import com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.auth.ShopCenterAuthClient
import com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.org.ShopCenterOrgClient
import com.pelvatix.ris_mobile.util.AppUtils
import com.pelvatix.ris_mobile.util.DevConfig
import com.pelvatix.ris_mobile.util.FileUtil
import com.pelvatix.ris_mobile.util.stackTrace
import com.tencent.mmkv.MMKV
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Wraps the Application passed in; nothing here hooks into its callbacks, so the owner has to call
 * initApp once at startup.
 */
class App(private val applicationContext: Application) {

    companion object {

        /**
         * Set in initApp to the wrapped Application; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context

        /**
         * Built in initApp; sendLogan and initShopInfo both read it, so they fail if called before
         * initApp.
         */
        lateinit var service: CoreService

        /**
         * BaseActivity adds to this list in onCreate and removes from it in onDestroy, so it holds
         * only BaseActivity subclasses that are still alive.
         */
        private val activities = mutableListOf<Activity>()

        lateinit var instance: App

        private var loganEnabled = false

        fun setLoganEnabled(enabled: Boolean) {
            loganEnabled = enabled
        }

        fun enableLogan() {
            setLoganEnabled(true)
        }

        /**
         * Returns false when the activity is null or was never added.
         */
        fun removeActivity(activity: Activity?): Boolean {
            return activities.remove(activity)
        }

        fun addActivity(a: Activity) {
            activities.add(a)
        }

        /**
         * Asks each tracked activity to finish; they drop out of the list in their own onDestroy,
         * not here.
         */
        fun finishAllActivities() {
            activities.forEach {
                it.finish()
            }
        }

        private fun handleRxError(t: Throwable) {
            Timber.e(t, "Rx catch global throwable $t")
        }

        /**
         * 全局RxJava error 处理
         */
        internal fun initRxErrorHandler() {
            // Any error that RxJava cannot deliver to a subscriber goes to handleRxError and is
            // only logged.
            RxJavaPlugins.setErrorHandler { handleRxError(it) }
        }

        private fun buildCloudConfig(): CloudConfig {
            // Each client starts with only a base URL and no access token, and City22 also gets
            // the client version; initShopInfo replaces five of them later, while logClient and
            // misClient keep this tokenless setup.
            return CloudConfig(
                shopCenterAuthClient = ShopCenterAuthClient(
                    config = HttpConfig(
                        baseUrl = HostConfig.SHOP_CENTER_AUTH
                    )
                ),
                shopCenterOrgClient = ShopCenterOrgClient(
                    config = HttpConfig(
                        baseUrl = HostConfig.SHOP_CENTER_ORG
                    )
                ),
                scmClient = ScmClient(
                    config = HttpConfig(
                        baseUrl = HostConfig.SCM
                    )
                ),
                logClient = LogClient(
                    config = HttpConfig(
                        baseUrl = HostConfig.LOG
                    )
                ),
                city22Client = City22Client(
                    config = HttpConfig(
                        baseUrl = HostConfig.CITY22,
                        clientVersion = "10.0.7"
                    )
                ),
                misClient = MisClient(
                    config = HttpConfig(
                        baseUrl = HostConfig.MIS
                    )
                ),
                msgClient = MsgClient(
                    config = HttpConfig(
                        baseUrl = HostConfig.MESSAGE
                    )
                )
            )
        }

        internal fun sendLogan() {
            // Takes the keys of Logan's file-info map and hands them, together with a
            // RealSendLogRunnable bound to service, to Logan.s.
            val currentTimes = Logan.getAllFilesInfo().keys.toTypedArray()
            Logan.s(currentTimes, RealSendLogRunnable(service))
        }

        fun initElkLog() {
            // A missing MAC address is replaced so that ElkLog's config never receives null.
            val mac = AppUtils.getMacAddress(context) ?: ""
            ElkLog.init(
                c = ElkLog.Config(
                    hostname = mac,
                    posVersion = "10.0.7"
                )
            )
        }

        fun initMMKV() {
            MMKV.initialize(context)
        }

        fun plantReleaseTree() {
            Timber.plant(ReleaseLoganTree())
        }

        /**
         * Run only once service.basicData holds the store and the token. Each call replaces the
         * clients wholesale, so calling it again after the token changes gives them the new token.
         */
        fun initShopInfo() {
            val groupID = service.basicData.store().groupID.toString()
            val orgID = service.basicData.store().orgID.toString()
            val posCode = service.basicData.store().posCode
            val mac = AppUtils.getMacAddress(context) ?: ""
            ElkLog.initShop(groupID = groupID, shopID = orgID, posID = posCode, deviceID = mac)
            val token = service.basicData.token
            service.coreConfig.cloudConfig.shopCenterAuthClient = ShopCenterAuthClient(
                config = HttpConfig(
                    baseUrl = HostConfig.SHOP_CENTER_AUTH,
                    accessToken = token
                )
            )
            // City22 and SCM also carry the group ID as a string, and City22 keeps the same client
            // version as buildCloudConfig.
            service.coreConfig.cloudConfig.city22Client = City22Client(
                config = HttpConfig(
                    baseUrl = HostConfig.CITY22,
                    accessToken = token,
                    clientVersion = "10.0.7",
                    groupID = service.basicData.store().groupID.toString()
                )
            )
            service.coreConfig.cloudConfig.shopCenterOrgClient = ShopCenterOrgClient(
                config = HttpConfig(
                    baseUrl = HostConfig.SHOP_CENTER_ORG,
                    accessToken = token
                )
            )
            service.coreConfig.cloudConfig.scmClient = ScmClient(
                config = HttpConfig(
                    baseUrl = HostConfig.SCM,
                    accessToken = token,
                    groupID = service.basicData.store().groupID.toString()
                )
            )
            service.coreConfig.cloudConfig.msgClient = MsgClient(
                config = HttpConfig(
                    baseUrl = HostConfig.MESSAGE,
                    accessToken = token
                )
            )
        }

    }

    fun initApp() {
        instance = this
        context = applicationContext
        // service is assigned before initLogan, so the periodic sendLogan task, which reads
        // service, never sees it unset.
        service = CoreService(context, CoreConfig(cloudConfig = buildCloudConfig()))
        initLogan()
        initExtras()
        MultiDex.install(context)
        initRxErrorHandler()
        DevConfig.initPreferences(applicationContext)
    }

    internal fun initExtras() {
    }

    internal fun initLogan() {
        // Logan gets two folders, each a "logan" subfolder: one under the app's cache directory
        // and one under its files directory.
        val cacheDirName = FileUtil.cacheDir.absolutePath + File.separator + "logan"
        val dirName = FileUtil.filesDir.absolutePath + File.separator + "logan"
        Timber.d("initLogan: cachePath = $cacheDirName")
        Timber.d("initLogan: path = $dirName")
        val config =
            LoganConfig.Builder()
                .setCachePath(cacheDirName)
                .setPath(dirName)
                .setEncryptKey16(ByteArray(0))
                .setEncryptIV16(ByteArray(0))
                .setPeriodicTask(1, TimeUnit.MINUTES) { sendLogan() }
                .build()
        Logan.init(config)
        Logan.setDebug(false)
    }

    class DebugLoganTree : Timber.DebugTree() {
        /**
         * Prints to logcat through super and then forwards DEBUG, INFO, WARN and ERROR to ElkLog;
         * VERBOSE and ASSERT reach only logcat.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            super.log(priority, tag, message, t)
            // Nothing is forwarded until Logan.init has run, so lines logged earlier reach only
            // logcat.
            if (Logan.isInitialized()) {
                var withThrowable = message
                val level = when (priority) {
                    Log.DEBUG -> "DEBUG"
                    Log.INFO -> {
                        "INFO"
                    }
                    // ERROR appends a newline and the throwable's stack trace, logs the result,
                    // and returns so the shared call below does not log it a second time.
                    Log.ERROR -> {
                        withThrowable += " \n" + t.stackTrace()
                        ElkLog.log(withThrowable, "ERROR")
                        return
                    }
                    Log.WARN -> {
                        "WARN"
                    }
                    else -> {
                        return
                    }
                }
                // Example: Timber.w("low paper") reaches ElkLog as message "low paper" with level
                // "WARN".
                ElkLog.log(withThrowable, level)
            }
        }
    }

    /**
     * Unlike DebugLoganTree, it never calls super, so nothing reaches logcat and DEBUG is dropped
     * too; only INFO, WARN and ERROR go to ElkLog.
     */
    class ReleaseLoganTree : Timber.DebugTree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (Logan.isInitialized()) {
                var withThrowable = message
                val level = when (priority) {
                    Log.INFO -> {
                        "INFO"
                    }
                    Log.ERROR -> {
                        // Same as the debug tree, except that a space follows the newline before
                        // the trace.
                        withThrowable += " \n ${t.stackTrace()}"
                        ElkLog.log(withThrowable, "ERROR")
                        return
                    }
                    Log.WARN -> {
                        "WARN"
                    }
                    else -> {
                        return
                    }
                }
                ElkLog.log(withThrowable, level)
            }
        }
    }

}
