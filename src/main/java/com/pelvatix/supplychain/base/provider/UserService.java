/*
 * Implements the user provider. Sign-in calls keep the returned token in preferences. initUser
 * then loads the user, its shops and its rights into greenDAO and, through switchOrg, fetches the
 * chosen shop's parameters. The usual order is a sign-in, then initUser; later, switchOrg changes
 * shop and initSingleParams marks the user. The cached user field and the preference keys are
 * shared by every method, and clear resets both together with the greenDAO rows.
 */
package com.pelvatix.supplychain.base.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.supplychain.base.DaoSessionManager;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.bean.user.LoginData;
import com.pelvatix.supplychain.base.bean.user.LoginGroup;
import com.pelvatix.supplychain.base.bean.user.LoginToken;
import com.pelvatix.supplychain.base.bean.user.LoginUser;
import com.pelvatix.supplychain.base.bean.user.OrgParams;
import com.pelvatix.supplychain.base.bean.user.ParamsResp;
import com.pelvatix.supplychain.base.bean.user.UserRight;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.greendao.DaoSession;
import com.pelvatix.supplychain.base.greendao.RightBean;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.model.RightRes;
import com.pelvatix.supplychain.base.model.user.AuthInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

/**
 * The signed-in user behind "/auth/user". The token and group labels of the last sign-in are kept
 * in GlobalPreference; the user, its shops and its rights are the greenDAO rows that initUser
 * writes. Every network call goes to the host from HttpConfig and reports its error to the caller.
 */
@Route(path = "/auth/user")
public class UserService implements IUserService {
    /**
     * These three preference keys are written only by signIn, read by getToken, getGroupLabel and
     * isGrayGroup, and removed together by clear.
     */
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_GROUP_LABELS = "group_labels";
    private static final String KEY_GRAY_GROUP = "is_gray_group";

    /**
     * The user row last read or written; null until read, and again after clear.
     */
    private UserBean user;

    /**
     * Each call asks RetrofitFactory for a Retrofit bound to the given host, so every method names
     * its host at the call site.
     */
    private static UserAPIService api(String host) {
        return RetrofitFactory.newInstance(host).create(UserAPIService.class);
    }

    /**
     * ARouter calls init when it creates the provider. Nothing is set up here, because all state
     * lives in GlobalPreference and greenDAO and is read on demand.
     */
    @Override
    public void init(Context context) {
    }

    //======================登录======================

