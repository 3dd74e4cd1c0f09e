/*
 * Declares the dictionary calls as RxJava Observables for callers that obtain an implementation
 * through ARouter. Each call is keyed by group id and dictionary type, except the delivery-charge
 * query, which is keyed by group, distribution and org.
 */
package com.pelvatix.supplychain.base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.dict.DeliveryType;
import com.pelvatix.supplychain.base.model.dict.Dictionary;

import io.reactivex.Observable;

/**
 * ARouter provider for the group's dictionaries.
 */
public interface IDictService extends IProvider {
    Observable<Object> addDict(Dictionary dictionary);

    Observable<BaseData<DeliveryType>> queryDeliveryChargeTypeByShop(Long groupID, Long distributionID, Long orgID);

    Observable<BaseData<Dictionary>> queryDict(Long groupID, String dictType);

    Observable<BaseData<Dictionary>> queryDictList(Long groupID, String dictType);
}
