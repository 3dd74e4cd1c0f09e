/*
 * Drives a point-of-sale order screen: it adds and removes goods, applies promotions, discounts
 * and coupons, takes cash, scan, member, card and coupon payments, then settles, saves and uploads
 * the order. Every operation reads or edits the one current order that getCurrentOrder takes from
 * the latest OrderChangedEvent. It then calls a use case whose result goes to closure classes
 * holding this view model, and changes reach the UI through LiveData fields. The member card, the
 * scan payment response and the promotion lists are state shared by many calls. Order matters:
 * scanCodePayment sets the pay key that checkScanCodePayment sends, and finishOrder gives points
 * before fetching member gifts.
 */
package com.pelvatix.ris_mobile.pos

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.extension.dateLong
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.enums.order.PayStatus
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.enums.takeout.CostKey
import com.pelvatix.ris_mobile.ris_core.event.NewOrderEvent
import com.pelvatix.ris_mobile.ris_core.event.OrderChangedEvent
import com.pelvatix.ris_mobile.ris_core.event.UpdateOrderEvent
import com.pelvatix.ris_mobile.ris_core.interactor.good.AddGoodsUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.DealAssemblyGoodsUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.GetTimeLimitUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.good.SourceCodeVerifyUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.BackCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.BackPlatformCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.ConsumeCouponSubjectUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.ConsumeCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.ConsumePlatformCouponSubjectUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.ConsumePlatformCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.CouponSubjectUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.DeletePromotionParams
import com.pelvatix.ris_mobile.ris_core.interactor.market.DeletePromotionUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.PromotionOrderSubjectParams
import com.pelvatix.ris_mobile.ris_core.interactor.market.PromotionOrderSubjectUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.PromotionUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.QueryConsumePlatformCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.QueryPlatformCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.UseCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.GetMemberGiftPara
import com.pelvatix.ris_mobile.ris_core.interactor.member.GetMemberGiftUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.GiftCardPayPara
import com.pelvatix.ris_mobile.ris_core.interactor.member.GiftCardPayUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberConsumeUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberExitOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberGiveIntegralUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberInfoUploadUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberSubjectOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberTransactionCancelUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.PinNuoCardCancelUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.PinNuoCardPayPara
import com.pelvatix.ris_mobile.ris_core.interactor.member.PinNuoCardPayUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.PinNuoCardUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.DeleteOrderDetailsUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.GenerateOrderNoUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.InsertScanPayRecordUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.OrderInitParams
import com.pelvatix.ris_mobile.ris_core.interactor.order.OverUploadOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.QueryNoUploadOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.QueryRepairOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.RepairOrderPayUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.SubmitOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.UpdateScanPayRecordUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.UploadOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.report.QueryGoodsStoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.CancelSubjectOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.CashPaymentSubjectUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.CheckPaymentResultUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.DeleteGoodCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.ManualSubjectOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.MoneyWipeZeroParams
import com.pelvatix.ris_mobile.ris_core.interactor.subject.MoneyWipeZeroUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.ScanPaymentSubjectParam
import com.pelvatix.ris_mobile.ris_core.interactor.subject.ScanPaymentSubjectUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.ScanPaymentUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.SubjectGoodCouponDiscountUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.SubjectOrderDiscountUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.model.order.createReq
import com.pelvatix.ris_mobile.ris_core.model.order.noteTransform
import com.pelvatix.ris_mobile.ris_core.model.order.transformGoodFifo
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.ris_core.model.subject.createReq
import com.pelvatix.ris_mobile.ris_core.service.good.AddGoodsParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.BackPlatformCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumeCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumePlatformCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumePlatformCouponSubjectParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.PromotionActivityParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.QueryConsumePlatformCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.QueryPlatformCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.UseCouponParams
import com.pelvatix.ris_mobile.ris_core.service.order.params.RepairOrderParams
import com.pelvatix.ris_mobile.ris_core.service.subject.params.DeleteGoodCouponParams
import com.pelvatix.ris_mobile.ris_core.service.subject.params.ScanPaymentParams
import com.pelvatix.ris_mobile.ris_core.service.subject.params.SubjectTransGoodParams
import com.pelvatix.ris_mobile.ris_core.service.subject.params.SubjectTransOrderParams
import com.pelvatix.ris_mobile.ris_core.util.AveragePayAmtUtil
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecord
import com.pelvatix.ris_mobile.ris_data.local.order.RevenueExpenditureDetails
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ConsumeCouponResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ManualConsumeCoupon
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.OptionalExecutePromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.QueryConsumePlatformCouponResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.UseCouponResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberGift
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberGiveIntegralReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardCancelReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardPayReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardQueryReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardQueryResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderDetailReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyItem
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.CheckPaymentResultReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.FifoDTO
import com.pelvatix.ris_mobile.ris_data.util.MathUtil
import com.pelvatix.ris_mobile.util.AppUtils
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.DevConfig
import com.pelvatix.ris_mobile.util.DeviceInfoUtil
import com.pelvatix.ris_mobile.util.PaymentUtil
import com.pelvatix.ris_mobile.util.PrinterInitUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds the POS screen's state as LiveData pairs. Each private MutableLiveData is written only
 * inside this class (and by its closures in this package), and observers get the read-only
 * LiveData view, so the UI cannot push values back.
 *
 * Every use case here is built lazily through App.service with this ViewModel's
 * viewModelScope, so it is only created on first access. Any coroutine it launches is cancelled
 * when the ViewModel is cleared. Kotlin's default lazy is synchronized, so concurrent first access
 * still creates a single instance per property.
 */
class PosViewModel : BaseRequestViewModel() {

    /* 当前正在点单的商品 */
    internal val mutableOrderDetail = MutableLiveData<OrderDetailModel>()
    /**
     * orderDetail, orderDetailData and orderData are three names for one LiveData object. An
     * observer of any of them sees the good set by setGoodDetail, and the null that replaceOrder
     * posts when the order is swapped.
     */
    val orderDetail: LiveData<OrderDetailModel> = mutableOrderDetail
    val orderDetailData: LiveData<OrderDetailModel> = mutableOrderDetail
    val orderData: LiveData<OrderDetailModel> = mutableOrderDetail

    /**
     * Reads the selected good without observing it; the result is null before setGoodDetail runs
     * and again after each replaceOrder.
     */
    fun getOrderDetailValue(): OrderDetailModel? {
        return orderDetail.value
    }

    /**
     * Hands the writable LiveData to callers inside the module, so they can set the selected good
     * directly.
     */
    @JvmName("mutableOrderDetailData")
    internal fun getMutableOrderDetail(): MutableLiveData<OrderDetailModel> = mutableOrderDetail

    /* 购物车发生改变 */
    internal val mutableOrderChanged = MutableLiveData<OrderChangedEvent>()

    // 当order对象变化时发出通知
    val orderChanged: LiveData<OrderChangedEvent> = mutableOrderChanged

    /* 监测购物车 */
    internal val mutableOrder = MutableLiveData<OrderModel>()

    /*
    * 订单
    * */
    val order: LiveData<OrderModel> = mutableOrder
    /**
     * order and orderLiveData are the same LiveData over mutableOrder. It is separate from the
     * order carried by mutableOrderChanged, which is the one getCurrentOrder reads.
     */
    val orderLiveData: LiveData<OrderModel> = mutableOrder

    /**
     * 统一管理 扫码返回信息
     */
    internal val mutableScanPayment = MutableLiveData<ScanPaymentResp>()

    /**
     * 扫码支付 的 数据管理
     */
    val scanPayment: LiveData<ScanPaymentResp> = mutableScanPayment
    /**
     * scanPayment and scanPaymentEvent expose one object. scanCodePayment clears it to null before
     * each attempt and scanCodePaySuccess stores the response that scanCodePaymentSubject and
     * updateScanPayRecord later read.
     */
    val scanPaymentEvent: LiveData<ScanPaymentResp> = mutableScanPayment

    /**
     * 状态回调. A LiveData replays its latest value to each new observer, so this message is
     * delivered again after a configuration change.
     */
    internal val messageData = MutableLiveData<String>()
    /**
     * message and toastMessage are the same object; scanCodePayment sets it to what
     * PaymentUtil.getRepairType returns for the scanned code.
     */
    val message: LiveData<String> = messageData
    val toastMessage: LiveData<String> = messageData

    /* 会员实时消费凭证 (结算支付会员储值支付的会员卡信息) */
    private val memberConsumeData = MutableLiveData<MemberConsumeResp>()

    /**
     * Observers get a read-only LiveData view of memberConsumeData, so only this class can post a
     * new MemberConsumeResp. Because it is LiveData, a new observer receives the last value already
     * set.
     */
    val memberConsume: LiveData<MemberConsumeResp> = memberConsumeData
    /**
     * Both names share memberConsumeData. giveIntegral uses its value to choose between opening a
     * member consume transaction and giving points on an existing one, and clearMemberData resets
     * it to null.
     */
    val memberConsumeResp: LiveData<MemberConsumeResp> = memberConsumeData

    /**
     * Writable handle for code in the module; a value set here changes which branch giveIntegral
     * takes next.
     */
    internal fun getMutableMemberConsume(): MutableLiveData<MemberConsumeResp> = memberConsumeData

    /*
    *获取已经执行过的优惠方案
    *
    * This field and mutablePromotionList below both hold lists of ExecuteHistoryPromotion but are
    * exposed under different names. Writing to one does not update observers of the other.
    */
    internal val mutableExecutePromotions = MutableLiveData<MutableList<ExecuteHistoryPromotion>>()
    /**
     * Both names read mutableExecutePromotions. recordPromotion appends to its list, and
     * deletePromotionActivity filters that list to choose the promotions it sends for deletion.
     */
    val executeHistoryPromotions: LiveData<MutableList<ExecuteHistoryPromotion>> = mutableExecutePromotions
    val executeExecutePromotions: LiveData<MutableList<ExecuteHistoryPromotion>> = mutableExecutePromotions

    /*
    *获取已当前可执行的优惠方案
    */
    internal val mutableOptionalPromotions = MutableLiveData<List<OptionalExecutePromotion>>()
    /**
     * This alias is declared as MutableLiveData, so anyone holding it can set the list; the other
     * two names are read-only views of the same object. clearPromotions sets it to null.
     */
    val optionalPromotions: MutableLiveData<List<OptionalExecutePromotion>> = mutableOptionalPromotions
    val optionalExecutePromotions: LiveData<List<OptionalExecutePromotion>> = mutableOptionalPromotions
    val optionalPromotionsData: LiveData<List<OptionalExecutePromotion>> = mutableOptionalPromotions

