/*
 * Serves the IOrgService lookups through OrgAPIService, each behind a read-through cache in
 * CacheUtils. Every query method follows the same steps. It builds a BaseReq and derives a key
 * from a method prefix and req.hashCode(). On a hit it returns a deepClone of the stored BaseData
 * at once. On a miss it calls the API, runs BaseRespVerifier, unwraps with Precondition.getData
 * and stores the result through that method's own cache writer. Because the writer comes last,
 * only responses that pass the check and the unwrap are ever cached, and none of these methods
 * removes an entry.
 */
package com.pelvatix.supplychain.basic.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.model.demand.Demand;
import com.pelvatix.supplychain.base.model.org.ShopHouseRes;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.base.util.CacheUtils;
import com.pelvatix.supplychain.basic.http.OrgAPIService;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

/**
 * ARouter registers this provider under the path /basic/org, and callers obtain it by that path.
 */
@Route(path = "/basic/org")
public class OrgService implements IOrgService {
    /**
     * Builds a new Retrofit-backed OrgAPIService against HttpConfig.HOST on every call; this class
     * keeps no service between requests.
     */
    private OrgAPIService orgApi() {
        return RetrofitFactory.newInstance(HttpConfig.HOST).create(OrgAPIService.class);
    }

    @Override
    public Observable<BaseData<UserOrg>> getDistDemand(Long distributionID) {
        final BaseReq<String, Object> req = BaseReq.newBuilder().put("distributionID", distributionID).create();
        // A request hash of 987 gives the key getDistDemand_987. distributionID reaches the key
        // only through that hash, and the prefix keeps this method's entries apart from every
        // other method's.
        final String cacheKey = "getDistDemand_" + req.hashCode();
        final BaseData cache = (BaseData) CacheUtils.getInstance().get(cacheKey);
        // On a hit the stream emits a deepClone of the stored value and skips the network
        // entirely, so the entry is served for as long as CacheUtils holds it.
        if (cache != null) {
            return Observable.just((BaseData<UserOrg>) CommonUitls.deepClone(cache));
        }
        // On a miss the order is verify, unwrap, then cache. If the request, the check or getData
        // throws, the subscriber receives the error before DistDemandCacheWriter runs, so no entry
        // is written.
        return orgApi().queryDemandAndShopForOut(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getData)
                .map(new DistDemandCacheWriter(cacheKey));
    }

