package com.pelvatix.ris_mobile.pos

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.event.NewOrderEvent
import com.pelvatix.ris_mobile.ris_core.event.OrderChangedEvent
import com.pelvatix.ris_mobile.ris_core.interactor.good.GetTimeLimitUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.DeletePromotionUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.PromotionOrderSubjectUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.PromotionUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.QueryConsumePlatformCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.QueryPlatformCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.GetMemberGiftUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.GiftCardPayPara
import com.pelvatix.ris_mobile.ris_core.interactor.member.GiftCardPayUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberConsumeUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberExitOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberGiveIntegralUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberInfoUploadUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberSubjectOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberTransactionCancelUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.GenerateOrderNoUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.InsertScanPayRecordUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.OverUploadOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.QueryNoUploadOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.report.QueryGoodsStoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.ManualSubjectOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.MoneyWipeZeroUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.ris_core.util.AveragePayAmtUtil
import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecord
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.OptionalExecutePromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberGift
import com.pelvatix.ris_mobile.util.ToastUtil

class PosViewModel : BaseRequestViewModel() {
    private val lazyDependency1: Lazy<*>
    private val deleteOrderDetailsUseCase: Lazy<*>
    private val lazyDependency3: Lazy<*>
    private val deleteGoodCouponUseCase: Lazy<*>
    private val lazyDependency5: Lazy<*>
    private val cashPaymentSubjectUseCase: Lazy<*>
    private val memberSubjectOrderUseCase: Lazy<*>
    private val cancelMemberPaymentUseCase: Lazy<*>
    private val checkPaymentResultUseCase: Lazy<*>
    private val lazyDependency10: Lazy<*>
    private val lazyDependency11: Lazy<*>
    private val deletePromotionUseCase: Lazy<*>
    private val orderModel: Lazy<*>
    private val lazyDependency14: Lazy<*>
    private val lazyDependency15: Lazy<*>
    private val insertScanPayRecordUseCase: Lazy<*>
    private val lazyDependency17: Lazy<*>
    private val queryGoodsStoreUseCase: Lazy<*>
    private val checkUploadUseCase: Lazy<*>
    private val lazyDependency20: Lazy<*>
    private val backCouponSubjectUseCase: Lazy<*>
    private val executeHistoryUseCase: Lazy<*>
    private val lazyDependency30: Lazy<*>
    private val lazyDependency31: Lazy<*>
    private val deleteGoodUseCase: Lazy<*>
    private val consumeMemberUseCase: Lazy<*>
    private val generateOrderNoUseCase: Lazy<*>
    private val lazyDependency36: Lazy<*>
    private val lazyDependency37: Lazy<*>
    private val deleteOrderUseCase: Lazy<*>
    private val dealAssemblyGoodsUseCase: Lazy<*>
    private val couponUseCase: Lazy<*>
    private val finishUseCase: Lazy<*>
    private val lazyDependency44: Lazy<*>
    private val giftCardPayUseCase: Lazy<*>
    private val lazyDependency46: Lazy<*>
    private val lazyDependency48: Lazy<*>
    private val memberGiftUseCase: Lazy<*>
    private val mutableOrderDetail = MutableLiveData<OrderDetailModel>()
    private val orderDetail: LiveData<OrderDetailModel> = mutableOrderDetail
    private val orderChangedEvent = MutableLiveData<OrderChangedEvent>()
    private val orderChanged: LiveData<OrderChangedEvent> = orderChangedEvent
    private val order: LiveData<OrderModel> = mutableOrder
    private val memberConsume: LiveData<MemberConsumeResp> = memberConsumeData
    private val executeHistoryPromotions: LiveData<List<ExecuteHistoryPromotion>> = executeHistoryData
    private val optionalExecutePromotions: LiveData<List<OptionalExecutePromotion>> = optionalPromotions
    private val executeHistoryPromotion: LiveData<ExecuteHistoryPromotion> = executeHistoryPromotionData
    private val mutableSubjects = MutableLiveData<List<SubjectModel>>()
    private val subjects: LiveData<List<SubjectModel>> = mutableSubjects
    private val cardInfo = MutableLiveData<CardInfoResult>()
    private val cardInfo2: LiveData<CardInfoResult> = cardInfo
    private val scanPayRecord = MutableLiveData<OrderScanPayRecord>()
    private val memberGiftList = MutableLiveData<List<MemberGift>>()
    private val memberGifts: LiveData<List<MemberGift>> = memberGiftList

