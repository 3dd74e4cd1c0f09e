/*
 * Holds the goods-screen state for an ordering flow as pairs of a private MutableLiveData that
 * this view model writes and a read-only LiveData or getter that observers use. Use cases are
 * built through App.service and bound to viewModelScope, some when the view model is constructed
 * and some lazily on first use; each result is handed to a closure class passed to invoke.
 * goodsVerify chains three steps: a sell-window check on the trace source code, then
 * checkStoreStock, then verifySourceCodes, which starts from the stock check's verified callback.
 * Assembly lists are changed in place, and each change fires AssemblyChangeEvent so observers
 * refresh. The filter methods search lists that are already loaded and make no request.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.extension.formatStrToTime
import com.pelvatix.ris_mobile.ris_core.event.AssemblyChangeEvent
import com.pelvatix.ris_mobile.ris_core.event.SetMealGoodsChangeEvent
import com.pelvatix.ris_mobile.ris_core.interactor.givetryeat.CheckStockUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.givetryeat.GetGiveTryEatUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.ChangeGoodPriceUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.GetGoodAndCategoryUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.GetSetMealGroupUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.QueryGoodsInfoUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.SourceCodeVerifyUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncGoodPriceUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.SyncProductGroupUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.UpdateSelectGoodsUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.report.QueryGoodsStoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.GetReceivedSubjectUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.GetSubjectByGroupUseCase
import com.pelvatix.ris_mobile.ris_core.model.good.GetGoodCategoryResp
import com.pelvatix.ris_mobile.ris_core.model.good.GoodCategoryModel
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.good.GoodSetGroupModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.service.good.ChangePriceParams
import com.pelvatix.ris_mobile.ris_core.service.good.GoodParams
import com.pelvatix.ris_mobile.ris_core.service.good.UpdateSelectGoodParams
import com.pelvatix.ris_mobile.ris_data.local.subject.Subject
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionGoods
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyItem
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.FifoDTO
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.CheckGoodsStockReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GiveTryEatGoodsReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GiveTryEatGoodsResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject.SyncBasicDataReq
import com.pelvatix.ris_mobile.util.AppUtils
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.DevConfig
import java.math.BigDecimal

/**
 * 商品ViewModel，管理商品列表、组装、赠送商品等相关数据和业务逻辑。
 */
