/*
 * Gives the UI its member-card operations. Each public method builds or passes a request to a use
 * case created through App.service with this view model's viewModelScope, then routes the result
 * to the caller's callbacks. A result is folded with the failure handler first and the success
 * handler second. The three card-info queries share one use case instance, and each calls cancel
 * on it before invoking. The coupon and PinNuoCardUseCase instances are built lazily on first use;
 * the others are built when the view model is constructed.
 */
package com.pelvatix.ris_mobile.member

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_core.interactor.member.AddMemberCardUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.AddMemberDynamicCodeUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.MemberPaymentDynamicCodeUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.PinNuoCardUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.QueryMemberCardInfoUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.QueryMemberCardLevelUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.QueryMemberCardTypeUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.member.QueryMemberCouponUseCase
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionCoupon
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.AddMemberCardReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.AddMemberCardResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.AddMemberDynamicCodeReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberDynamicCodeReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardQueryReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardQueryResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardLevelResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardTypeResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCouponReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCouponResp
import com.pelvatix.ris_mobile.util.is18DigitSpecialCode

/**
 * Every use case below is handed this instance's viewModelScope, which the lifecycle library
 * cancels when the view model is cleared.
 */
class MemberViewModel : BaseRequestViewModel() {

    val cardInfoLiveData: MutableLiveData<List<CardInfoResult>> = MutableLiveData()
    val promotionCouponLiveData: MutableLiveData<List<PromotionCoupon>> = MutableLiveData()

    /**
     * Created eagerly and shared by queryGiftCardInfo, queryVirtualCardInfo and
     * queryMemberCardInfo, so a call to one affects a call still running from another.
     */
    private val queryMemberCardInfoUseCase: QueryMemberCardInfoUseCase =
        App.service.create(::QueryMemberCardInfoUseCase, viewModelScope)

    private val queryMemberCardTypeUseCase: QueryMemberCardTypeUseCase =
        App.service.create(::QueryMemberCardTypeUseCase, viewModelScope)

    private val queryMemberCardLevelUseCase: QueryMemberCardLevelUseCase =
        App.service.create(::QueryMemberCardLevelUseCase, viewModelScope)

    private val addMemberCardUseCase: AddMemberCardUseCase =
        App.service.create(::AddMemberCardUseCase, viewModelScope)

    private val memberPaymentDynamicCodeUseCase: MemberPaymentDynamicCodeUseCase =
        App.service.create(::MemberPaymentDynamicCodeUseCase, viewModelScope)
    private val addMemberDynamicCodeUseCase: AddMemberDynamicCodeUseCase =
        App.service.create(::AddMemberDynamicCodeUseCase, viewModelScope)


    private val promotionCoupon = MutableLiveData<PromotionCoupon>()

    /**
     * Kotlin's lazy is synchronized by default, so exactly one coupon use case is created, on the
     * first call to getQueryMemberCouponUseCase, and reused afterwards.
     */
    private val queryMemberCouponUseCaseLazy = lazy {
        App.service.create(::QueryMemberCouponUseCase, viewModelScope)
    }

    /**
     * Public, so code outside this class can reach the same lazily built instance that
     * queryMemberCoupon uses.
     */
    fun getQueryMemberCouponUseCase(): QueryMemberCouponUseCase {
        return queryMemberCouponUseCaseLazy.value
    }

    // 品诺会员卡查询接口
    private val pinNuoCardUseCaseLazy = lazy {
        App.service.create(::PinNuoCardUseCase, viewModelScope)
    }

    /**
     * Private counterpart of getQueryMemberCouponUseCase; the first queryPinNuo call triggers
     * creation.
     */
    private fun getPinNuoCardUseCase(): PinNuoCardUseCase {
        return pinNuoCardUseCaseLazy.value
    }


    /**
     * ---------------------------------- 品诺会员卡查询接口   ----------------------------------
     */
    fun queryPinNuo(req: PinNuoCardQueryReq,
                    onSuccess: (PinNuoCardQueryResp) -> Unit,
                    onFailure: (Failure) -> Unit) {
        // The request is passed on unchanged, and one closure object carries both callbacks to the
        // use case.
        getPinNuoCardUseCase().invoke(req, MemberViewModelQueryPinNuoClosure(onFailure, onSuccess))
    }


    /**
     *  ---------------------------------- 礼品卡基础信息查询   ----------------------------------
     */
    fun queryGiftCardInfo(
        params: QueryMemberCardInfoReq,
        onSuccess: (QueryMemberCardInfoResp) -> Unit,
        onFailure: (Failure) -> Unit
    ) {

        // With a safe call followed by == true, a null cardNO yields null, does not match, and the
        // query goes ahead. Only a number that passes is18DigitSpecialCode is rejected here, with
        // an empty failure code, and it never reaches the use case.
        if (params.cardNO?.let { it.is18DigitSpecialCode() } == true) {
            onFailure.invoke(
                Failure.BusinessFailure(message = "查询失败", code = "")
            )
            return
        }

        // cancel runs on the shared instance before each invoke, so of the three card-info
        // methods, the one called last is always issued after a cancel.
        queryMemberCardInfoUseCase.cancel()
        queryMemberCardInfoUseCase.invoke(params, MemberViewModelQueryGiftCardInfoClosure(onFailure, onSuccess))
    }


