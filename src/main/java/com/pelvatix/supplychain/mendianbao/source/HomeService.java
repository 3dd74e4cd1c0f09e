/*
 * Serves home-screen figures, such as expiration counts, monthly amounts and pending counts, as
 * RxJava Observables. Each getter builds a fresh HomeAPIService, makes its request, rejects a
 * failed reply through Precondition.checkSuccess, and then turns the untyped data into a
 * TurnOverRateResp with toTurnOverRate. The chains apply no scheduler, so threading is left to
 * whoever subscribes.
 */
package com.pelvatix.supplychain.mendianbao.source;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.supplychain.base.bean.home.TurnOverRateReq;
import com.pelvatix.supplychain.base.bean.home.TurnOverRateResp;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.provider.IHomeService;
import com.pelvatix.supplychain.mendianbao.http.HomeAPIService;
import com.pelvatix.supplychain.util.JsonUtils;

import io.reactivex.Observable;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * ARouter registers this provider under the route "/main/home", so callers can look it up through
 * IHomeService by path.
 */
@Route(path="/main/home")
public class HomeService implements IHomeService {
    /**
     * Converts the loosely typed reply data into a TurnOverRateResp. A JSON object parsed into an
     * Object field arrives as a LinkedHashMap, so it is written back to JSON and read again as the
     * target class.
     */
    private TurnOverRateResp toTurnOverRate(BaseResp<Object> resp) {
        // Any other data, including null, fails the instanceof test and falls through to an empty
        // response object. For example, data == null yields a new TurnOverRateResp with default
        // fields, not an exception.
        if (resp.getData() instanceof LinkedHashMap) {
            String s = JsonUtils.toJson(resp.getData());
            return JsonUtils.fromJson(s, TurnOverRateResp.class);
        }
        return new TurnOverRateResp();
    }

    /**
     * A new Retrofit-backed client is made on every call, using the fixed HttpConfig.HOST value
     * rather than a host looked up at call time.
     */
    private HomeAPIService createApi() {
        return RetrofitFactory.newInstance(HttpConfig.HOST).create(HomeAPIService.class);
    }

    @NotNull
    @Override
    public Observable<TurnOverRateResp> getExpirationCount(@NotNull TurnOverRateReq req) {
        // The order is fixed: checkSuccess runs first, so an unsuccessful reply stops the stream
        // before the data is converted, and only accepted replies reach toTurnOverRate.
        return createApi()
                .getExpirationCount(req)
                .map(Precondition::checkSuccess)
                .map(this::toTurnOverRate);
    }

    @NotNull
    @Override
    public Observable<TurnOverRateResp> getMonthConsumeAmount(@NotNull TurnOverRateReq req) {
        return createApi()
                .getMonthConsumeAmount(req)
                .map(Precondition::checkSuccess)
                .map(this::toTurnOverRate);
    }

    @NotNull
    @Override
    public Observable<TurnOverRateResp> getMonthInAmount(@NotNull TurnOverRateReq req) {
        return createApi()
                .getMonthInAmount(req)
                .map(Precondition::checkSuccess)
                .map(this::toTurnOverRate);
    }

    @NotNull
    @Override
    public Observable<TurnOverRateResp> getProfitAmountAndCompare(@NotNull TurnOverRateReq req) {
        return createApi()
                .getProfitAmountAndCompare(req)
                .map(Precondition::checkSuccess)
                .map(this::toTurnOverRate);
    }

    @NotNull
    @Override
    public Observable<TurnOverRateResp> getStockUpDownNum(@NotNull BaseReq<String, Object> req) {
        // This getter takes a generic BaseReq map instead of a TurnOverRateReq, but follows the
        // same check-then-convert chain.
        return createApi()
                .getStockUpDownNum(req)
                .map(Precondition::checkSuccess)
                .map(this::toTurnOverRate);
    }

    @NotNull
    @Override
    public Observable<TurnOverRateResp> getUnCheckNum(@NotNull TurnOverRateReq req) {
        return createApi()
                .getUnCheckNum(req)
                .map(Precondition::checkSuccess)
                .map(this::toTurnOverRate);
    }

    @NotNull
    @Override
    public Observable<TurnOverRateResp> getUnInspectionNum(@NotNull TurnOverRateReq req) {
        return createApi()
                .getUnInspectionNum(req)
                .map(Precondition::checkSuccess)
                .map(this::toTurnOverRate);
    }

    @NotNull
    @Override
    public Observable<TurnOverRateResp> getZztio(@NotNull TurnOverRateReq req) {
        return createApi()
                .getZztio(req)
                .map(Precondition::checkSuccess)
                .map(this::toTurnOverRate);
    }

    @Override
    public void init(Context context) {
    }
}
