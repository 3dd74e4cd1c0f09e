package com.pelvatix.ris_mobile.pos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.event.OrderChangedEvent
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.model.order.createReq
import com.pelvatix.ris_mobile.ris_core.model.order.noteTransform
import com.pelvatix.ris_mobile.ris_core.model.subject.createReq
import com.pelvatix.ris_mobile.ris_core.service.good.AddGoodsParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.BackPlatformCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumeCouponParams
import com.pelvatix.ris_mobile.ris_core.service.subject.params.DeleteGoodCouponParams
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecord
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.OptionalExecutePromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderDetailReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp
import com.pelvatix.ris_mobile.util.AppUtils
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.DevConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class PosViewModel : BaseRequestViewModel() {

    /* 当前正在点单的商品 */
    private val mutableOrderDetail = MutableLiveData<OrderDetailModel>()
    val orderDetail: LiveData<OrderDetailModel> = mutableOrderDetail

    /* 购物车发生改变 */
    private val orderChangedEvent = MutableLiveData<OrderChangedEvent>()
    val orderChanged: LiveData<OrderChangedEvent> = orderChangedEvent

    /* 监测购物车 */
    private val mutableOrder = MutableLiveData<OrderModel>()
    val order: LiveData<OrderModel> = mutableOrder

    /* 扫码结果回调 */
    private val scanPaymentResult = MutableLiveData<ScanPaymentResp>()
    val scanPayment: LiveData<ScanPaymentResp> = scanPaymentResult

    /* 状态回调 */
    private val messageData = MutableLiveData<String>()
    val message: LiveData<String> = messageData

    /* 会员实时消费凭证 */
    private val memberConsumeData = MutableLiveData<MemberConsumeResp>()
    val memberConsume: LiveData<MemberConsumeResp> = memberConsumeData

    private val executeHistoryData = MutableLiveData<List<ExecuteHistoryPromotion>>()

    private val optionalPromotions = MutableLiveData<List<OptionalExecutePromotion>>()

    /* 执行促销优惠历史 */
    val executeHistoryPromotion: LiveData<ExecuteHistoryPromotion> = executeHistoryPromotionData

    private val historyPromotionList = MutableLiveData<List<ExecuteHistoryPromotion>>()

    val executedPromotionsLiveData: LiveData<List<ExecuteHistoryPromotion>> = historyPromotionList

    /* 查询会员信息 */
    val cardInfo2: LiveData<CardInfoResult> = cardInfoData

    private val scanPayRecord = MutableLiveData<OrderScanPayRecord>()

    private val orderModel by lazy {
        getQueryNoUploadOrderUseCase()
    }

    private val checkUploadUseCase by lazy {
        getMemberGiftUseCase()
    }

    private val orderFactory by lazy {
        getGenerateOrderNoUseCase()
    }

    private val overUploadOrderUseCase by lazy {
        getExecuteHistoryPromotions()
    }

    private fun uploadOrder(onSuccess: () -> Unit) {
        // In a debug build with test upload switched on, the request assembly below is skipped
        // entirely and the closure receives true straight away.
        if (AppUtils.isDebug() && DevConfig.isTestUpload()) {
            checkUploadUseCase.invoke(true, PosViewModelUploadOrderClosure(onSuccess))
        } else {
            ElkLog.log(OperationLog("uploadOrder", "开始上传，组装数据", orderModel.getOrderNO(), Cost.tmpCost.take()))

            viewModelScope.launch {

                val order = getCurrentOrder()
                // The upload time is set to the creation time of the order, not to the moment of
                // upload.
                order.uploadTime = order.createTime

                val billPayList = order.subjectList.map { subject ->
                    subject.createReq(
                        App.instance().getBasicData().store().getOrgID(),
                        App.instance().getBasicData().store().getOrgName()
                    )
                }

                val orderDetailList: List<OrderDetailReq> = order.goodList.map { good ->
                    val m = good.createReq(
                        App.instance().getBasicData().store().getOrgID(),
                        App.instance().getBasicData().store().getOrgName()
                    )
                    val l = good.goodsAssemblyList
                    // Assembly requests replace m.goodsAssemblyList only when the good has
                    // assembly items; otherwise whatever createReq set is left as is.
                    if (!l.isNullOrEmpty()) {
                        m.goodsAssemblyList = good.goodsAssemblyList.map {
                            it.createReq(
                                App.instance().getBasicData().store().getOrgID(),
                                App.instance().getBasicData().store().getOrgName()
                            )
                        }.toMutableList()
                    }
                    // Each selected note is looked up by groupIndex and then by noteIndex in
                    // goodNoteAllList; an index outside those lists throws.
                    if (good.goodNoteSelectList.isNotEmpty()) {
                        m.orderDetailProductNotes = good.goodNoteSelectList.map { selected ->
                            noteTransform(
                                selected,
                                good.goodNoteAllList[selected.groupIndex],
                                good.goodNoteAllList[selected.groupIndex].detailList[selected.noteIndex]
                            )
                        }.toMutableList()
                    }
                    m.orderNotes = good.orderNotes
                    // The note amount is converted from BigDecimal to Double for the request, so
                    // precision beyond double is lost.
                    m.productNoteAmount = good.productNoteAmount.toDouble()
                    m
                }

                // Coupons from every assembly item and from the good itself are collected per
                // good, then flattened into one list for billDetailPromotionList.
                val goodsCouponList = order.goodList.map { good ->

                    val allCoupons = buildList {

                        val goodsAssemblyList = good.goodsAssemblyList
                        if (!goodsAssemblyList.isNullOrEmpty()) {
                            addAll(
                                good.goodsAssemblyList.map { assembly ->
                                    assembly.goodsCouponList.filter {
                                        // A coupon is sent when it is joined and received
                                        // (isJoinReceived 1), or when it is not (0) but still
                                        // carries a non-zero discount; compareTo is used so that
                                        // amounts like 0.00 and 0 both count as zero regardless of
                                        // scale.
                                        it.isJoinReceived == 1 || it.isJoinReceived == 0 && it.discountAmt.compareTo(
                                            BigDecimal.ZERO
                                        ) != 0
                                    }.map { coupon ->
                                        coupon.createReq(
                                            App.instance().getBasicData().store().getOrgID(),
                                            App.instance().getBasicData().store().getOrgName()
                                        )
                                    }
                                }.flatten()
                            )
                        }
                        addAll(
                            good.goodsCouponList.filter {
                                // Same rule as for assembly coupons: isJoinReceived 1 always
                                // passes, 0 passes only with a discount whose value is not zero.
                                it.isJoinReceived == 1 || it.isJoinReceived == 0 && it.discountAmt.compareTo(
                                    BigDecimal.ZERO
                                ) != 0
                            }.map { coupon ->
                                coupon.createReq(
                                    App.instance().getBasicData().store().getOrgID(),
                                    App.instance().getBasicData().store().getOrgName()
                                )
                            }
                        )
                    }
                    allCoupons
                }.flatten()

                val orderMemberIntegralList =
                    order.memberIntegralList.map { integral ->
                        integral.createReq()
                    }

                // Only gifts with giveType 2, 3 or 7 are uploaded; all other give types are
                // dropped from orderGiveList.
                val orderGiftList = order.giftList.filter {
                    it.giveType == 2 || it.giveType == 3 || it.giveType == 7
                }.map { gift ->

                    val l = buildList {
                        val couponInfo = gift.couponInfo
                        // A gift with no couponInfo is sent as one request; otherwise one request
                        // per coupon entry is sent, each carrying the gift's orderNo, giveType,
                        // giveCount and tradeNo.
                        if (couponInfo.isNullOrEmpty()) {
                            add(gift.createReq())
                        } else {
                            addAll(
                                couponInfo.map { couponInfo ->
                                    couponInfo.createReq(gift.orderNo, gift.giveType, gift.giveCount, gift.tradeNo)
                                }
                            )
                        }
                    }
                    l
                }.flatten()

                val orderPayoutList =
                    order.payoutList.map { payout ->
                        payout.createReq()
                    }

                val orderReq = order.createReq(
                    App.instance().getBasicData().store().getOrgID(),
                    App.instance().getBasicData().store().getOrgName()
                )

                // The lists are appended to those already present on orderReq, so whatever
                // createReq put there is kept; member integrals go before gifts in orderGiveList.
                orderReq.also {
                    it.billDetailPromotionList.addAll(goodsCouponList)
                    it.billPayList.addAll(billPayList)
                    it.detailInits.addAll(orderDetailList)
                    it.orderGiveList.addAll(orderMemberIntegralList)
                    it.orderGiveList.addAll(orderGiftList)
                    it.orderPayoutList.addAll(orderPayoutList)
                }

                // The final step runs on the main thread, so onSuccess and any LiveData it updates
                // are touched from the main thread.
                withContext(
                    Dispatchers.Main,
                    PosViewModelUploadOrderClosure2x1(this@PosViewModel, orderReq, order, onSuccess)
                )
            }
        }
    }

    private fun changeGoodNum(good: OrderDetailModel) {

        // A good that carries a coupon paid with the ORDERGOOD subject must have that coupon
        // deleted first; the quantity is then handled by the closures instead of directly.
        val coupon = good.goodsCouponList.firstOrNull { it.paySubjectCode == SubjectType.ORDERGOOD.value }

        if (coupon == null) {
            dealGoodNum(good)
        } else {
            getMemberGiftUseCase().invoke(DeleteGoodCouponParams(getCurrentOrder(), good)) {
                it.either(PosViewModelChangeGoodNumClosure1x1(this), PosViewModelChangeGoodNumClosure1x2(this, good))
            }
        }
        val noteDetailData = good.goodNoteInfo
    }

    private fun backCoupon(model: OrderSubjectModel, onSuccess: (() -> Unit)?) {
        backCoupon().invoke(
            ConsumeCouponParams(
                listOf(model.giftItemNoLst),
                model.giftItemNoLst,
                cardInfo2.value?.cardNO ?: "",
                getCurrentOrder()
            ),
            PosViewModelBackCouponClosure(onSuccess, model, this)
        )
    }

    private fun dealGoodNum(good: OrderDetailModel) {
        // The timestamp is refreshed on every quantity change.
        good.goodTimeStamp = System.currentTimeMillis()
        // For productType 9 each assembly item's quantity is rescaled to the good's quantity times
        // its standard quantity, e.g. 3 goods with a standard quantity of 2 give 6.
        if (good.productType == 9) {
            good.goodsAssemblyList.map {
                it.goodsQty = good.goodsQty * it.standardQty
            }
        }
        getAddGoodsUseCase().invoke(AddGoodsParams(getCurrentOrder(), good, Config.addGoodsMode())) {
            // Failure goes to the closure with the good; success needs no extra action here.
            it.either({ }, PosViewModelDealGoodNumClosure2x2(this, good))
        }
    }

    private fun backPlatformCoupon(model: OrderSubjectModel, onSuccess: (() -> Unit)?) {
        backPlatformCoupon().invoke(
            BackPlatformCouponParams(model, getCurrentOrder()),
            PosViewModelBackPlatformCouponClosure(onSuccess, model, this)
        )
    }

    /**
     * Builds a new empty order from the application context.
     */
    private fun createOrder(): OrderModel {
        return OrderModel.create(App.instance())
    }

}