class GoodViewModel : BaseRequestViewModel() {
    /**
     * Returns the MutableLiveData itself rather than a LiveData view, so callers can write the
     * selected subject directly; the same holds for the next two getters.
     */
    fun getSelectedSubjectId(): MutableLiveData<Long> = selectedSubjectId
    fun getGoodList(): MutableLiveData<List<GoodModel>> = goodList
    fun getSelectedGroupId(): MutableLiveData<Long> = selectedGroupId
    /**
     * A new event object is posted on each call, so observers are notified even when no other
     * set-meal state has changed.
     */
    fun notifySetMealGoodsChanged() {
        setMealGoodsChangeEvent.value = SetMealGoodsChangeEvent()
    }
    fun setSelectedGood(model: GoodModel) {
        selectedGood.value = model
    }
    /**
     * Uses the lazily created set-meal group use case, which is built on the first call to
     * getSetMealGroupUseCase().
     */
    fun getSetMealGroup(good: GoodModel, onSuccess: (List<GoodSetGroupModel>) -> Unit, onFailure: (Failure) -> Unit) {
        getSetMealGroupUseCase().invoke(good, GoodViewModelGetSetMealGroupClosure(onFailure, onSuccess))
    }
    /**
     * The list is created on first use, and each new detail is inserted at index 0 so the newest
     * comes first. Changing the list's contents does not notify LiveData observers, so
     * AssemblyChangeEvent is posted by hand afterwards.
     */
    fun addAssemblyDetail(model: OrderDetailModel) {
        if (assemblyDetails.value == null) assemblyDetails.value = mutableListOf()
        assemblyDetails.value!!.add(0, model)
        assemblyChangeEvent.value = AssemblyChangeEvent()
    }
    /**
     * Goods with traceSourceSwitch 1 must have a non-null sourceCode of at least 33 characters,
     * and the character at index 19 must be a digit. Goods without tracing only go through the
     * stock check.
     */
    fun goodsVerify(goods: OrderDetailModel, qty: BigDecimal = goods.goodsQty, onSuccess: () -> Unit, verifyFailed: ((Int) -> Unit)? = null, scmStockNotEnough: (()->Unit)? = null) {
        if(goods.traceSourceSwitch == 1) {
            // Reads the single digit at index 19 as a day count. Digits 0 to 3 get 10 added: '2'
            // gives 12 days and '7' gives 7 days.
            val time = goods.sourceCode!!.substring(19, 20).toInt().let {
                if (it < 4) {
                    it + 10
                } else {
                    it
                }
            }
            // 溯源码中的时间加上天数后与当前时间的毫秒差
            val now = goods.sourceCode!!.substring(23, 33).let {
                // Parses characters 23 to 32 as yyMMddHHmm and adds the day count in milliseconds.
                // For 12 days that is 12 × 86,400,000 = 1,036,800,000 ms. It then subtracts the
                // current time, giving the time left before that deadline, which is negative once
                // the deadline has passed.
                it.formatStrToTime("yyMMddHHmm") + time * 24 * 60 * 60 * 1000 - System.currentTimeMillis()
            }
            // 配置的小时数换算成的毫秒数
            val afterDayTime = Config.sellEndHour * 60 * 60 * 1000
            // Fails with code 0 when less time is left than the configured window, and also when
            // the deadline has passed. An exact tie passes and moves on to the stock check.
            if (afterDayTime > now) {
                verifyFailed?.invoke(0)
                return
            }
            // Source-code verification starts only after the stock check calls verified. The
            // remaining time is passed into both closures.
            checkStoreStock(goods, qty, {
                verifySourceCodes(listOf(goods.sourceCode!!), GoodViewModelGoodsVerifyClosure1x1(now, verifyFailed, onSuccess, scmStockNotEnough))
            }, GoodViewModelGoodsVerifyClosure2(now, verifyFailed, scmStockNotEnough))
        } else {
            checkStoreStock(goods, qty, GoodViewModelGoodsVerifyClosure3(onSuccess), GoodViewModelGoodsVerifyClosure4(scmStockNotEnough))
        }
    }

    fun getPendingCountData(): LiveData<Int?> = pendingCountData

    /**
     * Cancels any sync still running before starting a new one. Failures are dropped by the empty
     * left branch of either.
     */
    fun syncProductGroup() {
        getSyncProductGroupUseCase().cancel()
        getSyncProductGroupUseCase().invoke("") {
            it.either({}, GoodViewModelGetProductGroupClosure1x2(this))
        }
    }

    /**
     * addAll at index 0 keeps the order of the incoming list but puts the whole block ahead of the
     * existing entries.
     */
    fun addAssemblyDetails(list: List<OrderDetailModel>) {
        if (assemblyDetails.value == null) assemblyDetails.value = mutableListOf()
        assemblyDetails.value!!.addAll(0, list)
        assemblyChangeEvent.value = AssemblyChangeEvent()
    }

    /**
     * Sets the combination-discount flag on the caller's params object before sending it, so the
     * caller sees that change too. Failures are ignored.
     */
    fun updateSelectGoods(goods: UpdateSelectGoodParams, onSuccess: (List<OrderDetailModel>) -> Unit) {
        goods.executeCombinationDiscount = Config.isExecuteCombinationDiscount
        updateSelectGoodsUseCase.invoke(goods) {
            it.either({}, GoodViewModelUpdateSelectGoodsClosure1x2(this, onSuccess))
        }
    }