    @Override
    public Observable<LoginToken> login(String account, String password, String type) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("account", account)
                .put("password", password)
                .put("type", type)
                .create();
        // The body carries account, password and type. signIn stores the token only after the
        // answer passes its check.
        return signIn(api(HttpConfig.PASSPORTHOST).login(req));
    }

    @Override
    public Observable<LoginData> loginByPhoneNew(String account, String type) {
        // The body carries account and type only, with no password or code.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("account", account)
                .put("type", type)
                .create();
        // A phone with several accounts answers with accountList and no token: the caller picks one
        // and signs in with loginDoubleUser.
        return signIn(api(HttpConfig.PASSPORTHOST).loginByPhoneNew(req));
    }

    @Override
    public Observable<LoginToken> loginByPhone(String phone, String phoneCode, String type) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("phone", phone)
                .put("phoneCode", phoneCode)
                .put("type", type)
                .create();
        return signIn(api(HttpConfig.PASSPORTHOST).loginByPhone(req));
    }

    @Override
    public Observable<String> sendDynamicCode(String phone, String type) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("phone", phone)
                .put("type", type)
                .create();
        // Not a sign-in, so no token is stored here. RxJava 2 forbids map from returning null, so
        // absent data becomes "".
        return api(HttpConfig.PASSPORTHOST).sendDynamicCode(req)
                .map(Precondition::checkSuccess)
                .map(resp -> resp.getData() == null ? "" : resp.getData());
    }

    @Override
    public Observable<LoginToken> loginByWX(String wxCode) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("wxCode", wxCode)
                .create();
        return signIn(api(HttpConfig.PASSPORTHOST).loginByWX(req));
    }

    @Override
    public Observable<LoginToken> bindMDB(String account, String type, String encPwd, String encKey) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("account", account)
                .put("type", type)
                .put("encPwd", encPwd)
                .put("encKey", encKey)
                .create();
        return signIn(api(HttpConfig.PASSPORTHOST).bindMDB(req));
    }

    /**
     * Every field comes from the LoginGroup the user picked out of the accountList of
     * loginByPhoneNew, so loginGroup must not be null.
     */
    @Override
    public Observable<LoginToken> loginDoubleUser(LoginGroup loginGroup) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupId", loginGroup.getGroupId())
                .put("loginName", loginGroup.getLoginName())
                .put("accountType", loginGroup.getAccountType())
                .put("groupLoginName", loginGroup.getGroupLoginName())
                .put("doubleUserCode", loginGroup.getDoubleUserCode())
                .create();
        return signIn(api(HttpConfig.PASSPORTHOST).loginDoubleUser(req));
    }

    /**
     * Checks the answer and keeps its token, so the next requests and UserConfig.accessToken()
     * carry it.
     */
    private <T extends LoginToken> Observable<T> signIn(Observable<BaseResp<T>> call) {
        // The answer is checked first, so a failed answer stops the chain before anything is
        // stored. The data is then unwrapped and its token kept.
        return call.map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .map(token -> {
                    // The token is stored only when it is non-empty. An answer without one, such
                    // as a phone with several accounts, leaves the previous token and labels in
                    // place.
                    if (!TextUtils.isEmpty(token.getAccess_token())) {
                        GlobalPreference.putParam(KEY_TOKEN, token.getAccess_token());
                        // Null labels are stored as "", so getGroupLabel never returns null after
                        // a sign-in.
                        GlobalPreference.putParam(KEY_GROUP_LABELS, token.getGroupLabels() == null ? "" : token.getGroupLabels());
                        GlobalPreference.putParam(KEY_GRAY_GROUP, token.isGrayGroup());
                    }
                    return token;
                });
    }

    @Override
    public Observable<Object> checkPassword(String password) {
        BaseReq<String, Object> req = BaseReq.newBuilder().put("password", password).create();
        return checked(api(HttpConfig.PASSPORTHOST).checkPassword(req));
    }

    @Override
    public Observable<Object> changePassword(String password) {
        BaseReq<String, Object> req = BaseReq.newBuilder().put("password", password).create();
        return checked(api(HttpConfig.PASSPORTHOST).changePassword(req));
    }

    /**
     * Emits the checked answer itself, as these calls may carry no data.
     */
    private static Observable<Object> checked(Observable<BaseResp<Object>> call) {
        // The explicit <Object> type argument lets the checked BaseResp itself be emitted as the
        // result.
        return call.<Object>map(Precondition::checkSuccess);
    }

    //======================用户======================

    @Override
    public Observable<Object> registerUserInfo() {
        // userReq fills groupID and orgID from the stored user, so this must run after initUser,
        // or both go out as null.
        return checked(api(HttpConfig.HOST).registerUserInfo(userReq().create()));
    }

    /**
     * Reads the signed-in user with its shops and rights into greenDAO, keeps the shop chosen
     * before when it is still among them (else the first), and loads that shop's parameters.
     */
    @Override
    public Observable<UserBean> initUser() {
        // The request body is empty; per UserAPIService the token travels with the request. When
        // the saved user has no shop, the user is emitted without loading any parameters.
        return api(HttpConfig.HOST).queryUserRight(BaseReq.newBuilder().create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .map(this::saveUser)
                .flatMap(bean -> bean.getShop() == null ? Observable.just(bean) : switchOrg(bean.getShop()));
    }

    private UserBean saveUser(UserRight right) {
        // The previous row is read before saveUser deletes it. This keeps the old org choice and
        // initedParams flag available to carry over.
        UserBean old = getUser();
        UserBean bean = right.getUserHolder().toUserBean();
        // The token is copied from preferences, so a sign-in must have stored it before initUser
        // runs.
        bean.setToken(getToken());
        bean.setGoodIDs(right.getGoodIDs());
        bean.setSupplierIDs(right.getSupplierIDs());
        bean.setCheckLevels(right.getCheckLevels());
        bean.setViewpointIDs(right.getViewpointIDs());
        // initedParams survives a refresh only for the same user. A different user starts without
        // it, so its single-store setup runs again.
        if (old != null && old.getID() == bean.getID()) {
            bean.setInitedParams(old.getInitedParams());
        }

        // Shops, distributions and brands are merged into one list, all owned by this user. Any of
        // the three may be absent.
        List<ShopBean> shops = new ArrayList<>();
        if (right.getShopList() != null) shops.addAll(right.getShopList());
        if (right.getDistributionList() != null) shops.addAll(right.getDistributionList());
        if (right.getBrandList() != null) shops.addAll(right.getBrandList());
        // The org defaults to the first entry and switches to the old org when that org is still
        // listed. For example, with org ids [10, 20]: an old org of 20 gives 20, an old org of 30
        // gives 10, and an empty list gives 0.
        long orgID = shops.isEmpty() ? 0 : shops.get(0).getOrgID();
        for (ShopBean shop : shops) {
            shop.setUserID(bean.getID());
            if (old != null && shop.getOrgID() == old.getOrgID()) orgID = old.getOrgID();
        }
        bean.setOrgID(orgID);

        List<RightBean> rights = new ArrayList<>();
        if (right.getAccountRight() != null) {
            for (RightRes res : right.getAccountRight()) {
                rights.add(new RightBean(res.getRightID(), bean.getID(), res.getViewpointID(), res.getSystemID(),
                        res.getModuleID(), res.getEntryID(), res.getRightCode(), res.getViewpoint()));
            }
        }

        DaoSession session = DaoSessionManager.getDaoSession();
        // Deleting all rows before inserting, inside one transaction, means a different user's
        // rows never mix with these. If any insert fails, the transaction rolls back the delete as
        // well.
        session.runInTx(() -> {
            deleteRows(session);
            session.getUserBeanDao().insert(bean);
            session.getShopBeanDao().insertOrReplaceInTx(shops);
            session.getRightBeanDao().insertOrReplaceInTx(rights);
        });

        // The LoginUser singleton is kept in step with the greenDAO row and saved.
        LoginUser loginUser = LoginUser.getInstance();
        loginUser.setUserHolder(right.getUserHolder());
        loginUser.setGoodIDs(right.getGoodIDs());
        loginUser.setSupplierIDs(right.getSupplierIDs());
        loginUser.save();

        // Dropping the cache forces getUser to read the row just inserted, so the returned bean
        // reflects what greenDAO stored.
        user = null;
        return getUser();
    }

    /**
     * Makes the shop the current one once its parameters are loaded, and emits the user.
     */
    @Override
    public Observable<UserBean> switchOrg(ShopBean shop) {
        // The parameters are fetched first, and the shop and user change only when they arrive. A
        // failed call therefore leaves the current shop untouched.
        return getOrgParamsV3(shop.getOrgID(), shop.getShopID())
                .map(params -> {
                    applyParams(shop, params);
                    DaoSession session = DaoSessionManager.getDaoSession();
                    // The merged parameters are written back to the shop row. Without this, a
                    // later read would see the shop without them.
                    session.getShopBeanDao().insertOrReplace(shop);
                    UserBean bean = getUser();
                    bean.setShop(shop);
                    // Persists the shop choice on the user row; saveUser then keeps this org on
                    // the next initUser.
                    bean.update();
                    return bean;
                });
    }

    /**
     * A value the answer leaves out (null, or -1 for a number) keeps the shop's own.
     */
    private static void applyParams(ShopBean shop, OrgParams params) {
        // Every field goes through keep, so a partial answer changes only the fields it actually
        // carries.
        shop.setWriteInStorageOrder(keep(params.getWriteInStorageOrder(), shop.getWriteInStorageOrder()));
        shop.setShowPrice(keep(params.getShowPrice(), shop.getShowPrice()));
        shop.setSettleUnitID(keep(params.getSettleUnitID(), shop.getSettleUnitID()));
        shop.setIsProductRemark(keep(params.getIsProductRemark(), shop.getIsProductRemark()));
        shop.setInventoryunit(keep(params.getInventoryunit(), shop.getInventoryunit()));
        shop.setInventoryUnit(keep(params.getInventoryUnit(), shop.getInventoryUnit()));
        shop.setInventoryErrorCorrection(keep(params.getInventoryErrorCorrection(), shop.getInventoryErrorCorrection()));
        shop.setISBookinventory(keep(params.getISBookinventory(), shop.getISBookinventory()));
        shop.setShopAuditReserveOrder(keep(params.getShopAuditReserveOrder(), shop.getShopAuditReserveOrder()));
        shop.setServiceFeatures(keep(params.getServiceFeatures(), shop.getServiceFeatures()));
        shop.setDeliverySchedule(keep(params.getDeliverySchedule(), shop.getDeliverySchedule()));
        shop.setUnitsInventory(keep(params.getUnitsInventory(), shop.getUnitsInventory()));
        shop.setAuditReserveOrder(keep(params.getAuditReserveOrder(), shop.getAuditReserveOrder()));
        shop.setIsExistStall(keep(params.getIsExistStall(), shop.getIsExistStall()));
        shop.setLimitOrderSubmission(keep(params.getLimitOrderSubmission(), shop.getLimitOrderSubmission()));
        shop.setPurchaseAudit(keep(params.getPurchaseAudit(), shop.getPurchaseAudit()));
        shop.setPaymentMethod(keep(params.getPaymentMethod(), shop.getPaymentMethod()));
        shop.setDemandOrgName(keep(params.getDemandOrgName(), shop.getDemandOrgName()));
        shop.setOrgName(keep(params.getOrgName(), shop.getOrgName()));
        shop.setAlias(keep(params.getAlias(), shop.getAlias()));
        shop.setIsOpeningBalance(keep(params.getIsOpeningBalance(), shop.getIsOpeningBalance()));
        shop.setShopCustomOrg(keep(params.getShopCustomOrg(), shop.getShopCustomOrg()));
        shop.setUseSupGoodsRelation(keep(params.getUseSupGoodsRelation(), shop.getUseSupGoodsRelation()));
        shop.setHiddenDistribution(keep(params.getHiddenDistribution(), shop.getHiddenDistribution()));
        shop.setBillStallCombine(keep(params.getBillStallCombine(), shop.getBillStallCombine()));
        shop.setIsOperationsAnalysis(keep(params.getIsOperationsAnalysis(), shop.getIsOperationsAnalysis()));
        shop.setShowBakingOrder(keep(params.getShowBakingOrder(), shop.getShowBakingOrder()));
        shop.setStoreAccount(keep(params.getStoreAccount(), shop.getStoreAccount()));
        shop.setShowRisSalePrice(keep(params.getShowRisSalePrice(), shop.getShowRisSalePrice()));
    }

    private static String keep(String value, String current) {
        // Only null keeps the current value; an empty string from the answer overwrites it.
        return value == null ? current : value;
    }

    private static int keep(int value, int current) {
        // -1 means absent. With a current value of 1, an answer of -1 keeps 1, while an answer of
        // 0 sets 0.
        return value == -1 ? current : value;
    }

    @Override
    public Observable<OrgParams> getOrgParamsV3(Long orgId, Long shopId) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("orgID", orgId)
                .put("shopID", shopId)
                .create();
        return api(HttpConfig.HOST).getOrgParamsV3(req)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    @Override
    public Observable<BaseData<AuthInfo>> queryAuthState(Long groupID, String type, Long... shopIds) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", groupID)
                .put("type", type)
                .put("shopIDs", Arrays.asList(shopIds))
                .create();
        return api(HttpConfig.SHOP_CENTER_AUTH).queryAuthState(req)
                .map(Precondition::checkSuccess)
                .map(Precondition::getRecords);
    }

    @Override
    public Observable<BaseData<ParamsResp>> queryParams(Long groupID, String type) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", groupID)
                .put("type", type)
                .create();
        return api(HttpConfig.HOST).queryParams(req)
                .map(Precondition::checkSuccess)
                .map(Precondition::getRecords);
    }

    /**
     * Sets up the single-store parameters of the user's group, then marks them set up on the user.
     */
    @Override
    public Observable<Object> initSingleParams() {
        // The user is marked only after the call succeeds. saveUser then carries the "1" over on
        // later refreshes of the same user.
        return checked(api(HttpConfig.HOST).initSingleParams(userReq().create()))
                .map(resp -> {
                    UserBean bean = getUser();
                    bean.setInitedParams("1");
                    bean.update();
                    return resp;
                });
    }

    @Override
    public Observable<Object> deleteDevice(Long shopId, Long houseID) {
        BaseReq<String, Object> req = userReq()
                .put("shopID", shopId)
                .put("houseID", houseID)
                .create();
        return checked(api(HttpConfig.HOST).deleteDevice(req));
    }

    @Override
    public Observable<Object> insertDevice(Long shopId, Long houseID, String houseName) {
        BaseReq<String, Object> req = userReq()
                .put("shopID", shopId)
                .put("houseID", houseID)
                .put("houseName", houseName)
                .create();
        return checked(api(HttpConfig.HOST).insertDevice(req));
    }

    /**
     * The signed-in user's group and org.
     */
    private BaseReq.Builder userReq() {
        // When no user row exists yet, both fields are sent as null rather than being left out.
        UserBean bean = getUser();
        return BaseReq.newBuilder()
                .put("groupID", bean == null ? null : bean.getGroupID())
                .put("orgID", bean == null ? null : bean.getOrgID());
    }

    //======================本地状态======================

    @Override
    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    @Override
    public String getToken() {
        return GlobalPreference.getParam(KEY_TOKEN, "");
    }

    @Override
    public String getGroupLabel() {
        return GlobalPreference.getParam(KEY_GROUP_LABELS, "");
    }

    @Override
    public boolean isGrayGroup() {
        return GlobalPreference.getParam(KEY_GRAY_GROUP, false);
    }

    @Override
    public UserBean getUser() {
        // The first loaded row is cached. saveUser and clear reset the cache so the next read goes
        // back to greenDAO.
        if (user == null) {
            List<UserBean> users = DaoSessionManager.getDaoSession().getUserBeanDao().loadAll();
            user = users.isEmpty() ? null : users.get(0);
        }
        return user;
    }

    /**
     * Passes when the signed-in user holds the right code.
     */
    @Override
    public boolean checkRight(String right) {
        UserBean bean = getUser();
        if (bean == null) return false;
        // Reads the user's rights relation and compares codes exactly. With no user row, the check
        // fails rather than throwing.
        for (RightBean rightBean : bean.getRights()) {
            if (TextUtils.equals(right, rightBean.getRightCode())) return true;
        }
        return false;
    }

    /**
     * Signs out: the token, the user's rows and the cached LoginUser go.
     */
    @Override
    public void clear() {
        // Removing the token first makes isLogin false even if a later step fails.
        GlobalPreference.removeKey(KEY_TOKEN);
        GlobalPreference.removeKey(KEY_GROUP_LABELS);
        GlobalPreference.removeKey(KEY_GRAY_GROUP);
        DaoSession session = DaoSessionManager.getDaoSession();
        session.runInTx(() -> deleteRows(session));
        // session.clear drops greenDAO's cached entities, so no stale user, shop or right object
        // can be returned after sign-out.
        session.clear();
        user = null;
        LoginUser loginUser = LoginUser.getInstance();
        loginUser.clear();
        loginUser.save();
    }

    private static void deleteRows(DaoSession session) {
        // Rights and shops are removed before the user row they refer to.
        session.getRightBeanDao().deleteAll();
        session.getShopBeanDao().deleteAll();
        session.getUserBeanDao().deleteAll();
    }
}