    // Undoes every promotion-pay subject of the order, by its pay subject type
    private fun payPromotionSubjects() {
        // Promotion-pay subjects are collected first and undone afterwards, so the loop does not
        // walk subjectList while the cancel calls act on the order.
        val currentOrder1 = this.workingOrder
        val list1 = ArrayList<OrderSubjectModel>()
        for (orderSubjectModel in currentOrder1.subjectList) {
            if (orderSubjectModel.preferentialType == PreferentialType.TYPE_PROMOTION_PAY.value) {
                list1.add(orderSubjectModel)
            }
        }
        val list = list1
        // Each pay subject code is routed to the undo call for its channel; any code not listed
        // falls through to backCoupon.
        for (orderSubjectModel2 in list) {
            if (orderSubjectModel2.paySubjectCode == SubjectType.PINGNUOCARD.value) {
                backPlatformCoupon(orderSubjectModel2)
            } else if (orderSubjectModel2.paySubjectCode == SubjectType.GIFTCARD.value || orderSubjectModel2.paySubjectCode == SubjectType.VIRTUALGIFTCARD.value || orderSubjectModel2.paySubjectCode == SubjectType.MEMBERCASH.value) {
                cancelPinNuoCardPayment(orderSubjectModel2)
            } else if (orderSubjectModel2.paySubjectCode == SubjectType.MEITUANQUAN.value || orderSubjectModel2.paySubjectCode == SubjectType.DOUYINQUAN.value || orderSubjectModel2.paySubjectCode == SubjectType.KUAISHOUQUAN.value) {
                cancelPaymentSubject(orderSubjectModel2)
            } else if (orderSubjectModel2.paySubjectCode == SubjectType.HUALALAQUAN.value || orderSubjectModel2.paySubjectCode == SubjectType.MIYAQUAN.value || orderSubjectModel2.paySubjectCode == SubjectType.SAPQUAN.value || orderSubjectModel2.paySubjectCode == SubjectType.QIMAI.value) {
                cancelMemberPayment(orderSubjectModel2)
            } else {
                backCoupon(orderSubjectModel2)
            }
        }
    }

    // Joins the gift item numbers of the Pelvatix coupon subjects with commas
    private fun submitCouponCodes() {
        val pelvatixQuanSubjects = getPelvatixQuanSubjects()
        val list2 = ArrayList<String>()
        for (orderSubjectModel in pelvatixQuanSubjects) {
            list2.add(orderSubjectModel.giftItemNoLst)
        }
        val list = list2
        val stringBuilder = StringBuilder()
        for (str in list) {
            // A comma follows every entry not equal to the last; an entry equal to the last one by
            // value also gets no comma, so ["a","b","a"] yields "ab,a".
            stringBuilder.append(if (str != list.last()) "$str," else str)
        }
        // Nothing is sent when the order has no Pelvatix coupon subjects.
        if (list.isNotEmpty()) {
            executeConsumeCoupon(list, stringBuilder.toString())
        }
    }

    /**
     * The order is locked and marked part-paid before pay amounts are averaged, so addGood rejects
     * new goods from this point; integral is given before member gifts are loaded.
     */
    private fun finishOrder() {
        workingOrder.orderLock = true
        workingOrder.partPayment = true
        AveragePayAmtUtil.averagePayAmt(this.workingOrder, App.initApp())
        giveIntegral {
            loadMemberGift(PosViewModelFinishClosure1x1(this))
        }
    }