    /**
     * Cancels the previous stock check before starting a new one on the same lazily created use
     * case.
     */
    fun checkGoodsStock(checkGoodsStockReq: CheckGoodsStockReq, onFailure: (Failure) -> Unit, onSuccess: () -> Unit) {
        val useCase = getCheckStockUseCase()
        useCase.cancel()
        useCase(checkGoodsStockReq, GoodViewModelCheckGoodsStockClosure(onFailure, onSuccess))
    }

    fun getGiveTryEatGoods(giveTryEatGoodsReq: GiveTryEatGoodsReq, onFailure: () -> Unit, onSuccess: (data: GiveTryEatGoodsResp) -> Unit) {
        getGiveTryEatUseCase().invoke(giveTryEatGoodsReq, GoodViewModelGetGiveTryEatGoodsClosure(onFailure, onSuccess))
    }

    /**
     * Does nothing, and never calls onSuccess, while searchGoods has no value. Otherwise it keeps
     * goods whose pluCode contains the keyword as a substring.
     */
    fun filterSearchByPluCode(keyword: String, onSuccess: (List<GoodModel>) -> Unit) {
        searchGoods.value?.let { goodList ->
            onSuccess(goodList.filter { it.pluCode != null && it.pluCode!!.contains(keyword) })
        }
    }

    fun getCheckStockUseCase(): CheckStockUseCase = checkStockUseCase

    /**
     * give picks the give list, and false picks the try-eat list. The barcode string is split on
     * commas and must match the keyword exactly: "690,691" matches "691" but not "69".
     */
    fun filterTotalByBarcode(keyword: String, give: Boolean = true, onSuccess: (List<GoodModel>) -> Unit) {
        (if (give) totalGiveGoods else totalTryEatGoods).value?.let { goodList ->
            onSuccess(goodList.filter { it.barcode.split(",").any { code -> code == keyword } })
        }

    }

    fun changePrice(goodsList: List<OrderDetailModel>, type: Int, onFailure: (Failure) -> Unit, onSuccess: () -> Any) {
        changeGoodPriceUseCase.invoke(ChangePriceParams(goodsList, type)) {
            it.either(GoodViewModelChangePriceClosure1x1(onFailure), GoodViewModelChangePriceClosure1x2(this, onSuccess))
        }
    }

    fun queryGoodsInfo(list: List<PromotionGoods>, onSuccess: (List<OrderDetailModel>) -> Unit, onFailure: (Failure) -> Unit) {
        queryGoodsInfoUseCase.invoke(list, GoodViewModelQueryGoodsInfoClosure(onFailure, onSuccess))
    }

    fun getSelectedSubjectIdData(): LiveData<Long> = selectedSubjectIdData

    fun getReceivedSubject(onSuccess: (data: List<Subject>) -> Unit) {
        getReceivedSubjectUseCase.invoke(Any(), GoodViewModelGetReceivedSubjectClosure(onSuccess))
    }

    /**
     * The when branches are tested in order and the first match wins. A store query is sent only
     * when no skip condition applies, and every skip branch calls verified synchronously.
     */
    private fun checkStoreStock(
        goods: OrderDetailModel,
        quantity: BigDecimal,
        verified: () -> Unit,
        verifyFailed: () -> Unit
    ) {
        when {
            /* 测试模式看判断库存开关*/
            AppUtils.isDebugMode() && !DevConfig.checkStore -> {
                verified()
            }
            // 称重商品直接返回 库存够
            goods.isWeigh == 1 ->{
                verified()
            }
            /*不判断库存*/
            Config.keyIsJudgeStock == 0 || Config.keyIsNotJudgeStock == 1 -> {
                verified()
            }
            /*加工半成品*/
            goods.productType?.toInt() == 12 && Config.keyShowProcessNode == 0 -> verified()
            /* 原料是否扣库存*/
            goods.deductionOfInventory != 1 -> verified()
            else -> queryGoodsStoreUseCase.invoke(
                CheckGoodsStoreReq(
                    App.service.basicData.store().brandID,
                    App.service.basicData.store().groupID,
                    App.service.basicData.store().orgID,
                    listOf(FifoDTO(goods.fifoID, goods.productID))
                ), GoodViewModelCheckGoodsStoreClosure(verified, quantity, goods, verifyFailed)
            )
        }

    }
    fun getSelectedGoodData(): LiveData<GoodModel?> = selectedGoodData

