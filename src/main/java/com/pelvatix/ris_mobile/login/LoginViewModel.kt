/*
 * Drives the work after a login: registering the device, opening and closing the shop and shift,
 * syncing basic goods data with a progress count, and refreshing shop configuration. Each use case
 * is built through App.service.create with viewModelScope and reports back through a closure
 * object that is handed this view model and the caller's callbacks. syncBasicData fires all its
 * requests at once without waiting. Each callback that advances the shared syncProgress reports it
 * to the caller, who compares it against syncTotal. In loginSuccessConfig, the shop licence check
 * starts only when the server-time request calls its completion; the other requests run without
 * ordering.
 */
package com.pelvatix.ris_mobile.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.enums.store.OrgParamsType
import com.pelvatix.ris_mobile.ris_core.interactor.good.GetUserRightUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncGoodBasicUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncGoodPriceUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncGoodsBlacklistUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.UpdateStoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.login.AddPosVersionUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.login.GetOrgParamsUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.login.GetSCMParamsUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.login.GetServerTimeUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.login.GetShopLicenceUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.login.LoginUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.login.QueryRegisterCodeUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.login.RegisterUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.login.UpdateTokenUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.store.AddShiftUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.store.CloseShopUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.store.GetClerkManagementUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.store.OpenShiftUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.store.OpenShopUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.store.QueryShopConfigUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.store.QueryShopShiftUseCase
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.service.login.params.RegisterParams
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.AddPosVersionReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.CloseShopReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.DaySummaryResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GetClerkReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GetClerkResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OpenShiftsReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OpenShopReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject.SyncBasicDataReq
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.DeviceInfoUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import java.util.Calendar
import java.util.Date

class LoginViewModel : BaseRequestViewModel() {

    /**
     * Kept in the companion so that syncTotal is shared by every instance and can be read without
     * a reference to the view model.
     */
    companion object {

        // 数据同步工作总数，根据是否开启日结决定
        var syncTotal = 8
            /**
             * Only this class can assign it. syncBasicData resets it to 9 or 10 before any sync
             * request starts, so the initial 8 holds only until the first sync.
             */
            private set
    }

    /**
     * Writable by code in this module; `store` below is a read-only LiveData view of the same
     * object.
     */
    internal val mStoreLiveData: MutableLiveData<StoreModel> = MutableLiveData()
    private val store: LiveData<StoreModel> = mStoreLiveData

    // 注册码变更待确认：界面确认后执行
    val registerCodeChangeConfirm: MutableLiveData<() -> Unit> = MutableLiveData()

    /**
     * Publishes the action rather than running it, so an observer can ask the user first and then
     * invoke it. LiveData.setValue must be called on the main thread.
     */
    internal fun confirmRegisterCodeChange(onConfirm: () -> Unit) {
        registerCodeChangeConfirm.value = onConfirm
    }

    // 同步进度
    @Volatile
    internal var syncProgress: Int = 0

    fun getSyncProgress() = syncProgress

    fun setSyncProgress(syncProgress: Int) {
        this.syncProgress = syncProgress
    }

    /**
     * Built on first access. Like the other use cases here, it is given viewModelScope.
     */
    private val loginUseCase by lazy { App.service.create(::LoginUseCase, viewModelScope) }

    // 注册
    val registerUseCase: RegisterUseCase by lazy {
        App.service.create(::RegisterUseCase, viewModelScope)
    }

    /**
     * All handling of the result, success or failure, is in the closure, which also gets the
     * original params and this view model.
     */
    fun registerCode(params: RegisterParams, onFailure: (Failure) -> Unit) {
        registerUseCase.invoke(params, LoginViewModelRegisterCodeClosure(onFailure, params, this))
    }

    val syncGoodBasicUseCase: SyncGoodBasicUseCase by lazy {
        App.service.create(::SyncGoodBasicUseCase, viewModelScope)
    }

    val syncGoodPriceUseCase: SyncGoodPriceUseCase by lazy {
        App.service.create(::SyncGoodPriceUseCase, viewModelScope)
    }

