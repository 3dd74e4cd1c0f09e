package com.pelvatix.ris_mobile.pos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_core.enums.order.PayStatus
import com.pelvatix.ris_mobile.ris_core.event.OrderChangedEvent
import com.pelvatix.ris_mobile.ris_core.event.UpdateOrderEvent
import com.pelvatix.ris_mobile.ris_core.interactor.market.PromotionOrderSubjectParams
import com.pelvatix.ris_mobile.ris_core.interactor.member.GetMemberGiftPara
import com.pelvatix.ris_mobile.ris_core.interactor.member.PinNuoCardCancelUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.PinNuoCardPayUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.PinNuoCardUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.QueryRepairOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.RepairOrderPayUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumeCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.PromotionActivityParams
import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecord
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ManualConsumeCoupon
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.OptionalExecutePromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberGiveIntegralReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyItem
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.FifoDTO
import com.pelvatix.ris_mobile.util.AppUtils
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.DevConfig
import java.math.BigDecimal

class PosViewModel : BaseRequestViewModel() {

    private val orderDetail = MutableLiveData<OrderDetailModel>()
    val orderDetailData: LiveData<OrderDetailModel> = orderDetail
    private val orderChangedEvent = MutableLiveData<OrderChangedEvent>()
    private val scanPaymentResult = MutableLiveData<ScanPaymentResp>()
    val memberConsume: LiveData<MemberConsumeResp> = memberConsumeResult
    private val executeHistoryData = MutableLiveData<MutableList<ExecuteHistoryPromotion>>()
    private val optionalPromotions = MutableLiveData<List<OptionalExecutePromotion>>()
    val optionalPromotionsData: LiveData<List<OptionalExecutePromotion>> = optionalPromotions
    val executePromotionData: LiveData<ExecuteHistoryPromotion> = executePromotion
    val cardInfo2: LiveData<CardInfoResult> = cardInfoResult

    private val repairOrderPayUseCase: RepairOrderPayUseCase by lazy { RepairOrderPayUseCase() }
    private val queryRepairOrderUseCase: QueryRepairOrderUseCase by lazy { QueryRepairOrderUseCase() }
    private val pinNuoCardUseCase: PinNuoCardUseCase by lazy { PinNuoCardUseCase() }
    private val pinNuoCardPayUseCase: PinNuoCardPayUseCase by lazy { PinNuoCardPayUseCase() }
    private val pinNuoCardCancelUseCase: PinNuoCardCancelUseCase by lazy { PinNuoCardCancelUseCase() }

    // region scan payment record

    private val scanPayRecord = MutableLiveData<OrderScanPayRecord>()

    private fun updateScanPayRecord() {
        // Nothing is updated until a scan pay record has been set.
        val uSPR2 = scanPayRecord.value ?: return
        val paySubject = scanPaymentResult.value?.payInfo
        // With no pay info in the scan response the record is marked FAILURE and its payOrderNo is
        // left unchanged.
        val status = if (paySubject == null) {
            PayStatus.FAILURE
        } else {
            uSPR2.payOrderNo = paySubject.payOrderNo
            // "ING" maps to FAILURE just like "FAILURE"; any status other than these and
            // "SUCCESS", including null, is stored as PAYING.
            when (paySubject.payStatus) {
                "FAILURE", "ING" -> PayStatus.FAILURE
                "SUCCESS" -> PayStatus.SUCCESS
                else -> PayStatus.PAYING
            }
        }

        uSPR2.payStatus = status.value
        updateScanPayRecord2(uSPR2) {
            it.either(
                PosViewModelUpdateScanPayRecordClosure1x1(this),
                {})
        }
    }

    // endregion
    
    // region 商品库存检测

    private fun checkGoodsStock(
        product: OrderDetailModel,
        count: BigDecimal,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // Stock is checked in release builds; debug builds check it only when DevConfig.checkStore
        // is set, and otherwise succeed at once.
        if (!AppUtils.isDebugMode() || DevConfig.checkStore) {
            // Weighed products (isWeigh == 1) always pass without a stock query.
            if (product.isWeigh == 1) {
                onSuccess()
                return
            }

            // The remote query runs only when stock judging is on in both config keys and the
            // product deducts inventory; every other case calls onSuccess directly.
            if (Config.keyIsJudgeStock != 0 && Config.keyIsNotJudgeStock != 1 && product.deductionOfInventory == 1) {
                // A productType of 12 skips the query unless keyShowProcessNode is non-zero; a
                // null productType always goes on to the query, so the !! below only runs on a
                // non-null value.
                if (null == product.productType || 12 != product.productType!!.toInt() || Config.keyShowProcessNode != 0) {
                    queryGoodsStoreUseCase(
                        CheckGoodsStoreReq(
                            App.initApp().basicData.store().brandID,
                            App.initApp().basicData.store().groupID,
                            App.initApp().basicData.store().orgID,
                            listOf(FifoDTO(product.fifoID, product.productID))
                        ),
                        PosViewModelCheckGoodsStoreClosure(onSuccess, this, count, product, onFailure)
                    )
                } else {
                    onSuccess()
                }
            } else {
                onSuccess()
            }
        } else {
            onSuccess()
        }
    }


    // endregion

    // region 加载优惠活动支付科目