    /**
     * 当前选定的优惠方案. This holds a single selected entry, separate from the list in
     * mutableOptionalPromotions. Observers of optionalPromotion are not notified when the list
     * changes.
     */
    private val mutableOptionalPromotion = MutableLiveData<OptionalExecutePromotion>()
    /**
     * Written only by selectOptionalExecutePromotion in this class.
     */
    val optionalPromotion: LiveData<OptionalExecutePromotion> = mutableOptionalPromotion

    /**
     * Returns the selected entry without observing; null until selectOptionalExecutePromotion has
     * run.
     */
    fun getOptionalPromotionValue(): OptionalExecutePromotion? {
        return optionalPromotion.value
    }

    /* 执行促销优惠历史 (the selected one) */
    private val executeHistoryPromotionData = MutableLiveData<ExecuteHistoryPromotion>()
    /**
     * Four names for one LiveData; selectExecuteHistoryPromotion is the method in this class that
     * writes it.
     */
    val executeHistoryPromotion: LiveData<ExecuteHistoryPromotion> = executeHistoryPromotionData
    val selectExecuteExecuteHistoryPromotion: LiveData<ExecuteHistoryPromotion> = executeHistoryPromotionData
    val executePromotionData: LiveData<ExecuteHistoryPromotion> = executeHistoryPromotionData
    val executePromotion: LiveData<ExecuteHistoryPromotion> = executeHistoryPromotionData

    /**
     * JvmName is needed because the property executeHistoryPromotion already compiles to a
     * getExecuteHistoryPromotion getter with the same JVM signature; Java callers reach this
     * function as executeHistoryPromotionData().
     */
    @JvmName("executeHistoryPromotionData")
    fun getExecuteHistoryPromotion(): LiveData<ExecuteHistoryPromotion> = executeHistoryPromotion

    /*
    *获取当前已执行的优惠方案
     */
    internal val mutablePromotionList = MutableLiveData<MutableList<ExecuteHistoryPromotion>>()
    /**
     * deleteGood removes from this list the promotion whose payID matches a removed assembly
     * subject, then sets the same list back so observers are notified.
     */
    val executedPromotionsLiveData: LiveData<MutableList<ExecuteHistoryPromotion>> = mutablePromotionList
    val usedPromotions: LiveData<MutableList<ExecuteHistoryPromotion>> = mutablePromotionList
    internal val promotionList: LiveData<MutableList<ExecuteHistoryPromotion>> = mutablePromotionList

    @JvmName("mutablePromotionListData")
    internal fun getMutablePromotionList(): MutableLiveData<MutableList<ExecuteHistoryPromotion>> = mutablePromotionList

    /**
     * The pay methods offered on the screen, replaced as a whole by setPayTypeList.
     */
    private val mutableSubjects = MutableLiveData<List<SubjectModel>>()
    val subjects: LiveData<List<SubjectModel>> = mutableSubjects

    /*
    * 会员信息 (查询会员信息)
    * */
    private val mutableCardInfo = MutableLiveData<CardInfoResult>()
    /**
     * cardInfo, cardInfoResult and cardInfo2 share mutableCardInfo, and null means no member is
     * attached, which hasCardInfo and isMember both test. Requests here read cardInfo.value or
     * cardInfo2.value, and either gives the same card.
     */
    val cardInfo: LiveData<CardInfoResult> = mutableCardInfo
    val cardInfoResult: LiveData<CardInfoResult> = mutableCardInfo
    val cardInfo2: LiveData<CardInfoResult> = mutableCardInfo

    /**
     * JvmName keeps this apart from the getter of the cardInfo property, which would have the same
     * JVM name and signature; Java sees this function as cardInfoData().
     */
    @JvmName("cardInfoData")
    fun getCardInfo(): LiveData<CardInfoResult> = cardInfoResult

    /**
     * This one has no public LiveData view, so nothing outside this class and its closures can
     * observe it. Any value stored here stays internal to the view model.
     */
    internal val mutableScanPayRecord = MutableLiveData<OrderScanPayRecord>()

    /*
    * 会员赠送的商品
    * */
    private val memberGiftList = MutableLiveData<List<MemberGift>>()
    /**
     * Both custom getters return the same backing LiveData on each read, so the public and module
     * views always show the same list.
     */
    val memberGifts: LiveData<List<MemberGift>> get() = memberGiftList
    internal val mutableMemberGifts: MutableLiveData<List<MemberGift>> get() = memberGiftList

    // region use cases

    // 提交订单
    internal val submitOrderUseCase by lazy { App.service.create(::SubmitOrderUseCase, viewModelScope) }

    internal val deleteOrderDetailsUseCase by lazy { App.service.create(::DeleteOrderDetailsUseCase, viewModelScope) }
    //  加载商品券
    internal val subjectGoodCouponDiscountUseCase by lazy { App.service.create(::SubjectGoodCouponDiscountUseCase, viewModelScope) }

    internal val deleteGoodCouponUseCase by lazy { App.service.create(::DeleteGoodCouponUseCase, viewModelScope) }//移除商品券
    // 整单优惠
    internal val subjectOrderDiscountUseCase by lazy { App.service.create(::SubjectOrderDiscountUseCase, viewModelScope) }
    // 现金结算
    internal val cashPaymentSubjectUseCase by lazy { App.service.create(::CashPaymentSubjectUseCase, viewModelScope) }
    // 取消结算
    internal val cancelSubjectOrderUseCase by lazy { App.service.create(::CancelSubjectOrderUseCase, viewModelScope) }
    // 聚合码
    internal val scanPaymentUseCase by lazy { App.service.create(::ScanPaymentUseCase, viewModelScope) }
    // 查询支付结果
    internal val checkPaymentResultUseCase by lazy { App.service.create(::CheckPaymentResultUseCase, viewModelScope) }

    // 加载促销信息
    internal val promotionUseCase by lazy { App.service.create(::PromotionUseCase, viewModelScope) }
    // 促销结算
    internal val promotionOrderSubjectUseCase by lazy { App.service.create(::PromotionOrderSubjectUseCase, viewModelScope) }

    // 删除促销
    internal val deletePromotionUseCase by lazy { App.service.create(::DeletePromotionUseCase, viewModelScope) }

    // 订单上传
    internal val uploadOrderUseCase by lazy { App.service.create(::UploadOrderUseCase, viewModelScope) }
    // 查询未上传订单
    internal val queryNoUploadOrderUseCase by lazy { App.service.create(::QueryNoUploadOrderUseCase, viewModelScope) }
    // 会员信息上传
    internal val memberInfoUploadUseCase by lazy { App.service.create(::MemberInfoUploadUseCase, viewModelScope) }

    // 插入扫码支付记录
    internal val insertScanPayRecordUseCase by lazy { App.service.create(::InsertScanPayRecordUseCase, viewModelScope) }

    // 更新扫码支付记录
    internal val updateScanPayRecordUseCase by lazy { App.service.create(::UpdateScanPayRecordUseCase, viewModelScope) }

    // 会员消费
    internal val memberConsumeUseCase by lazy { App.service.create(::MemberConsumeUseCase, viewModelScope) }

    // 会员赠送积分
    internal val memberGiveIntegralUseCase by lazy { App.service.create(::MemberGiveIntegralUseCase, viewModelScope) }

    // 使用优惠券
    internal val useCouponUseCase by lazy { App.service.create(::UseCouponUseCase, viewModelScope) }
    // 核销优惠券
    internal val consumeCouponUseCase by lazy { App.service.create(::ConsumeCouponUseCase, viewModelScope) }

    /**
     * Takes ConsumeCouponParams; backCoupon(model) uses it to return the coupon held by one order
     * subject.
     */
    internal val backCouponUseCase by lazy { App.service.create(::BackCouponUseCase, viewModelScope) }

    // 查询平台券
    internal val queryPlatformCouponUseCase by lazy { App.service.create(::QueryPlatformCouponUseCase, viewModelScope) }

    internal val consumePlatformCouponUseCase by lazy { App.service.create(::ConsumePlatformCouponUseCase, viewModelScope) }

    /**
     * backPlatformCoupon(model) sends subjects paid with platform coupon codes here when they are
     * undone.
     */
    internal val backPlatformCouponUseCase by lazy { App.service.create(::BackPlatformCouponUseCase, viewModelScope) }
    // 查询平台券核销
    internal val queryConsumePlatformCouponUseCase by lazy { App.service.create(::QueryConsumePlatformCouponUseCase, viewModelScope) }

    internal val consumeCouponSubjectUseCase by lazy { App.service.create(::ConsumeCouponSubjectUseCase, viewModelScope) }

    internal val consumePlatformCouponSubjectUseCase by lazy { App.service.create(::ConsumePlatformCouponSubjectUseCase, viewModelScope) }

    internal val couponSubjectUseCase by lazy { App.service.create(::CouponSubjectUseCase, viewModelScope) }

    // 会员结算
    internal val memberSubjectOrderUseCase by lazy { App.service.create(::MemberSubjectOrderUseCase, viewModelScope) }

    // 抹零
    internal val moneyWipeZeroUseCase by lazy { App.service.create(::MoneyWipeZeroUseCase, viewModelScope) }

    // 会员交易撤销
    internal val memberTransactionCancelUseCase by lazy { App.service.create(::MemberTransactionCancelUseCase, viewModelScope) }

    //加载对应的可用时间
    internal val getTimeLimitUseCase by lazy { App.service.create(::GetTimeLimitUseCase, viewModelScope) }

    // 加入商品
    internal val addGoodsUseCase by lazy { App.service.create(::AddGoodsUseCase, viewModelScope) }

    // 生成订单号
    internal val generateOrderNoUseCase by lazy { App.service.create(::GenerateOrderNoUseCase, viewModelScope) }
    // 手动结算
    internal val manualSubjectOrderUseCase by lazy { App.service.create(::ManualSubjectOrderUseCase, viewModelScope) }
    // 退出会员操作
    internal val memberExitOrderUseCase by lazy { App.service.create(::MemberExitOrderUseCase, viewModelScope) }

    /**
     * Private, and reached from outside only through getOverUploadOrderUseCase.
     */
    private val overUploadOrderUseCase by lazy { App.service.create(::OverUploadOrderUseCase, viewModelScope) }

    // 补单支付
    internal val repairOrderPayUseCase by lazy { App.service.create(::RepairOrderPayUseCase, viewModelScope) }

    // 查询补单
    internal val queryRepairOrderUseCase by lazy { App.service.create(::QueryRepairOrderUseCase, viewModelScope) }

