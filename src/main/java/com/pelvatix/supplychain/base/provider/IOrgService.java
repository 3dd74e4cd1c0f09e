/*
 * Declares organization lookups obtained as an ARouter IProvider: group-wide lists of
 * organizations, suppliers, shops and houses and demand units, and per-shop lists of suppliers and
 * demand units. Every method returns an RxJava Observable of BaseData rows and needs no call
 * order; the group-wide methods take a groupID, most with String filter flags, and the per-shop
 * ones take a single shop or shopHouse ID.
 */
package com.pelvatix.supplychain.base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.demand.Demand;
import com.pelvatix.supplychain.base.model.org.ShopHouseRes;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.UserOrg;

import io.reactivex.Observable;

public interface IOrgService extends IProvider {
    /**
     * 获取集团所有组织
     *
     * @return
     */
    Observable<BaseData<DeliverBean>> getGroupOrg(Long groupID, String type, String showShopStatus, Long value, String text);


    /**
     * 获取集团所有供应商
     *
     * @return
     */
    Observable<BaseData<ShopSupply>> getGroupSupplier(Long groupID, String type, String showShopStatus, String showSupplierStatus);

    /**
     * 获取集团下的所有门店、仓库、部门、组织
     *
     * @param groupID
     * @return
     */
    Observable<BaseData<ShopHouseRes>> getShopAndHouse(Long groupID, String type, String showShopStatus, String showPromiseRemote);


    Observable<BaseData<Demand>> queryMultiAllShopAndDemand(Long shopID);

    /**
     * 查询新供应商模式自动采购单门店和需求单位
     *
     * @param shopID
     * @return
     */
    Observable<BaseData<ShopSupply>> querySupAndOrg(Long shopID);

    /**
     * 获取集团下的所有需求单位 (部门)
     *
     * @param groupID
     * @return
     */
    Observable<BaseData<UserOrg>> getDistDemand(Long groupID);

    Observable<BaseData<ShopSupply>> querySupAndOrgByShop(Long shopHouseID);

    Observable<BaseData<ShopSupply>> getShopSupplier(Long groupID, String type, String showShopStatus, String isSingleShop);


    /**
     * Takes type before groupID, the reverse of the other group-wide lookups here, and both
     * neighbours are easy to swap only because the Long and String types differ.
     */
    Observable<BaseData<UserOrg>> getShopStalls(String type, Long groupID, String showShopStatus);

    /**
     * 获取门店权限下的需求单位列表
     */
    Observable<BaseData<Demand>> queryAndOtherDemandOrg(Long shopHouseID);

}