    // 打开门店
    val openShopUseCase: OpenShopUseCase by lazy {
        App.service.create(::OpenShopUseCase, viewModelScope)
    }

    /**
     * Request fields come from the current user and store in App.service.basicData; openTime is
     * the device clock in milliseconds, and workDate is passed through as the caller gives it.
     */
    fun openShop(date: String, onSuccess: () -> Unit, onFailure: (Failure) -> Unit) {
        openShopUseCase.invoke(
            OpenShopReq(
                accountID = App.service.basicData.user().accountID,
                empName = App.service.basicData.user().empName,
                groupID = App.service.basicData.store().groupID,
                loginName = App.service.basicData.user().loginName,
                openTime = Date().time,
                opendeviceName = App.service.basicData.store().posCode,
                orgName = App.service.basicData.store().orgName,
                shopID = App.service.basicData.store().shopID,
                workDate = date
            ),
            LoginViewModelOpenShopClosure(onFailure, date, onSuccess)
        )
    }

    // 打开班次
    val openShiftUseCase: OpenShiftUseCase by lazy {
        App.service.create(::OpenShiftUseCase, viewModelScope)
    }

    val addShiftUseCase: AddShiftUseCase by lazy {
        App.service.create(::AddShiftUseCase, viewModelScope)
    }

    /**
     * Unlike its neighbours, this use case is not lazy; it is created when the view model is
     * constructed.
     */
    private val queryShopShiftUseCase: QueryShopShiftUseCase =
        App.service.create(::QueryShopShiftUseCase, viewModelScope)

    fun queryOpenShift(onSuccess: () -> Unit) {
        // The query argument is an empty string. Both fold handlers receive onSuccess, and only
        // the first also receives this view model.
        queryShopShiftUseCase.invoke("") { either ->
            either.fold(
                LoginViewModelQueryOpenShiftClosure1x1(this, onSuccess),
                LoginViewModelQueryOpenShiftClosure1x2(onSuccess)
            )
        }
    }

    // 收银员管理查询
    val getClerkManagementUseCase: GetClerkManagementUseCase by lazy {
        App.service.create(::GetClerkManagementUseCase, viewModelScope)
    }

    fun getClerkManagement(
        req: GetClerkReq, onFailure: (Failure) -> Unit, onSuccess: (GetClerkResp) -> Unit
    ) {
        // Passes req straight through; the closure routes the outcome to onFailure or onSuccess.
        getClerkManagementUseCase.invoke(req, LoginViewModelGetClerkManagementClosure(onFailure, onSuccess))
    }

    // 检查注册码
    private val queryRegisterCodeUseCase by lazy {
        App.service.create(::QueryRegisterCodeUseCase, viewModelScope)
    }

    // 查询服务器时间
    val getServerTimeUseCase: GetServerTimeUseCase by lazy {
        App.service.create(::GetServerTimeUseCase, viewModelScope)
    }

    // 插入pos机终端信息
    val addPosVersionUseCase: AddPosVersionUseCase by lazy {
        App.service.create(::AddPosVersionUseCase, viewModelScope)
    }

    // 查询授权
    val getShopLicenceUseCase: GetShopLicenceUseCase by lazy {
        App.service.create(::GetShopLicenceUseCase, viewModelScope)
    }

    // 闭店
    val closeShopUseCase: CloseShopUseCase by lazy {
        App.service.create(::CloseShopUseCase, viewModelScope)
    }

    // 菜品黑名单
    val syncGoodsBlacklistUseCase: SyncGoodsBlacklistUseCase by lazy {
        App.service.create(::SyncGoodsBlacklistUseCase, viewModelScope)
    }

    // 用户权限
    val getUserRightUseCase: GetUserRightUseCase by lazy {
        App.service.create(::GetUserRightUseCase, viewModelScope)
    }

    // 查询门店配置
    val queryShopConfigUseCase: QueryShopConfigUseCase by lazy {
        App.service.create(::QueryShopConfigUseCase, viewModelScope)
    }
    val updateStoreUseCase: UpdateStoreUseCase by lazy {
        App.service.create(::UpdateStoreUseCase, viewModelScope)
    }

