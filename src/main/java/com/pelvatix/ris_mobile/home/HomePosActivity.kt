/*
 * Hosts the point-of-sale home screen: it loads store and user data from the launching intent,
 * asks for runtime permissions, logs in, syncs base data and then keeps goods, prices and orders
 * fresh. Startup runs through onCreate, then entryLogin, login, syncDataAndInit and syncBasicData,
 * with the loading dialog shown at permission grant and dismissed only when the sync completes or
 * fails. Updates arrive from three places: broadcasts handled while the activity is started, price
 * alarms re-armed through startPriceAlarm, and two fixed-rate background polls. The shared state
 * is the view models, App.service and the Constant topic fields. onDestroy tears down the printer
 * thread, upload work, alarms, polls and push service that startup created.
 */
package com.pelvatix.ris_mobile.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseActivity
import com.pelvatix.ris_mobile.login.LoginViewModel
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.mobile.dialog.DaySummaryDialog
import com.pelvatix.ris_mobile.overall.AlarmManagerUtils
import com.pelvatix.ris_mobile.overall.UploadOrderWork
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.push.MqttPushService
import com.pelvatix.ris_mobile.ris_base.constants.Constant
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_base.util.TtsHelper
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPayInfo
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.PrinterInitUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.requestPermissions
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.view.calendar.DateUtils
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.pelvatix.ris_mobile.viewmodel.param.OrgParamViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import qiu.niorgai.StatusBarCompat
import timber.log.Timber
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Its navigation host is R.id.home_fragment, and back handling and the broadcast receiver both
 * read the current order from posViewModel.
 */
class HomePosActivity : BaseActivity() {