    fun getCategoryResultData(): LiveData<GetGoodCategoryResp> = categoryResultData

    /**
     * Appends at the end, unlike the assembly methods, which prepend. No change event is fired, so
     * observers of giveDetailsData are not told about the added item.
     */
    fun addGiveDetail(model: OrderDetailModel) {
        if (giveDetails.value == null) giveDetails.value = mutableListOf()
        giveDetails.value!!.add(model)
    }

    fun filterSearchByBarcode(keyword: String, onSuccess: (List<GoodModel>) -> Unit) {
        searchGoodsData.value?.let { goodList ->
            onSuccess(goodList.filter { it.barcode.split(",").any { code -> code == keyword } })
        }

    }

    fun getSetMealDetailData(): LiveData<OrderDetailModel?> = setMealDetailData

    /**
     * Besides returning the matches, apply writes them into goodList, which replaces the displayed
     * goods list with the filtered one.
     */
    fun filterSearchByConcatTmp(keyword: String, onSuccess: (List<GoodModel>) -> Unit) {
        searchGoodsData.value?.let { goodList ->
            onSuccess(goodList.filter { it.concatTmp.contains(keyword) }.apply { getGoodList().value = this })
        }
    }

    fun setTotalGiveGoods(totalGiveGoodList: List<GoodModel>) {
        totalGiveGoods.value = totalGiveGoodList
    }

    fun getSourceCodeVerifyUseCase(): SourceCodeVerifyUseCase = sourceCodeVerifyUseCase

    fun getSetMealGoodsChangeEventData(): LiveData<SetMealGoodsChangeEvent> = setMealGoodsChangeEventData

    fun getGoodCategories(): MutableLiveData<List<GoodCategoryModel>> = goodCategories

    fun getSelectedGroupIdData(): LiveData<Long> = selectedGroupIdData

    /**
     * Starts the goods-and-category load and then the product group sync. Both run asynchronously,
     * so nothing fixes which result arrives first.
     */
    fun getAllGoods() {
        goodAndCategoryUseCase.invoke(GoodParams()) {
            it.either(GoodViewModelGetAllGoodsClosure1x1(this), GoodViewModelGetAllGoodsClosure1x2(this))
        }
        syncProductGroup()
    }

    fun setSelectedOrderDetail(model: OrderDetailModel) {
        selectedOrderDetail.value = model
    }

    /**
     * Substring match against each entry of barcodeList. Goods whose barcodeList is null are
     * excluded, because the comparison with true fails.
     */
    fun filterSearchByBarcodeList(keyword: String, onSuccess: (List<GoodModel>) -> Unit) {
        searchGoods.value?.let { goodList ->
            onSuccess(goodList.filter { it.barcodeList?.any { code -> code.contains(keyword) } == true })
        }
    }

    /**
     * Creates the use case on the first call and keeps it for later calls.
     */
    internal fun syncGoodPrice(data: SyncBasicDataReq, success: () -> Any) {
        if (syncGoodPriceUseCase == null) {
            syncGoodPriceUseCase = App.service.create(::SyncGoodPriceUseCase, viewModelScope)
        }
        syncGoodPriceUseCase?.invoke(data) {
            it.either({}, GoodViewModelSyncGoodPriceClosure2x1x2(this, success))
        }
    }

    fun filterTotalByConcatTmp(keyword: String, give: Boolean, onSuccess: (List<GoodModel>) -> Unit) {
        (if (give) totalGiveGoods else totalTryEatGoods).value?.let { goodList ->
            onSuccess(goodList.filter { it.concatTmp.contains(keyword) })
        }
    }