    private val updateTokenUseCase: UpdateTokenUseCase by lazy {
        App.service.create(::UpdateTokenUseCase, viewModelScope)
    }

    fun updateStore(posCode: String) {
        // Sends the request without a callback, so callers get no result or failure signal.
        updateStoreUseCase.invoke(posCode)
    }

    // 获取服务器时间
    internal fun getServerTime(groupID: Long, complete: () -> Unit) {
        // The closure receives only complete, so any failure is handled inside it or not at all.
        getServerTimeUseCase.invoke(groupID, LoginViewModelGetServerTimeClosure(complete))
    }

    /**
     * Both fold handlers receive nextProgress and this view model, so each outcome can advance
     * syncProgress.
     */
    internal fun syncGoodBaseData(syncParams: SyncBasicDataReq, nextProgress: (Int) -> Unit) {
        syncGoodBasicUseCase.invoke(syncParams) {
            it.fold(
                LoginViewModelSyncGoodBaseDataClosure1x1(this, nextProgress),
                LoginViewModelSyncGoodBaseDataClosure1x2(this, nextProgress)
            )
        }
    }

    // 同步基础资料
    internal fun syncBasicData(isClearData: Boolean, isSynDataBase: (Int) -> Unit) {
        // The total matches the steps below that feed isSynDataBase. Nine always do: base data,
        // category, set group, price, requirement, subject, master, assembly, and the arrayOf(1)
        // request. When openDaySummary is true, the shop-status query adds a tenth, making 10
        // instead of 9.
        syncTotal = if (App.service.basicData.store().openDaySummary) 10 else 9
        // With isClearData set, startTime 0 asks for everything; otherwise each request resumes
        // from its own timestamp stored in Config.
        val syncBasicGoodParams = SyncBasicDataReq(
            groupID = App.service.basicData.store().groupID,
            shopID = App.service.basicData.store().shopID,
            shopBrandID = App.service.basicData.store().brandID,
            startTime = if (isClearData) 0L else Config.syncGoodsTime
        )
        // None of the requests below waits for another, so callbacks may arrive in any order; the
        // progress value is a running count, not a step index.
        syncGoodBaseData(syncBasicGoodParams, LoginViewModelSyncBasicDataClosure(isSynDataBase, this))

        // The value passed to create here is a closure object rather than a use-case constructor
        // reference. The start time is Config.syncGoodCategoryTime.
        App.service.create(LoginViewModelSyncBasicDataClosure2, viewModelScope)
            .invoke(if (isClearData) 0L else Config.syncGoodCategoryTime) { either ->
                either.fold(
                    LoginViewModelSyncBasicDataClosure3x1(this, isSynDataBase),
                    LoginViewModelSyncBasicDataClosure3x2(this, isSynDataBase)
                )
            }

        // Progress is incremented and reported before fold, so this step counts whether the
        // request succeeded or failed.
        App.service.create(LoginViewModelSyncBasicDataClosure4, viewModelScope)
            .invoke(if (isClearData) 0L else Config.syncGoodSetGroupTime) { either ->
                syncProgress = syncProgress.plus(1)
                isSynDataBase(syncProgress)
                either.fold(LoginViewModelSyncBasicDataClosure5x1(this), LoginViewModelSyncBasicDataClosure5x2)
            }
        // startTime is fixed at 0 here, so prices are fully resynced even when isClearData is
        // false.
        syncGoodPriceData(
            SyncBasicDataReq(
                groupID = App.service.basicData.store().groupID,
                shopID = App.service.basicData.store().shopID,
                shopBrandID = App.service.basicData.store().brandID,
                startTime = 0L,
            ),
            LoginViewModelSyncBasicDataClosure6(isSynDataBase, this)
        )

        App.service.create(LoginViewModelSyncBasicDataClosure7, viewModelScope)
            .invoke(if (isClearData) 0L else Config.syncGoodRequirementTime) { either ->
                either.fold(
                    LoginViewModelSyncBasicDataClosure8x1(this, isSynDataBase),
                    LoginViewModelSyncBasicDataClosure8x2(this, isSynDataBase)
                )
            }

        App.service.create(LoginViewModelSyncBasicDataClosure9, viewModelScope)
            .invoke(if (isClearData) 0L else Config.syncSubjectTime) { either ->
                either.fold(
                    LoginViewModelSyncBasicDataClosure10x1(this, isSynDataBase),
                    LoginViewModelSyncBasicDataClosure10x2(this, isSynDataBase)
                )
            }

        App.service.create(LoginViewModelSyncBasicDataClosure11, viewModelScope)
            .invoke(if (isClearData) 0L else Config.syncGoodMasterTime) { either ->
                either.fold(
                    LoginViewModelSyncBasicDataClosure12x1(this, isSynDataBase),
                    LoginViewModelSyncBasicDataClosure12x2(this, isSynDataBase)
                )
            }

        App.service.create(LoginViewModelSyncBasicDataClosure13, viewModelScope)
            .invoke(if (isClearData) 0L else Config.syncGoodAssemblyTime) { either ->
                either.fold(
                    LoginViewModelSyncBasicDataClosure14x1(this, isSynDataBase),
                    LoginViewModelSyncBasicDataClosure14x2(this, isSynDataBase)
                )
            }

        // Unlike the others, this request takes an array instead of a timestamp, and it advances
        // progress after fold regardless of outcome.
        App.service.create(LoginViewModelSyncBasicDataClosure15, viewModelScope)
            .invoke(arrayOf(1)) { either ->
                either.fold(LoginViewModelSyncBasicDataClosure16x1(this), LoginViewModelSyncBasicDataClosure16x2)
                // The increment reads and then writes syncProgress. @Volatile only makes the new
                // value visible to other threads.
                syncProgress = syncProgress.plus(1)
                isSynDataBase(syncProgress)
            }
        // 菜品黑名单
        syncGoodsBlacklistUseCase.invoke(0L)
        // 开启日结时查询开店状态
        if (App.service.basicData.store().openDaySummary) {
            // This request exists only in the openDaySummary case, which is the tenth step in
            // syncTotal. Only the second fold handler is given isSynDataBase.
            App.service.create(LoginViewModelSyncBasicDataClosure17, viewModelScope)
                .invoke("") { either ->
                    either.fold(
                        LoginViewModelSyncBasicDataClosure18x1(this),
                        LoginViewModelSyncBasicDataClosure18x2(this, isSynDataBase)
                    )
                }
        }
        // 同步scm参数
        val getOrgParamsUseCase = App.service.create(LoginViewModelSyncBasicDataClosure19, viewModelScope)
        // Neither this request nor the SCM one below receives isSynDataBase, so they never move
        // the progress count. Each second handler receives its own use case instance.
        getOrgParamsUseCase.invoke(true) { either ->
            either.fold(
                LoginViewModelSyncBasicDataClosure20x1x1(this),
                LoginViewModelSyncBasicDataClosure20x1x2(getOrgParamsUseCase)
            )
        }
        val getSCMParamsUseCase = App.service.create(LoginViewModelSyncBasicDataClosure21, viewModelScope)
        // Asks for the single parameter identified by OrgParamsType.SHOW_PROCESS_NODE.value.
        getSCMParamsUseCase.invoke(OrgParamsType.SHOW_PROCESS_NODE.value) { either ->
            either.fold(
                LoginViewModelSyncBasicDataClosure22x1x1(this),
                LoginViewModelSyncBasicDataClosure22x1x2(getSCMParamsUseCase)
            )
        }
    }

