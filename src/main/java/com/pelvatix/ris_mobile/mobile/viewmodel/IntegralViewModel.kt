/*
 * Holds the state of a points-exchange screen (member card, chosen activity and an ordered list of
 * selected gifts) and carries a selection through to a settled order. Gifts enter through addGift,
 * verifyGoods or updateGift; ordinary goods pass checkGiftBlacklist and then giftVerify, which for
 * trace-source goods first checks the code's remaining shelf life, then stock, then verifies the
 * code remotely. confirm first builds and passes an OrderModel to the integral subject use case
 * through createOrder, and only in its callback builds and sends the exchange request. Gift
 * objects are mutated in place, so their exchangeNum changes are seen by every holder of the same
 * instance. Every .value write is a LiveData setValue, so these methods must run on the main
 * thread.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.order.utils.ConfigHelper
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.extension.parseTimestamp
import com.pelvatix.ris_mobile.ris_base.extension.toDateString
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.event.IntegralChangeEvent
import com.pelvatix.ris_mobile.ris_core.interactor.good.GetGoodAndCategoryUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.SourceCodeVerifyUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.integral.ExchangeIntegralUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.integral.GetIntegralActivityUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.integral.GetIntegralGoodsUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.DeleteOrderDetailsUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.SubmitOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.SyncUploadOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.report.QueryGoodsStoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.IntegralExchangeSubjectParams
import com.pelvatix.ris_mobile.ris_core.interactor.subject.IntegralExchangeSubjectUseCase
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.good.transformOrderDetail
import com.pelvatix.ris_mobile.ris_core.model.member.GiftExchangeInfo
import com.pelvatix.ris_mobile.ris_core.model.member.PointExchangePrintModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.print.PrinterModel
import com.pelvatix.ris_mobile.ris_core.print.transPointExchangePrintModel
import com.pelvatix.ris_mobile.ris_core.service.good.GoodParams
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_core.util.OrderUtil
import com.pelvatix.ris_mobile.ris_core.util.PrinterUtil
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Event
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.IntegralActivityReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.IntegralActivityResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.IntegralExchangeReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.JoinGift
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyItem
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.FifoDTO
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.util.AppUtils
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.DevConfig
import com.pelvatix.ris_mobile.util.JsonUtil
import com.pelvatix.ris_mobile.util.PrinterInitUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.checkGiftBlacklist
import kotlinx.coroutines.launch
import java.math.BigDecimal

class IntegralViewModel : BaseRequestViewModel() {
    /**
     * Member card for the exchange; confirm dereferences it with !!, so a card must be set before
     * confirming, while queryActivity tolerates null.
     */
    internal val cardInfoData = MutableLiveData<CardInfoResult?>()
    private val cardInfoLiveData: LiveData<CardInfoResult?> = cardInfoData
    private val activityData = MutableLiveData<Event?>()
    val activityLiveData: LiveData<Event?> = activityData
    /**
     * Newest entries sit at index 0. Trace-source gifts are added as separate entries, so one
     * giftID can appear several times, which is why quantity limits are summed across matching
     * entries.
     */
    private val selectedGifts = mutableListOf<Gift>()
    private val integralChangeData = MutableLiveData<IntegralChangeEvent?>()
    internal val integralChangeLiveData: LiveData<IntegralChangeEvent?> = integralChangeData
    /**
     * Receives a gift whose goodsStatus was set to 1 by the shelf-life check in giftVerify.
     */
    internal val giftChangeData = MutableLiveData<Gift?>()
    private val giftChangeLiveData: LiveData<Gift?> = giftChangeData
    internal var goodsListData = MutableLiveData<List<GoodModel>?>()

    private val integralActivityUseCase =
        App.service.create(::GetIntegralActivityUseCase, viewModelScope)
    internal val integralGoodsUseCase =
        App.service.create(::GetIntegralGoodsUseCase, viewModelScope)
    private val exchangeIntegralUseCase =
        App.service.create(::ExchangeIntegralUseCase, viewModelScope)
    internal val submitOrderUseCase =
        App.service.create(::SubmitOrderUseCase, viewModelScope)
    internal val deleteOrderDetailsUseCase =
        App.service.create(::DeleteOrderDetailsUseCase, viewModelScope)
    private val integralExchangeSubjectUseCase =
        App.service.create(::IntegralExchangeSubjectUseCase, viewModelScope)
    internal val syncUploadOrderUseCase =
        App.service.create(::SyncUploadOrderUseCase, viewModelScope)
    private val queryGoodsStoreUseCase =
        App.service.create(::QueryGoodsStoreUseCase, viewModelScope)
    /**
     * Created lazily on first access and then shared by every sourceCodeVerify call.
     */
    val sourceCodeVerifyUseCase: SourceCodeVerifyUseCase by lazy {
        App.service.create(::SourceCodeVerifyUseCase, viewModelScope)
    }

    private val goodAndCategoryUseCase =
        App.service.create(::GetGoodAndCategoryUseCase, viewModelScope)
    private val printerManager = App.service.printerManager

    fun setCardInfo(value: CardInfoResult?) {
        cardInfoData.value = value
    }

    fun setActivity(info: Event) {
        activityData.value = info
    }

    /**
     * Sums exchangeNum over every selected entry with the same giftID and compares against the
     * limit held by the first match; giftTotalCount 0 means no limit. Example: limit 5, entries
     * holding 2 and 1, num 2 gives 5 >= 5, true; num 3 gives false. A gift not yet selected always
     * returns true, so the limit is not checked on its first addition.
     */
    fun canExchange(gift: Gift, num: Int): Boolean {
        return selectedGifts.firstOrNull { it.giftID == gift.giftID }?.let { old ->
            val count = selectedGifts.filter { it.giftID == gift.giftID }.sumOf { it.exchangeNum }
            old.giftTotalCount == 0 || old.giftTotalCount >= count + num
        } ?: true
    }

    fun notifyIntegralChanged() {
        integralChangeData.value = IntegralChangeEvent()
    }

    /**
     * Non-trace-source gifts are merged by giftID and take their new quantity from tmpExchangeNum;
     * trace-source gifts are always inserted as a new entry. Either way an integral change event
     * is emitted.
     */
    fun updateGift(gift: Gift) {
        if (gift.traceSourceSwitch != 1) {
            if (selectedGifts.any { it.giftID == gift.giftID }) {
                selectedGifts.firstOrNull { it.giftID == gift.giftID }?.apply {
                    exchangeNum = gift.tmpExchangeNum
                }
            } else {
                selectedGifts.add(0, gift)
            }
        } else {
            selectedGifts.add(0, gift)
        }
        integralChangeData.value = IntegralChangeEvent()
    }

    /**
     * Resets exchangeNum to 1 on each Gift object before dropping it, so an instance picked again
     * later starts from one; the activity is also cleared because it is tied to a non-empty
     * selection.
     */
    fun clearGiftList() {
        selectedGifts.forEach {
            it.exchangeNum = 1
        }
        selectedGifts.clear()
        activityData.value = null
        notifyIntegralChanged()
    }

    /**
     * Unlike clearGiftList, leaves exchangeNum on the gifts untouched, emits no integral change
     * event, and also clears the card and the last changed gift.
     */
    fun clear() {
        activityData.value = null
        cardInfoData.value = null
        giftChangeData.value = null
        selectedGifts.clear()
    }

    /**
     * Matching uses equals via contains/remove; removing the last gift also clears the activity,
     * as clearGiftList does.
     */
    fun removeGift(item: Gift) {
        if (selectedGifts.contains(item)) {
            item.apply {
                exchangeNum = 1
            }
            selectedGifts.remove(item)
            if (selectedGifts.isEmpty()) {
                activityData.value = null
            }
            notifyIntegralChanged()
        }
    }

    /**
     * Routes presentType 1 to addPresentGift, which skips the blacklist, stock and source-code
     * checks; every other type goes through addGoods.
     */
    fun addGift(gift: Gift, num: Int = 1, onSuccess: () -> Unit) {
        // 赠品
        if (gift.presentType == 1) {
            addPresentGift(
                gift,
                num,
                onSuccess = onSuccess
            )
        } else {
            addGoods(
                gift,
                num,
                onSuccess = onSuccess
            )
        }
    }

    /**
     * Reports through onSuccess with -1 as the first argument when the source code is already
     * selected or the quantity limit would be exceeded, so callers must treat -1 as a rejection.
     */
    fun verifyGoods(gift: Gift, num: Int = 1, onSuccess: (Int, Gift) -> Unit) {
        if (!gift.sourceCode.isNullOrEmpty() && selectedGifts.any { it.sourceCode == gift.sourceCode }) {
            ToastUtil.show(message = App.context.getString(R.string.source_goods_yet_exist))
            onSuccess(-1, gift)
            return
        }
        if (canExchange(
                gift,
                num
            )
        ) {
            // For an already selected gift, num is a delta: stock is checked for num alone, and
            // newNum is clamped to at least 1, e.g. exchangeNum 1 with num -3 gives 1 rather than
            // -2.
            if (selectedGifts.contains(gift)) {
                val oldGift = selectedGifts.first { it == gift }
                var newNum =
                    if ((oldGift.exchangeNum + num) < 1) 1 else oldGift.exchangeNum + num
                oldGift.checkGiftBlacklist(
                    {
                        giftVerify(
                            oldGift,
                            BigDecimal.valueOf(num.toLong()),
                            IntegralViewModelVerifyGoodsClosure2x1(oldGift, newNum, onSuccess),
                            IntegralViewModelVerifyGoodsClosure2x2(onSuccess, gift)
                        )
                    },
                    IntegralViewModelVerifyGoodsClosure3(oldGift, newNum, this, gift)
                )
            } else {
                // A new gift is always verified for a quantity of one, regardless of num.
                gift.checkGiftBlacklist(
                    {
                        giftVerify(
                            gift,
                            BigDecimal.ONE,
                            IntegralViewModelVerifyGoodsClosure4x1(gift, onSuccess),
                            IntegralViewModelVerifyGoodsClosure4x2(onSuccess, gift)
                        )
                    },
                    IntegralViewModelVerifyGoodsClosure5(gift, this)
                )
            }
        } else {
            onSuccess(-1, gift)
        }
    }

    /**
     * qty defaults to the gift's current exchangeNum. Non-trace-source goods go straight to
     * checkInventoryThen; trace-source goods first pass a shelf-life check.
     */
    fun giftVerify(
        gift: Gift,
        qty: BigDecimal = BigDecimal.valueOf(gift.exchangeNum.toLong()),
        onSuccess: () -> Unit,
        onFailure: (() -> Unit)? = null
    ) {
        val goods = gift.transformOrderDetail()
        if (goods.traceSourceSwitch == 1) {
            // the day offset and the time stamp are read from fixed positions of the source code
            val day =
                goods.sourceCode!!.substring(19, 20).toInt().let { if (it < 4) it + 10 else it }
            // Result is the milliseconds left until the timestamp plus the day offset, measured
            // from the device clock.
            val expireAt = goods.sourceCode!!.substring(23, 33).parseTimestamp("yyMMddHHmm") +
                    day * 24 * 60 * 60 * 1000 - System.currentTimeMillis()
            // Blocks the gift when less than sellEndHour hours remain, e.g. sellEndHour 2 is
            // 7,200,000 ms, so 1 hour left is blocked. In that case neither onSuccess nor
            // onFailure runs; the caller learns of it only through giftChangeData.
            if (Config.sellEndHour * 60 * 60 * 1000 > expireAt) {
                gift.goodsStatus = 1
                giftChangeData.value = gift
                return
            }
            // Stock is checked before the source code is verified remotely, and the remote call is
            // made only if the stock check reports success.
            checkInventoryThen(
                goods,
                qty,
                onSuccess = {
                    sourceCodeVerify(
                        listOf(goods.sourceCode!!),
                        IntegralViewModelGiftVerifyClosure1x1(expireAt, gift, this, onSuccess, onFailure)
                    )
                },
                onFailure = IntegralViewModelGiftVerifyClosure2(onFailure)
            )
        } else {
            checkInventoryThen(
                goods,
                qty,
                onSuccess = IntegralViewModelGiftVerifyClosure3(onSuccess),
                onFailure = IntegralViewModelGiftVerifyClosure4(onFailure)
            )
        }
    }

    /**
     * Order creation comes first; the exchange request is built only inside its callback, with the
     * generated orderNO, so a failed order step means no exchange is sent.
     */
    fun confirm(onSuccess: () -> Unit, onFailure: (Failure) -> Unit) {
        createOrder(selectedGifts) { order ->
            val presentGifts = getSelectedGifts().filter { it.presentType == 9 }
            val groupPresentGifts = presentGifts.groupBy { it.goodsID }

            val giftGifts = getSelectedGifts().filter { it.presentType == 1 }
            val groupGiftGifts = giftGifts.groupBy { it.giftConfID }
            val joinGifts = mutableListOf<JoinGift>()
            groupPresentGifts.entries.forEach { entry ->
                joinGifts.add(
                    JoinGift(
                        entry.value[0].eventID,
                        entry.value.sumOf { it.exchangeNum },
                        entry.value[0].giftID,
                        entry.value[0].giftConfID
                    )
                )
            }
            groupGiftGifts.entries.forEach { entry ->
                joinGifts.add(
                    JoinGift(
                        entry.value[0].eventID,
                        entry.value.sumOf { it.exchangeNum },
                        entry.value[0].giftID,
                        entry.value[0].giftConfID
                    )
                )
            }
            // The total count sums every selected gift, including types that are not in joinGifts.
            // Both card and activity are dereferenced with !!, so both must be set.
            val req = IntegralExchangeReq(
                cardInfoData.value!!,
                App.service.basicData.store().orgCode,
                activityLiveData.value!!.itemID,
                ConfigHelper.INSTANCE.groupId,
                getSelectedGifts().sumOf { it.exchangeNum },
                joinGifts,
                shopID = App.service.basicData.store().shopID,
                shopName = App.service.basicData.store().shopName,
                orderNo = order.orderNO
            )
            exchangeIntegralUseCase.invoke(
                req,
                IntegralViewModelConfirmClosure1x3(onFailure, this, order, req, onSuccess)
            )
        }
    }

    /**
     * Lines are grouped by goodsID with summed quantity and points. integralUseCount sums total
     * over all selections, and the after-balance is the card's pointBalance minus it, e.g. 1000
     * minus 200 and 300 gives 500.
     */
    internal fun printPointExchangeSlip(order: OrderModel, activeCard: CardInfoResult) {
        val model = PointExchangePrintModel()
        model.giftList = selectedGifts.groupBy { gift ->
            gift.goodsID
        }.map { entry ->
            GiftExchangeInfo(
                entry.value[0].giftName,
                entry.value.sumBy { it.exchangeNum },
                entry.value.sumBy { it.total }
            )
        }
        model.shopName = App.service.basicData.store().shopName
        model.posCode = App.service.basicData.store().posCode
        model.operator = App.service.basicData.user().empName

        model.transTime = order.actionTime.toDateString("yyyy-MM-dd HH:mm:ss")
        model.orderNo = order.orderNO
        model.cardNO = activeCard.cardNO

        model.cardLevelName = activeCard.cardLevelName

        model.customerName = activeCard.customerName
        model.customerMobile = activeCard.customerMobile
        model.integralUseCount = getSelectedGifts().sumBy { it.total }.toDouble()
        model.transAfterPointBalance = activeCard.pointBalance - model.integralUseCount
        model.linTel = App.service.basicData.store().linkTel
        model.address = App.service.basicData.store().address
        val printer =
            PrinterInitUtil.currentPrinter()
        // With no current printer nothing is printed and no message is shown.
        if (printer != null) {
            // A 58 page size picks the 58 template; any other size falls back to the 80 template.
            val btnStr =
                if (printer.pageSize.value.toInt() == 58) {
                    Config.printerPointExchangeModel58
                } else {
                    Config.printerPointExchangeModel80
                }

            // An empty template stops printing after a toast, before any JSON parsing.
            if (btnStr.isEmpty()) {
                ToastUtil.show(message = "未检测到小票模板")
                return
            }

            val printerModel =
                JsonUtil.gson.fromJson(btnStr, PrinterModel::class.java)
            val txtCommand = transPointExchangePrintModel(
                model,
                printerModel,
                PrinterUtil.getPageSize(printer),
                PrinterUtil.getTextNumber(printer)
            ).let {
                PrintJob(it)
            }
            printerManager.printContent(txtCommand)
        }
    }

    /**
     * Without a card, level and type IDs are sent as empty strings rather than failing.
     */
    fun queryActivity(onSuccess: (IntegralActivityResp) -> Unit, onFailure: (Failure) -> Unit) {
        val req = IntegralActivityReq(
            cardLevelID = cardInfoData.value?.cardLevelID ?: "",
            cardTypeID = cardInfoData.value?.cardTypeID ?: "",
            groupID = ConfigHelper.INSTANCE.groupId,
            shopID = App.service.basicData.store().shopID,
            shopPath = App.service.basicData.store().shopPath
        )
        integralActivityUseCase(req) {
            it.fold(
                IntegralViewModelQueryActivityClosure1x1(this, onFailure),
                IntegralViewModelQueryActivityClosure1x2(this, onSuccess)
            )
        }
    }

    /**
     * Logs the upload start with the taken cost before launching the work in viewModelScope, which
     * is cancelled when this ViewModel is cleared.
     */
    internal fun uploadOrder(orderModel: OrderModel, onFailure: () -> Unit) {
        val cost = Cost.tmpCost.take()
        ElkLog.log(
            OperationLog(
                "uploadIntegralOrder",
                "开始上传，组装数据",
                orderModel.orderNO,
                cost
            )
        )
        viewModelScope.launch(block = IntegralViewModelUploadOrderClosure(orderModel, this, onFailure))
    }

    /**
     * Calls onSuccess immediately and skips the stock query when any of these holds: debug mode
     * with checkStore off, weighed goods, stock judging disabled by config, goods not deducting
     * inventory, or productType 12 while keyShowProcessNode is 0. Otherwise one FifoDTO is
     * queried.
     */
    private fun checkInventoryThen(
        goods: OrderDetailModel,
        qty: BigDecimal,
        onSuccess: () -> Unit,
        onFailure: (() -> Unit)? = null
    ) {
        if (AppUtils.isDebugMode() && !DevConfig.checkStore) {
            onSuccess()
            return
        }
        //称重不验证库存
        if (goods.isWeigh == 1) {
            onSuccess.invoke()
            return
        }
        if ((Config.keyIsJudgeStock == 0) || (Config.keyIsNotJudgeStock == 1) || goods.deductionOfInventory != 1) {
            onSuccess.invoke()
            return
        }
        if (goods.productType == 12 && Config.keyShowProcessNode == 0) {
            onSuccess.invoke()
            return
        }
        val req = CheckGoodsStoreReq(
            App.service.basicData.store().brandID,
            App.service.basicData.store().groupID,
            App.service.basicData.store().orgID,
            listOf(
                FifoDTO(
                    goods.fifoID, goods.productID
                )
            )
        )

        // A null onFailure is replaced by a no-op so the closure always has a handler.
        queryGoodsStoreUseCase(
            req,
            IntegralViewModelCheckGoodsStoreClosure(onFailure ?: {}, this, qty, goods, onSuccess)
        )
    }

    internal fun sourceCodeVerify(
        codeList: List<String>,
        onSuccess: (List<SourceCodeVerifyItem>?) -> Unit
    ) {
        // cancel runs on the shared instance before every invoke.
        sourceCodeVerifyUseCase.cancel()
        sourceCodeVerifyUseCase.invoke(codeList, IntegralViewModelSourceVerifyClosure(onSuccess))
    }

    fun getExchangeIntegralUseCase() = exchangeIntegralUseCase

    fun getIntegralGoodsUseCase(): GetIntegralGoodsUseCase = integralGoodsUseCase

    fun getGiftChangeLiveData() = giftChangeLiveData

    fun getSubmitOrderUseCase() = submitOrderUseCase

    fun getCardInfo() = cardInfoData.value

    fun getSelectedGifts(): List<Gift> = selectedGifts

    fun getIntegralChangeLiveData() = integralChangeLiveData

    fun getCardInfoLiveData() = cardInfoLiveData

    fun getSyncUploadOrderUseCase() = syncUploadOrderUseCase

    fun getDeleteOrderDetailsUseCase() = deleteOrderDetailsUseCase

    fun getGoodsListData() = goodsListData

    fun loadAllGoods() {
        goodAndCategoryUseCase.invoke(
            GoodParams()
        ) { result ->
            result.fold(
                IntegralViewModelGetAllGoodsClosure1x1(this),
                IntegralViewModelGetAllGoodsClosure1x2(this)
            )
        }
    }

    /**
     * Rejects a source code that is already selected, and any increase that exceeds the limit per
     * canExchange, with a toast and without calling onSuccess.
     */
    private fun addGoods(gift: Gift, num: Int, onSuccess: () -> Unit) {
        if (!gift.sourceCode.isNullOrEmpty() && selectedGifts.any { it.sourceCode == gift.sourceCode }) {
            ToastUtil.show(message = App.context.getString(R.string.source_goods_yet_exist))
            return
        }
        if (canExchange(
                gift,
                num
            )
        ) {
            // New goods are verified for a quantity of one; existing goods are verified for the
            // delta num with newNum clamped to at least 1.
            if (!selectedGifts.contains(gift)) {
                gift.checkGiftBlacklist(
                    {
                        giftVerify(
                            gift,
                            BigDecimal.ONE,
                            IntegralViewModelAddGoodsClosure4x1(this, gift, onSuccess)
                        )
                    },
                    IntegralViewModelAddGoodsClosure5(gift, this)
                )
            } else {
                // Trace-source goods cannot change quantity once selected, since each code stands
                // for its own entry.
                if (gift.traceSourceSwitch == 1) {
                    ToastUtil.show(message = "溯源码商品不可改量")
                    return
                }
                var oldGift = selectedGifts.first { it == gift }
                var newNum =
                    if ((oldGift.exchangeNum + num) < 1) 1 else oldGift.exchangeNum + num
                oldGift.checkGiftBlacklist(
                    {
                        giftVerify(
                            oldGift,
                            BigDecimal.valueOf(num.toLong()),
                            IntegralViewModelAddGoodsClosure2x1(oldGift, newNum, this, gift, onSuccess)
                        )
                    },
                    IntegralViewModelAddGoodsClosure3(gift, newNum, this)
                )
            }
        } else {
            ToastUtil.show(message = "超过最大限兑数量")
        }
    }

    /**
     * No blacklist, stock or source-code check here. An existing entry is limited directly by
     * giftTotalCount (0 means unlimited) and clamped to at least 1; a new one is inserted at index
     * 0. Listeners are notified before onSuccess.
     */
    private fun addPresentGift(gift: Gift, num: Int, onSuccess: () -> Unit) {
        if (selectedGifts.contains(gift)) {
            val oldGift = selectedGifts.first { it == gift }
            if (oldGift.giftTotalCount != 0 &&
                oldGift.giftTotalCount < oldGift.exchangeNum + num
            ) {
                ToastUtil.show(message = "超出最大限兑数量")
                return
            }
            oldGift.exchangeNum =
                if ((oldGift.exchangeNum + num) >= 1) oldGift.exchangeNum + num else 1
        } else {
            selectedGifts.add(0, gift)
        }
        notifyIntegralChanged()
        onSuccess()
    }

    /**
     * 组装订单数据
     */
    private fun createOrder(list: List<Gift>, onSuccess: (OrderModel) -> Unit) {
        // shopID is filled from the store's orgID, not its shopID; orderNO is generated from the
        // store's orgCode and posCode.
        val voucherOrder = OrderModel(
            groupID = App.service.basicData.store().groupID,
            groupName = App.service.basicData.store().groupName,
            brandID = App.service.basicData.store().brandID,
            brandName = App.service.basicData.store().brandName ?: "",
            shopID = App.service.basicData.store().orgID,
            shopName = App.service.basicData.store().shopName,
            createBy = App.service.basicData.user().loginName,
            accountNum = App.service.basicData.user().loginName,
            actionTime = ServerTimeUtil.getCurrentTimeMillis(),
            operatorID = App.service.basicData.user().loginName,
            orderType = 19,
            billSource = 6,
            orderStatus = OrderStatus.SETTLED,
            orderNO = OrderUtil.createBillNo(App.service.basicData.store().orgCode,App.service.basicData.store().posCode),
            deviceName = App.service.basicData.store().posCode,
            goodList = list.map { it.transformOrderDetail() } as MutableList<OrderDetailModel>
        )
        // The amount is the sum of getGoodsTotalAmt over the converted lines, and the points are
        // the sum of each gift's total, e.g. totals 200 and 300 give 500. The activity must be set
        // or !! throws.
        integralExchangeSubjectUseCase.invoke(
            IntegralExchangeSubjectParams(
                voucherOrder,
                SubjectType.INTEGRAL.value,
                voucherOrder.goodList.fold(BigDecimal.ZERO, { acc, m -> acc.add(m.getGoodsTotalAmt()) }),
                selectedGifts.fold(
                    BigDecimal.ZERO,
                    { acc, m -> acc.add(BigDecimal.valueOf(m.total.toLong())) }),
                activityLiveData.value!!
            ),
            IntegralViewModelCreateOrderClosure5(voucherOrder, this, onSuccess)
        )
    }
}