    private var goodList: MutableLiveData<List<GoodModel>> = MutableLiveData()
    /**
     * Filled from outside this class. It is the source for searchGoodsData and for the PLU and
     * barcode-list filters.
     */
    internal var searchGoods = MutableLiveData<List<GoodModel>>()

    internal var orderDetails = MutableLiveData<List<OrderDetailModel>?>()
    private var syncGoodPriceUseCase: SyncGoodPriceUseCase? = null

    /**
     * Stores the removed item in setMealDetail before removing it. remove matches by equals and
     * does nothing when the list is null, but the change event is fired either way.
     */
    fun removeAssemblyDetail(model: OrderDetailModel) {
        this.setMealDetail.value = model
        assemblyDetails.value?.remove(model)
        assemblyChangeEvent.value = AssemblyChangeEvent()
    }

    /**
     * Delegated properties get a generated getter. Renaming it on the JVM avoids a clash with the
     * explicit getGiveTryEatUseCase() function, which has the same signature; the same applies to
     * the other annotated use cases.
     */
    @get:JvmName("giveTryEatUseCaseValue")
    private val giveTryEatUseCase: GetGiveTryEatUseCase by lazy { App.service.create(::GetGiveTryEatUseCase, viewModelScope)}
    @get:JvmName("syncProductGroupUseCaseValue")
    private val syncProductGroupUseCase: SyncProductGroupUseCase by lazy { App.service.create(::SyncProductGroupUseCase, viewModelScope)}
    @get:JvmName("setMealGroupUseCaseValue")
    private val setMealGroupUseCase: GetSetMealGroupUseCase by lazy { App.service.create(::GetSetMealGroupUseCase, viewModelScope)}
    /**
     * Unlike the lazy use cases, this one and the next are created when the view model is
     * constructed.
     */
    private val queryGoodsStoreUseCase: QueryGoodsStoreUseCase = App.service.create(::QueryGoodsStoreUseCase, viewModelScope)
    private val queryGoodsInfoUseCase: QueryGoodsInfoUseCase = App.service.create(::QueryGoodsInfoUseCase, viewModelScope)
    @get:JvmName("sourceCodeVerifyUseCaseValue")
    private val sourceCodeVerifyUseCase: SourceCodeVerifyUseCase by lazy { App.service.create(::SourceCodeVerifyUseCase, viewModelScope)}

    fun setTotalTryEatGoods(totalTryEatList: List<GoodModel>) {
        this.totalTryEatGoods.value = totalTryEatList
    }

    @get:JvmName("checkStockUseCaseValue")
    private val checkStockUseCase: CheckStockUseCase by lazy { App.service.create(::CheckStockUseCase, viewModelScope)}
    /**
     * goodsVerify and goodsIsValid share this use case, so starting either one cancels a
     * verification the other still has running.
     */
    internal fun verifySourceCodes(params: List<String>, success: (List<SourceCodeVerifyItem>?) -> Unit) {
        getSourceCodeVerifyUseCase().cancel()
        getSourceCodeVerifyUseCase().invoke(params, GoodViewModelSourceVerifyClosure(success))
    }
    internal var categoryResult = MutableLiveData<GetGoodCategoryResp>()
    fun getSearchGoodsData(): LiveData<List<GoodModel>> = searchGoodsData
    /**
     * Property initializers run in declaration order. Each read-only view must therefore come
     * after its backing MutableLiveData, as this one follows searchGoods, or it would capture
     * null.
     */
    internal val searchGoodsData: LiveData<List<GoodModel>> = searchGoods

    fun getTotalGiveGoodsData(): LiveData<List<GoodModel>> = totalGiveGoodsData

    internal val orderDetailsData: LiveData<List<OrderDetailModel>?> = orderDetails
    fun getOrderDetailsData(): LiveData<List<OrderDetailModel>?> = orderDetailsData

    fun getGiveTryEatUseCase(): GetGiveTryEatUseCase = giveTryEatUseCase