    internal fun loadPromotionSubject(
        promotionActivity: PromotionResp,
        isStart: Boolean,
        onGetPaymentSubject: (String?) -> Unit
    ) {
        promotionOrderSubjectUseCase(
            PromotionOrderSubjectParams(
                currentOrder(),
                promotionActivity,
                cardInfo2.value
            )
        ) {
            it.either(
                PosViewModelGetPromotionSubjectUseCaseClosure1x1(this, onGetPaymentSubject),
                PosViewModelGetPromotionSubjectUseCaseClosure1x2(this, promotionActivity, isStart, onGetPaymentSubject)
            )
        }
    }

    // endregion

    // region 选择支付方式

    internal fun selectPaySubject(paySubjectCode: String?) {
        // An unknown subject code, or no pending scan record, leaves the record untouched and
        // skips the update.
        val os = currentOrder().subjectList.find { it.paySubjectCode == paySubjectCode } ?: return
        val record = scanPayRecord.value ?: return
        record.paySubjectCode = os.paySubjectCode
        record.paySubjectName = os.paySubjectName
        // The received amount is narrowed from BigDecimal to Double here, so very precise amounts
        // can round.
        record.paySubjectReceivedAmount = os.paySubjectReceivedAmount.toDouble()

        updateScanPayRecord()
    }

    // endregion

    // region 执行卡券消费

    private fun executeConsumeCoupon(couponIds: List<String?>, padding: String?) {
        // A missing card sends an empty card number.
        consumeCoupon(ConsumeCouponParams(couponIds, padding, cardInfo2.value?.cardNO ?: "", currentOrder())) { }
    }

    // endregion

    // region 溯源码检测

    internal fun sourceVerify(codes: List<String>, onSourceVerifyChecked: (List<SourceCodeVerifyItem>) -> Unit) {
        // The previous verification is cancelled first, so only the latest call's result reaches
        // its callback.
        sourceCodeVerify().cancel()
        sourceCodeVerify()(codes, PosViewModelSourceVerifyClosure(onSourceVerifyChecked))
    }

    // endregion

    // region 会员赠品

    internal fun getMemberGift(onCheck: () -> Unit) {
        // Without a member card there is nothing to look up, so the check continues straight away;
        // this guard is what keeps the !! below from throwing.
        if (!hasCardInfo()) {
            onCheck()
            return
        }

        getMemberGiftUseCase(
            GetMemberGiftPara(currentOrder(), cardInfo2.value!!),
            PosViewModelGetMemberGiftClosure(onCheck, this)
        )
    }

    // endregion

    // region 执行优惠活动

    private fun loadPromotionActivity(
        action: Int,
        executedPromotions: List<ExecuteHistoryPromotion>,
        memberPwd: String?,
        onFailure: () -> Unit,
        onSuccess: (PromotionResp) -> Unit
    ) {
        promotionUseCase(
            PromotionActivityParams(
                action,
                currentOrder(),
                cardInfo2.value,
                executedPromotions,
                memberPwd?.let { ManualConsumeCoupon(memberPwd) }
            )
        ) {
            it.either(
                PosViewModelGetPromotionActivityClosure1x1(this, onFailure),
                PosViewModelGetPromotionActivityClosure1x2(onSuccess)
            )
        }

    }

    // endregion

    // region 记录优惠活动

    internal fun recordPromotion(promotion: ExecuteHistoryPromotion) {
        // Once a promotion is recorded the order is locked and flagged as partly paid before it is
        // saved.
        currentOrder().orderLock = true
        currentOrder().partPayment = true

        // A new list is used only when none is held yet; the held list is changed in place and set
        // again so observers are notified.
        var list = executeHistoryData.value ?: mutableListOf()
        list.add(promotion)
        executeHistoryData.value = list

        // The order-changed event is posted before saving, so observers see the locked order at
        // once.
        orderChangedEvent.value = UpdateOrderEvent(currentOrder())

        saveOrder()
    }

    // endregion

    // region 积分返赠

    private fun giveIntegral(finishPayment: () -> Unit) {
        val data = cardInfo2.value
        // With no member card, or a zero point amount, no points are given and payment finishes
        // directly.
        if (null == data) {
            finishPayment()
            return
        }

        val order = currentOrder()
        // compareTo is used because equals would treat 0 and 0.00 as different.
        if (order.consumptionPointAmount.compareTo(BigDecimal.ZERO) == 0) {
            finishPayment()
            return
        }

        // Without an earlier member consume response, a member payment is made first with the
        // point amount and zero for the other two amounts; otherwise points are given against that
        // response's transID.
        if (null == memberConsume.value) {
            memberPayment(
                MemberConsumeReq(
                    App.initApp().basicData.store().groupID,
                    App.initApp().basicData.store().shopID,
                    data.cardID,
                    data.cardTypeID,
                    getCurrentOrder().orderNO,
                    data.customerID,
                    false,
                    order.consumptionPointAmount,
                    BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    null,
                    null,
                    null,
                    null,
                    null,
                    data.cardNO,
                    App.initApp().basicData.user().loginName,
                    false
                ),
                PosViewModelGiveIntegralClosure(data, this, order, finishPayment),
                PosViewModelGiveIntegralClosure2(finishPayment)
            )
        } else {
            memberConsume.value!!.let {
                giveIntegralUseCase(
                    MemberGiveIntegralReq(
                        App.initApp().basicData.store().groupID,
                        App.initApp().basicData.store().shopID,
                        it.transID ?: "",
                        data.cardID,
                        data.cardNO,
                        getCurrentOrder().orderNO,
                        order.consumptionPointAmount,
                        order.consumptionPointAmount
                    ), PosViewModelGiveIntegralClosure3(finishPayment, it, this)
                )
            }
        }
    }

    // endregion
}