    /**
     * Each getter casts its lazy dependency to the expected use case; a mismatched binding fails
     * with ClassCastException on first use, not at construction.
     */
    private fun getGiftCardPayUseCase() = giftCardPayUseCase.value as GiftCardPayUseCase

    private fun getPelvatixQuanSubjects(): List<OrderSubjectModel> {
        val list1 = ArrayList<OrderSubjectModel>()
        for (orderSubjectModel in this.workingOrder.subjectList) {
            if (orderSubjectModel.paySubjectCode == SubjectType.HUALALAQUAN.value) {
                list1.add(orderSubjectModel)
            }
        }
        return list1
    }

    private fun getOverUploadOrderUseCase() = deleteOrderUseCase.value as OverUploadOrderUseCase

    fun getDeletePromotionUseCase() = deletePromotionUseCase.value as DeletePromotionUseCase

    fun getExecuteHistoryPromotions() = executeHistoryPromotions

    fun getGenerateOrderNoUseCase() = generateOrderNoUseCase.value as GenerateOrderNoUseCase

    fun getGetMemberGiftUseCase() = memberGiftUseCase.value as GetMemberGiftUseCase

    fun getTimeLimitUseCase() = consumeMemberUseCase.value as GetTimeLimitUseCase

    fun getInsertScanPayRecordUseCase() = insertScanPayRecordUseCase.value as InsertScanPayRecordUseCase

    fun getManualSubjectOrderUseCase() = lazyDependency36.value as ManualSubjectOrderUseCase

    fun getMemberConsumeUseCase() = queryGoodsStoreUseCase.value as MemberConsumeUseCase

    fun getMemberExitOrderUseCase() = lazyDependency37.value as MemberExitOrderUseCase

    fun getMemberGifts() = memberGifts

    fun getMemberGiveIntegralUseCase() = checkUploadUseCase.value as MemberGiveIntegralUseCase

    fun getMemberInfoUploadUseCase() = lazyDependency15.value as MemberInfoUploadUseCase

    fun getMemberSubjectOrderUseCase() = lazyDependency30.value as MemberSubjectOrderUseCase

    fun getMemberTransactionCancelUseCase() = deleteGoodUseCase.value as MemberTransactionCancelUseCase

    fun getMoneyWipeZeroUseCase() = lazyDependency31.value as MoneyWipeZeroUseCase

    fun getOptionalExecutePromotions() = optionalExecutePromotions

    fun getOrderChanged() = orderChanged

    fun getOrder()= order

    /**
     * Falls back to replaceOrder, which publishes a fresh empty OrderModel as a NewOrderEvent and
     * clears the selected detail, so the caller always gets an order that observers also see.
     */
    fun getCurrentOrder(): OrderModel {
        return orderChanged.value?.order ?: replaceOrder()
    }

    fun getSubjects2()= subjects

    fun getPromotionOrderSubjectUseCase() = lazyDependency11.value as PromotionOrderSubjectUseCase

    fun getPromotionUseCase() = lazyDependency10.value as PromotionUseCase

    fun getQueryConsumePlatformCouponUseCase() = executeHistoryUseCase.value as QueryConsumePlatformCouponUseCase

    fun getQueryGoodsStoreUseCase() = lazyDependency48.value as QueryGoodsStoreUseCase

    fun getQueryNoUploadOrderUseCase() = lazyDependency14.value as QueryNoUploadOrderUseCase

    fun getQueryPlatformCouponUseCase() = backCouponSubjectUseCase.value as QueryPlatformCouponUseCase

