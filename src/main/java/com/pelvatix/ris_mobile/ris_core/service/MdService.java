/*
 * Declares the backend operations the core layer calls, covering coupons and marketing activities,
 * goods and store data, payments, app versions, orders and login. Every method returns
 * Either<Failure, T>, so each outcome is either a Failure or the typed response. The @NotNull
 * annotations mark that neither the argument nor the returned Either may be null.
 */
package com.pelvatix.ris_mobile.ris_core.service;

import com.pelvatix.ris_mobile.ris_base.exception.Failure;
import com.pelvatix.ris_mobile.ris_base.functional.Either;
import com.pelvatix.ris_mobile.ris_core.model.good.GetGoodCategoryResp;
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailBaseModel;
import com.pelvatix.ris_mobile.ris_core.model.order.OrderListBaseModel;
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel;
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel;
import com.pelvatix.ris_mobile.ris_core.service.good.GoodParams;
import com.pelvatix.ris_mobile.ris_core.service.login.params.LoginParams;
import com.pelvatix.ris_mobile.ris_core.service.login.params.RegisterParams;
import com.pelvatix.ris_mobile.ris_core.service.market.params.GetCouponParams;
import com.pelvatix.ris_mobile.ris_core.service.market.params.MarketActivityParams;
import com.pelvatix.ris_mobile.ris_core.service.market.params.PromotionActivityParams;
import com.pelvatix.ris_mobile.ris_core.service.market.params.ReturnCouponParams;
import com.pelvatix.ris_mobile.ris_core.service.market.params.UseCouponParams;
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderQueryDetailParams;
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderQueryParams;
import com.pelvatix.ris_mobile.ris_core.service.subject.params.ScanPaymentParams;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.GetCouponResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.MarketActivityResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.UseCouponResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.CheckPaymentResultReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp;
import com.pelvatix.ris_mobile.ris_data.remote.misapi.entity.version.CheckVersionParams;
import com.pelvatix.ris_mobile.ris_data.remote.misapi.entity.version.CheckVersionResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OrgParamsResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.ShopLicenceResp;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MdService {
    /**
     * Success carries a list, so several coupons can come back from one GetCouponParams request.
     */
    @NotNull
    Either<Failure, List<GetCouponResp>> getCoupon(@NotNull GetCouponParams getCouponParams);

    @NotNull
    Either<Failure, UseCouponResp> useCoupon(@NotNull UseCouponParams useCouponParams);

    /**
     * The success value is typed only as Object, so callers get no typed fields from a returned
     * coupon.
     */
    @NotNull
    Either<Failure, Object> returnCoupon(@NotNull ReturnCouponParams returnCouponParams);

    @NotNull
    Either<Failure, MarketActivityResp> marketActivity(@NotNull MarketActivityParams marketActivityParams);

    @NotNull
    Either<Failure, PromotionResp> promotionActivity(@NotNull PromotionActivityParams promotionActivityParams);

    @NotNull
    Either<Failure, GetGoodCategoryResp> getGoodCategorized(@NotNull GoodParams goodParams);

    /**
     * The only operation without an argument, so the caller passes nothing to select the
     * organisation.
     */
    @NotNull
    Either<Failure, OrgParamsResp> getOrgParams();

    /**
     * Registration succeeds with StoreModel from the ris_core model package, while most other
     * calls return remote response entities.
     */
    @NotNull
    Either<Failure, StoreModel> registerCode(@NotNull RegisterParams registerParams);

    /**
     * The argument is typed as Object, so any non-null value compiles, and this signature does not
     * fix what it must contain.
     */
    @NotNull
    Either<Failure, List<ShopLicenceResp>> getShopLicence(@NotNull Object obj);

    /**
     * scanPayment and checkPaymentResult both succeed with ScanPaymentResp, so the same handling
     * code can read either result.
     */
    @NotNull
    Either<Failure, ScanPaymentResp> scanPayment(@NotNull ScanPaymentParams scanPaymentParams);

    @NotNull
    Either<Failure, ScanPaymentResp> checkPaymentResult(@NotNull CheckPaymentResultReq checkPaymentResultReq);

    /**
     * Request and response types come from the misapi entity package, while the coupon and payment
     * types come from city22api and the store types from scmapi.
     */
    @NotNull
    Either<Failure, CheckVersionResp> checkAppVersion(@NotNull CheckVersionParams checkVersionParams);

    @NotNull
    Either<Failure, OrderListBaseModel> orderQuery(@NotNull OrderQueryParams orderQueryParams);

    @NotNull
    Either<Failure, OrderDetailBaseModel> orderQueryDetail(@NotNull OrderQueryDetailParams orderQueryDetailParams);

    @NotNull
    Either<Failure, UserModel> login(@NotNull LoginParams loginParams);
}
