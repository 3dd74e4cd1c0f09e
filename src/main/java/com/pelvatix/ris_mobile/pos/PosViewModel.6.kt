package com.pelvatix.ris_mobile.pos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.extension.dateLong
import com.pelvatix.ris_mobile.ris_base.interactor.UseCase
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.event.OrderChangedEvent
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.ris_core.service.good.AddGoodsParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumePlatformCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumePlatformCouponSubjectParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.UseCouponParams
import com.pelvatix.ris_mobile.ris_core.service.order.params.RepairOrderParams
import com.pelvatix.ris_mobile.ris_core.service.subject.params.SubjectTransGoodParams
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.OptionalExecutePromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.UseCouponResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp
import com.pelvatix.ris_mobile.ris_data.util.MathUtil
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.PrinterInitUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import timber.log.Timber
import java.math.BigDecimal
import kotlin.Lazy

class PosViewModel : BaseRequestViewModel() {

    private val _orderData = MutableLiveData<OrderDetailModel>()
    val orderData: LiveData<OrderDetailModel> = _orderData
    private val _orderFlag = MutableLiveData<OrderChangedEvent>()

    val orderLiveData: LiveData<OrderModel> = _orderLiveData
    val memberConsumeResp: LiveData<MemberConsumeResp> = _memberConsumeResp

    val executeExecutePromotions: LiveData<List<ExecuteHistoryPromotion>> = _executeExecutePromotions
    val optionalExecutePromotions: LiveData<List<OptionalExecutePromotion>> = _optionalExecutePromotions
    private val _selectOptionalExecutePromotion = MutableLiveData<OptionalExecutePromotion>()
    private val _selectExecuteExecuteHistoryPromotion = MutableLiveData<ExecuteHistoryPromotion>()
    val selectExecuteExecuteHistoryPromotion: LiveData<ExecuteHistoryPromotion> = _selectExecuteExecuteHistoryPromotion

    private val _promotionList = MutableLiveData<List<ExecuteHistoryPromotion>>()

    private val _subjectList = MutableLiveData<List<SubjectModel>>()

    private val _memberData = MutableLiveData<CardInfoResult>()

    private val memberConsumeUseCaseLazy: Lazy<UseCase<MemberConsumeResp, MemberConsumeReq>>
    private val cancelMemberPaymentUseCaseLazy: Lazy<UseCase<Any, String>>
    private val orderInfoLazy: Lazy<OrderModel>
    private val subjectTransGoodUseCaseLazy: Lazy<UseCase<ExecuteHistoryPromotion, SubjectTransGoodParams>>
    private val useCouponUseCaseLazy: Lazy<UseCase<UseCouponResp, UseCouponParams>>

    // ---- order data ----
    fun addGood(good: OrderDetailModel, num: Int = 1, showNum: Boolean = false) {
        // A traced good whose source code is already on the order is ignored silently, with no
        // toast and no log, so one code cannot be added twice.
        if (good.traceSourceSwitch == 1 && getCurrentOrder().goodList.any { it.sourceCode == good.sourceCode }) {
            return
        }
        val order = getCurrentOrder()
        // A locked order, after a whole-order discount or a partial payment, rejects all
        // additions, including quantity changes to existing lines.
        if (order.orderLock) {
            ToastUtil.show("订单已执行整单优惠或部分支付，不可添加商品", App.context)
            return
        }
        ElkLog.log(OperationLog("operate", "添加商品：${good.productName}/${good.saleUnit}，${good.goodsQty},$num", orderInfo().orderNO))

        // A combination of type 2 with no traced component takes the sequenceID of an existing
        // line with the same goodsID before the contains() lookup below.
        if (good.combinationType == 2 && good.goodsAssemblyList.none { it.traceSourceSwitch == 1 }) {
            val sameCodeGood = order.goodList.firstOrNull { it.goodsID == good.goodsID }
            if (sameCodeGood != null) {
                good.sequenceID = sameCodeGood.sequenceID
            }
        }
        if (order.goodList.contains(good)) {
            val localGood = order.goodList.first { it == good }
            if (showNum) {
                // With showNum the quantity is set to num outright instead of being added to.
                localGood.goodsPackage = num
                localGood.goodsQty = BigDecimal(num)
            } else {
                // The 99999 check uses the current package count. A line at 99999 can still take a
                // negative num, so it can be reduced but not increased.
                if (localGood.goodsPackage < 99999 || num < 1) {
                    localGood.goodsPackage += num
                    localGood.goodsQty = localGood.goodsQty.add(BigDecimal(num))
                } else {
                    ToastUtil.show("数量不能超过99999", App.context)
                    return
                }
            }
            changeGoodNum(localGood)
        } else {
            // Each addition of a type 9 product gets a new random sequenceID.
            if (good.productType == 9) {
                good.sequenceID = MathUtil.getRandomSequenceID()
            }
            // A new line starts with goodsPackage and goodsQty both equal to num.
            good.goodsPackage = num
            good.goodsQty = BigDecimal(num)
            changeGoodNum(good)
        }
    }

