package com.pelvatix.ris_mobile.pos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.event.OrderChangedEvent
import com.pelvatix.ris_mobile.ris_core.interactor.good.AddGoodsUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.DealAssemblyGoodsUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.SourceCodeVerifyUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.BackCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.BackPlatformCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.ConsumeCouponSubjectUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.ConsumeCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.ConsumePlatformCouponSubjectUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.ConsumePlatformCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.CouponSubjectUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.UseCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.DeleteOrderDetailsUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.SubmitOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.UpdateScanPayRecordUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.UploadOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.CancelSubjectOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.CashPaymentSubjectUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.CheckPaymentResultUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.DeleteGoodCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.MoneyWipeZeroParams
import com.pelvatix.ris_mobile.ris_core.interactor.subject.ScanPaymentSubjectUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.ScanPaymentUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.SubjectGoodCouponDiscountUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.SubjectOrderDiscountUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.ris_core.service.subject.params.DeleteGoodCouponParams
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.OptionalExecutePromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberGift
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.ToastUtil
import java.math.BigDecimal

class PosViewModel : BaseRequestViewModel() {

    private val mutableSubjects = MutableLiveData<List<SubjectModel>>()

    private val mutableOrderDetail = MutableLiveData<OrderDetailModel>()

    val orderDetail: LiveData<OrderDetailModel> = mutableOrderDetail

    fun getOrderDetailValue(): OrderDetailModel? {
        return orderDetail.value
    }

    private val orderChangedEvent = MutableLiveData<OrderChangedEvent>()

    // 当order对象变化时发出通知
    val orderChanged: LiveData<OrderChangedEvent> = orderChangedEvent

    private val mutableOrder = MutableLiveData<OrderModel>()

    /*
    * 订单
    * */
    val order: LiveData<OrderModel> = mutableOrder

    /**
     * 统一管理 扫码返回信息
     */
    private val scanPaymentResult = MutableLiveData<ScanPaymentResp>()

    /**
     * 扫码支付 的 数据管理
     */
    val scanPayment: LiveData<ScanPaymentResp> = scanPaymentResult

    val messageData = MutableLiveData<String>()

    val message: LiveData<String> = messageData

    private val memberConsumeData = MutableLiveData<MemberConsumeResp>()
    val memberConsume: LiveData<MemberConsumeResp> = memberConsumeData

    /**
     * Clears both the consume result and the card info. isMember depends on cardInfo, so after
     * this call isMember returns false.
     */
    fun clearMemberData() {
        memberConsumeData.value = null
        cardInfo.value = null
    }

    /**
     * Always returns a non-null order. When no OrderChangedEvent has been posted yet, or it
     * carries no order, a fresh order is created and installed through replaceOrder. Callers can
     * therefore rely on this method even before the first order exists. The orderChanged observers
     * may fire as a side effect of that first call.
     */
    fun getCurrentOrder(): OrderModel {
        val value = orderChangedEvent.value
        var currentOrder = value?.order
        if (currentOrder == null) {
            currentOrder = createOrder()
            replaceOrder(currentOrder)
        }
        return currentOrder
    }

    /**
     * The use cases are created lazily on first access and then reused for the lifetime of this
     * ViewModel.
     */
    private val submitOrderUseCase: Lazy<SubmitOrderUseCase> = lazy { SubmitOrderUseCase() }
    private val deleteOrderDetailsUseCase: Lazy<DeleteOrderDetailsUseCase> = lazy { DeleteOrderDetailsUseCase() }
    private val subjectGoodCouponDiscountUseCase: Lazy<SubjectGoodCouponDiscountUseCase> =
        lazy { SubjectGoodCouponDiscountUseCase() }
    private val deleteGoodCouponUseCase: Lazy<DeleteGoodCouponUseCase> = lazy { DeleteGoodCouponUseCase() }
    private val subjectOrderDiscountUseCase: Lazy<SubjectOrderDiscountUseCase> = lazy { SubjectOrderDiscountUseCase() }
    private val cashPaymentSubjectUseCase: Lazy<CashPaymentSubjectUseCase> = lazy { CashPaymentSubjectUseCase() }
    private val cancelSubjectOrderUseCase: Lazy<CancelSubjectOrderUseCase> = lazy { CancelSubjectOrderUseCase() }
    private val scanPaymentUseCase: Lazy<ScanPaymentUseCase> = lazy { ScanPaymentUseCase() }
    private val checkPaymentResultUseCase: Lazy<CheckPaymentResultUseCase> = lazy { CheckPaymentResultUseCase() }
    private val uploadOrderUseCase: Lazy<UploadOrderUseCase> = lazy { UploadOrderUseCase() }
    private val useCouponUseCase: Lazy<UseCouponUseCase> = lazy { UseCouponUseCase() }
    private val consumeCouponUseCase: Lazy<ConsumeCouponUseCase> = lazy { ConsumeCouponUseCase() }
    private val backCouponUseCase: Lazy<BackCouponUseCase> = lazy { BackCouponUseCase() }
    private val consumePlatformCouponUseCase: Lazy<ConsumePlatformCouponUseCase> = lazy { ConsumePlatformCouponUseCase() }
    private val backPlatformCouponUseCase: Lazy<BackPlatformCouponUseCase> = lazy { BackPlatformCouponUseCase() }
    private val consumeCouponSubjectUseCase: Lazy<ConsumeCouponSubjectUseCase> = lazy { ConsumeCouponSubjectUseCase() }
    private val consumePlatformCouponSubjectUseCase: Lazy<ConsumePlatformCouponSubjectUseCase> =
        lazy { ConsumePlatformCouponSubjectUseCase() }
    private val couponSubjectUseCase: Lazy<CouponSubjectUseCase> = lazy { CouponSubjectUseCase() }
    private val addGoodsUseCase: Lazy<AddGoodsUseCase> = lazy { AddGoodsUseCase() }
    private val sourceCodeVerifyUseCase: Lazy<SourceCodeVerifyUseCase> = lazy { SourceCodeVerifyUseCase() }
    private val scanPaymentSubjectUseCase: Lazy<ScanPaymentSubjectUseCase> = lazy { ScanPaymentSubjectUseCase() }

