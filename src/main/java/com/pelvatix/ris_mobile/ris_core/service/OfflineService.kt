/*
 * Implements MdService by handing every call to a buildLocal extension function on the held
 * CoreContext, with the context as receiver. The request object is passed through and the helper's
 * Either result is returned unchanged. Nothing is cached, converted or retried here, so every
 * success value and every Failure comes straight from the helper. The class keeps no state of its
 * own beyond the context, and it imposes no order between calls.
 */
package com.pelvatix.ris_mobile.ris_core.service

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.model.good.GetGoodCategoryResp
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailBaseModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderListBaseModel
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import com.pelvatix.ris_mobile.ris_core.service.good.buildLocalGetGoodObservable
import com.pelvatix.ris_mobile.ris_core.service.good.GoodParams
import com.pelvatix.ris_mobile.ris_core.service.login.buildLocalCheckVersionObservable
import com.pelvatix.ris_mobile.ris_core.service.login.buildLocalLoginObservable
import com.pelvatix.ris_mobile.ris_core.service.login.buildLocalGetOrgParamsObservable
import com.pelvatix.ris_mobile.ris_core.service.login.buildLocalRegisterObservable
import com.pelvatix.ris_mobile.ris_core.service.login.buildLocalLicenceObservable
import com.pelvatix.ris_mobile.ris_core.service.login.params.LoginParams
import com.pelvatix.ris_mobile.ris_core.service.login.params.RegisterParams
import com.pelvatix.ris_mobile.ris_core.service.market.buildLocalGetCouponObservable
import com.pelvatix.ris_mobile.ris_core.service.market.buildLocalMarketActivityObservable
import com.pelvatix.ris_mobile.ris_core.service.market.buildLocalPromotionActivityObservable
import com.pelvatix.ris_mobile.ris_core.service.market.buildLocalReturnCouponObservable
import com.pelvatix.ris_mobile.ris_core.service.market.buildLocalUseCouponObservable
import com.pelvatix.ris_mobile.ris_core.service.market.params.GetCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.MarketActivityParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.PromotionActivityParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.ReturnCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.UseCouponParams
import com.pelvatix.ris_mobile.ris_core.service.query.buildLocalOrderQueryDetailObservable
import com.pelvatix.ris_mobile.ris_core.service.query.buildLocalOrderQueryObservable
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderQueryDetailParams
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderQueryParams
import com.pelvatix.ris_mobile.ris_core.service.subject.buildLocalCheckPaymentResultObservable
import com.pelvatix.ris_mobile.ris_core.service.subject.buildLocalScanPaymentObservable
import com.pelvatix.ris_mobile.ris_core.service.subject.params.ScanPaymentParams
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.GetCouponResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.MarketActivityResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.UseCouponResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.CheckPaymentResultReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp
import com.pelvatix.ris_mobile.ris_data.remote.misapi.entity.version.CheckVersionParams
import com.pelvatix.ris_mobile.ris_data.remote.misapi.entity.version.CheckVersionResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OrgParamsResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.ShopLicenceResp

/**
 * The context is the receiver for every helper call, so any state those helpers read or write is
 * reached through it. Because the property is a val, one instance serves the service for its whole
 * life.
 */
class OfflineService(
    val context: CoreContext
): MdService {

    /**
     * The version request goes through unchanged, and a Left from the helper reaches the caller
     * without being logged or retried.
     */
    override fun checkAppVersion(params: CheckVersionParams): Either<Failure, CheckVersionResp> {
        return context.buildLocalCheckVersionObservable(params)
    }

    /**
     * The method takes a CheckPaymentResultReq but yields the same ScanPaymentResp type that
     * scanPayment yields, so both results share one success type.
     */
    override fun checkPaymentResult(params: CheckPaymentResultReq): Either<Failure, ScanPaymentResp> {
        return context.buildLocalCheckPaymentResultObservable(params)
    }

    /**
     * Success is a list, so an empty list and a Left Failure are distinct outcomes. This method
     * does not turn one into the other.
     */
    override fun getCoupon(params: GetCouponParams): Either<Failure, List<GetCouponResp>> {
        return context.buildLocalGetCouponObservable(params)
    }

    override fun getGoodCategorized(params: GoodParams): Either<Failure, GetGoodCategoryResp> {
        return context.buildLocalGetGoodObservable()
    }

    /**
     * There is no parameter, so the helper is given only the context to work from.
     */
    override fun getOrgParams(): Either<Failure, OrgParamsResp> {
        return context.buildLocalGetOrgParamsObservable()
    }

    /**
     * The parameter is typed Any, so the compiler checks nothing about what is passed. The helper
     * receives the object as is and alone decides what it accepts.
     */
    override fun getShopLicence(params: Any): Either<Failure, List<ShopLicenceResp>> {
        return context.buildLocalLicenceObservable(params)
    }

    /**
     * Success yields a UserModel. As with every method here, failure comes back as a Left value
     * inside the Either rather than being thrown.
     */
    override fun login(params: LoginParams): Either<Failure, UserModel> {
        return context.buildLocalLoginObservable(params)
    }

    override fun marketActivity(params: MarketActivityParams): Either<Failure, MarketActivityResp> {
        return context.buildLocalMarketActivityObservable(params)
    }

    /**
     * This returns the list-level model, while orderQueryDetail below returns the per-order detail
     * model. Each method forwards its own params type to its own helper.
     */
    override fun orderQuery(params: OrderQueryParams): Either<Failure, OrderListBaseModel> {
        return context.buildLocalOrderQueryObservable(params)
    }

    override fun orderQueryDetail(params: OrderQueryDetailParams): Either<Failure, OrderDetailBaseModel> {
        return context.buildLocalOrderQueryDetailObservable(params)
    }

    override fun promotionActivity(params: PromotionActivityParams): Either<Failure, PromotionResp> {
        return context.buildLocalPromotionActivityObservable(params)
    }

    /**
     * A successful registration yields a StoreModel rather than a user or a flag.
     */
    override fun registerCode(params: RegisterParams): Either<Failure, StoreModel> {
        return context.buildLocalRegisterObservable(params)
    }

    /**
     * The success type is Any, so callers receive no typed result and must cast if they read the
     * value.
     */
    override fun returnCoupon(params: ReturnCouponParams): Either<Failure, Any> {
        return context.buildLocalReturnCouponObservable(params)
    }

    /**
     * The request goes through unchanged, and the result has the same ScanPaymentResp type that
     * checkPaymentResult returns.
     */
    override fun scanPayment(params: ScanPaymentParams): Either<Failure, ScanPaymentResp> {
        return context.buildLocalScanPaymentObservable(params)
    }

    /**
     * Success yields a UseCouponResp, while returnCoupon, the counterpart call, yields only Any.
     */
    override fun useCoupon(params: UseCouponParams): Either<Failure, UseCouponResp> {
        return context.buildLocalUseCouponObservable(params)
    }

}
