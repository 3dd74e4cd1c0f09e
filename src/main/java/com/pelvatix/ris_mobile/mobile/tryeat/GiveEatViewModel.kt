/*
 * Keeps one try-eat or give-away order in memory and takes it from adding goods to upload and
 * local save. The current order is whatever order the last NewOrderEvent or UpdateOrderEvent in
 * orderChangedLiveData carries. getCurrentOrder posts a fresh order when none exists, and each
 * goods edit posts an UpdateOrderEvent so observers of orderChanges refresh. Settling runs as a
 * chain: uploadGiveOrTryEatOrder sets the bill type and builds the pay subject, uploadOrder
 * assembles and sends the request, then saveOrder marks the order settled and stores it. Any
 * failed step goes to handleFailure and the chain stops there.
 */
package com.pelvatix.ris_mobile.mobile.tryeat

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.order.enums.OrderTypeEnum
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.event.NewOrderEvent
import com.pelvatix.ris_mobile.ris_core.event.OrderChangedEvent
import com.pelvatix.ris_mobile.ris_core.event.UpdateOrderEvent
import com.pelvatix.ris_mobile.ris_core.interactor.order.GenerateOrderNoUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.OrderInitParams
import com.pelvatix.ris_mobile.ris_core.interactor.order.SubmitOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.SyncUploadOrderParams
import com.pelvatix.ris_mobile.ris_core.interactor.order.SyncUploadOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.SubjectTryEatGiveParam
import com.pelvatix.ris_mobile.ris_core.interactor.subject.TryEatGiveSubjectUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.createReq
import com.pelvatix.ris_mobile.ris_core.model.order.noteTransform
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_base.constants.Constant
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.DataReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderGoodCouponReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.UploadOrderReq
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.PrinterInitUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GiveEatViewModel : BaseRequestViewModel() {
    /**
     * Each use case is built on first use and is given viewModelScope, so its work is bound to
     * this view model's lifetime.
     */
    val submitOrderUseCase by lazy { App.service.create(::SubmitOrderUseCase, viewModelScope) }
    val syncUploadOrderUseCase by lazy {
        App.service.create(
            ::SyncUploadOrderUseCase,
            viewModelScope
        )
    }
    val generateOrderNoUseCase by lazy {
        App.service.create(
            ::GenerateOrderNoUseCase,
            viewModelScope
        )
    }
    private val tryEatGiveSubjectUseCase by lazy {
        App.service.create(
            ::TryEatGiveSubjectUseCase,
            viewModelScope
        )
    }
    /**
     * The line the user last tapped. Both remove methods act on it, and clearOrder resets it to
     * null.
     */
    private val selectedGood = MutableLiveData<OrderDetailModel>()
    private val orderChangedLiveData = MutableLiveData<OrderChangedEvent>()
    val orderChanges: LiveData<OrderChangedEvent> = orderChangedLiveData

    /**
     * onSuccess runs only when the code matches a subject in the store's basic data. Otherwise a
     * toast is shown and the callback is never called.
     */
    fun checkPaySubject(paySubjectCode: String, onSuccess: () -> Unit) {
        if (App.service.basicData.subjects.any { it.subjectCode == paySubjectCode }) {
            onSuccess()
        } else {
            ToastUtil.showToast("结账方式未下发或未启用")
        }
    }

    fun generateOrderNo(onSuccess: () -> Unit) {
        // The flag is true only when Config.isOpenOrderNumber equals exactly 1. The use case's
        // result is ignored, and onSuccess takes no arguments.
        val orderParam = OrderInitParams(getCurrentOrder(), Config.isOpenOrderNumber == 1)
        generateOrderNoUseCase(orderParam) { onSuccess() }
    }

    /**
     * LiveData.value may only be set on the main thread. getCurrentOrder and getOrCreateOrder fall
     * back to this method, so they share that rule whenever no order exists yet.
     */
    @MainThread
    fun postNewOrder(order: OrderModel = createOrder()): OrderModel {
        orderChangedLiveData.value = NewOrderEvent(order)
        return order
    }

    private fun createOrder(): OrderModel {
        return OrderModel.create(App.service)
    }

    fun selectGood(good: OrderDetailModel) {
        selectedGood.value = good
    }

    private fun saveOrder(onSuccess: (String) -> Unit) {
        val currentOrder = getCurrentOrder()
        // The status is set to SETTLED on the in-memory order before submitting, so it stays
        // settled even if the submit fails.
        currentOrder.orderStatus = OrderStatus.SETTLED
        submitOrderUseCase(
            currentOrder
        ) { either -> either.fold(::handleFailure) { onSuccess(it) } }
    }

    fun clearOrder() {
        // The selection is cleared after the new order is posted, so the remove methods cannot
        // target a line of the old order.
        postNewOrder()
        selectedGood.value = null
    }

    private fun uploadOrder(onSuccess: () -> Unit) {
        ElkLog.log(
            OperationLog(
                "tryEatGive",
                operation = "开始上传，组装数据",
                orderKey = getOrCreateOrder().orderNO,
                cost = Cost.tmpCost.take()
            )
        )
        // The request is assembled inside viewModelScope, so it is dropped if the view model is
        // cleared before the upload starts.
        viewModelScope.launch {
            val currentOrder = getCurrentOrder()
            val orgId = App.service.basicData.store().orgID
            val orgName = App.service.basicData.store().orgName
            // The upload time is taken from the creation time, not from the current clock.
            currentOrder.uploadTime = currentOrder.createTime
            val pays = currentOrder.subjectList.map { it.createReq(orgId, orgName) }
            val goodsList = currentOrder.goodList.map {
                val orderDetailReq = it.createReq(orgId, orgName)
                //加载子表单数据
                if (!it.goodsAssemblyList.isNullOrEmpty()) {
                    orderDetailReq.goodsAssemblyList =
                        it.goodsAssemblyList.map { it.createReq(orgId, orgName) }.toMutableList()
                }
                //加载口味做法数据
                if (it.goodNoteSelectList.isNotEmpty()) {
                    // For each picked note, groupIndex selects the group in goodNoteAllList and
                    // noteIndex selects the detail within it. For example, groupIndex 1 with
                    // noteIndex 0 reads goodNoteAllList[1].detailList[0]. An index out of range
                    // throws here.
                    orderDetailReq.orderDetailProductNotes =
                        it.goodNoteSelectList.map { selectInfo ->
                            selectInfo.noteTransform(it.goodNoteAllList[selectInfo.groupIndex],
                                it.goodNoteAllList[selectInfo.groupIndex].detailList[selectInfo.noteIndex])
                        }.toMutableList()
                }
                //订单备注
                orderDetailReq.orderNotes = it.orderNotes
                //加价费用
                orderDetailReq.productNoteAmount = it.productNoteAmount.toDouble()
                orderDetailReq
            }
            // All coupons are flattened into one list in order line by line: a line's assembly
            // parts' coupons come first, then the line's own coupons. For example, parts holding 1
            // and 2 coupons plus 1 own coupon give 4 entries before the next line's entries.
            val promotionList = currentOrder.goodList.map {
                val promotionListDetail = mutableListOf<OrderGoodCouponReq>()
                //优惠信息上传
                if (!it.goodsAssemblyList.isNullOrEmpty()) {
                    promotionListDetail.addAll(
                        it.goodsAssemblyList.map { orderAssemblyDetailModel ->
                            orderAssemblyDetailModel.goodsCouponList.map { it.createReq(orgId, orgName) }
                        }.flatten()
                    )
                }
                promotionListDetail.addAll(it.goodsCouponList.map { it.createReq(orgId, orgName) })
                promotionListDetail
            }.flatten()
            // The base request is built first, then the promotion, pay and detail lists are
            // appended to its lists.
            val orderReq = currentOrder.createReq(orgId, orgName)
            orderReq.billDetailPromotionList.addAll(promotionList)
            orderReq.billPayList.addAll(pays)
            orderReq.detailInits.addAll(goodsList)
            withContext(Dispatchers.Main) {
                // The request wraps this single order together with the store's posCode and is
                // keyed by the order number. onSuccess fires only after both the upload and the
                // following saveOrder succeed.
                syncUploadOrderUseCase(SyncUploadOrderParams(UploadOrderReq(DataReq(listOf(orderReq), Constant.risPos), App.service.basicData.store().posCode), currentOrder.orderNO)) { either ->
                    either.fold(::handleFailure) { saveOrder { onSuccess() } }
                }
            }
        }
    }

    fun printOrder(order: OrderModel = getCurrentOrder()) {
        PrinterInitUtil.print(order, false)
    }

    fun addGood(good: OrderDetailModel) {
        val currentOrder = getCurrentOrder()
        ElkLog.log(
            OperationLog(
                "tryEatGive",
                operation = "添加赠送试吃商品：${good.productName}/${good.saleUnit}，${good.goodsQty}",
                orderKey = getOrCreateOrder().orderNO
            )
        )
        val goods = currentOrder.goodList.firstOrNull { it.goodsID == good.goodsID }
        // A new line is always added when traceSourceSwitch is 1, even if a line with the same
        // goodsID already exists. Otherwise a new line is added only when no such line exists.
        if (good.traceSourceSwitch == 1 || goods == null) {
            // Quantity and package counts are reset to 1 unless isTmpShoppingBag is 1. In that
            // case the incoming values are kept.
            if (good.isTmpShoppingBag != 1) {
                good.goodsQty = BigDecimal.ONE
                good.goodsPackage = 1
                good.tmpGoodsPackage = 1
            }
            currentOrder.goodList.add(good)
        } else {
            // A repeated good bumps the existing line by one, for example from 2 to 3. The passed
            // object and its own goodsQty are discarded.
            goods.goodsQty += BigDecimal.ONE
            goods.goodsPackage += 1
            goods.tmpGoodsPackage += 1
        }
        notifyOrderUpdated()
    }

    fun uploadGiveOrTryEatOrder(subjectType: String, onSuccess: () -> Unit) {
        ElkLog.log(
            OperationLog(
                "tryEatGive",
                operation = "赠送试吃生成支付科目",
                orderKey = getOrCreateOrder().orderNO,
                cost = Cost.tmpCost.take()
            )
        )
        val currentOrder = getCurrentOrder()
        // Only the TASTETEST value maps to TRY_EAT, and any other string is treated as a give. The
        // !! throws if that enum entry has no billType.
        currentOrder.billType = if (subjectType == SubjectType.TASTETEST.value) {
            OrderTypeEnum.TRY_EAT.billType!! //试吃
        } else {
            OrderTypeEnum.GIVE.billType!! //赠送
        }
        tryEatGiveSubjectUseCase(
            SubjectTryEatGiveParam(
                getCurrentOrder(),
                subjectType
            )
        ) { either ->
            either.fold(
                ::handleFailure
            ) { uploadOrder(onSuccess) }
        }
    }

    fun removeSelectedGood() {
        // Nothing happens when no line is selected. Otherwise the first element equal to the
        // selection is removed, and observers are notified even if none matched.
        val good = selectedGood.value ?: return
        getCurrentOrder().goodList.remove(good)
        notifyOrderUpdated()
    }

    fun removeGoodByTimeStamp() {
        val good = selectedGood.value ?: return
        val currentOrder = getCurrentOrder()
        // This matches by goodTimeStamp instead of equality, so it removes the first line sharing
        // the selection's timestamp. It notifies observers whether or not a line was found.
        val index = currentOrder.goodList.indexOfFirst { it.goodTimeStamp == good.goodTimeStamp }
        if (index >= 0) {
            currentOrder.goodList.removeAt(index)
        }
        notifyOrderUpdated()
    }

    fun getCurrentOrder(): OrderModel {
        // The order is created and posted lazily on first access. The following method does
        // exactly the same thing.
        return orderChangedLiveData.value?.order ?: postNewOrder()
    }

    fun getOrCreateOrder(): OrderModel {
        return orderChangedLiveData.value?.order ?: postNewOrder()
    }

    fun notifyOrderUpdated() {
        // Goods are changed in place on the same order object, so a new UpdateOrderEvent wrapper
        // is posted to make observers see the change.
        orderChangedLiveData.value = UpdateOrderEvent(getCurrentOrder())
    }
}
