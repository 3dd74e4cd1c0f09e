package com.pelvatix.ris_mobile.pos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.enums.takeout.CostKey
import com.pelvatix.ris_mobile.ris_core.event.OrderChangedEvent
import com.pelvatix.ris_mobile.ris_core.event.UpdateOrderEvent
import com.pelvatix.ris_mobile.ris_core.interactor.market.DeletePromotionParams
import com.pelvatix.ris_mobile.ris_core.interactor.order.OrderInitParams
import com.pelvatix.ris_mobile.ris_core.interactor.subject.CancelSubjectOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.ScanPaymentSubjectParam
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.model.order.transformGoodFifo
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.ris_core.service.subject.params.DeleteGoodCouponParams
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.local.order.RevenueExpenditureDetails
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardCancelReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreResp
import com.pelvatix.ris_mobile.util.AppUtils
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.DevConfig
import com.pelvatix.ris_mobile.util.ToastUtil
import java.util.Calendar

class PosViewModel : BaseRequestViewModel() {

    private val mutableOrderDetail = MutableLiveData<OrderDetailModel>()
    val orderDetail: LiveData<OrderDetailModel> = mutableOrderDetail

    private val orderChangedEvent = MutableLiveData<OrderChangedEvent>()

    val order: LiveData<OrderModel> = mutableOrder

    private val _scanCodePaymentEvent = MutableLiveData<ScanPaymentResp>()
    val scanPaymentEvent: LiveData<ScanPaymentResp> = _scanCodePaymentEvent

    val toastMessage: LiveData<String> = messageData
    private val memberConsume: LiveData<MemberConsumeResp> = memberConsumeData
    private val executeHistoryPromotions: LiveData<List<ExecuteHistoryPromotion>> = executeHistoryData
    private val executeHistoryPromotion: LiveData<ExecuteHistoryPromotion> = executeHistoryPromotionData

    private val usedPromotions: LiveData<List<ExecuteHistoryPromotion>> = historyPromotionList
    private val mutableSubjects = MutableLiveData<List<SubjectModel>>()
    private val subjects: LiveData<List<SubjectModel>> = mutableSubjects

    private val cardInfo2: LiveData<CardInfoResult> = cardInfo

    fun queryOrderGoodsStore(
        onSuccess: (CheckGoodsStoreResp) -> Unit,
        onGoodsStoreWarn: (List<String>) -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        // In debug builds the stock check can be switched off through DevConfig; the caller then
        // gets an all-zero response with no warning list and proceeds as if stock were sufficient.
        if (AppUtils.isDebugMode() && !DevConfig.checkStore) {
            onSuccess(CheckGoodsStoreResp(0L, 0L, null))
            return
        }

        // 如果不判断库存的话就直接结算
        if (Config.keyIsJudgeStock == 0 || Config.keyIsNotJudgeStock == 1
        ) {
            onSuccess(CheckGoodsStoreResp(0L, 0L, null))
            return
        }

        // Products of type 6 or 10 are checked as themselves; every other product is replaced by
        // its assembly components, so a combo's own line is never sent for the stock check.
        val goodsList = orderModel.goodList.map {
            if (it.productType == 6 || it.productType == 10)
                return@map listOf(it)
            return@map it.goodsAssemblyList
        }.flatten().filter { it.deductionOfInventory == 1 && it.isWeigh != 1 }
            .filter { good ->
                if (good.productType == 12 && Config.keyShowProcessNode != 1) {
                    false
                } else {
                    true
                }
            }.distinctBy { it.productID to it.fifoID }

        // An empty list also counts as success, so an order whose goods all fall out of the
        // filters settles without a remote call.
        if (goodsList.isEmpty()) {
            // 没有需要检查的商品，直接结算
            onSuccess(CheckGoodsStoreResp(0L, 0L, null))
            return
        }

        queryGoodsStoreUseCase.invoke(
            CheckGoodsStoreReq(
                App.instance().basicData.store().brandID,
                App.instance().basicData.store().groupID,
                App.instance().basicData.store().orgID,
                goodsList.map { it.transformGoodFifo() }
            ),
            PosViewModelQueryOrderGoodsStoreClosure4(onFailure, goodsList, onSuccess, onGoodsStoreWarn, this)
        )
    }