    /**
     * Both fold handlers get isSynDataBase, so the price step is reported on either outcome.
     */
    internal fun syncGoodPriceData(syncBasicDataReq: SyncBasicDataReq, isSynDataBase: (Int) -> Unit) {
        syncGoodPriceUseCase.invoke(syncBasicDataReq) {
            it.fold(
                LoginViewModelSyncGoodPriceDataClosure1x1(this, isSynDataBase),
                LoginViewModelSyncGoodPriceDataClosure1x2(this, isSynDataBase)
            )
        }
    }

    // 删除表数据
    internal fun deleteAllTable(completion: () -> Unit) {
        // The delete runs on the IO dispatcher as a Deferred that starts at once.
        val deleteDB = viewModelScope.async(Dispatchers.IO, block = LoginViewModelDeleteAllTableOneJobClosure())
        // The main-dispatcher coroutine is handed the Deferred, so it can wait for the delete
        // before calling completion on the main thread.
        viewModelScope.launch(Dispatchers.Main, block = LoginViewModelDeleteAllTableClosure(deleteDB, completion))
    }

    internal fun openShift(forceUpdate: () -> Unit) {
        // The timestamp is captured once so that workDate and both result handlers see the same
        // instant. workDate is formatted as a four-digit year followed by a two-digit month and a
        // two-digit day.
        val date = Date().time
        // The second fold handler also receives the whole either value, and both handlers get
        // forceUpdate.
        openShiftUseCase.invoke(
            OpenShiftsReq(
                groupID = App.service.basicData.store().groupID,
                shopID = App.service.basicData.store().shopID,
                deviceCode = App.service.basicData.store().posCode,
                offgoPersionID = App.service.basicData.user().accountID,
                offgoPersion = App.service.basicData.user().empName,
                workDate = formatTimestamp(date, "yyyyMMdd")
            )
        ) { either ->
            either.fold(
                LoginViewModelOpenShiftClosure1x1(this, date, forceUpdate),
                LoginViewModelOpenShiftClosure1x2(this, date, either, forceUpdate)
            )
        }
    }

