package com.pelvatix.ris_mobile.pos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.event.OrderChangedEvent
import com.pelvatix.ris_mobile.ris_core.event.UpdateOrderEvent
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberSubjectOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.PinNuoCardPayPara
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumeCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumePlatformCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumePlatformCouponSubjectParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.QueryConsumePlatformCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.QueryPlatformCouponParams
import com.pelvatix.ris_mobile.ris_core.service.subject.params.ScanPaymentParams
import com.pelvatix.ris_mobile.ris_core.service.subject.params.SubjectTransOrderParams
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ConsumeCouponResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.OptionalExecutePromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.QueryConsumePlatformCouponResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberGift
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardPayReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardQueryReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardQueryResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.CheckPaymentResultReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp
import com.pelvatix.ris_mobile.util.AppUtils
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.PaymentUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PosViewModel : BaseRequestViewModel() {

    val orderDetail: LiveData<OrderDetailModel> = mutableOrderDetail

    private val orderChangedEvent = MutableLiveData<OrderChangedEvent>()

    val orderChanged: LiveData<OrderChangedEvent> = orderChangedEvent

    private val scanPaymentResult = MutableLiveData<ScanPaymentResp>()

    private val messageData = MutableLiveData<String>()

    val memberConsume: LiveData<MemberConsumeResp> = mutableMemberConsume

    private val executeHistoryData = MutableLiveData<List<ExecuteHistoryPromotion>>()

    private val optionalPromotions = MutableLiveData<List<OptionalExecutePromotion>>()

    val executePromotion: LiveData<ExecuteHistoryPromotion> = mutableExecutePromotion

    private val mutableSubjects = MutableLiveData<List<SubjectModel>>()

    val cardInfo: LiveData<CardInfoResult> = mutableCardInfo

    private val memberGiftList = MutableLiveData<List<MemberGift>>()

    val memberGifts: LiveData<List<MemberGift>> get() = memberGiftList

    fun memberPaymentFinish(memberConsumeResp: MemberConsumeResp, onSuccess: (String) -> Unit) {
        // The member is taken from cardInfo and may be null when no card was queried.
        memberSubjectOrderUseCase(MemberSubjectOrderUseCase.Params(currentOrder(), memberConsumeResp, member = cardInfo.value)) {
            it.either(
                PosViewModelMemberPaymentFinishClosure1x1(this),
                PosViewModelMemberPaymentFinishClosure1x2(this, memberConsumeResp, onSuccess)
            )
        }
    }

    fun scanCodePaySuccess(scanPaymentResp: ScanPaymentResp) {
        // The response is kept so that a later manualRecord can attach it to the subject order.
        scanPaymentResult.value = scanPaymentResp
        scanCodePaymentSubject {
            ElkLog.log(OperationLog("scanPayment","支付结束",getCurrentOrder().orderNO,Cost.tmpCost.take()))
        }
    }

    fun queryConsumePlatformCouponResult(
        voucherCode: String,
        voucherWayType: String,
        orderKey: String,
        shopOrderKey: String,
        onSuccess: (QueryConsumePlatformCouponResp) -> Unit,
        onFailure: () -> Unit
    ) {
        getQueryConsumePlatformCouponUseCase().invoke(
            QueryConsumePlatformCouponParams(voucherCode, voucherWayType, shopOrderKey, orderKey),
            PosViewModelQueryConsumePlatformCouponResultClosure(onFailure, onSuccess)
        )
    }

    fun pinNuoPay(
        cardNo: String,
        password: String,
        amount: BigDecimal,
        onSuccess: () -> Unit,
        onFailure: (f: Failure?) -> Unit
    ) {
        pinNuoCardPayUseCase().invoke(
            PinNuoCardPayPara(
                PinNuoCardPayReq(
                    cardNo,
                    App.getAppData().basicData.store().groupID,
                    password,
                    amount.toDouble(),
                    App.getAppData().basicData.store().orgID,
                    currentOrder().orderNO,
                    App.getAppData().basicData.store().orgCode
                ),currentOrder()
            )
        ) {
            it.either(
                PosViewModelPinNuoPayClosure1x1(this, onFailure),
                PosViewModelPinNuoPayClosure1x2(this, onSuccess, onFailure)
            )
        }
    }

    fun executeQueryConsumePlatformCoupon(
        voucherWayType: String,
        voucherCode: String,
        onQueryResult: (ConsumePlatformCouponSubjectParams) -> Unit,
        onSuccess: () -> Unit, onFailure: () -> Unit,
        onTip: (params: ConsumePlatformCouponParams) -> Unit
    ) {
        getQueryPlatformCouponUseCase().invoke(
            QueryPlatformCouponParams(
                voucherWayType,
                voucherCode, currentOrder()
            )
        ) {
            it.either(
                PosViewModelExecuteQueryConsumePlatformCouponClosure1x1(this, onFailure),
                PosViewModelExecuteQueryConsumePlatformCouponClosure1x2(
                    voucherWayType, voucherCode, this, onTip, onQueryResult, onSuccess, onFailure
                )
            )
        }
    }

    fun queryPinNuo(
        cardNo: String,
        password: String,
        onSuccess: (PinNuoCardQueryResp) -> Unit,
        onFailure: (failure: Failure?) -> Unit
    ) {
        pinNuoCardUseCase().invoke(
            PinNuoCardQueryReq(
                cardNo,
                App.getAppData().basicData.store().groupID,
                if (password.isEmpty()) "0" else password,
                App.getAppData().basicData.store().orgID,
                App.getAppData().basicData.store().orgCode
            ),
            PosViewModelQueryPinNuoClosure(onFailure, onSuccess)
        )
    }

    fun manualRecord(paySubjectCode: String, amount: BigDecimal, onSuccess: (id: String) -> Unit) {
        // The log records the subject code and amount before the request, so it is written even if
        // the request fails.
        ElkLog.log(OperationLog("operate","手动补录，科目编码："+paySubjectCode+",补录金额:"+amount,getCurrentOrder().orderNO))
        getManualSubjectOrderUseCase().invoke(
            SubjectTransOrderParams(
                currentOrder(),subjectCode = paySubjectCode,
                payOrderAmount = amount,
                consumeScanPayResp = scanPaymentResult.value,
                member = cardInfo.value
            ),
            PosViewModelManualRecordClosure(paySubjectCode, amount, this, onSuccess)
        )
    }

    fun executeConsumeCouponAndSubject(
        subjectCode: String,
        couponList: List<String>,
        couponStr: String,
        onSuccess: (result: ConsumeCouponResp) -> Unit,
        onFailure: () -> Unit
    ) {
        consumeCoupon().invoke(
            ConsumeCouponParams(
                couponList,
                couponStr,
                cardInfo.value?.cardNO ?: "",currentOrder()
            )
        ) {
            it.either(
                PosViewModelExecuteConsumeCouponAndSubjectClosure1x1(this, onFailure),
                PosViewModelExecuteConsumeCouponAndSubjectClosure1x2(this, couponStr, subjectCode, onFailure, onSuccess)
            )
        }
    }

    fun updateOrderRemark(remark: String, onSuccess: () -> Unit) {
        // The order object is changed in place, then observers are told through an
        // UpdateOrderEvent. onSuccess runs synchronously, with no server call.
        currentOrder().orderRemark = remark
        orderChangedEvent.value = UpdateOrderEvent(currentOrder())
        onSuccess()
    }

    /**
     * onSuccess is only ever called with true. When the right is missing, the fallback runs if
     * given, otherwise a toast is shown. If reading the authority list throws, the fallback runs,
     * and without one the failure is silent.
     */
    fun checkAuthority(rightCode: String, function: (() -> Unit)?, onSuccess: (success: Boolean) -> Unit) {
        try {
            if (App.getAppData().basicData.authority.contains(rightCode)) {
                onSuccess(true)
            } else if (function == null) {
                ToastUtil.showInfoToast("您暂无该权限")
            } else {
                function()
            }
        } catch (e: Exception) {
            if (function != null) {
                function()
            }
        }
    }

    fun scanCodePayment(code: String, onSuccess: (result: ScanPaymentResp) -> Unit, onFailure: (fail: Failure?) -> Unit) {
        val payChannel = PaymentUtil.getScanChannel(code)
        val payImei = AppUtils.getImei(App.getGlobalApp())
        val order = currentOrder()
        // The pay key is the order number plus the current time as HHmmssSSS, e.g. order "A1" at
        // 14:03:07.125 gives "A1140307125". It is set before the channel check, so every attempt
        // gets a fresh key even if the code is rejected, and checkScanCodePayment later queries by
        // this same key.
        order.orderPayKey =
            order.orderNO + SimpleDateFormat("HHmmssSSS", Locale.getDefault()).format(Calendar.getInstance().time)
        // The previous scan response is cleared so that manualRecord, which reads
        // scanPaymentResult, never attaches a response from an earlier attempt.
        scanPaymentResult.value = null
        // The payment only proceeds when the code maps to a known channel and a device id is
        // available. Otherwise nothing is sent and neither onSuccess nor onFailure is called.
        if (!payChannel.isNullOrEmpty() && payImei.isNotEmpty()) {
            messageData.value = PaymentUtil.getRepairType(code)
            // The scan-pay record is inserted before the payment request is sent. Both calls run
            // asynchronously, so their completion order is not guaranteed.
            getInsertScanPayRecordUseCase().invoke(
                    currentOrder(),
            ){
                it.either(
                        PosViewModelScanCodePaymentClosure1x1(this),
                        PosViewModelScanCodePaymentClosure1x2(this)
                )

            }
            // The scan charge is always for the whole unpaid total of the order, taken at this
            // moment.
            currentOrder().tmpPayAmount = currentOrder().orderUnpaidTotalAmt
            scanPaymentUseCase.invoke(ScanPaymentParams(currentOrder(), code, payChannel, payImei, Config.scanPaymentText)) {
                it.either(
                        PosViewModelScanCodePaymentClosure2x1(this, onFailure),
                        PosViewModelScanCodePaymentClosure2x2(this, onSuccess)
                )
            }
        }
    }

    fun changeOrderDiscountAmt(discountNum: BigDecimal, discountAmt: BigDecimal, discountType: Int, paySubjectCode: String) {
        (currentOrder().let {
            // The order's current discount is returned to remainFreeAmt before the new discount is
            // applied, so the old discount is not counted twice. For example, 10 remaining with a
            // 5 discount gives 15 available again.
            it.remainFreeAmt = it.remainFreeAmt.add(it.orderDiscountTotal)
        })
        subjectOrderDiscount().invoke(
            SubjectTransOrderParams(
                currentOrder(),
                paySubjectCode,discountAmt
            )
        ) {
            it.either(
                PosViewModelChangeOrderDiscountAmtClosure1x1(this),
                PosViewModelChangeOrderDiscountAmtClosure1x2(this, discountType, discountNum, discountAmt, paySubjectCode)
            )
        }
    }

    fun cashPayment(
        num: BigDecimal,
        change: BigDecimal,
        paySubjectCode: String,
        onSuccess: (tabNo: String) -> Unit
    ) {
        ElkLog.log(OperationLog("cashPayment","生成支付科目，实付金额："+num+",找零金额:"+change,getCurrentOrder().orderNO,Cost.tmpCost.take()))
        // The amount recorded for the subject is tendered minus change, e.g. 100 tendered with 20
        // change records 80. The change is passed separately as changeMoney.
        cashPaymentSubject().invoke(
            SubjectTransOrderParams(
                currentOrder(),subjectCode = paySubjectCode,
                payOrderAmount = num.subtract(change),
                member = cardInfo.value,
                changeMoney = change
            ),
            PosViewModelCashPaymentClosure(num, change, this, onSuccess)
        )
    }

    fun setPayTypeList(payTypeList: List<SubjectModel>) {
        mutableSubjects.value = payTypeList
    }

    fun getTimeLimit(onSuccess : (id : List<Long>) -> Unit) {
        // Any() is passed because this use case takes no parameters.
        getTimeLimitUseCase().invoke(Any(), PosViewModelGetTimeLimitClosure(onSuccess))
    }

    fun checkScanCodePayment(onSuccess: (result: ScanPaymentResp) -> Unit, onFailure: (fail: Failure?) -> Unit) {
        // This relies on orderPayKey set by the last scanCodePayment call. Without a prior scan
        // attempt the key does not identify any payment.
        checkPaymentUseCase.invoke(CheckPaymentResultReq(currentOrder().orderNO, currentOrder().orderPayKey, App.getAppData().basicData.store().orgID.toString())) {
            it.either(
                PosViewModelCheckScanCodePaymentClosure1x1(this, onFailure),
                PosViewModelCheckScanCodePaymentClosure1x2(this, onSuccess)
            )
        }
    }

}