    // 处理组合商品
    internal val dealAssemblyGoodsUseCase by lazy { App.service.create(::DealAssemblyGoodsUseCase, viewModelScope) }

    // 卡券查询
    internal val pinNuoCardUseCase by lazy { App.service.create(::PinNuoCardUseCase, viewModelScope) }

    // 卡券支付
    internal val pinNuoCardPayUseCase by lazy { App.service.create(::PinNuoCardPayUseCase, viewModelScope) }

    // 卡券撤销
    internal val pinNuoCardCancelUseCase by lazy { App.service.create(::PinNuoCardCancelUseCase, viewModelScope) }

    // 礼品卡结算
    internal val giftCardPayUseCase by lazy { App.service.create(::GiftCardPayUseCase, viewModelScope) }
    // 溯源码校验
    internal val sourceCodeVerifyUseCase by lazy { App.service.create(::SourceCodeVerifyUseCase, viewModelScope) }
    // 扫码支付结算
    internal val scanPaymentSubjectUseCase by lazy { App.service.create(::ScanPaymentSubjectUseCase, viewModelScope) }
    // 查询商品库存
    internal val queryGoodsStoreUseCase by lazy { App.service.create(::QueryGoodsStoreUseCase, viewModelScope) }
    // 会员赠礼
    internal val getMemberGiftUseCase by lazy { App.service.create(::GetMemberGiftUseCase, viewModelScope) }

    /**
     * Named accessors of the use cases above; each returns the same lazily created instance.
     */
    fun uploadOrder(): UploadOrderUseCase = uploadOrderUseCase

    fun deleteOrderDetails(): DeleteOrderDetailsUseCase = deleteOrderDetailsUseCase

    fun cashPaymentSubject(): CashPaymentSubjectUseCase =
        cashPaymentSubjectUseCase

    fun scanPaymentSubject(): ScanPaymentSubjectUseCase =
        scanPaymentSubjectUseCase

    fun couponSubject(): CouponSubjectUseCase =
        couponSubjectUseCase

    fun backCoupon(): BackCouponUseCase = backCouponUseCase

    fun deleteGoodCoupon(): DeleteGoodCouponUseCase =
        deleteGoodCouponUseCase

    fun subjectOrderDiscount(): SubjectOrderDiscountUseCase =
        subjectOrderDiscountUseCase

    fun scanPayment(): ScanPaymentUseCase =
        scanPaymentUseCase

    fun cancelSubjectOrder(): CancelSubjectOrderUseCase =
        cancelSubjectOrderUseCase

    fun backPlatformCoupon(): BackPlatformCouponUseCase =
        backPlatformCouponUseCase

    fun useCoupon(): UseCouponUseCase = useCouponUseCase

    fun checkPaymentResult(): CheckPaymentResultUseCase =
        checkPaymentResultUseCase

    fun addGoods(): AddGoodsUseCase = addGoodsUseCase

    fun dealAssemblyGoods(): DealAssemblyGoodsUseCase = dealAssemblyGoodsUseCase

    fun consumeCoupon(): ConsumeCouponUseCase = consumeCouponUseCase

    fun consumeCouponSubject(): ConsumeCouponSubjectUseCase =
        consumeCouponSubjectUseCase

    fun consumePlatformCouponSubject(): ConsumePlatformCouponSubjectUseCase =
        consumePlatformCouponSubjectUseCase

    fun consumePlatformCoupon(): ConsumePlatformCouponUseCase =
        consumePlatformCouponUseCase

    fun subjectGoodCouponDiscount(): SubjectGoodCouponDiscountUseCase =
        subjectGoodCouponDiscountUseCase

    fun sourceCodeVerify(): SourceCodeVerifyUseCase =
        sourceCodeVerifyUseCase

    fun submitOrder(): SubmitOrderUseCase = submitOrderUseCase

    /**
     * Private; giftPay is the method here that calls it.
     */
    private fun getGiftCardPayUseCase() = giftCardPayUseCase

    internal fun getOverUploadOrderUseCase() = overUploadOrderUseCase

    fun getDeletePromotionUseCase() = deletePromotionUseCase

    fun getGenerateOrderNoUseCase() = generateOrderNoUseCase

    fun getGetMemberGiftUseCase() = getMemberGiftUseCase

    fun getInsertScanPayRecordUseCase() = insertScanPayRecordUseCase

    fun getManualSubjectOrderUseCase() = manualSubjectOrderUseCase

    fun getMemberConsumeUseCase() = memberConsumeUseCase

    fun getMemberExitOrderUseCase() = memberExitOrderUseCase

    fun getMemberGiveIntegralUseCase() = memberGiveIntegralUseCase

    fun getMemberInfoUploadUseCase() = memberInfoUploadUseCase

    fun getMemberSubjectOrderUseCase() = memberSubjectOrderUseCase

    fun getMemberTransactionCancelUseCase() = memberTransactionCancelUseCase

    fun getMoneyWipeZeroUseCase() = moneyWipeZeroUseCase

    fun getPromotionOrderSubjectUseCase() = promotionOrderSubjectUseCase

    fun getPromotionUseCase() = promotionUseCase

    fun getQueryConsumePlatformCouponUseCase() = queryConsumePlatformCouponUseCase

    fun getQueryGoodsStoreUseCase() = queryGoodsStoreUseCase

    fun getQueryNoUploadOrderUseCase() = queryNoUploadOrderUseCase

    fun getQueryPlatformCouponUseCase() = queryPlatformCouponUseCase

    // endregion

    // region LiveData accessors

    @JvmName("executeHistoryPromotionsData")
    fun getExecuteHistoryPromotions() = executeHistoryPromotions

    /**
     * As with the other JvmName accessors in this region, the default JVM name would equal the
     * getter of the property with the matching name, so each gets its own JVM name.
     */
    @JvmName("memberGiftsLiveData")
    fun getMemberGifts() = memberGifts

    @JvmName("optionalExecutePromotionsData")
    fun getOptionalExecutePromotions() = optionalExecutePromotions

    @JvmName("orderChangedData")
    fun getOrderChanged() = orderChanged

    /**
     * Without the JvmName this function would clash with the getter of the order property.
     */
    @JvmName("orderLiveDataValue")
    fun getOrder() = order

    // endregion

    // region current order

    fun getCurrentOrder(): OrderModel {
        // The current order is whatever order the latest OrderChangedEvent carries. When there is
        // none yet, a new one is created and posted through replaceOrder, so later calls return
        // that same instance. replaceOrder sets LiveData values directly, so a call that has to
        // create the order must run on the main thread.
        val value = mutableOrderChanged.value
        var currentOrder = value?.order
        if (currentOrder == null) {
            currentOrder = createOrder()
            replaceOrder(currentOrder)
        }
        return currentOrder
    }

    /**
     * currentOrder(), the currentOrder property, workingOrder, orderModel, getOrderModel,
     * orderInfo and getOrderInfo all delegate to getCurrentOrder, so any of these reads may create
     * and post a new order when none exists.
     */
    fun currentOrder(): OrderModel = getCurrentOrder()

    val currentOrder: OrderModel
        /**
         * The getter is renamed to currentOrderValue on the JVM because its default name,
         * getCurrentOrder, is already taken by the function above.
         */
        @JvmName("currentOrderValue") get() = getCurrentOrder()

    private val workingOrder: OrderModel
        get() = getCurrentOrder()

    internal val orderModel: OrderModel
        get() = getCurrentOrder()

    @JvmName("orderModelValue")
    fun getOrderModel(): OrderModel = getCurrentOrder()

    fun orderInfo(): OrderModel = getCurrentOrder()

    fun getOrderInfo(): OrderModel = getCurrentOrder()

    private fun createOrder(): OrderModel {
        // Builds a fresh order through OrderModel.create with the app's service; it stays
        // unpublished until replaceOrder posts it.
        return OrderModel.create(App.service)
    }

    @MainThread
    fun replaceOrder(order: OrderModel = OrderModel()): OrderModel {
        mutableOrderChanged.value = NewOrderEvent(order)
        mutableOrderDetail.value = null
        return order
    }

    // endregion

    // region scan payment record

    private fun updateScanPayRecord() {
        // Without a stored scan pay record there is nothing to update. When no scan payment
        // response is stored, the record is marked FAILURE and keeps its old payOrderNo; otherwise
        // it takes the payment's order number and the mapped status.
        val record = mutableScanPayRecord.value ?: return
        val paySubject = mutableScanPayment.value?.payInfo
        val status = if (paySubject == null) {
            PayStatus.FAILURE
        } else {
            record.payOrderNo = paySubject.payOrderNo
            // "FAILURE" maps to FAILURE; any status other than it and "SUCCESS", including "ING"
            // and null, is stored as PAYING.
            when (paySubject.payStatus) {
                "FAILURE" -> PayStatus.FAILURE
                "SUCCESS" -> PayStatus.SUCCESS
                else -> PayStatus.PAYING
            }
        }

        // Only the status's value is stored on the record. The update's failure branch does
        // nothing, and its success result goes to the closure.
        record.payStatus = status.value
        updateScanPayRecordUseCase(record) {
            it.either(
                PosViewModelUpdateScanPayRecordClosure1x1(this),
                {})
        }
    }

    /**
     * A scan payment result has arrived (from the payment call or from the result query): the
     * scan pay record takes its status.
     */
    internal fun onScanPaymentReceived() {
        updateScanPayRecord()
    }

    /**
     * Runs the same record update as onScanPaymentReceived.
     */
    internal fun runFa() {
        updateScanPayRecord()
    }

    // endregion

    // region 商品库存检测

