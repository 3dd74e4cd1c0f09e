/*
 * Declares login, account, organization-parameter and device operations obtained as an ARouter
 * IProvider. Most methods return RxJava Observables, while isLogin, checkRight, clear, getToken,
 * getUser, getGroupLabel and isGrayGroup answer synchronously, so those can be read without
 * subscribing.
 */
package com.pelvatix.supplychain.base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvatix.supplychain.base.bean.user.LoginData;
import com.pelvatix.supplychain.base.bean.user.LoginGroup;
import com.pelvatix.supplychain.base.bean.user.LoginToken;
import com.pelvatix.supplychain.base.bean.user.OrgParams;
import com.pelvatix.supplychain.base.bean.user.ParamsResp;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.user.AuthInfo;

import io.reactivex.Observable;

public interface IUserService extends IProvider {

    Observable<LoginToken> login(String account, String password, String type);

    Observable<LoginData> loginByPhoneNew(String account, String type);

    Observable<Object> registerUserInfo();

    Observable<LoginToken> loginByPhone(String phone, String phoneCode, String type);

    Observable<String> sendDynamicCode(String phone, String type);

    Observable<LoginToken> loginByWX(String wxCode);

    Observable<LoginToken> bindMDB(String account, String type, String encPwd, String encKey);


    /**
     * Takes the chosen ShopBean and yields a UserBean, so the user state after the switch arrives
     * through this stream.
     */
    Observable<UserBean> switchOrg(ShopBean shop);

    Observable<OrgParams> getOrgParamsV3(Long orgId, Long shopId);

    /**
     * shopIds is a varargs parameter after groupID and type, so a call may pass any number of shop
     * IDs, including none.
     */
    Observable<BaseData<AuthInfo>> queryAuthState(Long groupID, String type, Long... shopIds);

    Observable<BaseData<ParamsResp>> queryParams(Long groupID, String type);

    Observable<Object> checkPassword(String password);

    Observable<Object> changePassword(String password);

    boolean isLogin();

    boolean checkRight(String right);

    void clear();

    String getToken();

    UserBean getUser();

    String getGroupLabel();

    Observable<UserBean> initUser();

    Observable<Object> initSingleParams();

    Observable<Object> deleteDevice(Long shopId, Long houseID);

    Observable<Object> insertDevice(Long shopId, Long houseID, String houseName);


    boolean isGrayGroup();

    Observable<LoginToken> loginDoubleUser(LoginGroup loginGroup);

}