    internal fun getShopLicence(success: () -> Unit, failure: () -> Unit) {
        // The query argument is an empty string; the closure decides whether success or failure
        // runs.
        getShopLicenceUseCase.invoke("", LoginViewModelGetShopLicenceClosure(failure, success))
    }

    internal fun addPosVersion() {
        // Registers this device's id with a fixed version string. The empty trailing lambda
        // discards the result.
        addPosVersionUseCase.invoke(
            AddPosVersionReq(
                deviceName = DeviceInfoUtil.getDeviceId(App.context),
                version = "10.0.7"
            )
        ) { }
    }

    /**
     * Builds the request from the current store and user. Only the first fold handler does any
     * work; the second is an empty lambda.
     */
    internal fun getAccountDetail() {
        // 收银员管理查询
        getClerkManagementUseCase.invoke(
            GetClerkReq(
                groupID = App.service.basicData.store().groupID,
                orgID = App.service.basicData.store().orgID,
                brandID = App.service.basicData.store().brandID,
                shopID = App.service.basicData.store().shopID,
                empName = App.service.basicData.user().empName,
                loginName = App.service.basicData.user().loginName
            )
        ) { either ->
            either.fold(LoginViewModelGetAccountDetailClosure1x1(this)) { }
        }
    }

    // 获取下一个营业日的时间
    internal fun getNextWorkDateTime(): Long {
        // If today's date in yyyyMMdd form equals the store's realWorkDate(), the result is now
        // plus one calendar day at the same clock time. Otherwise it is now. For example, when the
        // work date is already today, the method returns tomorrow at this moment. Calendar handles
        // month and year rollover, and both sides use the device clock and default time zone.
        val realWorkDate =
            if (formatTimestamp(Date().time, "yyyyMMdd") == App.service.basicData
                    .store().realWorkDate()
            ) {
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                calendar.add(Calendar.DATE, 1)
                calendar.time
            } else {
                Date()
            }
        return realWorkDate.time
    }

    // 用户权限
    private fun getUserRight() {
        // Passes a fixed right code. Only the first fold handler does work; the second is empty.
        getUserRightUseCase.invoke("1000750") { either ->
            either.fold(LoginViewModelGetUserRightClosure1x1(this)) { }
        }
    }

    // 同步打印模板
    private fun syncPrintTemplate() {
        // Requests the templates for the two type values 1 and 9. The second fold handler is a
        // shared object, not a per-call instance.
        App.service.create(LoginViewModelSyncPrintTemplateClosure, viewModelScope).invoke(arrayOf(1, 9)) {
            it.fold(LoginViewModelSyncPrintTemplateClosure2x1(this), LoginViewModelSyncPrintTemplateClosure2x2)
        }
    }