    private val goodListData: LiveData<List<GoodModel>> = goodList

    private var totalGiveGoods = MutableLiveData<List<GoodModel>>()
    fun getSyncProductGroupUseCase(): SyncProductGroupUseCase = syncProductGroupUseCase

    private val totalGiveGoodsData: LiveData<List<GoodModel>> = totalGiveGoods

    private var totalTryEatGoods = MutableLiveData<List<GoodModel>>()
    internal var goodCategories = MutableLiveData<List<GoodCategoryModel>>()

    internal val categoryResultData: LiveData<GetGoodCategoryResp> = categoryResult

    private var selectedGroupId = MutableLiveData<Long>()
    fun getSetMealGroupUseCase(): GetSetMealGroupUseCase = setMealGroupUseCase

    private var selectedGroupIdData: LiveData<Long> = selectedGroupId

    private var selectedSubjectId = MutableLiveData<Long>()

    private var selectedSubjectIdData: LiveData<Long> = selectedSubjectId

    private val totalTryEatGoodsData: LiveData<List<GoodModel>> = totalTryEatGoods

    fun getSelectedOrderDetailData(): LiveData<OrderDetailModel?> = selectedOrderDetailData

    /**
     * Holds a MutableList that the add and remove methods change in place instead of replacing it.
     */
    private var assemblyDetails = MutableLiveData<MutableList<OrderDetailModel>?>()

    internal val assemblyDetailsData: LiveData<MutableList<OrderDetailModel>?> = assemblyDetails

    fun getAssemblyDetailsData(): LiveData<MutableList<OrderDetailModel>?> = assemblyDetailsData

    private var selectedOrderDetail = MutableLiveData<OrderDetailModel?>()
    private val selectedOrderDetailData: LiveData<OrderDetailModel?> = selectedOrderDetail
    private var selectedGood = MutableLiveData<GoodModel?>()
    private val selectedGoodData: LiveData<GoodModel?> = selectedGood
    private var setMealGroups = MutableLiveData<List<GoodSetGroupModel>?>()
    private val setMealGroupsData: LiveData<List<GoodSetGroupModel>?> = setMealGroups
    private var setMealDetail = MutableLiveData<OrderDetailModel?>()

    private val setMealDetailData: LiveData<OrderDetailModel?> = setMealDetail
    private val assemblyChangeEvent = MutableLiveData<AssemblyChangeEvent>()
    internal val assemblyChangeEventData: LiveData<AssemblyChangeEvent> = assemblyChangeEvent

    fun getAssemblyChangeEventData(): LiveData<AssemblyChangeEvent> = assemblyChangeEventData

    /**
     * After setGiveDetails, this holds the caller's own list, so add and remove change that same
     * list.
     */
    private var giveDetails = MutableLiveData<MutableList<OrderDetailModel>?>()
    fun getSetMealGroupsData(): LiveData<List<GoodSetGroupModel>?> = setMealGroupsData

    private val goodAndCategoryUseCase: GetGoodAndCategoryUseCase = App.service.create(::GetGoodAndCategoryUseCase, viewModelScope)
    internal val giveDetailsData: LiveData<MutableList<OrderDetailModel>?> = giveDetails
    private var giveDetail = MutableLiveData<OrderDetailModel?>()

    private val giveDetailData: LiveData<OrderDetailModel?> = giveDetail
    private var pendingCount = MutableLiveData<Int?>()
    fun getTotalTryEatGoodsData(): LiveData<List<GoodModel>> = totalTryEatGoodsData

    private val pendingCountData: LiveData<Int?> = pendingCount

    private val updateSelectGoodsUseCase: UpdateSelectGoodsUseCase = App.service.create(::UpdateSelectGoodsUseCase, viewModelScope)
    private val changeGoodPriceUseCase: ChangeGoodPriceUseCase = App.service.create(::ChangeGoodPriceUseCase, viewModelScope)
    private val getSubjectByGroupUseCase: GetSubjectByGroupUseCase = App.service.create(::GetSubjectByGroupUseCase, viewModelScope)
    private val setMealGoodsChangeEvent = MutableLiveData<SetMealGoodsChangeEvent>()
    internal val setMealGoodsChangeEventData: LiveData<SetMealGoodsChangeEvent> = setMealGoodsChangeEvent