    /**
     * NewInstanceFactory builds the view model with its no-argument constructor on first access
     * and scopes it to this activity's ViewModelStore; the other three view models are built the
     * same way.
     */
    private val posViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            PosViewModel::class.java
        )
    }

    private val goodsViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            GoodViewModel::class.java
        )
    }

    private val loginViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            LoginViewModel::class.java
        )
    }

    private val orgParamViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            OrgParamViewModel::class.java
        )
    }

    /**
     * One dialog instance is shared by the first-login sync and the manual resync, so whichever
     * finishes last dismisses it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * Stays null until scheduleRefreshTasks runs, so the safe call in onDestroy also covers an
     * activity destroyed before that point.
     */
    private var refreshExecutor: ScheduledExecutorService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_pos)
        TtsHelper.init(App.context, true)
        // This must run before entryLogin, because login later reads store().posCode and groupID
        // from the models this fills in.
        loadLoginInfoFromIntent()
        entryLogin()
        StatusBarCompat.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.base_blue)
        )
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Paired with stopThread in onDestroy.
        App.service.printerManager.startThread()
        setupBackPressHandler()
        //初始化打印
        PrinterInitUtil.init()
        scheduleRefreshTasks()
    }

    private fun setupBackPressHandler() {
        // Enabled from the start, so it replaces the default back behaviour on every destination.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController =
                    Navigation.findNavController(this@HomePosActivity, R.id.home_fragment)
                // A null destination makes the press do nothing at all.
                val destination = navController.currentDestination
                if (destination != null) {
                    when (destination.id) {
                        R.id.paySuccessFragment -> ToastUtil.toast_short("支付成功后不可返回", this@HomePosActivity)
                        R.id.homeFragment -> {
                            // compareTo is used rather than equals, so an amount of 0.00 counts as
                            // zero even though its scale differs from BigDecimal.ZERO. Any nonzero
                            // paid amount, such as 5.00, keeps the activity open.
                            if (posViewModel.currentOrder.orderPaidAmtExceptDisCount
                                    .compareTo(BigDecimal.ZERO) == 0
                            ) {
                                finish()
                            } else {
                                ToastUtil.toast_short("订单已部分支付，不支持退出", this@HomePosActivity)
                            }
                        }
                        else -> {
                            // Any other destination simply pops back within the navigation graph.
                            navController.navigateUp()
                        }
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdownNow interrupts the running polls and drops any pending runs before the services
        // they call are disposed.
        refreshExecutor?.shutdownNow()
        UploadOrderWork.cancel(this)
        App.service.posManager.dispose()
        App.service.printerManager.dispose()
        App.service.printerManager.stopThread()
        AlarmManagerUtils.cancelAll()
        AlarmManagerUtils.cancelPendingRefresh()
        //关闭推送
        MqttPushService.stop(App.context)
    }

    /**
     * Registered in onStart and unregistered in onStop, so broadcasts sent while the activity is
     * stopped are never handled here.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                "com.pelvatix.ris_android.refresh_org" -> {
                    val viewModel =
                        ViewModelProvider(this@HomePosActivity.toAppCompatActivity(),
                            ViewModelProvider.NewInstanceFactory()
                        ).get(OrgParamViewModel::class.java)
                    viewModel.updateSelectedDate()
                }
                "com.pelvatix.ris_android.refresh_home_group" -> {
                    goodsViewModel.syncProductGroup()
                }
                "com.pelvatix.ris_android.refresh_home_list", "com.pelvatix.ris_mobile.alarm_refresh_price" -> {
                    // Cancelling first keeps repeated refreshes from stacking duplicate price
                    // alarms before startPriceAlarm arms them again.
                    AlarmManagerUtils.cancelAll()
                    startPriceAlarm()
                    // Goods are reloaded only in member-only subject mode; otherwise only the
                    // alarms are renewed.
                    if (posViewModel.isOnlyMemberSubject()) {
                        goodsViewModel.getAllGoods()
                    }
                }
                "com.pelvatix.ris_android.order_scan_pay" -> {
                    val json = intent.extras?.getString("key_order_scan_pay")
                    // A missing or empty payload is dropped silently, and a payload that parses to
                    // null is dropped the same way.
                    if (json.isNullOrEmpty()) return
                    try {
                        val scanPaymentInfo = Gson().fromJson(json, ScanPayInfo::class.java)
                        if (scanPaymentInfo == null) return
                        // Only a SUCCESS status for the order currently on screen goes on; other
                        // statuses or order keys are ignored.
                        scanPaymentInfo.payStatus.takeIf { it == "SUCCESS" }?.let {
                            //当前订单交易成功
                            if (posViewModel.currentOrder.orderNO == scanPaymentInfo.orderKey) {
                                val value = posViewModel.scanPaymentEvent.value
                                // This guard makes duplicate success messages harmless: if the
                                // payment event already holds SUCCESS, or the order is already
                                // settling, settlement is not started a second time.
                                if (value?.payInfo?.payStatus != "SUCCESS"
                                    && posViewModel.currentOrder.isOrderSettling == false
                                ) {
                                    ElkLog.log(
                                        OperationLog(
                                            "scanPayment",
                                            "收到扫码支付成功消息，订单结算",
                                            scanPaymentInfo.orderKey,
                                            Cost.tmpCost.take()
                                        )
                                    )
                                    // The dismiss event is posted before scanCodePaySuccess runs,
                                    // so any open repair-payment dialog closes before settlement
                                    // starts.
                                    LiveEventBus.get<Boolean>("key_repair_pay_dismiss").post(true)
                                    posViewModel.scanCodePaySuccess(
                                        ScanPaymentResp(
                                            payInfo = scanPaymentInfo
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: JsonSyntaxException) {
                        Timber.e(e, "扫码支付消息解析异常：${e.message}")
                    }
                }
            }
        }
    }

    private fun startPriceAlarm() {
        // An alarm is set for each start and end time of a limited price still to come.
        posViewModel.getTimeLimit(HomePosActivityStartPriceAlarmClosure)
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter()
        filter.addAction("com.pelvatix.ris_android.refresh_home_list")
        filter.addAction("com.pelvatix.ris_mobile.alarm_refresh_price")
        filter.addAction("com.pelvatix.ris_android.refresh_org")
        filter.addAction("com.pelvatix.ris_android.order_scan_pay")
        filter.addAction("com.pelvatix.ris_android.refresh_home_group")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        registerReceiver(
            refreshReceiver,
            filter,
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(refreshReceiver)
    }

    /**
     * Runs the first sync after login; Config.isReload decides whether local data is cleared
     * first.
     */
    private fun syncBasicData(){
        ElkLog.log(
            OperationLog(
                "login",
                "登录系统成功，开始同步数据",
                "",
                Cost.tmpCost.take()
            )
        )
        loginViewModel.syncOrgParams(isClearData = Config.isReload, onSuccess = {
            if (it == LoginViewModel.syncTotal) {
                loginViewModel.setSyncProgress(0)
                ElkLog.log(
                    OperationLog(
                        "login",
                        "同步数据完成，进入首页",
                        "",
                        Cost.tmpCost.take()
                    )
                )
                goodsViewModel.getAllGoods()
                // The flag is cleared only after a complete sync, so a failed sync keeps the
                // clearing behaviour for the next attempt.
                Config.isReload = false
                loadingDialog.dismiss()
                // Background order upload is scheduled only once the base data is complete;
                // onDestroy cancels it.
                UploadOrderWork.schedule(this@HomePosActivity)
                if (App.service.basicData.store().openDaySummary) {
                    showDaySummary()
                }
            }
        }, onFailure = {
            loadingDialog.dismiss()
            ToastUtil.toast_short("同步数据失败，请重试", this@HomePosActivity)
        })
    }

    /**
     * Public resync entry point that shows its own loading dialog; reload is passed straight
     * through as isClearData.
     */
    fun syncBasicData(reload: Boolean) {
        loadingDialog.showLoading("同步数据中，请稍后~", false, false)
        // Unlike the private overload, alarms are cancelled and re-armed on every onSuccess call,
        // including partial-progress ones, before the completion check.
        loginViewModel.syncOrgParams(isClearData = reload, onSuccess = {
            AlarmManagerUtils.cancelAll()
            startPriceAlarm()
            if (it == LoginViewModel.syncTotal) {
                loginViewModel.setSyncProgress(0)
                ToastUtil.toast_long("同步成功", App.context)
                if (posViewModel.isOnlyMemberSubject()) {
                    goodsViewModel.getAllGoods()
                }
                loadingDialog.dismiss()
            }
        }, onFailure = {
            loadingDialog.dismiss()
            ToastUtil.toast_short("同步数据失败，请重试", this@HomePosActivity)
        })
    }

    /**
     * Group parameters are queried before the sync starts, and deleteOrder(1) runs with an empty
     * callback, so its result is ignored here.
     */
    private fun syncDataAndInit() {
        orgParamViewModel.queryGroupPara()
        syncBasicData()
        orgParamViewModel.deleteOrder(1) { }
    }

    private fun scheduleRefreshTasks() {
        // The executor is kept in refreshExecutor so onDestroy shuts these polls down.
        val executor = Executors.newScheduledThreadPool(2)
        refreshExecutor = executor
        // 每2分钟执行一次
        executor.scheduleAtFixedRate({
            pollEveryTwoMinutes()
        }, 0, 2, TimeUnit.MINUTES)

        // 每10分钟执行一次
        executor.scheduleAtFixedRate({
            pollEveryTenMinutes()
        }, 0, 10, TimeUnit.MINUTES)
    }

    @SuppressLint("SimpleDateFormat")
    private fun initData() {
        loadGoods()
    }

    /**
     * 2分钟轮询
     */
    private fun pollEveryTwoMinutes() {
        posViewModel.refreshOrder()
    }

    /**
     * 10分钟轮询
     */
    private fun pollEveryTenMinutes() {
        posViewModel.queryPayRepairOrder()
    }

    private fun entryLogin() {
        // The block suspends until the activity is at least STARTED, so the permission prompt
        // never appears for a stopped activity.
        lifecycleScope.launchWhenStarted {
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.VIBRATE
            )

            val granted = requestPermissions(this@HomePosActivity, permissions)
            // Denying the permissions closes the activity without logging in; granting them shows
            // the non-cancelable loading dialog that the sync later dismisses.
            if (granted) {
                loadingDialog.showLoading(cancelable = false, canceledOnTouchOutside = false)
                initData()
                login()
            } else {
                finish()
            }
        }
    }

    private fun loadGoods() {
        goodsViewModel.getAllGoods()
    }

    private fun login() {
        App.instance.initLogan()
        App.instance.initExtras()
        App.sendLogan()
        // The store is updated from the posCode set by loadLoginInfoFromIntent before the login
        // configuration is checked.
        loginViewModel.updateStore(App.service.basicData.store().posCode)
        loginViewModel.loginSuccessConfig(onFailure = {
            ToastUtil.toast_short("门店许可证失效，请从新获取许可证！", this@HomePosActivity)
            finish()
        }, onSuccess = {
            Constant.masterTopic = "master-topic_${App.service.basicData.store().groupID}"
            Constant.serviceTopicGroupId = "ris-service-topic_${App.service.basicData.store().groupID}"
            Constant.scanPayDeviceId = "ris-scanpay-${Config.deviceId}"
            //连接mqtt推送
            MqttPushService.start(this)
            startPriceAlarm()
            syncDataAndInit()
        })
    }

    private fun showDaySummary() {
        // A work date two or more days back yields type 3 and one day back type 2; today's work
        // date shows no dialog.
        val daySummaryDialog: Dialog =
                if (DateUtils.isWithinDays(
                        App.service.basicData.store().realWorkDate(),
                        formatTimestamp(Date().time, "yyyyMMdd"),
                        2
                    )
                ) {
                    DaySummaryDialog(this, 3)
                } else if (DateUtils.isWithinDays(
                        App.service.basicData.store().realWorkDate(),
                        formatTimestamp(Date().time, "yyyyMMdd"),
                        1
                    )
                ) {
                    DaySummaryDialog(this, 2)
                } else {
                        return
                    }
        daySummaryDialog.show()
    }

    /**
     * 从外部传参获取登录信息
     */
    private fun loadLoginInfoFromIntent() {
        // When there are no extras, basicData is left exactly as it was.
        var bundle = intent.extras
        if (bundle != null) {
            // Missing string keys fall back to an empty string, and missing long keys fall back to
            // 0.
            var token = bundle.getString("token", "")
            var groupID = bundle.getLong("groupID")
            var orgID = bundle.getLong("orgID")
            var orgCode = bundle.getString("orgCode", "")
            var orgName = bundle.getString("orgName", "")
            var brandID = bundle.getLong("brandID")
            var brandName = bundle.getString("brandName", "")
            var shopID = bundle.getLong("shopID")
            var shopName = bundle.getString("shopName", "")
            var groupName = bundle.getString("groupName", "")
            var accountID = bundle.getString("accountID", "")
            var loginName = bundle.getString("loginName", "")
            var empName = bundle.getString("empName", "")
            var posCode = bundle.getString("posCode", "")
            var path = bundle.getString("path", "")
            var config = App.service.basicData
            config.token = token
            var shopModel = StoreModel(
                groupID = groupID,
                groupName = groupName,
                orgID = orgID,
                orgCode = orgCode,
                orgName = orgName,
                shopID = shopID,
                shopName = shopName,
                brandID = brandID,
                brandName = brandName,
                posCode = posCode,
                shopPath = path
            )
            var userModel = UserModel(
                empName = empName,
                loginName = loginName,
                accountID = accountID
            )
            // Store and user are replaced wholesale, so any StoreModel or UserModel field not
            // passed here takes the constructor's default rather than a previous value.
            App.service.basicData.store = shopModel
            App.service.basicData.user = userModel
        }
    }
}
