/*
 * Implements MdService by handing every request to a matching cloud builder extension on the
 * shared CoreContext, passing any parameters through unchanged and returning that builder's Either
 * as is. The class keeps no state beyond the context it is built with, so network access, response
 * mapping and failure handling all happen inside the builders. Each call returns a finished Either
 * value: Left holds a Failure and Right holds the typed response, and callers branch on that.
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
import com.pelvatix.ris_mobile.ris_core.service.good.GoodParams
import com.pelvatix.ris_mobile.ris_core.service.good.buildCloudGetGoodObservable
import com.pelvatix.ris_mobile.ris_core.service.login.buildCloudCheckVersionObservable
import com.pelvatix.ris_mobile.ris_core.service.login.buildCloudGetOrgParamsObservable
import com.pelvatix.ris_mobile.ris_core.service.login.buildCloudLicenceObservable
import com.pelvatix.ris_mobile.ris_core.service.login.buildCloudLoginObservable
import com.pelvatix.ris_mobile.ris_core.service.login.buildCloudRegisterObservable
import com.pelvatix.ris_mobile.ris_core.service.login.params.LoginParams
import com.pelvatix.ris_mobile.ris_core.service.login.params.RegisterParams
import com.pelvatix.ris_mobile.ris_core.service.market.buildCloudGetCouponObservable
import com.pelvatix.ris_mobile.ris_core.service.market.buildCloudMarketActivityObservable
import com.pelvatix.ris_mobile.ris_core.service.market.buildCloudPromotionActivityObservable
import com.pelvatix.ris_mobile.ris_core.service.market.buildCloudReturnCouponObservable
import com.pelvatix.ris_mobile.ris_core.service.market.buildCloudUseCouponObservable
import com.pelvatix.ris_mobile.ris_core.service.market.params.GetCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.MarketActivityParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.PromotionActivityParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.ReturnCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.UseCouponParams
import com.pelvatix.ris_mobile.ris_core.service.query.buildCloudOrderQueryDetailObservable
import com.pelvatix.ris_mobile.ris_core.service.query.buildCloudOrderQueryObservable
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderQueryDetailParams
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderQueryParams
import com.pelvatix.ris_mobile.ris_core.service.subject.buildCloudCheckPaymentResultObservable
import com.pelvatix.ris_mobile.ris_core.service.subject.buildCloudScanPaymentObservable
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
 * Every method uses this context as the receiver of its builder call, and it is the only state the
 * service holds.
 */
class OnlineService(val context: CoreContext) : MdService {

    override fun checkAppVersion(params: CheckVersionParams): Either<Failure, CheckVersionResp> {
        return context.buildCloudCheckVersionObservable(params)
    }

    /**
     * Answers with ScanPaymentResp, the same response type scanPayment returns, so callers can
     * read the results of both calls through one model.
     */
    override fun checkPaymentResult(params: CheckPaymentResultReq): Either<Failure, ScanPaymentResp> {
        return context.buildCloudCheckPaymentResultObservable(params)
    }

    override fun getCoupon(params: GetCouponParams): Either<Failure, List<GetCouponResp>> {
        return context.buildCloudGetCouponObservable(params)
    }

    /**
     * Through buildCloudGetGoodObservable this always yields Right with an empty category list and
     * no goods, whatever params holds. The populated category tree comes only from
     * buildLocalGetGoodObservable, which this service never calls.
     */
    override fun getGoodCategorized(params: GoodParams): Either<Failure, GetGoodCategoryResp> {
        return context.buildCloudGetGoodObservable(params)
    }

    /**
     * The only input the builder receives is the context it is called on.
     */
    override fun getOrgParams(): Either<Failure, OrgParamsResp> {
        return context.buildCloudGetOrgParamsObservable()
    }

    /**
     * params is typed Any and forwarded unchecked, so the compiler cannot enforce its shape and
     * the builder alone decides what it accepts. The Right side is a list of licences.
     */
    override fun getShopLicence(params: Any): Either<Failure, List<ShopLicenceResp>> {
        return context.buildCloudLicenceObservable(params)
    }

    /**
     * Like registerCode, orderQuery, orderQueryDetail and getGoodCategorized, this returns a
     * ris_core model type rather than a ris_data response entity.
     */
    override fun login(params: LoginParams): Either<Failure, UserModel> {
        return context.buildCloudLoginObservable(params)
    }

    override fun marketActivity(params: MarketActivityParams): Either<Failure, MarketActivityResp> {
        return context.buildCloudMarketActivityObservable(params)
    }

    override fun orderQuery(params: OrderQueryParams): Either<Failure, OrderListBaseModel> {
        return context.buildCloudOrderQueryObservable(params)
    }

    override fun orderQueryDetail(params: OrderQueryDetailParams): Either<Failure, OrderDetailBaseModel> {
        return context.buildCloudOrderQueryDetailObservable(params)
    }

    override fun promotionActivity(params: PromotionActivityParams): Either<Failure, PromotionResp> {
        return context.buildCloudPromotionActivityObservable(params)
    }

    override fun registerCode(params: RegisterParams): Either<Failure, StoreModel> {
        return context.buildCloudRegisterObservable(params)
    }

    /**
     * Success carries Any, so callers get no typed body and can only tell success from Failure
     * unless they cast.
     */
    override fun returnCoupon(params: ReturnCouponParams): Either<Failure, Any> {
        return context.buildCloudReturnCouponObservable(params)
    }

    override fun scanPayment(params: ScanPaymentParams): Either<Failure, ScanPaymentResp> {
        return context.buildCloudScanPaymentObservable(params)
    }

    override fun useCoupon(params: UseCouponParams): Either<Failure, UseCouponResp> {
        return context.buildCloudUseCouponObservable(params)
    }

}