    /**
     * Needs no setup, because the API service is created on each call.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public Observable<BaseData<Demand>> queryAndOtherDemandOrg(Long distributionID) {
        // isActive is fixed at "1", so it is part of every request for this method and feeds into
        // the hash behind the key.
        final BaseReq<String, Object> req = BaseReq.newBuilder().put("isActive", "1")
                .put("distributionID", distributionID)
                .create();
        // The prefix differs in each method, so requests with the same content made through
        // different methods still fall into separate cache entries.
        final String cacheKey = "queryAndOtherDemandOrg_" + req.hashCode();
        final BaseData cache = (BaseData) CacheUtils.getInstance().get(cacheKey);
        if (cache != null) {
            return Observable.just((BaseData<Demand>) CommonUitls.deepClone(cache));
        }
        return orgApi().queryAndOtherDemandOrg(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getData)
                .map(new QueryAndOtherDemandCacheWriter(cacheKey));
    }

    @Override
    public Observable<BaseData<DeliverBean>> getGroupOrg(Long orgID, String orgTypeIDs, String orgDuty, Long distributionID, String houseAuthority) {
        // All five arguments go into the request, so they all shape the hash behind the cache key.
        final BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("orgID", orgID)
                .put("orgTypeIDs", orgTypeIDs)
                .put("orgDuty", orgDuty)
                .put("distributionID", distributionID)
                .put("houseAuthority", houseAuthority)
                .create();
        final String cacheKey = "getGroupOrg_" + req.hashCode();
        final BaseData cache = (BaseData) CacheUtils.getInstance().get(cacheKey);
        if (cache != null) {
            return Observable.just((BaseData<DeliverBean>) CommonUitls.deepClone(cache));
        }
        // Uses the getOrg endpoint and GroupOrgCacheWriter; as everywhere in this class, the
        // writer stores only after the check and the unwrap succeed.
        return orgApi().getOrg(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getData)
                .map(new GroupOrgCacheWriter(cacheKey));
    }

    @Override
    public Observable<BaseData<ShopSupply>> getGroupSupplier(Long demandID, String searchKey, String supplierCode, String authority) {
        // Here isActive is fixed at "1" and authority comes from the caller; getShopSupplier
        // differs on both points.
        final BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("demandID", demandID)
                .put("searchKey", searchKey)
                .put("supplierCode", supplierCode)
                .put("isActive", "1")
                .put("authority", authority)
                .create();
        final String cacheKey = "getGroupSupplier_" + req.hashCode();
        final BaseData cache = (BaseData) CacheUtils.getInstance().get(cacheKey);
        if (cache != null) {
            return Observable.just((BaseData<ShopSupply>) CommonUitls.deepClone(cache));
        }
        return orgApi().querySupplierListOfSupplier(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getData)
                .map(new GroupSupplierCacheWriter(cacheKey));
    }

    @Override
    public Observable<BaseData<Demand>> queryMultiAllShopAndDemand(Long distributionID) {
        // Same request shape as queryAndOtherDemandOrg, but sent to a different endpoint and
        // cached under its own prefix and writer.
        final BaseReq<String, Object> req = BaseReq.newBuilder().put("isActive", "1")
                .put("distributionID", distributionID).create();
        final String cacheKey = "queryMultiAllShopAndDemand_" + req.hashCode();
        final BaseData cache = (BaseData) CacheUtils.getInstance().get(cacheKey);
        if (cache != null) {
            return Observable.just((BaseData<Demand>) CommonUitls.deepClone(cache));
        }
        return orgApi().queryMultipleAllShopAndDemand(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getData)
                .map(new MultiShopDemandCacheWriter(cacheKey));
    }


    @Override
    public Observable<BaseData<ShopSupply>> querySupAndOrg(Long groupID) {
        // Only constant values go into this request, so none of the method's arguments affects the
        // hash behind the key.
        final BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("isActive", "1")
                .put("orgType", "1,4,14")
                .put("authority", "1")
                .create();
        final String cacheKey = "querySupAndOrg_" + req.hashCode();
        final BaseData cache = (BaseData) CacheUtils.getInstance().get(cacheKey);
        if (cache != null) {
            return Observable.just((BaseData<ShopSupply>) CommonUitls.deepClone(cache));
        }
        return orgApi().querySupAndOrg(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getData)
                .map(new QuerySupAndOrgCacheWriter(cacheKey));
    }

    @Override
    public Observable<BaseData<ShopSupply>> querySupAndOrgByShop(Long demandID) {
        // Sends both auth and authority as "1", together with isActive and the caller's demandID.
        final BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("isActive", "1")
                .put("demandID", demandID)
                .put("auth", "1")
                .put("authority", "1")
                .create();
        final String cacheKey = "querySupAndOrgByShop_" + req.hashCode();
        final BaseData cache = (BaseData) CacheUtils.getInstance().get(cacheKey);
        if (cache != null) {
            return Observable.just((BaseData<ShopSupply>) CommonUitls.deepClone(cache));
        }
        return orgApi().querySupAndOrgByShop(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getData)
                .map(new SupAndOrgByShopCacheWriter(cacheKey));
    }

    @Override
    public Observable<BaseData<ShopSupply>> getShopSupplier(Long demandID, String searchKey, String supplierCode, String isActive) {
        // Unlike getGroupSupplier, isActive comes from the caller instead of being fixed, and no
        // authority field is sent.
        final BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("demandID", demandID)
                .put("searchKey", searchKey)
                .put("supplierCode", supplierCode)
                .put("isActive", isActive)
                .create();
        final String cacheKey = "getShopSupplier_" + req.hashCode();
        final BaseData cache = (BaseData) CacheUtils.getInstance().get(cacheKey);
        if (cache != null) {
            return Observable.just((BaseData<ShopSupply>) CommonUitls.deepClone(cache));
        }
        return orgApi().queryDistributionSupplierList(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getData)
                .map(new ShopSupplierCacheWriter(cacheKey));
    }

    @Override
    public Observable<BaseData<UserOrg>> getShopStalls(String orgTypeIDs, Long parentID, String houseAuthority) {
        // orgDuty, isActive and pageSize are constants; orgTypeIDs, parentID and houseAuthority
        // come from the caller and decide which cache entry is used.
        final BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("orgDuty", "store")
                .put("orgTypeIDs", orgTypeIDs)
                .put("parentID", parentID)
                .put("houseAuthority", houseAuthority)
                .put("isActive", "1")
                .put("pageSize", "-1")
                .create();
        final String cacheKey = "getShopStalls_" + req.hashCode();
        final BaseData cache = (BaseData) CacheUtils.getInstance().get(cacheKey);
        if (cache != null) {
            return Observable.just((BaseData<UserOrg>) CommonUitls.deepClone(cache));
        }
        return orgApi().getShopStalls(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getData)
                .map(new ShopStallsCacheWriter(cacheKey));
    }

    @Override
    public Observable<BaseData<ShopHouseRes>> getShopAndHouse(Long distributionID, String demandType,
                                                              String houseAuthority, String dislodgeWsmHouse) {
        // The caller's authority value goes under allotAuthority when UserConfig.isVoucherFlow()
        // is true and under houseAuthority otherwise. The same arguments can therefore build
        // different requests, and so possibly different keys, depending on that flag at call time.
        final BaseReq<String, Object> req = BaseReq.newBuilder().put("isActive", "1")
                .put("demandType", demandType)
                .put("orgDuty", "store")
                .put("dislodgeWsmHouse", dislodgeWsmHouse)
                .put(UserConfig.isVoucherFlow() ? "allotAuthority" : "houseAuthority", houseAuthority)
                .put("distributionID", distributionID).create();
        final String cacheKey = "getShopAndHouse_" + req.hashCode();
        final BaseData cache = (BaseData) CacheUtils.getInstance().get(cacheKey);
        if (cache != null) {
            return Observable.just((BaseData<ShopHouseRes>) CommonUitls.deepClone(cache));
        }
        return orgApi().getShopAndHouse(req)
                .map(BaseRespVerifier.INSTANCE)
                .map(Precondition::getData)
                .map(new ShopAndHouseCacheWriter(cacheKey));
    }
}