    private fun checkGoodsStock(
        product: OrderDetailModel,
        count: BigDecimal,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // The stock check runs in release builds, and in debug builds only when
        // DevConfig.checkStore is set. Weighed goods (isWeigh 1) always pass. The server is asked
        // only when stock judging is on (keyIsJudgeStock not 0 and keyIsNotJudgeStock not 1) and
        // the good deducts inventory.
        if (!AppUtils.isDebugMode() || DevConfig.checkStore) {
            if (product.isWeigh == 1) {
                onSuccess()
                return
            }

            if (Config.keyIsJudgeStock != 0 && Config.keyIsNotJudgeStock != 1 && product.deductionOfInventory == 1) {
                // A productType 12 good is queried only when keyShowProcessNode is non-zero; other
                // types, and a null productType, are always queried. Example: productType 12 with
                // keyShowProcessNode 0 skips the query and succeeds at once.
                if (null == product.productType || 12 != product.productType!!.toInt() || Config.keyShowProcessNode != 0) {
                    // One FifoDTO for this good is sent with the store's brand, group and org IDs;
                    // the closure is given the requested count, the good and both callbacks.
                    queryGoodsStoreUseCase(
                        CheckGoodsStoreReq(
                            App.service.basicData.store().brandID,
                            App.service.basicData.store().groupID,
                            App.service.basicData.store().orgID,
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

    /**
     * Checks that the goods can be sold in the quantity asked for (stock check above).
     */
    private fun verifyOrder(goods: OrderDetailModel, qty: BigDecimal, onSuccess: () -> Unit, onFailure: () -> Unit) {
        checkGoodsStock(goods, qty, onSuccess, onFailure)
    }

    // endregion

    // region 加载优惠活动支付科目

    internal fun loadPromotionSubject(
        promotionActivity: PromotionResp,
        isStart: Boolean,
        onGetPaymentSubject: (String) -> Unit
    ) {
        // The current order, the promotion and the member card, or null without one, go to the
        // promotion subject use case. The failure closure gets onGetPaymentSubject; the success
        // closure also gets the promotion and isStart.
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

    /**
     * Loads the pay subjects again for the promotion the current order already carries; an order
     * without one is left as it is.
     */
    private fun loadPromotionSubject() {
        val promotionResp = currentOrder().promotionResp ?: return
        loadPromotionSubject(promotionResp, false) { }
    }

    // endregion

    // region 选择支付方式

    internal fun selectPaySubject(paySubjectCode: String? = null) {
        // Both the matching subject and the scan pay record must exist, otherwise nothing changes.
        // With the default null code, only a subject whose paySubjectCode is null matches. The
        // record takes the subject's code, name and received amount as a Double, then
        // updateScanPayRecord stores it with a status taken from the current scan payment.
        val os = currentOrder().subjectList.find { it.paySubjectCode == paySubjectCode } ?: return
        val record = mutableScanPayRecord.value ?: return
        record.paySubjectCode = os.paySubjectCode
        record.paySubjectName = os.paySubjectName
        record.paySubjectReceivedAmount = os.paySubjectReceivedAmount.toDouble()

        updateScanPayRecord()
    }

    // endregion

    // region 执行卡券消费

    private fun executeConsumeCoupon(couponIds: List<String?>, padding: String?) {
        // Null coupon ids are dropped, a null padding is sent as an empty string, and without a
        // member card the card number is empty. The result callback is empty, so both the success
        // and the failure of the consume call are ignored here.
        consumeCouponUseCase(ConsumeCouponParams(couponIds.filterNotNull(), padding ?: "", cardInfo2.value?.cardNO ?: "", currentOrder())) { }
    }

    // endregion

    // region 溯源码检测

    internal fun sourceVerify(codes: List<String>, onSourceVerifyChecked: (List<SourceCodeVerifyItem>?) -> Unit) {
        // Every verification, including those from verifySourceCodes and orderVerify, goes through
        // this pair of calls. The result list handed to the callback may be null, which its type
        // allows.
        sourceCodeVerify().cancel()
        sourceCodeVerify()(codes, PosViewModelSourceVerifyClosure(onSourceVerifyChecked))
    }

    /**
     * Same as sourceVerify, under the name that orderVerify calls.
     */
    internal fun verifySourceCodes(codes: List<String>, onSourceVerifyChecked: (List<SourceCodeVerifyItem>?) -> Unit) {
        sourceVerify(codes, onSourceVerifyChecked)
    }

    /**
     * Verifies again the source codes of the goods in the current order; onVerified gets the codes
     * that may no longer be sold (isSale 0), comma separated, or "" when all pass.
     */
    internal fun verifySourceCodes(onVerified: (String) -> Unit = {}) {
        // Goods with a null or empty sourceCode are skipped. Example: codes A and B are checked
        // and the reply marks B with isSale 0, so onVerified gets "B". When no good has a code,
        // onVerified gets "" and no request is made.
        val codes = currentOrder.goodList.mapNotNull { it.sourceCode?.takeIf { code -> code.isNotEmpty() } }
        if (codes.isEmpty()) {
            onVerified("")
            return
        }
        sourceVerify(codes) { items ->
            onVerified(items.orEmpty().filter { it.isSale == 0 }.joinToString(",") { it.sourceCode })
        }
    }

    // endregion

    // region 会员赠品

    fun hasCardInfo(): Boolean = mutableCardInfo.value != null

    /**
     * Without a member there are no member gifts to fetch, so the check callback runs at once. The
     * cardInfo2.value!! below relies on hasCardInfo having just seen a non-null card in the same
     * LiveData.
     */
    internal fun getMemberGift(onCheck: () -> Unit) {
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
        // Sends the action, the current order, the member card, the promotions already executed
        // and, when a member password is given, that password wrapped in ManualConsumeCoupon.
        // Failure goes to a closure holding onFailure; success hands the PromotionResp to
        // onSuccess.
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

    fun executePromotionAndSubject(
        type: Int,
        executeHistoryPromotions: List<ExecuteHistoryPromotion>? = null,
        str: String? = null,
        onFailure: () -> Unit,
        onSuccess: (PromotionResp) -> Unit
    ) {
        // flag stays true unless a non-empty member password was given, and loadPromotionSubject
        // later gets isStart = !flag. Example: str "1234" gives isStart true; str null or "" gives
        // false.
        var flag = true
        // Without a password, an order that already has a whole-order discount or an order-good
        // subject cannot run promotions, so onFailure runs and no request is made.
        if (str == null) {
            var hasOrderDiscount = false

            if (!workingOrder.subjectList.isNullOrEmpty()) {
                for (orderSubjectModel in workingOrder.subjectList) {
                    if (orderSubjectModel.paySubjectCode == SubjectType.ORDERDISCOUNT.value || orderSubjectModel.paySubjectCode == SubjectType.ORDERGOOD.value) {
                        hasOrderDiscount = true
                        break
                    }
                }
            }
            if (hasOrderDiscount) {
                onFailure()
                return
            }
        }
        // oldGoodList keeps the goods as they were before the first promotion run. It is filled
        // only while empty, so later runs keep that first snapshot.
        if (workingOrder.oldGoodList.isEmpty()) {
            workingOrder.oldGoodList.addAll(workingOrder.goodList)
        }
        loadPromotionActivity(type, executeHistoryPromotions.orEmpty(), str, PosViewModelExecutePromotionAndSubjectClosure2(onFailure), { promotionResp ->
            if (str != null && !str.isEmpty()) {
                flag = false
            }
            loadPromotionSubject(promotionResp, !flag, PosViewModelExecutePromotionAndSubjectClosure3x1(onSuccess, promotionResp))
        })
    }

    fun autoExecutePromotionActivity(
        isDeletedPromotionActivity: Boolean = Config.isAutomatePromotion,
        onFailure: () -> Unit,
        onSuccess: (PromotionResp) -> Unit
    ) {
        // 营销活动和支付

        val order = orderModel
        // The order is marked as paying before either branch below runs.
        order.isPaying = true

        // A partly paid order cannot run promotions: the refusal is logged, onFailure runs and the
        // order is saved with its current status.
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
            // The order number is generated first, with numbering switched by
            // Config.isOpenOrderNumber == 1, and the log and promotion call run in its callback,
            // so both see the generated number. Type 1 is sent when isDeletedPromotionActivity is
            // true and type 2 otherwise; the default comes from Config.isAutomatePromotion.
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

    fun deletePromotionActivity(
        returnEvent: Boolean,
        historyPromotion: ExecuteHistoryPromotion? = null,
        onSuccess: (String) -> Unit
    ) {
        val deletePromotionStartLog = OperationLog(
            "marketActivity", "支付取消，取消营销活动",
            currentOrder.orderNO,
            Cost.tmpCost.take()
        )

        ElkLog.log(deletePromotionStartLog)

        // When returnEvent is set, promotion-pay subjects are undone first, the order's stored
        // details are deleted, and vserialno is reset to 0 once that delete's callback runs,
        // whatever its result.
        if (returnEvent) {
            payPromotionSubjects()
            deleteOrderDetailsUseCase(orderModel) {
                orderModel.vserialno = 0
            }
        }

        // Only executed promotions that are neither promotion-pay type nor ORDERASSEMBLY are sent
        // for deletion; with no executed list the request carries an empty list. Both closures get
        // onSuccess, and the success closure also gets returnEvent and historyPromotion.
        deletePromotionUseCase.invoke(
            DeletePromotionParams(
                orderModel,
                executeHistoryPromotions.value?.filter {
                    it.preferentialType != PreferentialType.TYPE_PROMOTION_PAY.value.toInt() &&
                            it.code != SubjectType.ORDERASSEMBLY.value
                }.orEmpty().toMutableList()
            )
        ) {
            it.fold(
                PosViewModelDeletePromotionActivityClosure2x1(this, onSuccess),
                PosViewModelDeletePromotionActivityClosure2x2(this, returnEvent, historyPromotion, onSuccess)
            )
        }
    }

    /**
     * Only the executed and optional lists are reset to null; mutablePromotionList and the two
     * selected entries keep their values.
     */
    fun clearPromotions() {
        mutableExecutePromotions.value = null
        mutableOptionalPromotions.value = null

    }

    // endregion

    // region 记录优惠活动

    internal fun recordPromotion(promotion: ExecuteHistoryPromotion) {
        // Recording a promotion locks the order and marks it partly paid. After that addGood,
        // addGoods and deleteGood refuse changes, and autoExecutePromotionActivity refuses to run.
        currentOrder().orderLock = true
        currentOrder().isPartPayment = true

        // A new list is created when none exists; otherwise the same list is appended to and set
        // back, so observers of executeHistoryPromotions are notified. The UpdateOrderEvent and
        // saveOrder then publish and store the locked order.
        var list = mutableExecutePromotions.value ?: mutableListOf()
        list.add(promotion)
        mutableExecutePromotions.value = list

        mutableOrderChanged.value = UpdateOrderEvent(currentOrder())

        saveOrder()
    }

    internal fun recordExecutedPromotion(promotion: ExecuteHistoryPromotion) {
        recordPromotion(promotion)
    }

    // endregion

    // region 积分返赠

    private fun giveIntegral(finishPayment: () -> Unit) {
        // Points go only to a member order with a non-zero consumptionPointAmount; in every other
        // case finishPayment runs at once.
        val data = cardInfo2.value
        if (null == data) {
            finishPayment()
            return
        }

        val order = currentOrder()
        if (order.consumptionPointAmount.compareTo(BigDecimal.ZERO) == 0) {
            finishPayment()
            return
        }

        // With no member consume result yet, a member consume request carrying the point amount
        // and zero money amounts is sent, and its closures take the card, the order and
        // finishPayment. Otherwise points are given on the existing transID, or on an empty id
        // when it has none, with the point amount sent in two fields.
        if (null == memberConsume.value) {
            memberPayment(
                MemberConsumeReq(
                    App.service.basicData.store().groupID,
                    App.service.basicData.store().shopID,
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
                    cardNO = data.cardNO,
                    operator = App.service.basicData.user().loginName,
                    isCipherFree = false
                ),
                PosViewModelGiveIntegralClosure(data, this, order, finishPayment),
                PosViewModelGiveIntegralClosure2(finishPayment)
            )
        } else {
            memberConsume.value!!.let {
                memberGiveIntegralUseCase(
                    MemberGiveIntegralReq(
                        App.service.basicData.store().groupID,
                        App.service.basicData.store().shopID,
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

    /**
     * The last step after a settled order was saved: the points were given in finishOrder before
     * the order was saved, so the callback runs at once.
     */
    internal fun giveIntegralCallback(onFinished: () -> Unit) {
        onFinished()
    }

    // endregion

    // region 订单上传与商品数量

    private fun uploadOrder(onSuccess: () -> Unit) {
        // In debug builds with DevConfig.testOrder set, the pending-upload query runs with true
        // instead of building a request from this order.
        if (AppUtils.isDebugMode() && DevConfig.testOrder) {
            queryNoUploadOrderUseCase.invoke(true, PosViewModelUploadOrderClosure(onSuccess))
        } else {
            ElkLog.log(OperationLog("uploadOrder", "开始上传，组装数据", orderModel.orderNO, Cost.tmpCost.take()))

            // The request is built in viewModelScope, whose dispatcher is the main thread, so
            // getCurrentOrder can post an order from here; the last step switches to
            // Dispatchers.Main explicitly.
            viewModelScope.launch {

                val order = getCurrentOrder()
                // The upload time is set to the order's creation time, not to the current time.
                order.uploadTime = order.createTime

                // Each pay subject, good, sub good, coupon, point entry, gift and payout becomes
                // its request form, with the store's orgID and orgName where createReq takes them;
                // all of them are appended to the order request further down.
                val billPayList = order.subjectList.map { subject ->
                    subject.createReq(
                        App.service.basicData.store().orgID,
                        App.service.basicData.store().orgName
                    )
                }

                val orderDetailList: List<OrderDetailReq> = order.goodList.map { good ->
                    val m = good.createReq(
                        App.service.basicData.store().orgID,
                        App.service.basicData.store().orgName
                    )
                    val l = good.goodsAssemblyList
                    if (!l.isNullOrEmpty()) {
                        // Sub goods of a combination get their own requests inside the parent
                        // good's request.
                        m.goodsAssemblyList = good.goodsAssemblyList.map {
                            it.createReq(
                                App.service.basicData.store().orgID,
                                App.service.basicData.store().orgName
                            )
                        }.toMutableList()
                    }
                    if (good.goodNoteSelectList.isNotEmpty()) {
                        // Each selected note points into goodNoteAllList by groupIndex and into
                        // that group's detailList by noteIndex, so both indexes must be in range
                        // or the list read throws.
                        m.orderDetailProductNotes = good.goodNoteSelectList.map { selected ->
                            selected.noteTransform(
                                good.goodNoteAllList[selected.groupIndex],
                                good.goodNoteAllList[selected.groupIndex].detailList[selected.noteIndex]
                            )
                        }.toMutableList()
                    }
                    m.orderNotes = good.orderNotes
                    m.productNoteAmount = good.productNoteAmount.toDouble()
                    m
                }

                // The coupons of each good and of its sub goods are flattened into one list that
                // becomes billDetailPromotionList.
                val goodsCouponList = order.goodList.map { good ->

                    val allCoupons = buildList {

                        val goodsAssemblyList = good.goodsAssemblyList
                        if (!goodsAssemblyList.isNullOrEmpty()) {
                            addAll(
                                good.goodsAssemblyList.map { assembly ->
                                    assembly.goodsCouponList.filter {
                                        // && binds tighter than ||, so a coupon is kept when
                                        // isJoinReceived is 1, or when it is 0 and its discount is
                                        // non-zero. Example: isJoinReceived 0 with discountAmt
                                        // 0.00 is dropped, 0 with 2.50 is kept, and any other
                                        // isJoinReceived value is dropped.
                                        it.isJoinReceived == 1 || it.isJoinReceived == 0 && it.discountAmt.compareTo(
                                            BigDecimal.ZERO
                                        ) != 0
                                    }.map { coupon ->
                                        coupon.createReq(
                                            App.service.basicData.store().orgID,
                                            App.service.basicData.store().orgName
                                        )
                                    }
                                }.flatten()
                            )
                        }
                        addAll(
                            good.goodsCouponList.filter {
                                it.isJoinReceived == 1 || it.isJoinReceived == 0 && it.discountAmt.compareTo(
                                    BigDecimal.ZERO
                                ) != 0
                            }.map { coupon ->
                                coupon.createReq(
                                    App.service.basicData.store().orgID,
                                    App.service.basicData.store().orgName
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

                // Only gifts with giveType 2, 3 or 7 are uploaded. A gift without couponInfo
                // becomes one request; a gift with three couponInfo entries becomes three requests
                // that share its orderNo, giveType, giveCount and tradeNo.
                val orderGiftList = order.giftList.filter {
                    it.giveType == 2 || it.giveType == 3 || it.giveType == 7
                }.map { gift ->

                    val l = buildList {
                        val couponInfo = gift.couponInfo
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
                    App.service.basicData.store().orgID,
                    App.service.basicData.store().orgName
                )

                // Point entries and gifts both go into orderGiveList, with the points first.
                orderReq.also {
                    it.billDetailPromotionList.addAll(goodsCouponList)
                    it.billPayList.addAll(billPayList)
                    it.detailInits.addAll(orderDetailList)
                    it.orderGiveList.addAll(orderMemberIntegralList)
                    it.orderGiveList.addAll(orderGiftList)
                    it.orderPayoutList.addAll(orderPayoutList)
                }

                // withContext takes the closure as its block, so the upload step gets the built
                // request, the order and onSuccess on the main dispatcher.
                withContext(
                    Dispatchers.Main,
                    PosViewModelUploadOrderClosure2x1(this@PosViewModel, orderReq, order, onSuccess)
                )
            }
        }
    }

    private fun changeGoodNum(good: OrderDetailModel) {

        // A good carrying an order-good coupon has that coupon removed through
        // deleteGoodCouponUseCase first, and both closures receive this view model, the success
        // one also the good. Without such a coupon the quantity change goes straight to
        // dealGoodNum.
        val coupon = good.goodsCouponList.firstOrNull { it.paySubjectCode == SubjectType.ORDERGOOD.value }

        if (coupon == null) {
            dealGoodNum(good)
        } else {
            deleteGoodCouponUseCase(DeleteGoodCouponParams(getCurrentOrder(), good)) {
                it.either(PosViewModelChangeGoodNumClosure1x1(this), PosViewModelChangeGoodNumClosure1x2(this, good))
            }
        }
        val noteDetailData = good.getGoodNoteInfo()
    }

    private fun backCoupon(model: OrderSubjectModel, onSuccess: (() -> Unit)? = null) {
        // The coupon to return is the subject's giftItemNoLst, sent both as the only list entry
        // and as the string, with the member card number or an empty one.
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
        // The timestamp is what setGoodDiscount uses to find this good in the order's list.
        good.goodTimeStamp = System.currentTimeMillis()
        // For a productType 9 good, each sub good's quantity becomes the parent quantity times its
        // standardQty. Example: parent quantity 3 and standardQty 2 give 6.
        if (good.productType == 9) {
            good.goodsAssemblyList.map {
                it.goodsQty = good.goodsQty * it.standardQty
            }
        }
        // The Config.isExecuteCombinationDiscount flag goes with the add request; its failure is
        // ignored and success goes to the closure with the good.
        addGoodsUseCase(AddGoodsParams(getCurrentOrder(), good, Config.isExecuteCombinationDiscount)) {
            it.either({ }, PosViewModelDealGoodNumClosure2x2(this, good))
        }
    }

    private fun backPlatformCoupon(model: OrderSubjectModel, onSuccess: (() -> Unit)? = null) {
        // The params carry the subject and the current order; the closure gets onSuccess and the
        // subject.
        backPlatformCoupon().invoke(
            BackPlatformCouponParams(model, getCurrentOrder()),
            PosViewModelBackPlatformCouponClosure(onSuccess, model, this)
        )
    }

    /**
     * The settled order is uploaded again (订单上传) once it has been saved.
     */
    internal fun reloadOrder() {
        uploadOrder { }
    }

    /**
     * A good whose order-good coupon was removed goes on with its quantity change.
     */
    internal fun addGoodDetail(good: OrderDetailModel) {
        dealGoodNum(good)
    }

    // endregion

    // region 结算

    // Undoes every promotion-pay subject of the order, by its pay subject type
    private fun payPromotionSubjects() {
        // Matching subjects are copied out first and then undone one by one. Each undo call is
        // asynchronous, so this method returns before any of them has finished.
        val order = this.workingOrder
        val promotionPaySubjects = ArrayList<OrderSubjectModel>()
        for (orderSubjectModel in order.subjectList) {
            if (orderSubjectModel.preferentialType == PreferentialType.TYPE_PROMOTION_PAY.value) {
                promotionPaySubjects.add(orderSubjectModel)
            }
        }
        for (subject in promotionPaySubjects) {
            // PINGNUOCARD, GIFTCARD, VIRTUALGIFTCARD and MEMBERCASH all go to
            // cancelPinNuoCardPayment; the three platform coupon codes go to backPlatformCoupon;
            // HUALALAQUAN, MIYAQUAN, SAPQUAN and QIMAI go to cancelMemberPaymentByTransaction;
            // every other code goes to backCoupon.
            if (subject.paySubjectCode == SubjectType.PINGNUOCARD.value) {
                cancelPinNuoCardPayment(subject)
            } else if (subject.paySubjectCode == SubjectType.GIFTCARD.value || subject.paySubjectCode == SubjectType.VIRTUALGIFTCARD.value || subject.paySubjectCode == SubjectType.MEMBERCASH.value) {
                cancelPinNuoCardPayment(subject)
            } else if (subject.paySubjectCode == SubjectType.MEITUANQUAN.value || subject.paySubjectCode == SubjectType.DOUYINQUAN.value || subject.paySubjectCode == SubjectType.KUAISHOUQUAN.value) {
                backPlatformCoupon(subject)
            } else if (subject.paySubjectCode == SubjectType.HUALALAQUAN.value || subject.paySubjectCode == SubjectType.MIYAQUAN.value || subject.paySubjectCode == SubjectType.SAPQUAN.value || subject.paySubjectCode == SubjectType.QIMAI.value) {
                cancelMemberPaymentByTransaction(subject)
            } else {
                backCoupon(subject)
            }
        }
    }

    // Joins the gift item numbers of the Pelvatix coupon subjects with commas
    private fun submitCouponCodes() {
        // Example: subjects with giftItemNoLst "a" and "b" give the string "a,b", which goes with
        // the list to executeConsumeCoupon.
        val pelvatixQuanSubjects = getPelvatixQuanSubjects()
        val couponCodes = ArrayList<String>()
        for (orderSubjectModel in pelvatixQuanSubjects) {
            couponCodes.add(orderSubjectModel.giftItemNoLst)
        }
        val stringBuilder = StringBuilder()
        for (code in couponCodes) {
            stringBuilder.append(if (code != couponCodes.last()) "$code," else code)
        }
        // Nothing is sent when the order has no Pelvatix coupon subjects.
        if (couponCodes.isNotEmpty()) {
            executeConsumeCoupon(couponCodes, stringBuilder.toString())
        }
    }

    private fun finishOrder() {
        // The order is locked and marked partly paid before AveragePayAmtUtil.averagePayAmt works
        // on it. Points are given next, and only in giveIntegral's callback are member gifts
        // fetched, with a closure that carries the flow on.
        workingOrder.orderLock = true
        workingOrder.isPartPayment = true
        AveragePayAmtUtil.averagePayAmt(this.workingOrder, App.service)
        giveIntegral {
            getMemberGift(PosViewModelFinishClosure1x1(this))
        }
    }

    /**
     * The order is fully paid: finishOrder settles it (averaged pay amounts, points, member gifts,
     * then the order is saved as settled).
     */
    internal fun reloadCardInfo() {
        finishOrder()
    }

    /**
     * Collects the subjects whose code is SubjectType.HUALALAQUAN; submitCouponCodes is the caller
     * here.
     */
    private fun getPelvatixQuanSubjects(): List<OrderSubjectModel> {
        val subjects = ArrayList<OrderSubjectModel>()
        for (orderSubjectModel in this.workingOrder.subjectList) {
            if (orderSubjectModel.paySubjectCode == SubjectType.HUALALAQUAN.value) {
                subjects.add(orderSubjectModel)
            }
        }
        return subjects
    }

    /**
     * Posting a NewOrderEvent with the given order makes that order the one getCurrentOrder
     * returns, even if it was not current before.
     */
    fun changeOrderStatus(status: OrderStatus, order: OrderModel) {
        order.orderStatus = status
        mutableOrderChanged.value = NewOrderEvent(order)
    }

    /**
     * The default status is read from the current order at call time. A member card, when present,
     * is copied onto the order, so the saved record carries the name, mobile, card number,
     * customer ID and user ID. Failure and success go to closures, and success also gets l and
     * status.
     */
    fun saveOrder(status: OrderStatus = getCurrentOrder().orderStatus, l: ((String) -> Unit)? = null) {
        workingOrder.orderStatus = status
        mutableCardInfo.value?.let {
            workingOrder.apply {
                memberName = it.customerName
                memberMobile = it.customerMobile
                cardNo = it.cardNO
                customerID = it.customerID
                memberUserID = it.userID
            }
        }
        submitOrderUseCase.invoke(workingOrder, { either -> either.fold(PosViewModelSaveOrderClosure2x1(this), PosViewModelSaveOrderClosure2x2(l, status, this)) })
    }

    fun giftPay(subjectType: SubjectType, params: MemberConsumeReq, onSuccess: (String) -> Unit, onFailure: (Failure?) -> Unit) {
        // The gift card use case gets the pay type, the request, the current order and the card,
        // or null without a member.
        getGiftCardPayUseCase().invoke(GiftCardPayPara(subjectType, params, workingOrder, cardInfo2.value)) {
            it.fold(PosViewModelGiftPayClosure1x1(this, onFailure), PosViewModelGiftPayClosure1x2(this, onSuccess, onFailure))
        }
    }

    fun addGood(good: OrderDetailModel) {
        // A locked order refuses new goods. Otherwise the good starts with goodsPackage 1 and goes
        // straight to dealGoodNum, skipping the duplicate and count handling of addGoods.
        if (this.workingOrder.orderLock) {
            ToastUtil.showToast("订单已执行整单优惠或部分支付，不可添加商品", App.context)
        } else {
            good.goodsPackage = 1
            dealGoodNum(good)
        }
    }

    // endregion

    // ---- order data ----
    fun addGoods(good: OrderDetailModel, num: Int = 1, showNum: Boolean = false) {
        // A traced good whose sourceCode is already in the order is ignored without a message, so
        // one code is never added twice.
        if (good.traceSourceSwitch == 1 && getCurrentOrder().goodList.any { it.sourceCode == good.sourceCode }) {
            return
        }
        val order = getCurrentOrder()
        if (order.orderLock) {
            ToastUtil.show("订单已执行整单优惠或部分支付，不可添加商品", App.context)
            return
        }
        ElkLog.log(OperationLog("operate", "添加商品：${good.productName}/${good.saleUnit}，${good.goodsQty},$num", orderInfo().orderNO))

        // A combinationType 2 good with no traced sub good takes the sequenceID of an order good
        // with the same goodsID.
        if (good.combinationType == 2 && good.goodsAssemblyList.none { it.traceSourceSwitch == 1 }) {
            val sameCodeGood = order.goodList.firstOrNull { it.goodsID == good.goodsID }
            if (sameCodeGood != null) {
                good.sequenceID = sameCodeGood.sequenceID
            }
        }
        // contains and first both compare by equals, so the line already in the order is updated
        // instead of the passed object. With showNum the count is set to num; otherwise num is
        // added. The cap is tested on the count before adding, and a num below 1 always passes.
        // Example: goodsPackage 10 with num -1 gives 9, and goodsQty drops by 1.
        if (order.goodList.contains(good)) {
            val localGood = order.goodList.first { it == good }
            if (showNum) {
                localGood.goodsPackage = num
                localGood.goodsQty = BigDecimal(num)
            } else {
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
            // A new productType 9 good gets a random sequenceID before it is first added.
            if (good.productType == 9) {
                good.sequenceID = MathUtil.getRandomSequenceID()
            }
            good.goodsPackage = num
            good.goodsQty = BigDecimal(num)
            changeGoodNum(good)
        }
    }

    fun setGoodDiscount(good: OrderDetailModel, discountNum: BigDecimal, discountAmt: BigDecimal, discountType: Int, subjectType: SubjectType) {
        val order = getCurrentOrder()
        // The line is found by goodTimeStamp, set in dealGoodNum; index is -1 when the good is not
        // in the order, and then no amount is given back.
        val index = order.goodList.indexOfFirst { it.goodTimeStamp == good.goodTimeStamp }
        // give back the coupon amount already taken by this good
        if (index >= 0) {
            order.remainFreeAmt = order.remainFreeAmt.add(order.goodList[index].goodsCouponAmt)
        }
        // Example: remainFreeAmt 20 with 5 already taken by this good gives 25 before the new
        // discount is requested. The success closure gets the index, the order, the good, the
        // discount type, number and amount.
        subjectGoodCouponDiscountUseCase(SubjectTransGoodParams(getCurrentOrder(), good, subjectType, discountAmt)) {
            it.fold(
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
            // Example: a digit of 2 becomes 12 days, while 7 stays 7 days. leftTime is the start
            // time plus those days in milliseconds, minus the current time.
            val day = if (codeDay < 4) codeDay + 10 else codeDay
            val leftTime = voucherStartTime + (day.toLong()) * 24 * 60 * 60 * 1000 - System.currentTimeMillis()
            // The good fails with code 0 when less time is left than the configured delay.
            // Example: with outerVoucherDelayHour 24, a leftTime of 20 hours fails and 30 hours
            // goes on to the stock check.
            if (Config.outerVoucherDelayHour * 60 * 60 * 1000 > leftTime) {
                doFailure?.invoke(0)
                return
            } else {
                // A traced good passes the stock check first, and only then is its own code
                // verified; the closures get leftTime and the callbacks.
                verifyOrder(goods, qty, {
                    verifySourceCodes(listOf(goods.sourceCode!!), PosViewModelOrderVerifyClosure1x1(leftTime, doFailure, onSuccess, doCancel))
                }, PosViewModelOrderVerifyClosure2(leftTime, doFailure, doCancel))
            }
        } else {
            // An untraced good only goes through the stock check.
            verifyOrder(goods, qty, PosViewModelOrderVerifyClosure3(onSuccess), PosViewModelOrderVerifyClosure4(doCancel))
        }
    }

    fun dealAssemblyGoods(good: OrderDetailModel, onSuccess: () -> Unit) {
        // The quantity is reset to one before the add, and unlike dealGoodNum no Config flag is
        // passed.
        good.goodsQty = BigDecimal.ONE
        addGoodsUseCase(AddGoodsParams(getCurrentOrder(), good), PosViewModelDealAssemblyGoodsClosure(onSuccess))
    }

    // ---- order operation ----

    fun deleteOrder(order: OrderModel, onSuccess: (OrderModel) -> Unit) {
        // The stored details of the given order are deleted; the success closure gets onSuccess
        // and that order.
        deleteOrderDetailsUseCase(order) {
            it.fold(
                PosViewModelDeleteOrderClosure1x1(this),
                PosViewModelDeleteOrderClosure1x2(onSuccess, order, this)
            )
        }
    }


    // ---- print operation ----

    fun printOrder(order: OrderModel = getCurrentOrder(), force: Boolean = false) {
        // Example: force false and isPrintAuto 0 with a subject in the WeChat group gives no
        // print, while the same order paid in cash prints.
        var enablePrint = force || (Config.isPrintAuto == 1)
        // unless forced or enabled, orders paid by WeChat or Alipay are not printed
        if (!enablePrint && !(Config.isPrintAuto == 1)) {
            enablePrint = order.subjectList.none {
                it.paySubjectGroupCode == SubjectType.WECHAT.value || it.paySubjectCode == SubjectType.ALIPAY.value
            }
        }
        if (!enablePrint) {
            return
        }
        // Printer exceptions are logged through Timber and do not reach the caller.
        try {
            PrinterInitUtil.printOrder(order, force)
        } catch (e: Exception) {
            Timber.e("print failure:" + e.message)
        }
    }

    // ---- coupon ----
    fun cancelMemberPaymentByTransaction(item: OrderSubjectModel, success: (() -> Unit)? = null) {
        // The subject's payOrderNo identifies the member transaction to cancel; the closure gets
        // success and the subject.
        memberTransactionCancelUseCase(item.payOrderNo, PosViewModelCancelMemberPaymentByTransactionClosure(success, this, item))
    }

    fun executeConsumePlatformCoupon(consumePlatformCouponParams: ConsumePlatformCouponParams, onQueryResult: (ConsumePlatformCouponSubjectParams) -> Unit, onSuccess: () -> Unit, onFailure: () -> Unit) {
        // The failure closure gets onFailure; the success closure gets the params, onQueryResult
        // and onSuccess.
        consumePlatformCouponUseCase(consumePlatformCouponParams) {
            it.fold(
                PosViewModelExecuteConsumePlatformCouponClosure1x1(this, onFailure),
                PosViewModelExecuteConsumePlatformCouponClosure1x2(this, consumePlatformCouponParams, onQueryResult, onSuccess)
            )
        }
    }

    fun executePlatformCouponSubject(consumePlatformCouponSubjectParams: ConsumePlatformCouponSubjectParams, onSuccess: () -> Unit) {
        consumePlatformCouponSubjectUseCase(consumePlatformCouponSubjectParams) {
            it.fold(
                PosViewModelExecutePlatformCouponSubjectClosure1x1(this),
                PosViewModelExecutePlatformCouponSubjectClosure1x2(this, consumePlatformCouponSubjectParams, onSuccess)
            )
        }
    }

    fun repairOrderOverUpload(repairOrderParams: RepairOrderParams) {
        // The repair run is logged with an empty order number, and the failure branch of its
        // result is empty.
        ElkLog.log(OperationLog("repairUploadOrder", "手动补录订单修复开始", "", Cost.tmpCost.take()))
        repairOrderPayUseCase(repairOrderParams) {
            it.fold({

            }, PosViewModelRepairOrderOverUploadClosure1x2(this))
        }
    }

    fun selectExecuteHistoryPromotion(promotion: ExecuteHistoryPromotion) {
        executeHistoryPromotionData.value = promotion
    }

    fun cancelCoupon(item: ExecuteHistoryPromotion, callback: (() -> Unit)?) {
        // Only a promotion that has coupons and a subject whose giftItemNoLst equals the
        // promotion's id is sent back; in every other case callback runs at once.
        val coupon = item.coupon
        val subject = getCurrentOrder().subjectList.firstOrNull { it.giftItemNoLst == item.id }
        if (!coupon.isNullOrEmpty() && subject != null) {
            // platform coupons (Meituan, Douyin, Kuaishou) are cancelled separately
            if (subject.paySubjectCode != SubjectType.MEITUANQUAN.value
                && subject.paySubjectCode != SubjectType.DOUYINQUAN.value
                && subject.paySubjectCode != SubjectType.KUAISHOUQUAN.value) {
                backCoupon(subject, PosViewModelCancelCouponClosure2(callback))
            } else {
                backPlatformCoupon(subject, PosViewModelCancelCouponClosure(callback))
            }
            return
        }
        callback?.invoke()
    }

    fun selectOptionalExecutePromotion(promotion: OptionalExecutePromotion) {
        mutableOptionalPromotion.value = promotion
    }

    fun updateMemberData(result: CardInfoResult?) {
        // Setting null here detaches the member, as clearMemberData also does.
        mutableCardInfo.value = result
    }

    fun useCouponInfo(result: CardInfoResult?, couponCode: String, couponID: String, onSuccess: (String) -> Unit, onFailure: () -> Unit) {
        // The card comes from the argument here, not from the stored card info.
        val useCase = useCouponUseCase
        val order = getCurrentOrder()
        useCase.invoke(UseCouponParams(couponCode, couponID, order, result)) {
            it.fold(
                PosViewModelUseCouponInfoClosure1x1(this, onFailure),
                PosViewModelUseCouponInfoClosure1x2(this, onFailure, onSuccess)
            )
        }
    }

    fun memberPayment(params: MemberConsumeReq, onSuccess: (MemberConsumeResp) -> Unit, onFailure: (Failure) -> Unit) {
        // giveIntegral calls this when no member consume result exists yet; the success closure
        // gets onSuccess, the failure closure onFailure.
        memberConsumeUseCase(params) {
            it.fold(
                PosViewModelMemberPaymentClosure1x1(this, onFailure),
                PosViewModelMemberPaymentClosure1x2(this, onSuccess)
            )
        }
    }

    // region 支付

    fun memberPaymentFinish(memberConsumeResp: MemberConsumeResp, onSuccess: (String) -> Unit) {
        // cardInfo.value is the same card that cardInfo2 gives elsewhere.
        memberSubjectOrderUseCase(MemberSubjectOrderUseCase.Params(currentOrder(), memberConsumeResp, card = cardInfo.value)) {
            it.either(
                PosViewModelMemberPaymentFinishClosure1x1(this),
                PosViewModelMemberPaymentFinishClosure1x2(this, memberConsumeResp, onSuccess)
            )
        }
    }

    fun scanCodePaySuccess(scanPaymentResp: ScanPaymentResp) {
        // The response is stored before scanCodePaymentSubject runs, because that method reads it
        // from mutableScanPayment.
        mutableScanPayment.value = scanPaymentResp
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
        // shopOrderKey is placed before orderKey in the params, the reverse of this method's
        // parameter order.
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
        // The amount is sent as a Double, and the current order number goes with the card payment.
        pinNuoCardPayUseCase(
            PinNuoCardPayPara(
                PinNuoCardPayReq(
                    cardNo,
                    App.service.basicData.store().groupID,
                    password,
                    amount.toDouble(),
                    App.service.basicData.store().orgID,
                    currentOrder().orderNO,
                    App.service.basicData.store().orgCode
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
        // The success closure gets the voucher type and code, this view model and every callback,
        // including onTip, which takes a ConsumePlatformCouponParams.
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
        // An empty password is sent as "0".
        pinNuoCardUseCase(
            PinNuoCardQueryReq(
                cardNo,
                App.service.basicData.store().groupID,
                if (password.isEmpty()) "0" else password,
                App.service.basicData.store().orgID,
                App.service.basicData.store().orgCode
            ),
            PosViewModelQueryPinNuoClosure(onFailure, onSuccess)
        )
    }

    fun manualRecord(paySubjectCode: String, amount: BigDecimal, onSuccess: (id: String) -> Unit) {
        ElkLog.log(OperationLog("operate","手动补录，科目编码："+paySubjectCode+",补录金额:"+amount,getCurrentOrder().orderNO))
        // The manual record carries the stored scan payment response and member card when present,
        // or null for each.
        getManualSubjectOrderUseCase().invoke(
            SubjectTransOrderParams(
                currentOrder(),subjectCode = paySubjectCode,
                amountNum = amount,
                scanPaymentResp = mutableScanPayment.value,
                cardInfo = cardInfo.value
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
        // Uses the card number of cardInfo.value, or an empty string without a member.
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
        // The remark is set on the order, observers get an UpdateOrderEvent, and onSuccess runs at
        // once; the order is not saved here.
        currentOrder().orderRemark = remark
        mutableOrderChanged.value = UpdateOrderEvent(currentOrder())
        onSuccess()
    }

    fun checkAuthority(rightCode: String, function: (() -> Unit)? = null, onSuccess: (success: Boolean) -> Unit) {
        // With the right, onSuccess(true) runs; without it, function runs when given and a toast
        // shows otherwise, so onSuccess never gets false. An exception while reading the authority
        // list runs function when present and is otherwise dropped.
        try {
            if (App.service.basicData.authority.contains(rightCode)) {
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
        val payImei = DeviceInfoUtil.getDeviceId(App.context)
        val order = currentOrder()
        // The pay key joins the order number with the time of day to the millisecond. Example:
        // order A1 at 14:05:09.123 gets A1140509123. checkScanCodePayment sends this key later, so
        // it must run after this method.
        order.orderPayKey =
            order.orderNO + SimpleDateFormat("HHmmssSSS", Locale.getDefault()).format(Calendar.getInstance().time)
        // The previous response is cleared, so updateScanPayRecord and scanCodePaymentSubject
        // cannot pick up an earlier payment.
        mutableScanPayment.value = null
        // Without a channel for the code or a device id, nothing is sent and neither callback
        // runs.
        if (!payChannel.isNullOrEmpty() && payImei.isNotEmpty()) {
            messageData.value = PaymentUtil.getRepairType(code)
            getInsertScanPayRecordUseCase().invoke(
                    currentOrder(),
            ){
                it.either(
                        PosViewModelScanCodePaymentClosure1x1(this),
                        PosViewModelScanCodePaymentClosure1x2(this)
                )

            }
            // tmpPayAmount keeps the unpaid total at request time. The record insert above and
            // this payment call are started one after the other, and neither waits for the other.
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
            // The whole-order discount already applied is added back to remainFreeAmt before the
            // new one is requested. Example: remainFreeAmt 0 and orderDiscountTotal 8 give 8.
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
        // The recorded amount is the tendered cash minus change. Example: 100 tendered with 12.50
        // change records 87.50, and the 12.50 goes along as changeAmt.
        cashPaymentSubject().invoke(
            SubjectTransOrderParams(
                currentOrder(),subjectCode = paySubjectCode,
                amountNum = num.subtract(change),
                cardInfo = cardInfo.value,
                changeAmt = change
            ),
            PosViewModelCashPaymentClosure(num, change, this, onSuccess)
        )
    }

    fun setPayTypeList(payTypeList: List<SubjectModel>) {
        mutableSubjects.value = payTypeList
    }

    fun getTimeLimit(onSuccess : (id : List<Long>) -> Unit) {
        getTimeLimitUseCase(Any(), PosViewModelGetTimeLimitClosure(onSuccess))
    }

    fun checkScanCodePayment(onSuccess: (result: ScanPaymentResp) -> Unit, onFailure: (fail: Failure?) -> Unit) {
        // Sends orderNO, the orderPayKey set by scanCodePayment, and the store's orgID as a
        // string.
        checkPaymentResultUseCase.invoke(CheckPaymentResultReq(currentOrder().orderNO, currentOrder().orderPayKey, App.service.basicData.store().orgID.toString())) {
            it.either(
                PosViewModelCheckScanCodePaymentClosure1x1(this, onFailure),
                PosViewModelCheckScanCodePaymentClosure1x2(this, onSuccess)
            )
        }
    }

    // endregion

    // region 订单操作

    fun queryOrderGoodsStore(
        onSuccess: (CheckGoodsStoreResp) -> Unit,
        onGoodsStoreWarn: (List<String>) -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        // A debug build without DevConfig.checkStore succeeds with an empty response and makes no
        // request.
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

        // productType 6 and 10 goods are checked themselves; for any other good only its sub goods
        // are. Weighed goods and goods that do not deduct inventory drop out, productType 12 stays
        // only when keyShowProcessNode is 1, and goods sharing productID and fifoID are checked
        // once.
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

        if (goodsList.isEmpty()) {
            // 没有需要检查的商品，直接结算
            onSuccess(CheckGoodsStoreResp(0L, 0L, null))
            return
        }

        // The closure gets onFailure, the checked goods, onSuccess and onGoodsStoreWarn.
        queryGoodsStoreUseCase.invoke(
            CheckGoodsStoreReq(
                App.service.basicData.store().brandID,
                App.service.basicData.store().groupID,
                App.service.basicData.store().orgID,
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

        // Promotion-pay subjects are undone before the details are deleted. Both calls are
        // asynchronous, and the member is cleared at once without waiting for either.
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


    fun deleteAllWeighGood(goodDetail: OrderDetailModel) {
        // 订单被锁定时给出提示并返回
        if (orderModel.orderLock) {
            ToastUtil.show("订单已执行整单优惠或部分支付，不可添加商品", App.context)
            return
        }

        // Each good with the same goodsID and pluCode gets its own delete call, so a weighed
        // product added several times is removed line by line.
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

    /**
     * index goes to addGoods as num and isNew as showNum, so isNew true sets the count to index
     * instead of adding it. Traced goods are refused here with a toast.
     */
    fun addGood(goods: OrderDetailModel, index: Int, isNew: Boolean) {
        if (goods.traceSourceSwitch == 1) {
            ToastUtil.show("该商品为溯源码商品，请扫描溯源码", App.context)
        } else {
            addGoods(goods, index, isNew)
        }
    }


    /**
     * 取消已付的支付科目
     */
    fun cancelPaymentSubject(item: OrderSubjectModel, function: (() -> Unit)? = null) {
        val cancelSubjectLog = OperationLog(
            "settle", "取消支付科目，科目编码：${item.paySubjectCode}" +
                    ",金额：${item.paySubjectReceivedAmount}",
            currentOrder.orderNO,
            Cost.tmpCost.take(),
        )
        ElkLog.log(cancelSubjectLog)

        // The closure gets function and the subject being cancelled.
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
        order.payoutList = mutableListOf(
            RevenueExpenditureDetails(
                orderNO = order.orderNO,
                groupID = order.groupID,
                groupName = order.groupName,
                shopID = order.shopID,
                shopName = order.shopName,
                makeDate = order.createTime,
                costType = 2,
                costName = "其他业务收入",
                makeYear = now.get(Calendar.YEAR),
                makeMonth = now.get(Calendar.MONTH) + 1,
                makeDay = now.get(Calendar.DAY_OF_MONTH),
                categoryName = "服务费",
                costKey = CostKey.PROCESSFEE.value,
                oldCost = fee.toDouble(),
                cost = fee.toDouble(),
                discountCost = 0.0,
                comments = "",
                actionBy = order.actionBy,
                actionTime = order.actionTime,
                createTime = order.createTime,
                createBy = order.createBy,
                action = order.action
            )
        )
        // Observers get an UpdateOrderEvent; the order is not saved here.
        mutableOrderChanged.value = UpdateOrderEvent(orderModel)
        onSuccess()
    }

    fun scanCodePaymentSubject(onSuccess: (String) -> Unit) {
        // 防止用户重复点击，多次保存订单
        if (orderModel.isOrderSettling) {
            onSuccess("")
            return
        }
        // The settling flag is set before the response is read; when no response is stored, the
        // method returns with the flag still set and without calling onSuccess.
        orderModel.isOrderSettling = true

        val scanOrder = mutableScanPayment.value ?: return
        // The pay subject code comes from the payment's payWayType through
        // SubjectType.scanCodeSwitch.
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
                mutableScanPayment.value!!,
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
        // Example: no subjects gives true, a single ORDERMEMBER subject gives true, and
        // ORDERMEMBER plus a cash subject gives false.
        return currentOrder.subjectList.isNullOrEmpty() || ((currentOrder.subjectList.size == 1) &&
                (currentOrder.subjectList[0].paySubjectCode == SubjectType.ORDERMEMBER.value))
    }

    fun setGoodDetail(good: OrderDetailModel) {
        mutableOrderDetail.value = good
    }

    /**
     * 取消品诺储值卡付款
     */
    fun cancelPinNuoCardPayment(item: OrderSubjectModel, function: (() -> Unit)? = null) {
        // The subject's payOrderNo goes into the cancel request with the store's group and org
        // IDs; the closure gets function and the subject.
        val orderSn = item.payOrderNo

        pinNuoCardCancelUseCase.invoke(
            PinNuoCardCancelReq(
                App.service.basicData.store().groupID,
                App.service.basicData.store().orgID,
                orderSn,
            ),
            PosViewModelCancelPinNuoCardPaymentClosure(function, this, item)
        )
    }

    // endregion

    // region 会员与商品

    fun clearMemberData() {
        // Both the member consume result and the card become null, so giveIntegral and isMember
        // see no member afterwards.
        memberConsumeData.value = null
        mutableCardInfo.value = null
    }

    fun refreshOrder() {
        // false is passed here, while the debug test upload passes true.
        getQueryNoUploadOrderUseCase().invoke(false)
    }

    fun refreshMember() {
        // Pay subjects are reloaded for the order's promotion only when Config.isPrintAuto is 1.
        if (Config.isPrintAuto == 1) {
            loadPromotionSubject()
        }
    }

    fun hasGoods(): Boolean = getOrderModel().goodList.isNotEmpty()

    fun isMember(): Boolean = cardInfoResult.value != null

    fun moneyWipeZero(subjectType: String, onSuccess: () -> Unit) {
        getMoneyWipeZeroUseCase().invoke(
            MoneyWipeZeroParams(getCurrentOrder(), subjectType),
            PosViewModelMoneyWipeZeroClosure(onSuccess, this)
        )
    }

    fun deleteGood() {
        if (getCurrentOrder().orderLock) {
            ToastUtil.showToast("订单已执行整单优惠或部分支付，不可删除商品", App.context)
            return
        }
        // Works on the selected good; nothing happens when none is selected.
        val orderDetail = mutableOrderDetail.value ?: return
        ElkLog.log(OperationLog("operate", "删除商品：${orderDetail.productName}-${orderDetail.goodsID}", getOrderModel().orderNO))
        // An ORDERASSEMBLY coupon with the good's goodsID links the good by payID to a whole-order
        // assembly subject. When that subject exists, the promotion with the same payID leaves
        // mutablePromotionList, and the same list is set back so observers are notified.
        val orderAssembly =
            orderDetail.goodsCouponList.find { goodsCouponModel ->
                goodsCouponModel.paySubjectCode == SubjectType.ORDERASSEMBLY.value &&
                    goodsCouponModel.goodsID == orderDetail.goodsID
            }
        val wholeOrderDiscount =
            getCurrentOrder().subjectList.find { subjectModel -> orderAssembly != null && subjectModel.payID == orderAssembly.payID && subjectModel.paySubjectCode == SubjectType.ORDERASSEMBLY.value }
        if (wholeOrderDiscount != null) {
            val mutableList = mutablePromotionList.value
            mutableList?.firstOrNull { promotion -> promotion.payID == wholeOrderDiscount.payID }
                ?.let { promotion -> mutableList.remove(promotion) }
            mutablePromotionList.value = mutableList
        }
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
        if (getCurrentOrder().orderLock) {
            ToastUtil.showToast("订单已执行整单优惠或部分支付，不可添加商品", App.context)
            return
        }
        // Same coupon removal as deleteGood, without the log and the promotion cleanup.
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
     * Example: an order holding a combo with two sub goods and one plain good gives four entries,
     * in order: the combo, its two subs, then the plain good.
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

    fun exitMember() {
        // The new order takes the old order's goods before replaceOrder swaps it in, so saveOrder
        // then stores the new order with those goods. The member was cleared first, so no member
        // data is copied. All of this runs in the exit use case's callback whatever its result.
        ElkLog.log(OperationLog("memberPayment", "退出会员，取消订单", getOrderModel().orderNO, Cost.tmpCost.take()))
        payPromotionSubjects()
        getMemberExitOrderUseCase().invoke(getCurrentOrder()) {
            clearMemberData()
            createOrder().let { newOrder ->
                newOrder.goodList.addAll(getCurrentOrder().goodList)
                replaceOrder(newOrder)
            }.also { saveOrder() }
        }
    }

    fun queryPayRepairOrder() {
        ElkLog.log(OperationLog("repairUploadOrder", "查询手动补录订单开始", "", Cost.tmpCost.take()))
        // Failure is ignored; success goes to the closure.
        queryRepairOrderUseCase(Any()) { either ->
            either.either(
                { },
                PosViewModelQueryPayRepairOrderClosure1x2(this@PosViewModel)
            )
        }
    }

    fun checkSubjectCode(
        paySubjectCode: String, onSuccess: () -> Unit
    ) {
        // The code must be among the subjects in basic data; otherwise a toast shows and onSuccess
        // does not run.
        App.service.basicData.subjects.any { subjectModel ->
            subjectModel.subjectCode == paySubjectCode
        }.also {
            when (it) {
                true -> onSuccess()
                else -> ToastUtil.showToast("结账方式未下发或未启用", App.context)
            }
        }
    }

    fun checkSubjectCategory(
        paySubjectGroupCode: String, onSuccess: () -> Unit
    ) {
        // The same check, made on subjectCategoryCode instead of subjectCode.
        App.service.basicData.subjects.any { subjectModel ->
            subjectModel.subjectCategoryCode == paySubjectGroupCode
        }.also {
            when (it) {
                true -> onSuccess()
                else -> ToastUtil.showToast("结账方式未下发或未启用", App.context)
            }
        }
    }

    /**
     * Amounts under one cent count as paid. Example: 0.009 unpaid gives true, while 0.01 gives
     * false.
     */
    fun isFullyPaid() = getCurrentOrder().orderUnpaidTotalAmt < BigDecimal("0.01")

    // endregion
}