    private val getReceivedSubjectUseCase: GetReceivedSubjectUseCase = App.service.create(::GetReceivedSubjectUseCase, viewModelScope)

    fun getGiveDetailsData(): LiveData<MutableList<OrderDetailModel>?> = giveDetailsData

    fun getGiveDetailData(): LiveData<OrderDetailModel?> = giveDetailData

    /**
     * Resets the selection and assembly state and fires both events so observers redraw. Give
     * state is left alone and is reset only by clearGive.
     */
    fun clearSelection() {
        selectedOrderDetail.value = null
        assemblyDetails.value = null
        selectedGood.value = null
        setMealGroups.value = null
        setMealGoodsChangeEvent.value = SetMealGoodsChangeEvent()
        assemblyChangeEvent.value = AssemblyChangeEvent()
    }

    /**
     * Flattens each order line together with its assembly lines so that both kinds are checked.
     */
    fun goodsIsValid(orderModel: OrderModel, onSuccess: () -> Unit, onInvalid: ((List<OrderDetailModel>) -> Unit)?) {
        // 订单商品及其组装明细
        val goodsList = ArrayList<OrderDetailModel>()
        for (model in orderModel.goodList) {
            goodsList.add(model)
            if (!model.goodsAssemblyList.isNullOrEmpty()) {
                goodsList.addAll(model.goodsAssemblyList!!)
            }
        }
        // 商品列表中找不到的订单商品
        val missingGoods: MutableList<OrderDetailModel> = ArrayList()
        // Lines count as missing only once the search list has loaded. Before that, nothing is
        // flagged.
        if (searchGoodsData.value != null) {
            for (model in goodsList) {
                // Matches on goodsID by a linear scan of the search list for each order line.
                if (getSearchGoodsData().value?.find { it.goodsID == model.goodsID } == null) {
                    missingGoods.add(model)
                }
            }
        }
        // Keeps only lines with traceSourceSwitch 1 and maps a null code to an empty string, so
        // the list has one entry for each traced line.
        val sourceCodes = goodsList.filter { it.traceSourceSwitch == 1 }.map { it.sourceCode ?: "" }
        verifySourceCodes(sourceCodes, GoodViewModelCheckGoodsIsValidClosure3(missingGoods, onSuccess, onInvalid, goodsList, orderModel))
    }

    /**
     * Replaces the list reference without copying it. Later calls to addGiveDetail and
     * removeGiveDetail change the caller's list.
     */
    fun setGiveDetails(goodsList: MutableList<OrderDetailModel>) {
        giveDetails.value = goodsList
    }

    /**
     * Both outcomes go to closures; the failure branch is bound to this view model.
     */
    fun getSubjectByGroup(paySubjectGroupCode: String, onSuccess: (res: List<Subject>) -> Unit) {
        getSubjectByGroupUseCase.invoke(paySubjectGroupCode) {
            it.either(GoodViewModelGetSubjectByGroupClosure1x1(this), GoodViewModelGetSubjectByGroupClosure1x2(onSuccess))
        }
    }

    fun setSetMealGroups(model: List<GoodSetGroupModel>) {
        setMealGroups.value = model
    }

    /**
     * Clears the give list, the last removed give detail and the pending count. Assembly and
     * selection state are left unchanged.
     */
    fun clearGive() {
        giveDetails.value = null
        giveDetail.value = null
        pendingCount.value = null
    }

    /**
     * Records the removed model in giveDetail. Removal does nothing when the list is null, but
     * giveDetail is still set.
     */
    fun removeGiveDetail(model: OrderDetailModel) {
        giveDetails.value?.remove(model)
        giveDetail.value = model
    }

}
