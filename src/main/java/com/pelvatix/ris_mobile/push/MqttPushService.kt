/*
 * Runs as a sticky started service. The first onStartCommand creates and connects one MqttClient,
 * each successful connection subscribes the three topics, and onTopicMessage parses each payload
 * and routes it. Scan-pay topic messages become an in-app broadcast. All other messages are
 * filtered by shop and dispatched by type in onPush, mostly to a use case built in scope that
 * fetches the data again. All asynchronous work runs in scope, which onDestroy cancels after
 * disconnecting, so no callback runs once the service is gone.
 */
package com.pelvatix.ris_mobile.push

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.google.gson.Gson
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.mqtt.MqttClient
import com.pelvatix.ris_mobile.mqtt.MqttConnectStatus
import com.pelvatix.ris_mobile.mqtt.MqttOptions
import com.pelvatix.ris_mobile.mqtt.listenter.OnMqttMessageListener
import com.pelvatix.ris_mobile.mqtt.listenter.OnMqttStatusChangeListener
import com.pelvatix.ris_mobile.push.entity.MqttResp
import com.pelvatix.ris_mobile.push.entity.MqttScanPayResp
import com.pelvatix.ris_mobile.ris_base.constants.Constant
import com.pelvatix.ris_mobile.ris_core.config.HostConfig
import com.pelvatix.ris_mobile.ris_core.interactor.login.GetOrgParamsUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.store.AddShiftUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.store.OpenShiftUseCase
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OpenShiftsReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject.SyncBasicDataReq
import com.pelvatix.ris_mobile.util.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * MQTT 推送: keeps the POS subscribed to its group's topics on the broker named by HostConfig.MQTT
 * and acts on what the back office pushes — base data to sync again (goods, prices, categories,
 * set groups, pay subjects, parameters, receipt templates), the shop opened for a new work day,
 * orders confirmed as uploaded, new shop messages — and hands scan-pay results of this device to
 * the home screen as a broadcast.
 */
class MqttPushService : Service(), OnMqttMessageListener, OnMqttStatusChangeListener {

    companion object {

        /* 推送类型 (MqttResp.type) */
        const val TYPE_GOOD_BASIC = "goodBasic"
        const val TYPE_GOOD_PRICE = "goodPrice"
        const val TYPE_GOOD_CATEGORY = "goodCategory"
        const val TYPE_GOOD_MASTER = "goodMaster"
        const val TYPE_GOOD_REQUIREMENT = "goodRequirement"
        const val TYPE_GOOD_SET_GROUP = "goodSetGroup"
        const val TYPE_GOOD_ASSEMBLY = "goodAssembly"
        const val TYPE_SUBJECT = "subject"
        const val TYPE_BUSINESS_PARA = "businessPara"
        const val TYPE_ORG_PARAM = "orgParam"
        const val TYPE_PRINTER_TEMPLATE = "printerTemplate"
        const val TYPE_SHOP_OPEN = "shopOpen"
        const val TYPE_ORDER_UPLOADED = "orderUploaded"
        const val TYPE_SHOP_MESSAGE = "shopMessage"
        const val TYPE_SCAN_PAY = "scanPay"

        /**
         * Repeated starts are cheap because onStartCommand builds the client only once.
         */
        fun start(context: Context) {
            context.startService(Intent(context, MqttPushService::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, MqttPushService::class.java))
        }

        /**
         * Built in the service's scope, so its run is dropped when the service is destroyed.
         */
        fun addShiftUseCaseOf(service: MqttPushService): AddShiftUseCase =
            App.service.create(::AddShiftUseCase, service.scope)

        /**
         * 自动开班 for the store's work day; onDone runs once a shift is open.
         */
        fun openShiftFor(service: MqttPushService, onDone: () -> Unit) {
            // Store and user are read from basicData at the moment of the call, so the request
            // carries the current work date and signed-in employee.
            val store = App.service.basicData.store()
            val user = App.service.basicData.user()
            // fold runs its first closure on a Left (failure) and its second on a Right. Both get
            // the service, the shop id and onDone, and the second also gets the whole result.
            App.service.create(::OpenShiftUseCase, service.scope).invoke(
                OpenShiftsReq(
                    deviceCode = store.posCode,
                    groupID = store.groupID,
                    offgoPersion = user.empName,
                    offgoPersionID = user.accountID,
                    shopID = store.shopID,
                    workDate = store.workDate
                )
            ) { either ->
                either.fold(
                    MqttPushServiceOpenShiftClosure1x1(service, store.shopID, onDone),
                    MqttPushServiceOpenShiftClosure1x2(service, store.shopID, either, onDone)
                )
            }
        }
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the rest. The Main dispatcher means
     * use-case results and the launched blocks run on the main thread.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Null until the first onStartCommand and again after onDestroy. The null check there keeps a
     * second start from opening a second connection.
     */
    private var mqttClient: MqttClient? = null

    private val gson = Gson()

    /**
     * Both getters read App.service on every access instead of caching it.
     */
    val localDataStore get() = App.service.localDataStore

    val basicData get() = App.service.basicData

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (mqttClient == null) {
            val options = MqttOptions(
                HostConfig.MQTT,
                "username@middle",
                "password",
                "${Constant.risPos}-${Config.deviceId}",
                Constant.serviceTopicGroupId,
                "offline"
            )
            // Listeners are added before connect so the first status change is not missed.
            mqttClient = MqttClient(this, options).also {
                it.addOnMsgListener(this)
                it.addOnStatusChangeListener(this)
                it.connect()
            }
        }
        // If the system kills the service, it is recreated and this method runs again with a null
        // intent, which is never read here.
        return START_STICKY
    }