    fun getCardInfo(): LiveData<CardInfoResult> = cardInfoResult

    /*
    *获取已经执行过的优惠方案
    */
    private val executeHistoryData = MutableLiveData<List<ExecuteHistoryPromotion>>()

    val executeHistoryPromotions: LiveData<List<ExecuteHistoryPromotion>> = executeHistoryData

    /*
    *获取已当前可执行的优惠方案
    */
    val optionalPromotions = MutableLiveData<List<OptionalExecutePromotion>>()

    val optionalExecutePromotions: LiveData<List<OptionalExecutePromotion>> = optionalPromotions

    /**
     * 当前选定的优惠方案
     */
    private val mutableOptionalPromotion = MutableLiveData<OptionalExecutePromotion>()

    val optionalPromotion: LiveData<OptionalExecutePromotion> = mutableOptionalPromotion

    fun getOptionalPromotionValue(): OptionalExecutePromotion? {
        return optionalPromotion.value
    }

    private val executeHistoryPromotionData = MutableLiveData<ExecuteHistoryPromotion>()

    private val executeHistoryPromotion: LiveData<ExecuteHistoryPromotion> = executeHistoryPromotionData

    fun getExecuteHistoryPromotion():LiveData<ExecuteHistoryPromotion> = executeHistoryPromotion

    private val updateScanPayRecordUseCase: Lazy<UpdateScanPayRecordUseCase> = lazy { UpdateScanPayRecordUseCase() }

    /*
    *获取当前已执行的优惠方案
     */
    private val historyPromotionList = MutableLiveData<MutableList<ExecuteHistoryPromotion>>()

    val executedPromotionsLiveData: LiveData<MutableList<ExecuteHistoryPromotion>> = historyPromotionList

    /*
    * 会员信息
    * */
    private val cardInfo = MutableLiveData<CardInfoResult>()

    private val cardInfoResult: LiveData<CardInfoResult> = cardInfo

    /*
    * 会员赠送的商品
    * */
    private val memberGiftList = MutableLiveData<List<MemberGift>>()

    fun getMemberGifts2(): MutableLiveData<List<MemberGift>> {
        return memberGiftList
    }

    /**
     * Resets the history list and the optional promotion list to null, not to empty. Observers
     * must therefore handle null values.
     */
    fun clearPromotions() {
        executeHistoryData.value = null
        optionalPromotions.value = null

    }

    /**
     * Invokes the query for orders that have not been uploaded, passing false.
     */
    fun refreshOrder() {
        getQueryNoUploadOrderUseCase().invoke(false)
    }

    /**
     * Promotion subjects are reloaded only when the isPrintAuto config flag equals 1. Any other
     * value leaves the member state untouched.
     */
    fun refreshMember() {
        if (Config.instance.isPrintAuto == 1) {
            loadPromotionSubject()
        }
    }

    fun hasGoods(): Boolean = getOrderModel().goodList.isNotEmpty()

    /**
     * Membership is defined only by whether card info is present. clearMemberData is the way to
     * end it.
     */
    fun isMember(): Boolean = cardInfoResult.value != null

    fun uploadOrder(): UploadOrderUseCase = uploadOrderUseCase.value

    fun updateScanPayRecord(): UpdateScanPayRecordUseCase = updateScanPayRecordUseCase.value

    fun deleteOrderDetails(): DeleteOrderDetailsUseCase = deleteOrderDetailsUseCase.value