    /**
     * ---------------------------------- 电子卡基础信息查询   ----------------------------------
     */
    fun queryVirtualCardInfo(
        params: QueryMemberCardInfoReq,
        scanGiftCard: Boolean,
        onSuccess: (QueryMemberCardInfoResp) -> Unit,
        onFailure: (Failure) -> Unit) {
        // This reverses the check in queryGiftCardInfo: when scanGiftCard is true, a number that
        // fails is18DigitSpecialCode is rejected with code 999. Because the comparison is ==
        // false, a null cardNO yields null and goes through, and when scanGiftCard is false no
        // check runs at all.
        if (scanGiftCard && params.cardNO?.let { it.is18DigitSpecialCode() } == false) {
            onFailure.invoke(
                Failure.BusinessFailure(
                    message = "请扫描电子礼品卡",
                    code = "999"
                )
            )
            return
        }
        // Same cancel-then-invoke order as the gift card query, on the same instance.
        queryMemberCardInfoUseCase.cancel()
        queryMemberCardInfoUseCase.invoke(params, MemberViewModelQueryVirtualCardInfoClosure(onFailure, onSuccess))
    }

    /**
     * ---------------------------------- 会员基础信息查询   ----------------------------------
     */
    fun queryMemberCardInfo(params: QueryMemberCardInfoReq,
                            onSuccess: (QueryMemberCardInfoResp) -> Unit,
                            onFailure: (Failure) -> Unit) {
        // Same rule as queryGiftCardInfo: null goes through and a matching number is rejected.
        // Only the failure message differs.
        if (params.cardNO?.let { it.is18DigitSpecialCode()} == true) {
            onFailure.invoke(
                Failure.BusinessFailure(
                    message = "会员查询失败",
                    code = ""
                )
            )
            return
        }
        queryMemberCardInfoUseCase.cancel()
        queryMemberCardInfoUseCase.invoke(params, MemberViewModelQueryMemberCardInfoClosure(onFailure, onSuccess))
    }

    /**
     * ---------------------------------- 会员卡查询模板列表   ----------------------------------
     */
    fun queryMemberCardType(onSuccess: (QueryMemberCardTypeResp) -> Unit) {
        // The card-type query needs no input, so a new Any() fills the params slot. With no
        // onFailure parameter, the failure side of fold gets a closure built from the view model
        // itself instead of a caller callback.
        queryMemberCardTypeUseCase.invoke(Any()) {
            it.fold(
                MemberViewModelQueryMemberCardTypeClosure1x1(this@MemberViewModel),
                MemberViewModelQueryMemberCardTypeClosure1x2(onSuccess)
            )
        }
    }

    /**
     * ---------------------------------- 会员卡查询模板查询模板明细（等级）   ----------------------------------
     */
    fun queryMemberCardLevel(levelId: Long, onSuccess: (QueryMemberCardLevelResp) -> Unit) {
        // levelId is used directly as the use case params. As in queryMemberCardType, failures go
        // to a closure bound to this view model.
        queryMemberCardLevelUseCase.invoke(levelId) {
            it.fold(
                MemberViewModelQueryMemberCardLevelClosure1x1(this@MemberViewModel),
                MemberViewModelQueryMemberCardLevelClosure1x2(onSuccess)
            )
        }
    }


    /**
     * ---------------------------------- 会员卡开卡接口   ----------------------------------
     */
    fun addMemberCard(params: AddMemberCardReq,
                      onSuccess: (AddMemberCardResp) -> Unit,
                      onFailure: (Failure) -> Unit) {
        addMemberCardUseCase.invoke(params) {
            // fold takes the failure handler first and the success handler second, so the caller's
            // two callbacks pass straight through in that order.
            it.fold(onFailure, onSuccess)
        }
    }

    /**
     * ---------------------------------- 优惠券查询列表   ----------------------------------
     */
    fun queryMemberCoupon(
        req: QueryMemberCouponReq,
        onSuccess: (QueryMemberCouponResp) -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        // The first call here creates the coupon use case through the lazy delegate.
        getQueryMemberCouponUseCase()
            .invoke(req, MemberViewModelQueryMemberCouponClosure(onFailure, onSuccess))
    }


    /**
     * ---------------------------------- 会员消费动态码   ----------------------------------
     */
    fun sendDynamicCode(
        cardTypeID: String,
        cardID: String,
        customerMobile: String,
        onSuccess: (BaseResp<*>) -> Unit
    ) {
        // groupID and shopID are read from App.service.basicData.store() each time a request is
        // built, so they follow the current store, not the store at construction time.
        memberPaymentDynamicCodeUseCase.invoke(
            MemberDynamicCodeReq(
                groupID = App.service.basicData.store().groupID,
                shopID = App.service.basicData.store().shopID,
                cardTypeID = cardTypeID,
                cardID = cardID,
                customerMobile = customerMobile
            )
        ) {
            // This overload has no onFailure, so failures go to a closure bound to the view model,
            // as with the card-type and level queries.
            it.fold(
                MemberViewModelSendDynamicCodeClosure1x1(this@MemberViewModel),
                MemberViewModelSendDynamicCodeClosure1x2(onSuccess)
            )
        }
    }


    /**
    * ---------------------------------- 会员开卡验证码   ----------------------------------
     */
    fun sendDynamicCode(
        toMobile: String,
        onSuccess: (BaseResp<*>) -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        // This overload differs from the other sendDynamicCode by its parameters: only the target
        // mobile plus both callbacks. It fills the same store groupID and shopID into an
        // AddMemberDynamicCodeReq.
        addMemberDynamicCodeUseCase.invoke(
            AddMemberDynamicCodeReq(
                groupID = App.service.basicData.store().groupID,
                shopID = App.service.basicData.store().shopID,
                toMobile = toMobile
            ),
            MemberViewModelSendDynamicCodeClosure2(onFailure, onSuccess)
        )
    }
}