    override fun onDestroy() {
        mqttClient?.disconnect()
        mqttClient = null
        // Cancelling scope drops every use-case run still in flight, so none of their callbacks
        // reach a destroyed service.
        scope.cancel()
        super.onDestroy()
    }

    override fun onStatusChanged(status: MqttConnectStatus, throwable: Throwable?) {
        if (status == MqttConnectStatus.SUCCESS) {
            // Subscribing again on every successful connection restores the topics after a
            // reconnect. QoS 1 on each topic means at-least-once delivery, so the same message can
            // arrive twice and handlers must tolerate repeats.
            mqttClient?.subscribe(
                arrayOf(Constant.masterTopic, Constant.serviceTopicGroupId, Constant.scanPayDeviceId),
                intArrayOf(1, 1, 1),
                null
            )
        }
    }

    override fun onMessage(payload: ByteArray) {
    }

    override fun onTopicMessage(topic: String, payload: ByteArray) {
        // Empty payloads carry nothing to parse and are dropped.
        if (payload.isEmpty()) return
        // Decoded with the platform default charset, which is UTF-8 on Android.
        val json = String(payload)
        try {
            // Only the device's scan-pay topic has the MqttScanPayResp shape; the master and group
            // topics are read as MqttResp.
            if (topic == Constant.scanPayDeviceId) {
                onScanPay(gson.fromJson(json, MqttScanPayResp::class.java))
            } else {
                onPush(gson.fromJson(json, MqttResp::class.java))
            }
        } catch (e: Exception) {
            // Bad JSON or a handler that throws costs only this one message. Failures inside the
            // coroutines the handlers launch do not come back here.
            Timber.e(e, "mqtt message not handled: $json")
        }
    }

    private fun onScanPay(resp: MqttScanPayResp) {
        // A scan-pay message without scanPayInfo sends nothing.
        val info = resp.scanPayInfo ?: return
        // setPackage keeps the broadcast inside this app. The info is sent as a JSON string, so
        // receivers must parse it back.
        sendBroadcast(
            Intent("com.pelvatix.ris_android.order_scan_pay")
                .setPackage(packageName)
                .putExtra("key_order_scan_pay", gson.toJson(info))
        )
    }