    fun cancelAll(clearMember: Boolean) {
        ElkLog.log(
            OperationLog(
                "cancelOrder",
                "取消订单",
                currentOrder.orderNO,
                Cost.tmpCost.take()
            )
        )

        // Promotion subjects are paid off before the order details are deleted; clearing member
        // data comes last, after the delete has been started.
        payPromotionSubjects()

        deleteOrderDetailsUseCase(orderModel) { either ->
            either.fold(
                PosViewModelCancelAllClosure1x1(this),
                PosViewModelCancelAllClosure1x2(this)
            )
        }

        if (clearMember) {
            clearMemberData()
        }
    }


    fun deletePromotionActivity(
        returnEvent: Boolean,
        historyPromotion: ExecuteHistoryPromotion?,
        onSuccess: (String) -> Unit
    ) {
        val deletePromotionStartLog = OperationLog(
            "marketActivity", "支付取消，取消营销活动",
            currentOrder.orderNO,
            Cost.tmpCost.take()
        )

        ElkLog.log(deletePromotionStartLog)

        // When returnEvent is true, promotion subjects are paid off and order details deleted
        // before the promotion delete call; the callback then resets vserialno to 0.
        if (returnEvent) {
            payPromotionSubjects()
            deleteOrderDetailsUseCase(orderModel) {
                orderModel.vserialno = 0
            }
        }

        deletePromotionUseCase.invoke(
            DeletePromotionParams(
                orderModel,
                executeHistoryPromotions.value?.filter {
                    // Pay-type promotions and order-assembly entries are left out, so only
                    // ordinary marketing promotions are reverted here. With no execution history
                    // the list is empty rather than null.
                    it.preferentialType != PreferentialType.TYPE_PROMOTION_PAY.value.toInt() &&
                            it.code != SubjectType.ORDERASSEMBLY.value
                }.orEmpty()
            )
        ) {
            it.fold(
                PosViewModelDeletePromotionActivityClosure2x1(this, onSuccess),
                PosViewModelDeletePromotionActivityClosure2x2(this, returnEvent, historyPromotion, onSuccess)
            )
        }
    }

    fun autoExecutePromotionActivity(
        isDeletedPromotionActivity: Boolean,
        onFailure: () -> Unit,
        onSuccess: (PromotionResp) -> Unit
    ) {
        // 营销活动和支付

        val order1 = orderModel
        // The order is marked as paying before the part-payment check, so the flag is saved as
        // well on the early-return path.
        order1.paying = true

        // After a partial payment, promotions may not run: the caller gets onFailure and the order
        // is saved unchanged.
        if (orderModel.isPartPayment) {
            ElkLog.log(
                OperationLog(
                    "marketActivity", "已经部分支付，不能执行营销活动",
                    currentOrder.orderNO,
                    Cost.tmpCost.take(),
                )
            )
            onFailure()
            saveOrder()
            return
        } else {
            // An order number is generated first so the promotion log and the promotion call both
            // carry it.
            generateOrderNoUseCase.invoke(
                OrderInitParams(
                    orderModel,
                    Config.isOpenOrderNumber == 1
                )
            ) {
                ElkLog.log(
                    OperationLog(
                        "marketActivity",
                        "执行营销，调取营销接口",
                        currentOrder.orderNO,
                        Cost.tmpCost.take(),
                    )
                )
                executePromotionAndSubject(
                    type = if (isDeletedPromotionActivity) 1 else 2,
                    onFailure = PosViewModelAutoExecutePromotionActivityClosure1x1(onFailure),
                    onSuccess = PosViewModelAutoExecutePromotionActivityClosure1x2(onSuccess)
                )
            }
        }
    }

    fun deleteAllWeighGood(goodDetail: OrderDetailModel) {
        // 订单被锁定时给出提示并返回
        if (orderModel.orderLock) {
            ToastUtil.show("订单已执行整单优惠或部分支付，不可添加商品", App.context())
            return
        }

        // Every line matching both goods ID and PLU code is removed, each through its own
        // coupon-deletion call, so a weighed good split over several lines is cleared in one
        // action.
        currentOrder.goodList.filter { good ->
            goodDetail.goodsID == good.goodsID && goodDetail.pluCode == good.pluCode
        }.forEach { singleGoodDetail ->

            deleteGoodCouponUseCase(
                DeleteGoodCouponParams(
                    orderModel,
                    singleGoodDetail
                )
            ) { either ->
                either.fold(
                    PosViewModelDeleteAllWeighGoodClosure2x1x1(this),
                    PosViewModelDeleteAllWeighGoodClosure2x1x2(this, singleGoodDetail)
                )
            }
        }
    }