    fun setGoodDiscount(good: OrderDetailModel, discountNum: BigDecimal, discountAmt: BigDecimal, discountType: Int, subjectType: SubjectType) {
        val order = getCurrentOrder()
        // The line is matched by goodTimeStamp. When nothing matches, index is -1 and no coupon
        // amount is returned.
        val index = order.goodList.indexOfFirst { it.goodTimeStamp == good.goodTimeStamp }
        // give back the coupon amount already taken by this good
        if (index >= 0) {
            order.remainFreeAmt = order.remainFreeAmt.add(order.goodList[index].goodsCouponAmt)
        }
        // The closure receives index even when it is -1, together with the original discount
        // values.
        subjectTransGoodUseCase().invoke(SubjectTransGoodParams(getCurrentOrder(), good, subjectType, discountAmt)) {
            it.run(
                PosViewModelSetGoodDiscountClosure1x1(this),
                PosViewModelSetGoodDiscountClosure1x2(index, order, good, discountType, discountNum, this, discountAmt)
            )
        }
    }

    // ---- good operation ----

    fun orderVerify(goods: OrderDetailModel, qty: BigDecimal, onSuccess: () -> Unit, doFailure: ((Int?) -> Unit)? = null, doCancel: (() -> Unit)? = null) {
        if (goods.traceSourceSwitch == 1) {
            // validity days and start time are read from fixed positions of the trace source code
            val codeDay = goods.sourceCode!!.substring(19, 20).toInt()
            val voucherStartTime = goods.sourceCode!!.substring(23, 33).dateLong("yyMMddHHmm")
            // Day values below 4 are shifted up by ten, so a code digit of 2 means 12 days and 7
            // stays 7 days.
            val day = if (codeDay < 4) codeDay + 10 else codeDay
            // leftTime is the milliseconds still remaining. For example, a start 10 days ago with
            // 12 valid days leaves about 2 days, or 172,800,000 ms.
            val leftTime = voucherStartTime + (day.toLong()) * 24 * 60 * 60 * 1000 - System.currentTimeMillis()
            // If less time remains than the configured delay hours, verification stops with
            // failure code 0 and verifyOrder is never called. With a delay of 24 h, 2 days left
            // passes but 20 h left fails.
            if (Config.getOuterVoucherDelayHour() * 60 * 60 * 1000 > leftTime) {
                doFailure?.invoke(0)
                return
            } else {
                verifyOrder(goods, qty, {
                    // Traced goods are verified twice, first the order and then their source code,
                    // and leftTime is carried into both callbacks.
                    verifySourceCodes(listOf(goods.sourceCode!!), PosViewModelOrderVerifyClosure1x1(leftTime, doFailure, onSuccess, doCancel))
                }, PosViewModelOrderVerifyClosure2(leftTime, doFailure, doCancel))
            }
        } else {
            verifyOrder(goods, qty, PosViewModelOrderVerifyClosure3(onSuccess), PosViewModelOrderVerifyClosure4(doCancel))
        }
    }

    fun dealAssemblyGoods(good: OrderDetailModel, onSuccess: () -> Unit) {
        // Assembly goods are always sent with a quantity of one, whatever goodsQty held before.
        good.goodsQty = BigDecimal.ONE
        addGoodsUseCase().invoke(AddGoodsParams(getCurrentOrder(), good), PosViewModelDealAssemblyGoodsClosure(onSuccess))
    }

    // ---- order operation ----

    fun deleteOrder(order: OrderModel, onSuccess: (OrderModel) -> Unit) {
        deleteOrderUseCase().invoke(order) {
            it.run(
                PosViewModelDeleteOrderClosure1x1(this),
                PosViewModelDeleteOrderClosure1x2(onSuccess, order, this)
            )
        }
    }


    // ---- print operation ----

    fun printOrder(order: OrderModel, force: Boolean = false) {
        // force or the print-success setting enables printing right away.
        var enablePrint = force || Config.isPrintOrderSuccess()
        // unless forced or enabled, orders paid by WeChat or Alipay are not printed
        if (!enablePrint && !Config.isPrintOrderSuccess()) {
            enablePrint = order.subjectList.none {
                it.paySubjectGroupCode == SubjectType.WECHAT.value || it.paySubjectCode == SubjectType.ALIPAY.value
            }
        }
        if (!enablePrint) {
            return
        }
        // A printer error is only logged, so callers never see a failure from printing.
        try {
            PrinterInitUtil.printOrder(order, force)
        } catch (e: Exception) {
            Timber.b("print failure:" + e.message)
        }
    }

