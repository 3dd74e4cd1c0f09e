/*
 * Turns IDictService calls into DictAPIService requests wrapped in RxJava chains. Each query
 * checks the response and then unwraps it with Precondition.getRecords, so callers receive the
 * records rather than the envelope. The delivery-charge query also reads CacheUtils before going
 * to the network. It writes an entry only after the check and the unwrap have passed, so a
 * response that fails either step is never stored.
 */
package com.pelvatix.supplychain.basic.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.dict.DeliveryType;
import com.pelvatix.supplychain.base.model.dict.Dictionary;
import com.pelvatix.supplychain.base.provider.IDictService;
import com.pelvatix.supplychain.base.util.CacheUtils;
import com.pelvatix.supplychain.basic.http.DictAPIService;
import com.pelvatix.supplychain.basic.http.DictAPIServiceFactory;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

/**
 * ARouter registers this provider under the path /basic/dict, and callers obtain it by that path.
 */
@Route(path = "/basic/dict")
public class DictService implements IDictService {
    /**
     * Asks DictAPIServiceFactory for a service on every call instead of keeping one in a field.
     */
    private DictAPIService dictApi() {
        return DictAPIServiceFactory.createDictAPIService();
    }

    @Override
    public Observable<Object> addDict(Dictionary dictionary) {
        // Uses the untyped BaseRespChecker, so the caller gets back the checked response envelope
        // as a plain Object rather than unwrapped records.
        return dictApi()
                .insertDictionary(dictionary)
                .map(BaseRespChecker.instance);
    }

    @Override
    public Observable<BaseData<DeliveryType>> queryDeliveryChargeTypeByShop(Long groupID, Long distributionID, Long orgID) {
        final BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", groupID)
                .put("distributionID", distributionID)
                .put("orgID", orgID)
                .create();
        // The key is the method prefix plus req.hashCode(); a hash of 12345 gives
        // queryDeliveryChargeTypeByShop_12345. The prefix keeps these entries apart from other
        // keys in the shared cache.
        final String cacheKey = "queryDeliveryChargeTypeByShop_" + req.hashCode();
        final BaseData cache = (BaseData) CacheUtils.getInstance().get(cacheKey);
        if (cache != null) {
            // On a hit, the stream emits a deepClone of the stored value and makes no network
            // call.
            return Observable.just((BaseData<DeliveryType>) CommonUitls.deepClone(cache));
        }
        // On a miss the order is verify, unwrap, then cache. If the request or the check throws,
        // the error reaches the subscriber before DictCacheWriter runs, so nothing is stored.
        return dictApi()
                .queryDeliveryChargeTypeByShop(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords)
                .map(new DictCacheWriter(cacheKey));

    }

    @Override
    public Observable<BaseData<Dictionary>> queryDict(Long groupID, String dictType) {
        // Sends dictType under the name itemType; this query reads no cache and writes none.
        return dictApi()
                .queryDictionary(BaseReq.newBuilder()
                        .put("groupID", groupID)
                        .put("itemType", dictType)
                        .create())
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords);
    }

    @Override
    public Observable<BaseData<Dictionary>> queryDictList(Long groupID, String dictType) {
        return dictApi()
                .queryDictionary(BaseReq.newBuilder()
                        .put("groupID", groupID)
                        .put("itemType", dictType)
                        .create())
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getRecords);
    }

    @Override
    public void init(Context context) {

    }

}
