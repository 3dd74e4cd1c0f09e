package com.pelvatix.ris_mobile.pos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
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
import com.pelvatix.ris_mobile.ris_core.interactor.market.DeletePromotionUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.PromotionOrderSubjectUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.PromotionUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.QueryConsumePlatformCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.QueryPlatformCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.market.UseCouponUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.GetMemberGiftUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.GiftCardPayUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberConsumeUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberExitOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberGiveIntegralUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberInfoUploadUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberSubjectOrderUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberTransactionCancelUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.PinNuoCardCancelUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.PinNuoCardPayUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.PinNuoCardUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.DeleteOrderDetailsUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.GenerateOrderNoUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.order.InsertScanPayRecordUseCase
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
import com.pelvatix.ris_mobile.ris_core.interactor.subject.MoneyWipeZeroUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.ScanPaymentSubjectUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.ScanPaymentUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.SubjectGoodCouponDiscountUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.subject.SubjectOrderDiscountUseCase
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp

/**
 * Every use case here is built lazily through App.useCaseFactory() with this ViewModel's
 * viewModelScope, so it is only created on first access. Any coroutine it launches is cancelled
 * when the ViewModel is cleared. Kotlin's default lazy is synchronized, so concurrent first access
 * still creates a single instance per property.
 */
class PosViewModel : BaseRequestViewModel() {
    // 结算支付会员储值支付的会员卡信息
    private val _memberData = MutableLiveData<MemberConsumeResp>()
    /**
     * Observers get a read-only LiveData view of _memberData, so only this class can post a new
     * MemberConsumeResp. Because it is LiveData, a new observer receives the last value already
     * set.
     */
    val memberConsume: LiveData<MemberConsumeResp> = _memberData
    // 提交订单
    private val submitOrderUseCase by lazy { App.useCaseFactory().create(::SubmitOrderUseCase, viewModelScope) }

    /**
     * DeleteOrderDetailsUseCase, bound to viewModelScope like the rest. Its work stops once the
     * ViewModel is cleared, so a deletion still in flight when the screen closes may not finish.
     */
    private val deleteOrderDetailsUseCase by lazy { App.useCaseFactory().create(::DeleteOrderDetailsUseCase, viewModelScope) }
    //  加载商品券
    private val subjectGoodCouponDiscountUseCase by lazy { App.useCaseFactory().create(::SubjectGoodCouponDiscountUseCase, viewModelScope) }

    /**
     * Each use case is a separate lazy instance. Removing a goods coupon here does not share an
     * object with the loader above it, even though both use the same factory.
     */
    private val deleteGoodCouponUseCase by lazy { App.useCaseFactory().create(::DeleteGoodCouponUseCase, viewModelScope) }//移除商品券
    // 整单优惠
    private val subjectOrderDiscountUseCase by lazy { App.useCaseFactory().create(::SubjectOrderDiscountUseCase, viewModelScope) }
    // 现金结算
    private val cashPaymentSubjectUseCase by lazy { App.useCaseFactory().create(::CashPaymentSubjectUseCase, viewModelScope) }
    // 取消结算
    private val cancelSubjectOrderUseCase by lazy { App.useCaseFactory().create(::CancelSubjectOrderUseCase, viewModelScope) }
    // 聚合码
    private val scanPaymentUseCae by lazy { App.useCaseFactory().create(::ScanPaymentUseCase, viewModelScope) }
    // 查询支付结果
    private val checkPaymentResultUseCase by lazy { App.useCaseFactory().create(::CheckPaymentResultUseCase, viewModelScope) }

    // 加载促销信息
    private val promotionUseCase by lazy { App.useCaseFactory().create(::PromotionUseCase, viewModelScope) }
    // 促销结算
    private val promotionSubjectUseCase by lazy { App.useCaseFactory().create(::PromotionOrderSubjectUseCase, viewModelScope) }

    // 删除促销
    private val deletePromotionUseCase by lazy { App.useCaseFactory().create(::DeletePromotionUseCase, viewModelScope) }

    // 订单上传
    private val uploadOrderUseCase by lazy { App.useCaseFactory().create(::UploadOrderUseCase, viewModelScope) }
    // 查询未上传订单
    private val queryNoUploadOrderUseCase by lazy { App.useCaseFactory().create(::QueryNoUploadOrderUseCase, viewModelScope) }
    // 会员信息上传
    private val memberInfoUploadUseCase by lazy { App.useCaseFactory().create(::MemberInfoUploadUseCase, viewModelScope) }

    // 插入扫码支付记录
    private val insertScanPayRecordUseCase by lazy { App.useCaseFactory().create(::InsertScanPayRecordUseCase, viewModelScope) }

    // 更新扫码支付记录
    private val updateScanPayRecordUseCase by lazy { App.useCaseFactory().create(::UpdateScanPayRecordUseCase, viewModelScope) }

    // 会员消费
    private val memberConsumeUseCase by lazy { App.useCaseFactory().create(::MemberConsumeUseCase, viewModelScope) }

    // 会员赠送积分
    private val memberGiveIntegralUseCase by lazy { App.useCaseFactory().create(::MemberGiveIntegralUseCase, viewModelScope) }

    // 使用优惠券
    private val useCouponUseCase by lazy { App.useCaseFactory().create(::UseCouponUseCase, viewModelScope) }
    // 核销优惠券
    private val consumeCouponUseCase by lazy { App.useCaseFactory().create(::ConsumeCouponUseCase, viewModelScope) }