    // ---- coupon ----
    fun cancelMemberPaymentByTransaction(item: OrderSubjectModel, success: (() -> Unit)? = null) {
        cancelMemberPaymentUseCase().invoke(item.payOrderNo, PosViewModelCancelMemberPaymentByTransactionClosure(success, this, item))
    }

    fun executeConsumePlatformCoupon(consumePlatformCouponParams: ConsumePlatformCouponParams, onQueryResult: (ConsumePlatformCouponSubjectParams) -> Unit, onSuccess: () -> Unit, onFailure: () -> Unit) {
        consumePlatformCouponUseCase().invoke(consumePlatformCouponParams) {
            it.run(
                PosViewModelExecuteConsumePlatformCouponClosure1x1(this, onFailure),
                PosViewModelExecuteConsumePlatformCouponClosure1x2(this, consumePlatformCouponParams, onQueryResult, onSuccess)
            )
        }
    }

    fun executePlatformCouponSubject(consumePlatformCouponSubjectParams: ConsumePlatformCouponSubjectParams, onSuccess: () -> Unit) {
        consumePlatformCouponSubjectUseCase().invoke(consumePlatformCouponSubjectParams) {
            it.run(
                PosViewModelExecutePlatformCouponSubjectClosure1x1(this),
                PosViewModelExecutePlatformCouponSubjectClosure1x2(this, consumePlatformCouponSubjectParams, onSuccess)
            )
        }
    }

    fun repairOrderOverUpload(repairOrderParams: RepairOrderParams) {
        // The repair start is logged before the request, with the elapsed time taken from Cost.
        ElkLog.log(OperationLog("repairUploadOrder", "手动补录订单修复开始", "", Cost.getTmpCost().take()))
        repairOrderUseCase().invoke(repairOrderParams) {
            it.run({

            }, PosViewModelRepairOrderOverUploadClosure1x2(this))
        }
    }

    fun selectExecuteHistoryPromotion(promotion: ExecuteHistoryPromotion) {
        _selectExecuteExecuteHistoryPromotion.value = promotion
    }

    fun cancelCoupon(item: ExecuteHistoryPromotion, callback: (() -> Unit)?) {
        val coupon = item.coupon
        // The payment subject is found by matching giftItemNoLst against the promotion id.
        val subject = getCurrentOrder().subjectList.firstOrNull { it.giftItemNoLst == item.id }
        if (!coupon.isNullOrEmpty() && subject != null) {
            // platform coupons (Meituan, Douyin, Kuaishou) are cancelled separately
            if (subject.paySubjectCode != SubjectType.MEITUANQUAN.value
                && subject.paySubjectCode != SubjectType.DOUYINQUAN.value
                && subject.paySubjectCode != SubjectType.KUAISHOUQUAN.value) {
                cancelCouponSubject(subject, PosViewModelCancelCouponClosure2(callback))
            } else {
                cancelPlatformCouponSubject(subject, PosViewModelCancelCouponClosure(callback))
            }
            return
        }
        // Without a coupon code or a matching subject, nothing is cancelled and the callback runs
        // at once.
        callback?.invoke()
    }

    fun selectOptionalExecutePromotion(promotion: OptionalExecutePromotion) {
        _selectOptionalExecutePromotion.value = promotion
    }

    fun updateMemberData(result: CardInfoResult?) {
        // Passing null clears the current member data.
        _memberData.value = result
    }

    fun useCouponInfo(result: CardInfoResult?, couponCode: String, couponID: String, onSuccess: (String) -> Unit, onFailure: () -> Unit) {
        // The order is captured here, before the request, and passed inside UseCouponParams.
        val useCase = useCouponUseCase()
        val order = getCurrentOrder()
        useCase.invoke(UseCouponParams(couponCode, couponID, order, result)) {
            it.run(
                PosViewModelUseCouponInfoClosure1x1(this, onFailure),
                PosViewModelUseCouponInfoClosure1x2(this, onFailure, onSuccess)
            )
        }
    }

    fun memberPayment(params: MemberConsumeReq, onSuccess: (MemberConsumeResp) -> Unit, onFailure: (Failure) -> Unit) {
        memberConsumeUseCase().invoke(params) {
            it.run(
                PosViewModelMemberPaymentClosure1x1(this, onFailure),
                PosViewModelMemberPaymentClosure1x2(this, onSuccess)
            )
        }
    }
}