    fun cashPaymentSubject(): CashPaymentSubjectUseCase =
        cashPaymentSubjectUseCase.value

    fun scanPaymentSubject(): ScanPaymentSubjectUseCase =
        scanPaymentSubjectUseCase.value

    fun couponSubject(): CouponSubjectUseCase =
        couponSubjectUseCase.value

    fun backCoupon(): BackCouponUseCase = backCouponUseCase.value

    fun deleteGoodCoupon(): DeleteGoodCouponUseCase =
        deleteGoodCouponUseCase.value

    fun subjectOrderDiscount(): SubjectOrderDiscountUseCase =
        subjectOrderDiscountUseCase.value

    fun scanPayment(): ScanPaymentUseCase =
        scanPaymentUseCase.value

    fun cancelSubjectOrder(): CancelSubjectOrderUseCase =
        cancelSubjectOrderUseCase.value

    fun backPlatformCoupon(): BackPlatformCouponUseCase =
        backPlatformCouponUseCase.value

    fun useCoupon(): UseCouponUseCase = useCouponUseCase.value

    fun checkPaymentResult(): CheckPaymentResultUseCase =
        checkPaymentResultUseCase.value

    /**
     * Rounds the current order's amount according to the given subject type. getCurrentOrder
     * creates an order if none exists, so the call always has an order to work on.
     */
    fun moneyWipeZero(subjectType: String, onSuccess: () -> Unit) {
        getMoneyWipeZeroUseCase().invoke(
            MoneyWipeZeroParams(getCurrentOrder(), subjectType),
            PosViewModelMoneyWipeZeroClosure(onSuccess, this)
        )
    }

    private val dealAssemblyGoodsUseCase: Lazy<DealAssemblyGoodsUseCase> = lazy { DealAssemblyGoodsUseCase() }

    fun deleteGood() {
        // A locked order has had a whole-order discount or a partial payment applied, so removing
        // goods would invalidate amounts already settled. The method stops here before logging or
        // touching any state.
        if (getCurrentOrder().orderLock) {
            ToastUtil.showToast("订单已执行整单优惠或部分支付，不可删除商品", App.context)
            return
        }
        // Nothing is selected, so there is nothing to delete.
        val orderDetail = mutableOrderDetail.value ?: return
        ElkLog.log(OperationLog("operate", "删除商品：${orderDetail.productName}-${orderDetail.goodsID}", getOrderModel().orderNO))
        // Looks for a line-level share of a whole-order discount belonging to this exact goods ID.
        // Only a coupon with the ORDERASSEMBLY subject code counts, so ordinary item coupons do
        // not trigger removal of an executed promotion.
        val orderAssembly =
            orderDetail.goodsCouponList.find { goodsCouponModel ->
                goodsCouponModel.paySubjectCode == SubjectType.ORDERASSEMBLY.value &&
                    goodsCouponModel.goodsID == orderDetail.goodsID
            }
        // A whole-order discount subject is matched only when the detail carried an ORDERASSEMBLY
        // share with the same payID. Without such a share this stays null and the promotion
        // history is left unchanged.
        val wholeOrderDiscount =
            getCurrentOrder().subjectList.find { subjectModel -> orderAssembly != null && subjectModel.payID == orderAssembly.payID && subjectModel.paySubjectCode == SubjectType.ORDERASSEMBLY.value }
        if (wholeOrderDiscount != null) {
            // Removes the executed promotion tied to that payID from the history list. The list is
            // then written back so observers see the change. Reassigning the same list instance
            // still notifies LiveData observers. A null list is left as null.
            val mutableList = historyPromotionList.value
            mutableList?.firstOrNull { promotion -> promotion.payID == wholeOrderDiscount.payID }
                ?.let { promotion -> mutableList.remove(promotion) }
            historyPromotionList.value = mutableList
        }
        // Removes the goods coupon through the use case. Success and failure are handled by the
        // two closures, and the success closure also receives the deleted detail.
        deleteGoodCoupon().invoke(
            DeleteGoodCouponParams(getCurrentOrder(), orderDetail)
        ) {
            it.either(
                PosViewModelDeleteGoodClosure2x1(this@PosViewModel),
                PosViewModelDeleteGoodClosure2x2(this@PosViewModel, orderDetail)
            )
        }
    }

    fun deleteWeighGood() {
        // Uses the same lock rule as deleteGood. This path skips the whole-order promotion history
        // cleanup and only removes the goods coupon.
        if (getCurrentOrder().orderLock) {
            ToastUtil.showToast("订单已执行整单优惠或部分支付，不可添加商品", App.context)
            return
        }
        val orderDetail = mutableOrderDetail.value ?: return
        deleteGoodCoupon().invoke(
            DeleteGoodCouponParams(getCurrentOrder(), orderDetail)
        ) {
            it.either(
                PosViewModelDeleteWeighGoodClosure1x1(this@PosViewModel),
                PosViewModelDeleteWeighGoodClosure1x2(this@PosViewModel, orderDetail)
            )
        }
    }