    /**
     * Must run on the main thread because it assigns LiveData.value directly; the default argument
     * starts a blank order.
     */
    @MainThread
    fun replaceOrder(order: OrderModel = OrderModel()): OrderModel {
        orderChangedEvent.value = NewOrderEvent(order)
        // Clearing the detail keeps a line from the previous order from staying selected against
        // the new one.
        mutableOrderDetail.value = null
        return order
    }
    fun executePromotionAndSubject(
        i: Int,
        executeHistoryPromotions: List<ExecuteHistoryPromotion>?,
        str: String?,
        onFailure: () -> Unit,
        onSuccess: (PromotionResp) -> Unit
    ) {
        var flag = true
        // A null promotion code means a whole-order promotion run; it is refused once an
        // order-discount or order-good subject is already on the order, since that would stack a
        // second order-level discount.
        if (str == null) {
            var flag2 = false

            if (!workingOrder.subjectList.isNullOrEmpty()) {
                for (orderSubjectModel in workingOrder.subjectList) {
                    if (orderSubjectModel.paySubjectCode == SubjectType.ORDERDISCOUNT.value || orderSubjectModel.paySubjectCode == SubjectType.ORDERGOOD.value) {
                        flag2 = true
                        break
                    }
                }
            }
            if (flag2) {
                onFailure()
                return
            }
        }
        // The goods list is snapshotted into oldGoodList only on the first promotion run, so later
        // runs keep the pre-promotion goods rather than overwriting them with already-discounted
        // lines.
        if (workingOrder.oldGoodList.isEmpty()) {
            workingOrder.oldGoodList.addAll(workingOrder.goodList)
        }
        loadPromotionActivity(i, executeHistoryPromotions, str, PosViewModelExecutePromotionAndSubjectClosure2(onFailure), { promotionResp ->
            if (str != null && !str.isEmpty()) {
                flag = false
            }
            loadPromotionSubject(promotionResp, !flag, PosViewModelExecutePromotionAndSubjectClosure3x1(onSuccess, promotionResp))
        })
    }
    /**
     * Publishing the same order again as a NewOrderEvent is what lets observers of orderChanged
     * see the status change.
     */
    fun changeOrderStatus(status: OrderStatus, order: OrderModel) {
        order.orderStatus = status
        orderChangedEvent.value = NewOrderEvent(order)
    }
    fun saveOrder(status: OrderStatus, l: ((String) -> Unit)? = null) {
        // Status is set before submitting so the saved record carries it; when card info is
        // present, member fields are copied onto the order first.
        workingOrder.orderStatus = status
        // With no card info loaded, the order keeps whatever member fields it already had.
        cardInfo.value?.let {
            workingOrder.apply {
                memberName = it.customerName
                memberMobile = it.customerMobile
                cardNo = it.cardNO
                customerID = it.customerID
                memberUserID = it.userID
            }
        }
        submitOrder.invoke(workingOrder, { either -> either.fold(PosViewModelSaveOrderClosure2x1(this), PosViewModelSaveOrderClosure2x2(l, status, this)) })
    }
    fun giftPay(subjectType: SubjectType, params: MemberConsumeReq, onSuccess: (String) -> Unit, onFailure: (Failure) -> Unit) {
        // The current card info, possibly null, is sent along with the working order and request
        // parameters.
        getGiftCardPayUseCase().invoke(GiftCardPayPara(subjectType, params, workingOrder, cardInfo2.value)) {
            it.fold(PosViewModelGiftPayClosure1x1(this, onFailure), PosViewModelGiftPayClosure1x2(this, onSuccess, onFailure))
        }
    }
    fun addGood(good: OrderDetailModel) {
        // A locked order already carries an order-wide promotion or a partial payment, so adding
        // goods is blocked; the toast says so to the cashier.
        if (this.workingOrder.orderLock) {
            ToastUtil.showToast("订单已执行整单优惠或部分支付，不可添加商品", App.getCoreService())
        } else {
            // Items added here are marked as goodsPackage 1 before the quantity handling in
            // dealGoodNum.
            good.goodsPackage = 1
            dealGoodNum(good)
        }
    }
}