    fun addGood(goods: OrderDetailModel, index: Int, isNew: Boolean) {
        // Trace-source goods must be added by scanning their trace code, so a manual add only
        // shows a hint.
        if (goods.traceSourceSwitch == 1) {
            ToastUtil.show("该商品为溯源码商品，请扫描溯源码", App.context())
        } else {
            addGoods(goods, index, isNew)
        }
    }


    /**
     * 取消已付的支付科目
     */
    fun cancelPaymentSubject(item: OrderSubjectModel, function: (() -> Unit)?) {
        val cancelSubjectLog = OperationLog(
            "settle", "取消支付科目，科目编码：${item.paySubjectCode}" +
                    ",金额：${item.paySubjectReceivedAmount}",
            currentOrder.orderNO,
            Cost.tmpCost.take(),
        )
        ElkLog.log(cancelSubjectLog)

        cancelSubjectOrderUseCase(
            CancelSubjectOrderUseCase.CancelSubjectOrderParams(
                orderModel,
                item
            ), PosViewModelCancelPaymentSubjectClosure(function, item, this)
        )
    }

    /**
     * 添加服务费
     */
    fun addServiceFee(fee: String, onSuccess: () -> Unit) {
        val order = orderModel
        val now = Calendar.getInstance()
        order.payoutList = listOf(
            RevenueExpenditureDetails(
                orderNO = order.orderNO,
                groupID = order.groupID,
                groupName = order.groupName,
                shopID = order.shopID,
                shopName = order.shopName,
                businessDate = order.createTime,
                costCategory = 2,
                costName = "其他业务收入",
                actionYear = now.get(Calendar.YEAR),
                actionMonth = now.get(Calendar.MONTH) + 1,
                actionDay = now.get(Calendar.DAY_OF_MONTH),
                actionDetail = "服务费",
                costCode = CostKey.PROCESSFEE.value,
                actionValue = fee.toDouble(),
                income = fee.toDouble(),
                expenditure = 0.0,
                remark = "",
                actionBy = order.actionBy,
                actionTime = order.actionTime,
                createTime = order.createTime,
                createBy = order.createBy,
                action = order.action
            )
        )
        // Listeners are told the order changed before onSuccess runs.
        orderChangedEvent.value = UpdateOrderEvent(orderModel)
        onSuccess()
    }

    fun scanCodePaymentSubject(onSuccess: (String) -> Unit) {
        // 防止用户重复点击，多次保存订单
        if (orderModel.isOrderSettling) {
            onSuccess("")
            return
        }
        orderModel.isOrderSettling = true

        // The settling flag is set before this check, so when no scan result is held the method
        // returns with the flag still true and never calls onSuccess; later calls then only get
        // the empty-string callback.
        val scanOrder = _scanCodePaymentEvent.value ?: return
        val code = SubjectType.scanCodeSwitch(scanOrder.payInfo.payWayType).value

        val startSaveSubjectLog = OperationLog(
            "scanPayment", "支付成功，保存支付科目",
            currentOrder.orderNO,
            Cost.tmpCost.take(),
        )
        ElkLog.log(startSaveSubjectLog)

        scanPaymentSubjectUseCase(
            ScanPaymentSubjectParam(
                orderModel,
                code,
                _scanCodePaymentEvent.value!!,
                cardInfo2.value
            )
        ) {
            it.fold(
                PosViewModelScanCodePaymentSubjectClosure1x1(this),
                PosViewModelScanCodePaymentSubjectClosure1x2(this, scanOrder, onSuccess, code)
            )
        }
    }

    /**
     * 是否只有会员支付
     */
    fun isOnlyMemberSubject(): Boolean {
        // True when there are no payment subjects at all, or exactly one and it is member payment.
        return currentOrder.subjectList.isNullOrEmpty() || ((currentOrder.subjectList.size == 1) &&
                (currentOrder.subjectList[0].paySubjectCode == SubjectType.ORDERMEMBER.value))
    }

    fun setGoodDetail(good: OrderDetailModel) {
        mutableOrderDetail.value = good
    }

    /**
     * 取消品诺储值卡付款
     */
    fun cancelPinNuoCardPayment(item: OrderSubjectModel, function: (() -> Unit)?) {
        val orderSn = item.payOrderNo

        pinNuoCardCancelUseCase.invoke(
            PinNuoCardCancelReq(
                App.instance().basicData.store().groupID,
                App.instance().basicData.store().orgID,
                orderSn,
            ),
            PosViewModelCancelPinNuoCardPaymentClosure(function, this, item)
        )
    }


}
