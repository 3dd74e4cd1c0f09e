/*
 * Declares a Retrofit interface whose methods each describe one HTTP POST to a remote API, and
 * each returns an unexecuted Call that yields a BaseResp wrapping the typed payload. Every method
 * except uploadOrder posts to the same apiRouter path and carries a fixed pv header, so at the
 * annotation level the pv value, together with the body and response types, is what separates one
 * endpoint from another. Most methods send a String-keyed map of request objects as the body, and
 * a few send a request object directly. The interface holds no state and requires no call order.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api;

import androidx.annotation.NonNull;

import com.pelvatix.ris_data.remote.city22api.entity.member.MemberStoreValueRefundResp;
import com.pelvatix.ris_mobile.ris_data.base.BaseResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.IntegralActivityReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.IntegralActivityResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.IntegralExchangeReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.BackPlatformCouponReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.BackPlatformCouponResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ConsumeCouponReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ConsumeCouponResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ConsumePlatformCouponReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ConsumePlatformCouponResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.GetCouponReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.GetCouponResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.MarketActivityReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.MarketActivityResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.QueryConsumePlatformCouponReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.QueryConsumePlatformCouponResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.QueryPlatformCouponReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.QueryPlatformCouponResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ReturnCouponReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.UseCouponResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.AddMemberCardReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.AddMemberCardResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.AddMemberDynamicCodeReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.GetMemberAllCouponReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.GetMemberAllCouponResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.GetMemberGiftReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.GetMemberGiftResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.GetMemberUsableCouponReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberCardInfoReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeCancelReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberDynamicCodeReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberGiveIntegralReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberPointsOperationReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberPointsOperationResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberStoreValueComboListReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberStoreValueComboResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberStoreValueRefundReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberStoreValueReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberStoreValueResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberStoreValueStatusReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberStoreValueStatusResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberTradeQueryReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberTradeQueryResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardCancelReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardPayReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardPayResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardQueryReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardQueryResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PointsDeductionReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PointsDeductionResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardLevelReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardLevelResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardTypeReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardTypeResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCouponReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCouponResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberDetailReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberDetailResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberListReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberListResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.UpdateMemberInfoReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.CancelOrderReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.CancelVerificationReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.MiniProgramPartRefundReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.MiniProgramWholeRefundReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.PostMessageReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.PostMessageResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.PrepareGoodsReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.RefundAuditingPassReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.RefundAuditingRejectReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.RefundChangeGoodsReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderBackReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderBackResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderQueryDetailReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderQueryDetailResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderQueryReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderQueryResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.UpdateOrderRemarkReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.UploadOrderReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.CheckPaymentResultReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentReq;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp;
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.UploadScanPaymentReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyBillSourceReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyBillSourceResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyBillTypesReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyBillTypesResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface City22Service {
    /**
     * 查询优惠活动列表
     *
     * @param body
     * @return
     */
    @Headers("pv:112210")
    @NotNull
    @POST("/shopmall/api/outer/1.0/apiRouter")
    Call<BaseResp<MarketActivityResp>> marketActivityApi(@Body @NonNull @NotNull Map<String, MarketActivityReq> body);

    /**
     * 获取优惠详情
     *
     * @param body
     * @return
     */
    @Headers("pv:112286")
    @NotNull
    @POST("/shopmall/api/outer/1.0/apiRouter")
    Call<BaseResp<PromotionResp>> promotionActivityApi(@Body @NonNull @NotNull Map<String, PromotionReq> body);

    /**
     * 获取可用的卷列表
     *
     * @param body
     * @return
     */
    @Headers("pv:112217")
    @NotNull
    @POST("/shopmall/api/outer/1.0/apiRouter")
    Call<BaseResp<List<GetCouponResp>>> getCoupon(@Body @NonNull @NotNull Map<String, GetCouponReq> body);

    /**
     * 获取会员所有卷
     *
     * @param body
     * @return
     */
    @Headers("pv:112218")
    @NotNull
    @POST("/shopmall/api/outer/1.0/apiRouter")
    Call<BaseResp<GetMemberAllCouponResp>> getMemberAllCoupon(@Body @NonNull @NotNull Map<String, GetMemberAllCouponReq> body);

    /**
     * 获取会员礼品
     *
     * @param body
     * @return
     */
    @Headers("pv:112282")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<GetMemberGiftResp>> getMemberGift(@Body @NonNull @NotNull Map<String, GetMemberGiftReq> body);

    /**
     * 获取会员可用的卷
     *
     * @param body
     * @return
     */
    @Headers("pv:112235")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<UseCouponResp>> getUsableCoupon(@Body @NonNull @NotNull Map<String, GetMemberUsableCouponReq> body);

    /**
     * 查询会员券
     *
     * @param body
     * @return
     */
    @Headers("pv:112307")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<QueryMemberCouponResp>> queryMemberCoupon(@Body @NonNull @NotNull Map<String, QueryMemberCouponReq> body);

    /**
     * 会员添加或编辑信息
     *
     * @param body
     * @return
     */
    @Headers("pv:101252")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<QueryMemberDetailResp>> updateMemberInfo(@Body @NonNull @NotNull HashMap<String, UpdateMemberInfoReq> body);

    /**
     * 查询会员列表
     *
     * @param body
     * @return
     */
    @Headers("pv:101254")
    @NotNull
    @POST("/shopmall/api/outer/1.0/apiRouter")
    Call<BaseResp<QueryMemberListResp>> queryMemberList(@Body @NonNull @NotNull HashMap<String, QueryMemberListReq> body);

    /**
     * 查询会员
     *
     * @param body
     * @return
     */
    @Headers("pv:101253")
    @NotNull
    @POST("/shopmall/api/outer/1.0/apiRouter")
    Call<BaseResp<QueryMemberDetailResp>> queryMemberDetail(@Body @NonNull @NotNull HashMap<String, QueryMemberDetailReq> body);

    /**
     * 查询会员卡类型
     *
     * @param body
     * @return
     */
    @Headers("pv:101256")
    @NotNull
    @POST("/shopmall/api/outer/1.0/apiRouter")
    Call<BaseResp<QueryMemberCardTypeResp>> queryMemberCardType(@Body @NonNull @NotNull HashMap<String, QueryMemberCardTypeReq> body);

    /**
     * 添加会员卡
     *
     * @param body
     * @return
     */
    @Headers("pv:101259")
    @NotNull
    @POST("/shopmall/api/outer/1.0/apiRouter")
    Call<BaseResp<AddMemberCardResp>> addMemberCard(@Body @NonNull @NotNull HashMap<String, AddMemberCardReq> body);


    /**
     * 订单详情查询
     *
     * @param body
     * @return
     */
    @Headers("pv:103413")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<OrderQueryDetailResp>> orderQueryDetail(@Body @NonNull @NotNull Map<String,OrderQueryDetailReq> body);

    /**
     * 订单查询
     *
     * @param body
     * @return
     */
    @Headers("pv:103412")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<OrderQueryResp>> orderQuery(@Body @NonNull @NotNull Map<String, OrderQueryReq> body);

    /**
     * 扫码支付API
     *
     * @param body
     * @return
     */
    @Headers("pv:103401")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<ScanPaymentResp>> scanPaymentApi(@Body @NonNull @NotNull Map<String, ScanPaymentReq> body);

    /**
     * 查询扫码支付结果
     *
     * @param body
     * @return
     */
    @Headers("pv:103403")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<ScanPaymentResp>> checkPaymentResultApi(@Body @NonNull @NotNull Map<String, CheckPaymentResultReq> body);

    /**
     *  主体余额支付,余额积分代付
     *
     * @param body
     * @return
     */
    @Headers("pv:101279")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<MemberPointsOperationResp>> memberPointsOperation(@Body @NonNull @NotNull HashMap<String, MemberPointsOperationReq> body);

    /**
     * 验证主体原单号
     * @param body
     * @return
     */
    @Headers("pv:103617")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<SourceCodeVerifyResp>> sourceCodeVerify(@Body @NonNull @NotNull Map<String, SourceCodeVerifyReq> body);

    /**
     * 订单退款
     * @param body
     * @return
     */
    @Headers("pv:103431")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<OrderBackResp>> orderBack(@Body @NonNull @NotNull Map<String, OrderBackReq> body);

    /**
     * 退款(新)
     *
     * @param body
     * @return
     */
    @Headers("pv:103573")
    @NotNull
    @POST("/shopmall/api/outer/1.0/apiRouter")
    Call<BaseResp<OrderBackResp>> newRefund(@Body @NonNull @NotNull Map<String, OrderBackReq> body);

    /**
     * 余额充值
     *
     * @param body
     * @return
     */
    @Headers("pv:101267")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<MemberStoreValueResp>> memberStoreValue(@Body @NonNull @NotNull HashMap<String, MemberStoreValueReq> body);

    /**
     * 获取充值套餐
     *
     * @param body
     * @return
     */
    @Headers("pv:101263")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<MemberStoreValueComboResp>> memberStoreValueComboList(@Body @NonNull @NotNull HashMap<String, MemberStoreValueComboListReq> body);

    /**
     * 余额积分积攒
     *
     * @param body
     * @return
     */
    @Headers("pv:101268")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<MemberConsumeResp>> memberGiveIntegral(@Body @NonNull @NotNull HashMap<String, MemberGiveIntegralReq> body);

    /**
     * 余额积分消费
     *
     * @param body
     * @return
     */
    @Headers("pv:101266")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<MemberConsumeResp>> memberConsume(@Body @NonNull @NotNull HashMap<String, MemberConsumeReq> body);

    /**
     * 余额积分消费撤销
     *
     * @param body
     * @return
     */
    @Headers("pv:101274")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<MemberConsumeResp>> memberConsumeCancel(@Body @NonNull @NotNull HashMap<String, MemberConsumeCancelReq> body);

    /**
     * 会员余额充值退款
     *
     * @param body
     * @return
     */
    @Headers("pv:101282")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<MemberStoreValueRefundResp>> memberStoreValueRefund(@Body @NonNull @NotNull HashMap<String, MemberStoreValueRefundReq> body);

    /**
     * 查询会员充值退款
     *
     * @param body
     * @return
     */
    @Headers("pv:101281")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<MemberStoreValueStatusResp>> memberStoreValueStatus(@Body @NonNull @NotNull HashMap<String, MemberStoreValueStatusReq> body);

    /**
     * 会员支付-动态码
     *
     * @param body
     * @return
     */
    @Headers("pv:101272")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> memberPaymentDynamicCode(@Body @NonNull @NotNull HashMap<String, MemberDynamicCodeReq> body);

    /**
     * 会员支付-动态码
     *
     * @param body
     * @return
     */
    @Headers("pv:101280")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> addMemberDynamicCode(@Body @NonNull @NotNull Map<String, AddMemberDynamicCodeReq> body);

    /**
     * 会员查卡
     *
     * @param body
     * @return
     */
    @Headers("pv:101260")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<QueryMemberCardInfoResp>> queryMemberCardInfo(@Body @NonNull @NotNull HashMap<String, QueryMemberCardInfoReq> body);

    /**
     * 积分抵现积攒
     *
     * @param body
     * @return
     */
    @Headers("pv:101271")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<PointsDeductionResp>> pointsDeduction(@Body @NonNull @NotNull HashMap<String, PointsDeductionReq> body);

    /**
     * 查询会员交易
     *
     * @param body
     * @return
     */
    @Headers("pv:101277")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<MemberTradeQueryResp>> memberTradeQuery(@Body @NonNull @NotNull Map<String, MemberTradeQueryReq> body);

    /**
     * 查询会员等级
     *
     * @param body
     * @return
     */
    @Headers("pv:101257")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<QueryMemberCardLevelResp>> queryMemberCardLevel(@Body @NonNull @NotNull HashMap<String, QueryMemberCardLevelReq> body);

    /**
     * 微商城整单退
     *
     * @param body
     * @return
     */
    @Headers("pv:103447")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> miniProgramWholeRefund(@Body @NonNull @NotNull Map<String, MiniProgramWholeRefundReq> body);

    /**
     * 微商城部分退
     *
     * @param body
     * @return
     */
    @Headers("pv:103449")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> miniProgramPartRefund(@Body @NonNull @NotNull Map<String, MiniProgramPartRefundReq> body);

    /**
     * 退款审核通过
     *
     * @param body
     * @return
     */
    @Headers("pv:103445")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> refundAuditingPass(@Body @NonNull @NotNull Map<String, RefundAuditingPassReq> body);

    /**
     * 退款审核拒绝
     *
     * @param body
     * @return
     */
    @Headers("pv:103446")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> refundAuditingReject(@Body @NonNull @NotNull Map<String, RefundAuditingRejectReq> body);

    /**
     * 微商城换货退货
     *
     * @param body
     * @return
     */
    @Headers("pv:103448")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> refundChangeGoods(@Body @NonNull @NotNull Map<String, RefundChangeGoodsReq> body);

    /**
     * 微商城发送消息提醒
     *
     * @param body
     * @return
     */
    @Headers("pv:101280")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<PostMessageResp>> postTextMessage(@Body @NonNull @NotNull Map<String, PostMessageReq> body);

    /**
     * 微商城订单已制作
     *
     * @param body
     * @return
     */
    @Headers("pv:103418")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> prepareGoods(@Body @NonNull @NotNull Map<String, PrepareGoodsReq> body);

    /**
     * 微商城部分出货
     *
     * @param body
     * @return
     */
    @Headers("pv:103453")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> preparePartGoods(@Body @NonNull @NotNull Map<String, PrepareGoodsReq> body);

    /**
     * 微商城核销通知
     *
     * @param body
     * @return
     */
    @Headers("pv:103420")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> cancelVerification(@Body @NonNull @NotNull Map<String, CancelVerificationReq> body);

    /**
     * 微商城取消订单
     *
     * @param body
     * @return
     */
    @Headers("pv:103422")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> cancelOrder(@Body @NonNull @NotNull Map<String, CancelOrderReq> body);

    /**
     * 聘诺卡接口
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:103590")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<PinNuoCardQueryResp>> pinnuoCardQuery(@Body @NonNull @NotNull HashMap<String, PinNuoCardQueryReq> hashMap);

    /**
     * 聘诺卡接口
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:103591")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<PinNuoCardPayResp>> pinnuoCardPay(@Body @NonNull @NotNull HashMap<String, PinNuoCardPayReq> hashMap);

    /**
     * 品诺卡接口(撤销交易)
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:103607")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> pinnuoCardCancel(@Body @NonNull @NotNull HashMap<String, PinNuoCardCancelReq> hashMap);


    /**
     * 消费劵
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:112287")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<ConsumeCouponResp>> consumeCoupon(@Body @NonNull @NotNull Map<String, ConsumeCouponReq> hashMap);

    /**
     * 退券
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:112288")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<ConsumeCouponResp>> backCoupon(@Body @NonNull @NotNull Map<String, ConsumeCouponReq> hashMap);

    /**
     * 打印券-退券全额接口
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:112238")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> returnCouponInfo(@Body @NonNull @NotNull Map<String, ReturnCouponReq> hashMap);

    /**
     * 打印券-用券接口
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:112234")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<UseCouponResp>> useCouponInfo(@Body @NonNull @NotNull Map<String, MarketActivityReq> hashMap);



    /**
     *  打印券-查询积分-活动接口
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:112281")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<IntegralActivityResp>> getIntegralActivity(@Body @NonNull @NotNull HashMap<String, IntegralActivityReq> hashMap);

    /**
     *  打印券-积分兑换接口
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:112283")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> exchangeIntegral(@Body @NonNull @NotNull HashMap<String, IntegralExchangeReq> hashMap);

    /**
     * 平台券-开通接口
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:103609")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<ConsumePlatformCouponResp>> consumePlatformCoupon(@Body @NonNull @NotNull Map<String, ConsumePlatformCouponReq> hashMap);

    /**
     * 平台券-批量退款接口
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:103612")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<BackPlatformCouponResp>> backPlatformCoupon(@Body @NonNull @NotNull Map<String, BackPlatformCouponReq> hashMap);

    /**
     * 平台券-查询开通接口
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:103610")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<QueryConsumePlatformCouponResp>> queryConsumePlatformCoupon(@Body @NonNull @NotNull Map<String, QueryConsumePlatformCouponReq> hashMap);


    /**
     * 活跃查询-查询账单来源接口
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:103641")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<DailyBillSourceResp>> getActiveBillSource(@Body @NonNull @NotNull Map<String, DailyBillSourceReq> hashMap);

    /**
     * 活跃查询-查询账单方式接口
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:103642")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<DailyBillTypesResp>> getActiveBillType(@Body @NonNull @NotNull Map<String, DailyBillTypesReq> hashMap);

    /**
     * 平台券-查询平台优惠券接口
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:103611")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<QueryPlatformCouponResp>> queryPlatformCoupon(@Body @NonNull @NotNull Map<String, QueryPlatformCouponReq> hashMap);

    /**
     * 实时上传订单
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:103547")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> hotfixOrder(@Body @NonNull @NotNull UploadOrderReq hashMap);


    /**
     * 22接口-上传订单-定时任务执行
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:103400")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> timerUploadOrder(@Body @NonNull @NotNull UploadOrderReq hashMap);

    /**
     * 22接口-上传扫码支付-订单流水
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:103414")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> uploadOrderScanPayRecord(@Body @NonNull @NotNull UploadScanPaymentReq hashMap);

    /**
     * 22接口-上传会员卡数据接口
     *
     * @param hashMap
     * @return
     */
    @Headers("pv:103486")
    @POST("/shopmall/api/outer/1.0/apiRouter")
    @NotNull
    Call<BaseResp<Object>> uploadMemberCardList(@Body @NonNull @NotNull HashMap<String, MemberCardInfoReq> hashMap);

    /**
     * 22接口-修改订单备注、重量
     *
     * @param body
     * @return
     */
    @Headers("pv:103556")
    @NotNull
    @POST("/shopmall/api/outer/1.0/apiRouter")
    Call<BaseResp<Object>> updateOrderRemark(@Body @NonNull @NotNull Map<String, UpdateOrderRemarkReq> body);

    /**
     * uploadOrder is the only method with its own path and no pv header. It also takes
     * UploadOrderReq as the whole body instead of a map, as hotfixOrder and timerUploadOrder do.
     * Because this path and apiRouter both begin with a slash, Retrofit resolves each against the
     * host of the base URL and drops any path segment in that base URL. As a result, both
     * prefixes, /ris and /shopmall, reach the same host.
     */
    @POST("/ris/api/outer/1.0/orderUpload")
    @NotNull
    Call<BaseResp<Object>> uploadOrder(@Body @NonNull @NotNull UploadOrderReq body);
}