    /**
     * A shopID of 0 passes for every shop. With this store's shopID at 12, messages for 0 or 12
     * are handled and a message for 15 is dropped.
     */
    private fun onPush(resp: MqttResp) {
        // A message for another shop of the group is not for this POS.
        if (resp.shopID != 0L && resp.shopID != basicData.store().shopID) return
        // A type not listed matches no branch, and nothing happens.
        when (resp.type) {
            // Goods start from the time saved in Config.syncGoodsTime, whereas prices start from
            // 0.
            TYPE_GOOD_BASIC -> syncGoodBasicFor(syncReq(Config.syncGoodsTime))
            TYPE_GOOD_PRICE -> syncGoodPriceFor(syncReq(0L)) // prices always come whole, as at login
            // Each of these use cases is given its saved Config time and a closure holding
            // resp.time. The subject closure is the only one that gets no service reference.
            TYPE_GOOD_CATEGORY -> App.service.create(MqttPushServiceSyncGoodCategoryClosure, scope)
                .invoke(Config.syncGoodCategoryTime, MqttPushServiceSyncGoodCategoryClosure2x1(resp.time, this))
            TYPE_GOOD_MASTER -> App.service.create(MqttPushServiceSyncGoodMasterClosure, scope)
                .invoke(Config.syncGoodMasterTime, MqttPushServiceSyncGoodMasterClosure2x1(resp.time, this))
            TYPE_GOOD_REQUIREMENT -> App.service.create(MqttPushServiceSyncGoodRequirementClosure, scope)
                .invoke(Config.syncGoodRequirementTime, MqttPushServiceSyncGoodRequirementClosure2x1(resp.time, this))
            TYPE_GOOD_SET_GROUP -> App.service.create(MqttPushServiceSyncGoodSetGroupClosure, scope)
                .invoke(Config.syncGoodSetGroupTime, MqttPushServiceSyncGoodSetGroupClosure2x1(resp.time, this))
            TYPE_GOOD_ASSEMBLY -> App.service.create(MqttPushServiceSynGoodAssemblyClosure, scope)
                .invoke(Config.syncGoodAssemblyTime, MqttPushServiceSynGoodAssemblyClosure2x1(resp.time, this))
            TYPE_SUBJECT -> App.service.create(MqttPushServiceSyncSubjectClosure, scope)
                .invoke(Config.syncSubjectTime, MqttPushServiceSyncSubjectClosure2x1(resp.time))
            TYPE_BUSINESS_PARA -> App.service.create(MqttPushServiceSyncBusinessParaClosure, scope)
                .invoke(Any()) { either ->
                    either.fold(MqttPushServiceSyncBusinessParaClosure2x1x1, MqttPushServiceSyncBusinessParaClosure2x1x2(this))
                }
            TYPE_ORG_PARAM -> App.service.create(::GetOrgParamsUseCase, scope)
                .invoke(true, MqttPushServiceSyncOrgParamClosure)
            TYPE_PRINTER_TEMPLATE -> App.service.create(MqttPushServiceSyncPrinterTemplateClosure, scope)
                .invoke(emptyArray(), MqttPushServiceSyncPrinterTemplateClosure2x1)
            TYPE_SHOP_OPEN -> App.service.create(MqttPushServiceSyncShopOpenClosure, scope)
                .invoke(Any()) { either ->
                    either.fold(MqttPushServiceSyncShopOpenClosure2x1x1, MqttPushServiceSyncShopOpenClosure2x1x2(this))
                }
            // Uploaded-order messages with a null or empty billNos list are ignored.
            TYPE_ORDER_UPLOADED -> if (!resp.billNos.isNullOrEmpty()) {
                scope.launch(block = MqttPushServiceOnSubscribedClosure2(resp))
            }
            // Launched straight into scope rather than through a use case, so it is still
            // cancelled with the service.
            TYPE_SHOP_MESSAGE -> scope.launch(block = MqttPushServiceOnSubscribedClosure())
        }
    }

    private fun syncReq(startTime: Long): SyncBasicDataReq {
        // Read per call, so a request always carries the shop and brand of the store signed in
        // now.
        val store = basicData.store()
        return SyncBasicDataReq(groupID = store.groupID, shopID = store.shopID, shopBrandID = store.brandID, startTime = startTime)
    }

    /**
     * Goods come page by page: each answer that says isLoadNext asks for the next page.
     */
    fun syncGoodBasicFor(req: SyncBasicDataReq) {
        // Each call builds a new use case instance, and an earlier page's run is not cancelled.
        // The success closure receives this so it can call back in with the next page's request.
        App.service.create(MqttPushServiceSyncGoodBasicClosure, scope).invoke(req) { either ->
            either.fold(MqttPushServiceSyncGoodBasicClosure2x1x1, MqttPushServiceSyncGoodBasicClosure2x1x2(this))
        }
    }

    fun syncGoodPriceFor(req: SyncBasicDataReq) {
        // Same shape as syncGoodBasicFor, and also public so its success closure, which is handed
        // this, can reach the service.
        App.service.create(MqttPushServiceSyncGoodPriceClosure, scope).invoke(req) { either ->
            either.fold(MqttPushServiceSyncGoodPriceClosure2x1x1, MqttPushServiceSyncGoodPriceClosure2x1x2(this))
        }
    }
}