    // 登录成功后更新配置
    fun loginSuccessConfig(onFailure: () -> Unit, onSuccess: () -> Unit) {
        // Logs the start of the post-login setup, including the duration returned by
        // Cost.tmpCost.take().
        ElkLog.log(
            OperationLog(
                "login",
                "登录系统成功，开始更新配置",
                "",
                Cost.tmpCost.take()
            )
        )
        // 门店变更时清空表数据
        if (Config.shopId != App.service.basicData
                .store().shopID
        ) {
            // The delete is asynchronous, so the steps below do not wait for it; once done it
            // marks the config for reload and records the new shop.
            deleteAllTable(LoginViewModelLoginSuccessConfigClosure)
        }
        // Runs right after deleteAllTable is started, without waiting for the delete to finish.
        App.initShopInfo()

        // Sends the request without a callback.
        queryShopConfigUseCase.invoke("")

        getAccountDetail()

        // 用户权限
        getUserRight()

        // Like the account and rights requests above, this starts at once and does not delay the
        // licence check.
        syncPrintTemplate()
        // 获取服务器时间
        getServerTime(App.service.basicData.store().groupID) {
            // Runs only when the server-time closure calls its completion. The method's onSuccess
            // and onFailure are reached only through these two licence closures.
            getShopLicence(
                LoginViewModelLoginSuccessConfigClosure2x1(onSuccess),
                LoginViewModelLoginSuccessConfigClosure2x2(onFailure)
            )
        }
        // Sent last, but without waiting for any of the earlier requests.
        addPosVersion()
    }

    /**
     * A shorter variant of loginSuccessConfig: there is no shop-change cleanup, no shop-config
     * query and no account lookup, but a token sync is added.
     */
    fun loginSuccessConfigFromOrder(onFailure: () -> Unit, onSuccess: () -> Unit) {
        ElkLog.log(
            OperationLog(
                "login",
                "登录系统成功，开始更新配置",
                "",
                Cost.tmpCost.take()
            )
        )
        App.initShopInfo()
        // 用户权限
        getUserRight()
        syncPrintTemplate()
        // 获取服务器时间
        getServerTime(App.service.basicData.store().groupID) {
            getShopLicence(
                LoginViewModelLoginSuccessConfigFromOrderClosure1x1(onSuccess),
                LoginViewModelLoginSuccessConfigFromOrderClosure1x2(onFailure)
            )
        }
        // 同步servToken
        App.service.create(LoginViewModelLoginSuccessConfigFromOrderClosure2, viewModelScope)
            .invoke(Any(), LoginViewModelLoginSuccessConfigFromOrderClosure3(onFailure, this))

        addPosVersion()
    }

    fun syncOrgParams(isClearData: Boolean, onSuccess: (Int) -> Unit, onFailure: () -> Unit) {
        // The closure receives isClearData and both callbacks, so what it runs after the
        // parameters load stays inside it.
        App.service.create(LoginViewModelSyncOrgParamsClosure, viewModelScope)
            .invoke(Any(), LoginViewModelSyncOrgParamsClosure2(onFailure, this, isClearData, onSuccess))
    }

    fun closeShop(
        isForce: Boolean,
        onSuccess: (DaySummaryResp) -> Unit,
        onFail: (Failure) -> Unit
    ) {
        // closeAccountID repeats accountID from the same user. isForceClose is 1 only when isForce
        // is true and null otherwise. workDate is the store's realWorkDate() rather than the
        // current date.
        closeShopUseCase.invoke(
            CloseShopReq(
                accountID = App.service.basicData.user().accountID,
                closeAccountID = App.service.basicData.user().accountID,
                closeEmpName = App.service.basicData.user().empName,
                closeLoginName = App.service.basicData.user().loginName,
                closeTime = Date().time,
                closedeviceName = App.service.basicData.store().posCode,
                groupID = App.service.basicData.store().groupID,
                isForceClose = if (isForce) 1 else null,
                orgName = App.service.basicData.store().orgName,
                shopID = App.service.basicData.store().shopID,
                workDate = App.service.basicData.store().realWorkDate(),
            ),
            LoginViewModelCloseShopClosure(onFail, onSuccess)
        )
    }

}
