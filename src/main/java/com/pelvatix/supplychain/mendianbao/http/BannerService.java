/*
 * Retrofit declarations for the banner carousel, returning RxJava Observables. Both calls post a
 * BannerReqParent<BannerReq> to the same router path and are told apart only by their pv header
 * and their response type. The first returns a BannerResp; the second returns a paged HttpRecords
 * of PageBean.
 */
package com.pelvatix.supplychain.mendianbao.http;

import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.model.BannerReq;
import com.pelvatix.supplychain.mendianbao.model.BannerReqParent;
import com.pelvatix.supplychain.mendianbao.model.BannerResp;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.PageBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface BannerService {
    /**
     * 轮播图列表
     */
    @Headers({"pv:104014", "Origin:*"})
    @POST("/shopmall/api/outer/1.0/apiRouter")
    Observable<BaseResp<BannerResp>> fetchBanner(@Body BannerReqParent<BannerReq> req);

    /**
     * 查询轮播图分页详情列表
     */
    @Headers({"pv:104015", "Origin:*"})
    @POST("/shopmall/api/outer/1.0/apiRouter")
    Observable<BaseResp<HttpRecords<PageBean>>> fetchBannerPage(@Body BannerReqParent<BannerReq> req);
}
