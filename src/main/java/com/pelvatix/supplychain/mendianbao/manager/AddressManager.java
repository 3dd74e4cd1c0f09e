/*
 * Builds address requests for the current group and organization and sends them through the shared
 * API service, returning observables already composed with the scheduler from ApiScheduler. Each
 * call reads groupID and demandID from UserConfig when it runs, so they follow whichever
 * organization is active at that moment. Lookup, search, save and delete are independent of each
 * other. filterDefaultAddresses only works on a list that was already fetched, such as the records
 * from a search.
 */
package com.pelvatix.supplychain.mendianbao.manager;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.bill.BillHttpResult;
import com.pelvatix.supplychain.mendianbao.bean.address.AddressBean;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AddressManager {

    private AddressManager() {
    }

    /**
     * The holder class is loaded on the first call here, so the single instance is created lazily.
     * The JVM's class initialization also guards that creation against concurrent first calls.
     */
    public static AddressManager getInstance() {
        return Singleton.instance;
    }

    private static class Singleton {
        private static AddressManager instance = new AddressManager();
    }

    public Observable<BaseResp<AddressBean>> queryAddressById(String addressId) {
        // The "" + addressId concatenation turns a null ID into the text "null" rather than
        // leaving the key out.
        BaseReq<String, Object> baseReq = BaseReq.newBuilder()
                .put("groupID", "" + UserConfig.getGroupID())
                .put("demandID", "" + UserConfig.getOrgID())
                .put("deliveryAddressID", "" + addressId)
                .create();
        return NewApiServiceProvider.getNewApiService().queryDeliveryAddressDetail(baseReq).compose(ApiScheduler
                .getObservableScheduler());

    }

    public Observable<BillHttpResult<List<AddressBean>>> searchAddresses(String name,
                                                                             String mobile) {
        // A null or empty name or mobile is sent as an empty string, never as the text "null".
        BaseReq<String, Object> baseReq = BaseReq.newBuilder()
                .put("groupID", "" + UserConfig.getGroupID())
                .put("demandID", "" + UserConfig.getOrgID())
                .put("receiverName", TextUtils.isEmpty(name) ? "" : name)
                .put("mobile", TextUtils.isEmpty(mobile) ? "" : mobile)
                .create();
        return NewApiServiceProvider.getNewApiService().queryDeliveryAddressList(baseReq).compose(ApiScheduler
                .getObservableScheduler());
    }

    public Observable<BaseResp<String>> saveAddress(String addressId, String receiverName,
                                                    String mobile, String area,
                                                    String addressDetail, String postCode,
                                                    String asDefault) {
        // Every field except the ID goes through "" + value, so a null argument reaches the server
        // as "null".
        BaseReq.Builder builder = BaseReq.newBuilder()
                .put("groupID", "" + UserConfig.getGroupID())
                .put("receiverName", "" + receiverName)
                .put("mobile", "" + mobile)
                .put("area", "" + area)
                .put("addressDetail", "" + addressDetail)
                .put("postCode", "" + postCode)
                .put("asDefault", "" + asDefault)
                .put("demandID", "" + UserConfig.getOrgID());
        // The delivery address ID is added only when it is non-empty, so a call without an ID
        // sends no deliveryAddressID key at all.
        if (!TextUtils.isEmpty(addressId)) {
            builder.put("deliveryAddressID", addressId);
        }
        BaseReq<String, Object> baseReq = builder.create();
        return NewApiServiceProvider.getNewApiService().addOrUpdateDeliveryAddress(baseReq).compose(ApiScheduler
                .getObservableScheduler());
    }

    /**
     * Returns a new list of only the beans whose asDefault is exactly "1", kept in input order. A
     * null or empty input gives an empty list, and the input list is never modified. For example,
     * [A("1"), B("0"), C(null)] gives [A].
     */
    public List<AddressBean> filterDefaultAddresses(List<AddressBean> beans) {
        if (beans == null || beans.isEmpty()) {
            return new ArrayList<>();
        }
        List<AddressBean> results = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            AddressBean addressBean = beans.get(i);
            if (TextUtils.equals(addressBean.getAsDefault(), "1")) {
                results.add(addressBean);
            }
        }
        return results;
    }

    public Observable<BaseResp<String>> deleteAddress(String addressId) {
        BaseReq<String, Object> baseReq = BaseReq.newBuilder()
                .put("groupID", "" + UserConfig.getGroupID())
                .put("demandID", "" + UserConfig.getOrgID())
                .put("deliveryAddressID", "" + addressId)
                .create();
        return NewApiServiceProvider.getNewApiService().removeDeliveryAddress(baseReq).compose(ApiScheduler
                .getObservableScheduler());
    }
}