    /**
     * BackCouponUseCase pairs with the coupon use and consume use cases above. Keep it scoped the
     * same way so they are cancelled together.
     */
    private val backCouponUseCase by lazy { App.useCaseFactory().create(::BackCouponUseCase, viewModelScope) }

    // 查询平台券
    private val queryPlatformCouponUseCase by lazy { App.useCaseFactory().create(::QueryPlatformCouponUseCase, viewModelScope) }

    /**
     * ConsumePlatformCouponUseCase, created on first access like every other property here.
     * Referencing it from an init block would force creation as soon as the ViewModel is
     * constructed.
     */
    private val consumePlatformCouponUseCase by lazy { App.useCaseFactory().create(::ConsumePlatformCouponUseCase, viewModelScope) }

    /**
     * BackPlatformCouponUseCase, the platform counterpart of backCouponUseCase. It is built by the
     * same factory call pattern and scope.
     */
    private val backPlatformCouponUseCase by lazy { App.useCaseFactory().create(::BackPlatformCouponUseCase, viewModelScope) }
    // 查询平台券核销
    private val queryConsumePlatformCouponUseCase by lazy { App.useCaseFactory().create(::QueryConsumePlatformCouponUseCase, viewModelScope) }

    /**
     * ConsumeCouponSubjectUseCase is kept apart from consumeCouponUseCase. Each property holds its
     * own instance, so changing one does not affect the other.
     */
    private val consumeCouponSubjectUseCase by lazy { App.useCaseFactory().create(::ConsumeCouponSubjectUseCase, viewModelScope) }

    /**
     * ConsumePlatformCouponSubjectUseCase, bound to viewModelScope. Its work does not outlive this
     * ViewModel.
     */
    private val consumePlatformCouponSubjectUseCase by lazy { App.useCaseFactory().create(::ConsumePlatformCouponSubjectUseCase, viewModelScope) }

    /**
     * CouponSubjectUseCase follows the same lazy, scope-bound creation. Switching to a shared or
     * application scope would let its work continue after the screen is gone.
     */
    private val couponSubjectUseCase by lazy { App.useCaseFactory().create(::CouponSubjectUseCase, viewModelScope) }

    // 会员结算
    private val memberSubjectOrderUseCase by lazy { App.useCaseFactory().create(::MemberSubjectOrderUseCase, viewModelScope) }

    // 抹零
    private val moneyWipeZeroUseCase by lazy { App.useCaseFactory().create(::MoneyWipeZeroUseCase, viewModelScope) }

    // 会员交易撤销
    private val memberTransactionCancelUseCase by lazy { App.useCaseFactory().create(::MemberTransactionCancelUseCase, viewModelScope) }

    //加载对应的可用时间
    private val getTimeLimitUseCase by lazy { App.useCaseFactory().create(::GetTimeLimitUseCase, viewModelScope) }

    // 加入商品
    private val addGoodsUseCase by lazy { App.useCaseFactory().create(::AddGoodsUseCase, viewModelScope) }

    // 生成订单号
    private val generateOrderNoUseCase by lazy { App.useCaseFactory().create(::GenerateOrderNoUseCase, viewModelScope) }
    // 手动结算
    private val manualSubjectOrderUseCase by lazy { App.useCaseFactory().create(::ManualSubjectOrderUseCase, viewModelScope) }
    // 退出会员操作
    private val memberExitOrderUseCase by lazy { App.useCaseFactory().create(::MemberExitOrderUseCase, viewModelScope) }

    /**
     * OverUploadOrderUseCase sits beside uploadOrderUseCase and queryNoUploadOrderUseCase but is a
     * separate lazily created instance. Because it uses viewModelScope, an upload still running
     * when the ViewModel is cleared is cancelled along with everything else here.
     */
    private val overUploadOrderUseCase by lazy { App.useCaseFactory().create(::OverUploadOrderUseCase, viewModelScope) }

    // 补单支付
    private val repairOrderPayUseCase by lazy { App.useCaseFactory().create(::RepairOrderPayUseCase, viewModelScope) }

    // 查询补单
    private val queryRepairOrderUseCase by lazy { App.useCaseFactory().create(::QueryRepairOrderUseCase, viewModelScope) }

    // 处理组合商品
    private val dealAssemblyGoodsUseCase by lazy { App.useCaseFactory().create(::DealAssemblyGoodsUseCase, viewModelScope) }

    // 卡券查询
    private val pinNuoCardUseCase by lazy { App.useCaseFactory().create(::PinNuoCardUseCase, viewModelScope) }

    // 卡券支付
    private val pinNuoCardPayUseCase by lazy { App.useCaseFactory().create(::PinNuoCardPayUseCase, viewModelScope) }

    // 卡券撤销
    private val pinNuoCardCancelUseCase by lazy { App.useCaseFactory().create(::PinNuoCardCancelUseCase, viewModelScope) }

    // 礼品卡结算
    private val giftCardPayUseCase by lazy { App.useCaseFactory().create(::GiftCardPayUseCase, viewModelScope) }
    // 溯源码校验
    private val sourceCodeVerifyUseCase by lazy { App.useCaseFactory().create(::SourceCodeVerifyUseCase, viewModelScope) }
    // 扫码支付结算
    private val scanPaymentSubjectUseCase by lazy { App.useCaseFactory().create(::ScanPaymentSubjectUseCase, viewModelScope) }
    // 查询商品库存
    private val queryGoodsStoreUseCase by lazy { App.useCaseFactory().create(::QueryGoodsStoreUseCase, viewModelScope) }
    // 会员赠礼
    private val getMemberGiftUseCase by lazy { App.useCaseFactory().create(::GetMemberGiftUseCase, viewModelScope) }
}
