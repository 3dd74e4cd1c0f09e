/*
 * Declares Retrofit POST endpoints for scan-checking goods in simple batches and for QR code
 * lookup. Each returns an RxJava Observable wrapping a BaseResp envelope, sent when subscribed.
 */
package com.pelvatix.supplychain.mendianbao.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.bean.receive.QrCodeResp;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanCheckGoodsBatchItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanCheckGoodsItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanCheckReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ScanCheckGoodsService {

    /**
     * queryDetailBatch and queryDetail take the same BaseReq body shape. They decode into
     * ScanCheckGoodsBatchItem and ScanCheckGoodsItem lists respectively.
     */
    @POST("stocks/simplebatch/queryDetailBatch")
    Observable<BaseResp<BaseData<ScanCheckGoodsBatchItem>>> queryDetailBatch(@Body @NonNull BaseReq<String, String> request);

    @POST("stocks/simplebatch/queryDetail")
    Observable<BaseResp<BaseData<ScanCheckGoodsItem>>> queryDetail(@Body @NonNull BaseReq<String, String> request);

    /**
     * Finishing sends a dedicated ScanCheckReq and expects no typed payload back, hence
     * BaseResp<Object>.
     */
    @POST("stocks/simplebatch/finishGoodsInventory")
    Observable<BaseResp<Object>> finishGoodsInventory(@Body @NonNull ScanCheckReq req);

    /**
     * 查询二维码
     */
    @POST("scanQRCode/selectCode")
    Observable<BaseResp<QrCodeResp>> selectQrCode(@Body @NonNull BaseReq<String, String> req);

}