    /**
     * Returns a new list that holds each top-level good followed directly by its assembly
     * sub-goods, in order list order. A good with a null or empty assembly list contributes only
     * itself. The order itself is not modified.
     */
    fun flattenGoods(): List<OrderDetailModel> =
        mutableListOf<OrderDetailModel>().also { orderDetails ->
            // 将商品拆分为商品和套餐子商品
            val flatAndSubWeightToZero: OrderDetailModel.() -> Unit = {
                orderDetails.add(this)
                if (!this.goodsAssemblyList.isNullOrEmpty()) {
                    orderDetails.addAll(this.goodsAssemblyList!!)
                }
            }
            getCurrentOrder().goodList.forEach(flatAndSubWeightToZero)
        }

    fun addGoods(): AddGoodsUseCase = addGoodsUseCase.value

    fun dealAssemblyGoods(): DealAssemblyGoodsUseCase = dealAssemblyGoodsUseCase.value

    /**
     * The operation log is written first. Promotion subjects are then paid before the exit request
     * is sent. On completion, member data is cleared and a new order takes over the current goods
     * list, so the goods carry over while payments, subjects and promotions tied to the member
     * order are dropped. The new order is then saved.
     */
    fun exitMember() {
        ElkLog.log(OperationLog("memberPayment", "退出会员，取消订单", getOrderModel().orderNO, Cost.tmpCost.take()))
        payPromotionSubjects()
        getMemberExitOrderUseCase().invoke(getCurrentOrder()) {
            clearMemberData()
            // getCurrentOrder is read here before replaceOrder runs, so it still returns the order
            // being exited. Moving replaceOrder earlier would copy the new, empty goods list
            // instead.
            createOrder().let { newOrder ->
                newOrder.goodList.addAll(getCurrentOrder().goodList)
                replaceOrder(newOrder)
            }.also { saveOrder() }
        }
    }

    fun consumeCoupon(): ConsumeCouponUseCase = consumeCouponUseCase.value

    fun consumeCouponSubject(): ConsumeCouponSubjectUseCase =
        consumeCouponSubjectUseCase.value

    fun consumePlatformCouponSubject(): ConsumePlatformCouponSubjectUseCase =
        consumePlatformCouponSubjectUseCase.value

    fun consumePlatformCoupon(): ConsumePlatformCouponUseCase =
        consumePlatformCouponUseCase.value

    fun subjectGoodCouponDiscount(): SubjectGoodCouponDiscountUseCase =
        subjectGoodCouponDiscountUseCase.value

    fun queryPayRepairOrder() {
        ElkLog.log(OperationLog("repairUploadOrder", "查询手动补录订单开始", "", Cost.tmpCost.take()))
        // Errors from the repair-order query are ignored. Only the success branch is handled, by
        // the closure.
        getQueryRepairOrderUseCase().invoke(Any()) { either ->
            either.either(
                { },
                PosViewModelQueryPayRepairOrderClosure1x2(this@PosViewModel)
            )
        }
    }

    fun sourceCodeVerify(): SourceCodeVerifyUseCase =
        sourceCodeVerifyUseCase.value

    fun submitOrder(): SubmitOrderUseCase = submitOrderUseCase.value

    /**
     * Runs onSuccess only when the downloaded basic data contains a subject with this exact code.
     * Otherwise a toast is shown and the callback is never invoked. An empty subject list always
     * shows the toast.
     */
    fun checkSubjectCode(
        paySubjectCode: String, onSuccess: () -> Unit
    ) {
        App.instance.basicData.subjects.any { subjectModel ->
            subjectModel.subjectCode == paySubjectCode
        }.also {
            when (it) {
                true -> onSuccess()
                else -> ToastUtil.showToast("结账方式未下发或未启用", App.context)
            }
        }
    }

    /**
     * Works like checkSubjectCode, but matches on the subject category code instead of the single
     * subject code.
     */
    fun checkSubjectCategory(
        paySubjectGroupCode: String, onSuccess: () -> Unit
    ) {
        App.instance.basicData.subjects.any { subjectModel ->
            subjectModel.subjectCategoryCode == paySubjectGroupCode
        }.also {
            when (it) {
                true -> onSuccess()
                else -> ToastUtil.showToast("结账方式未下发或未启用", App.context)
            }
        }
    }

    /**
     * Counts an order as paid once the unpaid amount is below one cent, so sub-cent remainders
     * left by rounding do not keep the order open. A remainder of 0.009 passes, while 0.01 does
     * not. Zero and negative remainders also pass.
     */
    fun isFullyPaid() = getCurrentOrder().orderUnpaidTotalAmt < BigDecimal("0.01")

}
