/*
 * Answers feature-flag, permission and organization questions about the signed-in user by reading
 * the UserBean, and the ShopBean it carries, that an ARouter-injected IUserService returns. It
 * also turns prices into display strings that respect those settings. Most static queries reach
 * the service through getUser(), which goes through the lazily created instance, so the user is
 * fetched from the service on each call and is not cached here. Most flag checks treat a missing
 * user as false and compare a string field with "1" through TextUtils.equals, which accepts null.
 * The price helpers first decide whether prices may be shown at all (admin, RightUtils rights, a
 * shop setting, org type) and return "*" when they may not; otherwise they format with the user's
 * decimal setting. logoff() runs the session teardown in a fixed order: listener, login route,
 * clearing the service, then App.onLogoff().
 */
package com.pelvatix.supplychain.base.config;

import android.graphics.Color;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.model.event.LogOffEvent;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Has no per-instance state apart from the injected service. It is used through its static
 * methods, and the single instance exists so ARouter has an object to inject sUserService into.
 */
public class UserConfig {

    /**
     * True only when a user exists and its yihetang field is exactly "1"; null or any other value
     * gives false.
     */
    public static boolean isYiHeTang() {
        return getUser() != null && TextUtils.equals("1", getUser().getYihetang());
    }

    public static boolean isOpenRisPurchaseSplitFlag() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals("1", bean.getRisPurchaseSplitFlag());
    }

    /**
     * Inverted flag: with a user it is true for any needTrans value except "1", including null or
     * empty. Without a user it is false.
     */
    public static boolean isNeedTrans() {
        return getUser() != null && !TextUtils.equals("1", getUser().getNeedTrans());
    }

    /**
     * Gives false both when there is no user and when the field is null, so an unset flag reads as
     * off.
     */
    public static boolean isOpenNewEditPage() {
        UserBean bean = getUser();
        if (bean != null)
            return TextUtils.equals("1", bean.getMdbNewEditPage());
        return false;
    }

    public static boolean isOpenUseSemifinishedInTransfer() {
        UserBean bean = getUser();
        if (bean != null)
            return TextUtils.equals("1", bean.getUseSemifinishedInTransfer());
        return false;
    }

    /**
     * Only the exact value "1" counts; null and any other value give false.
     */
    public static boolean isOrderDatePrice() {
        return getUser() != null && getUser().getOrderPriceMethod() != null && "1".equals(getUser().getOrderPriceMethod());
    }

    /**
     * Matches "0" rather than "1", so a null or other value gives false. A single-shop account
     * (isOnlyShop(), module code GROUP_TYPE_KUCUN) always gets false, whatever the field holds.
     */
    public static boolean isSendPriceZero() {
        return getUser() != null && !isOnlyShop() && TextUtils.equals("0", getUser().getIsSendPriceZero());
    }

    /**
     * Same rule as isSendPriceZero, applied to the in-store price field: only "0" counts, and
     * single-shop accounts are excluded.
     */
    public static boolean isInStorePriceZero() {
        return getUser() != null && !isOnlyShop() && TextUtils.equals("0", getUser().getIsInStorePriceZero());
    }

    public static boolean isOrgCorporation() {
        return getUser() != null && getUser().getOrgCorporation() != null && "1".equals(getUser().getOrgCorporation());
    }

    /**
     * Tests for "1". A value such as "2" makes both this and isShowProceseNode() return false.
     */
    public static boolean isProceseNodeHidden() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals("1", bean.getShowProceseNode());
    }

    /**
     * Returns "0" when any one of three conditions holds: the org is a distribution center,
     * process nodes are not shown, or semifinished goods are off in transfers. Only when all three
     * allow it is the result "". Example: a shop with org type 1, showProceseNode "0" and
     * useSemifinishedInTransfer "1" gets "".
     */
    public static String isSemifinished() {
        // isShowProceseNode() is true when the flag is "0" or empty, so this negation means the
        // flag holds some other value. isProceseNodeHidden() checks for "1" instead.
        if (UserConfig.isDistribution() || !UserConfig.isShowProceseNode() || !UserConfig.isOpenUseSemifinishedInTransfer())
            return "0";
        return "";
    }

    /**
     * Maps the module code to a display label; a missing user or empty code gives the
     * no-authorization label. Only GROUP_TYPE_CHAIN, GROUP_TYPE_BASIC and GROUP_TYPE_KUCUN are
     * mapped, so GROUP_CAKE_BAKING, GROUP_CAKE_FRASH and any unknown code are returned as the raw
     * code.
     */
    public static String getAuthModule() {
        UserBean bean = getUser();
        if (bean == null || TextUtils.isEmpty(bean.getAppOrModuleCode())) return "无授权";
        String module = bean.getAppOrModuleCode();
        switch (module) {
            case UserConfig.GROUP_TYPE_CHAIN:
                return "企业版";
            case UserConfig.GROUP_TYPE_BASIC:
                return "标准版";
            case UserConfig.GROUP_TYPE_KUCUN:
                return "单店版";
            default:
                return bean.getAppOrModuleCode();
        }
    }

    /**
     * getPaymenMethod() yields -1 when there is no shop, so that case gives false.
     */
    public static boolean isPaymentMethod() {
        return 1 == UserConfig.getPaymenMethod();
    }

    public static boolean isOpenAutoAdjust() {
        UserBean bean = getUser();
        if (bean != null) return TextUtils.equals("1", bean.getAutoAdjust());
        return false;
    }

    /**
     * Read from GlobalPreference under "REGISTER_SHOP" with a default of false; it does not depend
     * on the logged-in user.
     */
    public static boolean isRegister() {
        return GlobalPreference.getParam("REGISTER_SHOP", false);
    }

    public static boolean isInitedParams() {
        return getUser() != null && TextUtils.equals("1", getUser().getInitedParams());
    }

    public static boolean isNineDragonsBeadAdapter() {
        return getUser() != null && TextUtils.equals("1", getUser().getNineDragonsBeadAdapter());
    }

    /**
     * isOpenMallPromotion() itself requires isUsePromotion(). The result therefore reduces to:
     * isOpenPromotion is "1" and isShopmallPromotionRule is not "1".
     */
    public static boolean isOpenPromotion() {
        return isUsePromotion() && !isOpenMallPromotion();
    }

    public static boolean isUsePromotion() {
        UserBean userBean = UserConfig.getUser();
        return userBean != null && TextUtils.equals("1", userBean.getIsOpenPromotion());
    }

    /**
     * Reads a boolean getter directly instead of comparing a "1" string.
     */
    public static boolean isRisAccount() {
        UserBean userBean = getUser();
        return userBean != null && userBean.getHasRisAuth();
    }

    public static boolean hasAssistant() {
        UserBean userBean = getUser();
        return userBean != null && userBean.getHasAssistantAuth();
    }

    public static boolean isRisH5ToPos() {
        UserBean bean = getUser();
        if (bean != null)
            return TextUtils.equals("1", bean.getRisH5ToPos());
        return false;
    }

    /**
     * The shop's authState is an int compared with 1; without a shop the result is false.
     */
    public static boolean isAuthState() {
        ShopBean shop = getShop();
        return shop != null && 1 == shop.getAuthState();
    }

    public static boolean isAssistAuthState() {
        ShopBean shop = getShop();
        return shop != null && 1 == shop.getAssistAuthState();
    }

    public static boolean isDailyInventory() {
        UserBean bean = UserConfig.getUser();
        return bean != null && TextUtils.equals("1", bean.getDailyInventory());
    }

    public static boolean isOpenU8CBalance() {
        UserBean bean = UserConfig.getUser();
        return bean != null && TextUtils.equals("1", bean.getOpenU8CBalance());
    }

    /**
     * The shop's unitsInventory is compared as an int, so only exactly 1 counts.
     */
    public static boolean isUnitsInventory() {
        ShopBean shop = getShop();
        return shop != null && shop.getUnitsInventory() == 1;
    }

    public static boolean isUseAuditByCenter() {
        ShopBean shop = getShop();
        return shop != null && shop.getAuditReserveOrder() == 1;
    }

    /**
     * Exact match on the module code; unlike isChainShop(), the other chain codes do not count
     * here.
     */
    public static boolean isBasicModule() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals(GROUP_TYPE_BASIC, bean.getAppOrModuleCode());
    }

    public static boolean isCakebaking() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals(GROUP_CAKE_BAKING, bean.getAppOrModuleCode());
    }

    /**
     * Needs both the shop's showBakingOrder set to "1" and the GROUP_CAKE_BAKING module code.
     */
    public static boolean isShowBakingOrder() {
        ShopBean shop = getShop();
        return shop != null && TextUtils.equals("1", shop.getShowBakingOrder()) && isCakebaking();
    }

    public static boolean isChangeBillDate() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals("1", bean.getChangeBillDate());
    }

    public static boolean isChangeShopSubmitOrder() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals("1", bean.getChangeShopSubmitOrder());
    }

    /**
     * Only the exact value "1" counts; null gives false.
     */
    public static boolean isMultiDistribution() {
        UserBean bean = getUser();
        return bean != null && "1".equals(bean.getIsMultipeDistribution());
    }

    public static boolean isMultiUnitReturn() {
        UserBean bean = getUser();
        return bean != null && "1".equals(bean.getMultiUnitReturn());
    }

    public static boolean isShopVoucherAllSupplier() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals("1", bean.getShopVoucherAllSupplier());
    }

    public static boolean isOpenInventoryExtension() {
        UserBean bean = getUser();
        if (bean != null) return TextUtils.equals("1", bean.getInventoryExtension());
        return false;
    }

    public static boolean isOperationsAnalysis() {
        ShopBean shop = getShop();
        return shop != null && "1".equals(shop.getIsOperationsAnalysis());
    }

    /**
     * True for any of the four chain module codes or for GROUP_TYPE_KUCUN. isChainShop() excludes
     * the GROUP_TYPE_KUCUN case, so the two branches never both hold.
     */
    public static boolean isScmAuth() {
        return isChainShop() || isOnlyShop();
    }

    public static boolean isFreshAndCookedFood() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals(GROUP_CAKE_FRASH, bean.getAppOrModuleCode());
    }

    public static boolean isChainModule() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals(GROUP_TYPE_CHAIN, bean.getAppOrModuleCode());
    }

    /**
     * Matches four module codes: GROUP_TYPE_CHAIN, GROUP_TYPE_BASIC, GROUP_CAKE_BAKING and
     * GROUP_CAKE_FRASH. The !isOnlyShop() guard excludes GROUP_TYPE_KUCUN. isControlOrder,
     * isDeliverySchedule, isVoucherFlow, isWeakChainShop and isScmAuth all build on this result.
     */
    public static boolean isChainShop() {
        UserBean bean = getUser();
        return bean != null && !UserConfig.isOnlyShop()
                && (TextUtils.equals(GROUP_TYPE_CHAIN, bean.getAppOrModuleCode())
                || TextUtils.equals(GROUP_TYPE_BASIC, bean.getAppOrModuleCode())
                || TextUtils.equals(GROUP_CAKE_BAKING, bean.getAppOrModuleCode())
                || TextUtils.equals(GROUP_CAKE_FRASH, bean.getAppOrModuleCode()));
    }

    /**
     * 弱连锁：连锁门店中经营模式为加盟（businessModel 2；1 直营、2 加盟、3 托管）的门店。
     */
    public static boolean isWeakChainShop() {
        // getBusinessModel() is compared as an int, so the account must be a chain shop with a
        // model of exactly 2.
        UserBean bean = getUser();
        return bean != null && isChainShop() && bean.getBusinessModel() == 2;
    }

    public static boolean isCreatAuditNotSame() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals("1", bean.getCreatAuditNotSame());
    }

    public static boolean isOnlyShop() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals(GROUP_TYPE_KUCUN, bean.getAppOrModuleCode());
    }

    public static boolean isAllotAuthority() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals("1", bean.getAllotAuthority());
    }

    public static boolean isSupplierAuthority() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals("1", bean.getSupplierAuthority());
    }

    public static boolean isAllowStallWareHous() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals("1", bean.getAllowStallWarehous());
    }

    public static boolean isResetBillPrice() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals("1", bean.getResetBillPrice());
    }

    /**
     * Two conditions must both hold: the convenient-router flag is "1", and isAllotBillShowStock
     * is "1", "2" or "3". For example, "0" or null gives false even when the router flag is on.
     */
    public static boolean isAllotBillShowStock() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals("1", bean.getConvenientRouter()) && (TextUtils.equals("1", bean.getIsAllotBillShowStock()) || TextUtils.equals("2", bean.getIsAllotBillShowStock()) || TextUtils.equals("3", bean.getIsAllotBillShowStock()));
    }

    public static boolean isHouseAuthority() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals("1", bean.getHouseAuthority());
    }

    /**
     * Reads the flag from the shop, not the user; without a shop it is false.
     */
    public static boolean iSBookinventory() {
        ShopBean shop = getShop();
        return shop != null && TextUtils.equals("1", shop.getISBookinventory());
    }

    /**
     * Collects the audit levels 1 to 5 the user holds rights for. Distribution-center orgs are
     * checked against the zongbucaigou right keys, other orgs against the caigou keys, never both.
     * Levels go into the joiner built with "," in ascending order, so rights for levels 1, 3 and 4
     * add "1", "3" and "4" in that order. With no user nothing is added.
     */
    public static String getCheckLevels() {
        UserBean bean = getUser();
        StringJoiner levels = new StringJoiner(",");
        if (bean != null) {
            if (isDistribution()) {
                if (RightUtils.checkRight("mendianbao.zongbucaigou.check1")) {
                    levels.add("1");
                }
                if (RightUtils.checkRight("mendianbao.zongbucaigou.check2")) {
                    levels.add("2");
                }
                if (RightUtils.checkRight("mendianbao.zongbucaigou.check3")) {
                    levels.add("3");
                }
                if (RightUtils.checkRight("mendianbao.zongbucaigou.check4")) {
                    levels.add("4");
                }
                if (RightUtils.checkRight("mendianbao.zongbucaigou.check5")) {
                    levels.add("5");
                }
            } else {
                if (RightUtils.checkRight("mendianbao.caigou.check1")) {
                    levels.add("1");
                }
                if (RightUtils.checkRight("mendianbao.caigou.check2")) {
                    levels.add("2");
                }
                if (RightUtils.checkRight("mendianbao.caigou.check3")) {
                    levels.add("3");
                }
                if (RightUtils.checkRight("mendianbao.caigou.check4")) {
                    levels.add("4");
                }
                if (RightUtils.checkRight("mendianbao.caigou.check5")) {
                    levels.add("5");
                }
            }
        }
        return levels.toString();
    }

    /**
     * An unset value counts as allowed: null or "0" gives true, while any other value, such as
     * "1", gives false. Without a user the result is false.
     */
    public static boolean isShopEditAllotPrice() {
        return getUser() != null  && (getUser().getShopEditAllotPrice() == null || "0".equals(getUser().getShopEditAllotPrice()));
    }

    /**
     * Same rule as isShopEditAllotPrice: null or "0" means allowed.
     */
    public static boolean isStoreDeliveryModifyNum() {
        return getUser() != null  && (getUser().getStoreDeliveryModifyNum() == null || "0".equals(getUser().getStoreDeliveryModifyNum()));
    }

    /**
     * Compares the user ID with the literal "admin". isDistShowPrice() and isShowPrice() let this
     * user see prices without any right check.
     */
    public static boolean isAdmin() {
        return UserConfig.getUser() != null && "admin".equals(UserConfig.getUser().getUserID());
    }

    public UserConfig() {
        ARouter.getInstance().inject(this);
    }

    /**
     * Module codes compared against UserBean.getAppOrModuleCode(). getAuthModule, isChainShop,
     * isOnlyShop and the module checks all rely on these exact strings.
     */
    public static final String GROUP_TYPE_CHAIN = "LIANSUO_GONGYINGLIAN";
    public static final String GROUP_TYPE_BASIC = "HLL_SCM_BASIC";
    public static final String GROUP_TYPE_KUCUN = "MENDIAN_KUCUN";
    public static final String GROUP_CAKE_BAKING = "HLL_SCM_Cakebaking";
    public static final String GROUP_CAKE_FRASH = "HLL_SCM_FreshAndCookedFood";
    public static final String SCM_CODE_ASSISTANT = "HLL_SCM_Assistant";
    public static final String SCM_CODE_SCANNING = "SCM_Codescanning";
    public static boolean isShowLogOpen = true;
    /**
     * Invoked by logoff() before the service is cleared, so the callback runs while the session
     * data is still held.
     */
    public static OnLogoffListener sLogoffListener;
    /**
     * Created lazily in getInstance().
     */
    private static UserConfig sUserConfig;

    public static final String RIS_BASIC = "RIS_BASIC";

    /**
     * Filled by ARouter from the "/auth/user" route when the constructor calls inject(this). User,
     * token and login queries here all delegate to it.
     */
    @Autowired(name = "/auth/user")
    IUserService sUserService;
    private static String TAG = "UserConfig";

    /**
     * Double-checked locking on the class lock creates the instance once; the injection runs
     * inside the constructor, within the lock.
     */
    public static UserConfig getInstance() {
        if (null == sUserConfig) {
            synchronized (UserConfig.class) {
                if (null == sUserConfig) {
                    sUserConfig = new UserConfig();
                }
            }
        }
        return sUserConfig;
    }

    /**
     * Asks the service on every call instead of caching. A null result means no user, and most
     * methods below guard on that.
     */
    public static UserBean getUser() {
        return UserConfig.getInstance().sUserService.getUser();
    }

    /**
     * Posts a sticky LogOffEvent when there is no user. Because EventBus keeps sticky events, a
     * subscriber that registers later still receives it.
     */
    public static void checkUser() {
        if (getUser() == null) {
            EventBus.getDefault().postSticky(new LogOffEvent());
        }
    }

    public static String accessToken() {
        return UserConfig.getInstance().sUserService.getToken();
    }

    public static boolean isLogin() {
        return UserConfig.getInstance().sUserService.isLogin();
    }

    /**
     * Returns at once when not logged in. Otherwise the order is: notify the listener, navigate to
     * "/main/login", clear the service, then call App.onLogoff().
     */
    public static void logoff() {
        if (!isLogin()) {
            return;
        }
        OnLogoffListener listener = UserConfig.sLogoffListener;
        if (listener != null) {
            listener.onLogoff();
        }
        ARouter.getInstance().build("/main/login").navigation();
        UserConfig.getInstance().sUserService.clear();
        App.onLogoff();
    }

    /**
     * Like the getters that follow, returns "" instead of failing when there is no user.
     */
    public static String getUserName() {
        UserBean bean = getUser();
        return bean == null ? "" : bean.getUserName();
    }

    public static String getUserId() {
        UserBean bean = getUser();
        return bean == null ? "" : bean.getUserID();
    }

    public static String getUserIdInternal() {
        UserBean bean = getUser();
        return bean == null ? "" : bean.getUserIdInternal();
    }

    public static String getUserRole() {
        UserBean bean = getUser();
        return bean == null ? "" : bean.getRoleType();
    }

    /**
     * Falls back to "beijing" both when the preference is absent and when it is stored empty.
     */
    public static String getCity() {
        String city = GlobalPreference.getParam("weather_city", "beijing");
        return !TextUtils.isEmpty(city) ? city : "beijing";
    }

    public static String getProvince() {
        String province = GlobalPreference.getParam("weather_province", "beijing");
        return !TextUtils.isEmpty(province) ? province : "beijing";
    }

    /**
     * Converts the ID with String.valueOf; without a user the result is "" rather than a number.
     */
    public static String getId() {
        UserBean bean = getUser();
        return bean == null ? "" : String.valueOf(bean.getID());
    }

    /**
     * Takes the raw label string from the service and resolves it through the overload below.
     */
    public static GroupLabel getGroupLabel() {
        IUserService userService = UserConfig.getInstance().sUserService;
        String label = userService.getGroupLabel();
        return getGroupLabel(label);
    }

    /**
     * Splits the input on commas and returns the first label that matches VIP, SVIP, QINGFENG or
     * CAMRY, going through the labels in string order. For example, if the second label equals
     * SVIP's value and the third equals VIP's, SVIP wins because it comes first. A null or empty
     * input, or no match, gives GroupLabel.SCM.
     */
    public static GroupLabel getGroupLabel(String groupLabel) {
        if (!TextUtils.isEmpty(groupLabel)) {
            String[] labelArr = groupLabel.split(",");
            for (String label : labelArr) {
                if (label.equals(GroupLabel.VIP.getValue()))
                    return GroupLabel.VIP;
                if (label.equals(GroupLabel.SVIP.getValue()))
                    return GroupLabel.SVIP;
                if (label.equals(GroupLabel.QINGFENG.getValue()))
                    return GroupLabel.QINGFENG;
                if (label.equals(GroupLabel.CAMRY.getValue()))
                    return GroupLabel.CAMRY;
            }
        }
        return GroupLabel.SCM;
    }

    /**
     * Builds a new map each call. Without a user it holds the name "", the ID "-1" and the
     * no-authorization label.
     */
    public static HashMap<String, String> getClientInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("集团名称", getGroupName());
        map.put("集团ID", String.valueOf(getGroupID()));
        map.put("商户授权", getAuthModule());
        return map;
    }

    /**
     * 集团ID
     *
     * @return 集团ID
     */
    public static long getGroupID() {
        // -1 serves as the no-user sentinel, in line with the other ID getters.
        UserBean bean = getUser();
        return bean == null ? -1 : bean.getGroupID();
    }

    /**
     * 集团名称
     *
     * @return 集团名称
     */
    public static String getGroupName() {
        UserBean bean = getUser();
        return bean == null ? "" : bean.getGroupShortName();
    }

    /**
     * True only when enableLastPurhasePrice is exactly "1".
     */
    public static boolean enableLastPurchasePrice() {
        UserBean bean = getUser();
        return bean != null && "1".equals(bean.getEnableLastPurhasePrice());
    }

    public static boolean isOpenBillBoardShowUnCheck() {
        UserBean bean = UserConfig.getUser();
        if (null != bean)
            return TextUtils.equals("1", bean.getBillBoardShowUnCheck());
        else
            return false;
    }

    public static boolean isOpenBillControlEstimateTime() {
        UserBean bean = UserConfig.getUser();
        if (bean != null)
            return TextUtils.equals("1", bean.getBillControlEstimateTime());
        return false;
    }

    public static boolean isOpenConvenientRouter() {
        UserBean bean = getUser();
        if (bean != null)
            return TextUtils.equals("1", bean.getConvenientRouter());
        return false;
    }

    @Nullable
    public static ShopBean getShop() {
        // Null when there is no user or when the user holds no shop, which is why the shop-based
        // checks test for null.
        UserBean bean = getUser();
        return bean == null ? null : bean.getShop();
    }

    /**
     * 商户ID
     *
     * @return 商户ID
     */
    public static long getShopID() {
        // -1 when there is no shop.
        ShopBean bean = getShop();
        return bean == null ? -1 : bean.getShopID();
    }

    /**
     * Without a user this returns "0", not "".
     */
    public static String getWithDrawBillTime() {
        UserBean user = UserConfig.getUser();
        return user != null ? user.getWithDrawBillTime() : "0";
    }

    /**
     * 组织ID
     *
     * @return 组织ID
     */
    public static long getOrgID() {
        ShopBean bean = getShop();
        return bean == null ? -1 : bean.getOrgID();
    }

    /**
     * 需求组织名称
     *
     * @return 需求组织名称
     */
    public static String getDemandOrgName() {
        ShopBean bean = getShop();
        return bean == null ? "" : bean.getDemandOrgName();
    }

    /**
     * 需求组织ID
     *
     * @return 需求组织ID
     */
    public static long getDemandOrgID() {
        ShopBean bean = getShop();

        // A single-shop account (isOnlyShop()) uses the shop's own org ID as its demand org; other
        // accounts use the stored demand org ID. Without a shop the result is -1.
        return bean == null ? -1 : UserConfig.isOnlyShop() ? bean.getOrgID() : bean.getDemandOrgID();
    }

    /**
     * 组织orgCode
     *
     * @return ""
     */
    public static String getOrgCode() {
        ShopBean bean = getShop();
        return bean == null ? "" : bean.getOrgCode();
    }

    /**
     * 地区Path
     *
     * @return ""
     */
    public static String getPath() {
        ShopBean shop = getShop();
        return shop == null ? "" : shop.getPath();
    }

    /**
     * 组织orgDuty
     *
     * @return ""
     */
    public static String getOrgDuty() {
        ShopBean bean = getShop();
        // Turns null or empty into "", so isStoreOrg() can call contains() without its own null
        // check.
        return bean == null || TextUtils.isEmpty(bean.getOrgDuty()) ? "" : bean.getOrgDuty();
    }

    /**
     * 需求组织类型
     */
    public static int getOrgTypeID() {
        // Returns -1 without a shop. The type checks compare with -3, 14, 1, 4 and -2, so a
        // missing shop matches none of them.
        ShopBean bean = getShop();
        return bean == null ? -1 : bean.getOrgTypeID();
    }


    /**
     * 门店名称
     *
     * @return 门店名称
     */
    public static String getOrgName() {
        ShopBean bean = getShop();
        return bean == null ? "" : bean.getOrgName();
    }

    /**
     * 支付方式
     *
     * @return 无组织时为 -1
     */
    public static int getPaymenMethod() {
        ShopBean bean = getShop();
        return bean == null ? -1 : bean.getPaymentMethod();
    }

    /**
     * 当前组织ID是否有效
     *
     * @return true 组织ID不为0
     */
    public static boolean isRight() {
        // An org ID of 0 counts as invalid, as does a missing shop.
        ShopBean bean = getShop();
        return bean != null && bean.getOrgID() != 0;
    }

    /**
     * 当前需求组织是否为集团
     *
     * @return true 集团 / false 非集团
     */
    public static boolean isGroup() {
        return getOrgTypeID() == -3;
    }

    /**
     * 当前需求组织是否为第三方集团
     *
     * @return true 第三方集团 / false 非第三方集团
     */
    public static boolean isThirdGroup() {
        return getOrgTypeID() == 14;
    }

    /**
     * 当前需求组织是否为门店
     *
     * @return true 门店 / false 非门店
     */
    public static boolean isNormalShop() {
        return getOrgTypeID() == 1;
    }

    /**
     * 获取商品ids
     *
     * @return 商品ids
     */
    public static String getGoodsIDs() {
        UserBean bean = getUser();
        return bean == null ? "" : bean.getGoodIDs();
    }

    /**
     * 判断当前组织是否是配送中心
     *
     * @return true 配送中心 / false 非配送中心
     */

    public static boolean isDistribution() {
        return getOrgTypeID() == 4;
    }

    /**
     * Needs three things: the shop's deliverySchedule at 1, order control off, and a chain-shop
     * account. Non-chain accounts always get false, whatever the shop setting says.
     */
    public static boolean isDeliverySchedule() {
        ShopBean shopBean = getShop();
        return shopBean != null && shopBean.getDeliverySchedule() == 1 && !isControlOrder() && isChainShop();
    }

    /**
     * 配送中心是否展示价格
     *
     * @return 是否展示
     */
    public static boolean isDistShowPrice() {
        // Admins always see distribution-center prices; everyone else needs the zongbujiage query
        // right.
        if (isAdmin()) return true;

        return RightUtils.checkRight("mendianbao.zongbujiage.query");
    }

    /**
     * 配送中心参考价格，按小数位格式化
     */
    public static String getDistRefPrice(String price) {
        // An empty or null price returns "0.00" before the right check, so even a user without
        // price rights sees "0.00" for it. A decimalDefined of 0 falls back to 2 places; for
        // example, "3.14159" with decimalDefined 3 is passed to formatStringScaled with scale 3.
        if (TextUtils.isEmpty(price)) return "0.00";
        if (!isDistShowPrice()) {
            return "*";
        } else {
            UserBean userBean = UserConfig.getUser();
            if (userBean != null) {
                return CommonUitls.formatStringScaled(price, userBean.getDecimalDefined() == 0 ? 2 : userBean.getDecimalDefined());
            }
            return "0.00";
        }
    }

    /**
     * 门店是否展示价格
     *
     * @return 是否展示
     */
    public static boolean isShowPrice() {
        // The admin bypass comes first. The shop's showPrice counts as on when null or "1", but it
        // is consulted only for orgs that are not distribution centers; a distribution center
        // depends only on the zongbujiage right. With no shop, showPrice is false, so a non-admin
        // outside a distribution center sees no prices.
        if (isAdmin()) return true;

        ShopBean bean = getShop();
        boolean showPrice = bean != null && (bean.getShowPrice() == null || "1".equals(bean.getShowPrice()));
        if (isDistribution()) {
            return RightUtils.checkRight("mendianbao.zongbujiage.query");
        } else {
            return showPrice && RightUtils.checkRight("mendianbao.jiage.query");
        }
    }

    public static String getContainsOnWayNum() {
        return getUser().getContainsOnWayNum();
    }

    /**
     * Defaults to 2 without a user. Unlike the price formatters, a stored 0 is returned as 0
     * instead of being replaced.
     */
    public static int getDecimalDefined() {
        return UserConfig.getUser() == null ? 2 : UserConfig.getUser().getDecimalDefined();
    }


    /**
     * Uses 2 as the fallback scale when decimalDefined is 0.
     */
    public static String getPriceWithOutSymbol(double price) {
        return getPriceWithOutSymbol(price, 2);
    }

    /**
     * Picks the visibility rule by org type: isDistShowPrice() for a distribution center,
     * isShowPrice() otherwise, returning "*" when prices are hidden. The scale is decimalDefined
     * unless that is 0, in which case defaultNum is used. For example, decimalDefined 0 with
     * defaultNum 4 formats 12.5 with 4 places.
     */
    public static String getPriceWithOutSymbol(double price, int defaultNum) {
        if (UserConfig.isDistribution()) {
            if (!UserConfig.isDistShowPrice()) {
                return "*";
            } else {
                UserBean userBean = UserConfig.getUser();
                if (userBean != null) {
                    return CommonUitls.formatTrimmedNumber(price,
                            userBean.getDecimalDefined() == 0 ? defaultNum : userBean.getDecimalDefined());
                }
                return "0.00";
            }
        } else {
            if (!UserConfig.isShowPrice()) {
                return "*";
            } else {
                UserBean userBean = UserConfig.getUser();
                if (userBean != null) {
                    return CommonUitls.formatTrimmedNumber(price,
                            userBean.getDecimalDefined() == 0 ? defaultNum : userBean.getDecimalDefined());
                }
                return "0.00";
            }

        }
    }


    //截取小数点
    public static String getPriceWithOutSymbol(String price) {
        // Makes the same visibility decision as the double overload. Here an empty price gives
        // "0.00" only after the check passes, so a user without price rights sees "*" even for
        // empty input, the reverse of getDistRefPrice(). The scale falls back to 2 when
        // decimalDefined is 0.
        if (UserConfig.isDistribution()) {
            if (!UserConfig.isDistShowPrice()) {
                return "*";
            } else {
                if (!TextUtils.isEmpty(price)) {
                    UserBean userBean = UserConfig.getUser();
                    if (userBean != null) {
                        return CommonUitls.formatStringScaled(price,
                                userBean.getDecimalDefined() == 0 ? 2 : userBean.getDecimalDefined());
                    }
                }
                return "0.00";
            }
        } else {
            if (!UserConfig.isShowPrice()) {
                return "*";
            } else {
                if (!TextUtils.isEmpty(price)) {
                    UserBean userBean = UserConfig.getUser();
                    if (userBean != null) {
                        return CommonUitls.formatStringScaled(price,
                                userBean.getDecimalDefined() == 0 ? 2 : userBean.getDecimalDefined());
                    }
                }
                return "0.00";
            }

        }
    }


    //截取小数点
    public static String getPriceWithSymbol(String price) {
        // Prefixes the currency symbol to the formatted string, which may be "*" when prices are
        // hidden.
        return getMoneySymbol() + UserConfig.getPriceWithOutSymbol(price);
    }

    public static String getPriceWithSymbol(double price) {
        return getMoneySymbol() + getPriceWithOutSymbol(price);
    }

    /**
     * Shrinks only the currency symbol to 70% of the text size. The span runs from 0 to
     * symbol.length(), for example 0 to 2 for "S$".
     */
    public static SpannableString getPriceWithSymbolSpannableString(double price) {
        String symbol = getMoneySymbol();
        String priceStr = getPriceWithOutSymbol(price);
        SpannableString str = new SpannableString(symbol + priceStr);
        str.setSpan(new RelativeSizeSpan(0.7f), 0, symbol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    // 开启门店显示单位价格时，价格按换算比例折算
    public static String getUnitPrice(double price, double unitRate) {
        // A rate of 0 is treated as 1, so an unset rate leaves the price unchanged. The rate
        // multiplies only when isShowUnitPrice() is on; for example, price 2.5 with rate 12
        // formats 30.0.
        double rate = unitRate == 0.0 ? 1.0 : unitRate;
        return getPriceWithOutSymbol(isShowUnitPrice() ? price * rate : price);
    }

    public static String getUnitPriceDesc(double price, double unitRate, String unit, String priceUnit) {
        // The unit text follows the same switch: priceUnit when unit prices are shown, otherwise
        // unit. A formatted price P and unit "box" give the symbol followed by "P/box".
        return String.format(getMoneySymbol() + "%s/%s", getUnitPrice(price, unitRate), isShowUnitPrice() ? priceUnit : unit);
    }

    public static SpannableString getUnitPriceDescSpannableString(double price, double unitRate, String unit, String priceUnit) {
        // Enlarges the number 1.45 times and colors it, and nothing else: the range starts after
        // the symbol and spans priceStr.length() characters, so it must be computed from the same
        // strings that form str. A hidden price "*" gets the same styling.
        String symbol = getMoneySymbol();
        String priceStr = getUnitPrice(price, unitRate);
        String unitStr = "/" + (isShowUnitPrice() ? priceUnit : unit);
        SpannableString str = new SpannableString(symbol + priceStr + unitStr);
        str.setSpan(new RelativeSizeSpan(1.45f), symbol.length(), symbol.length() + priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6B00")), symbol.length(),
                symbol.length() + priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    /**
     * 条码输入框不可编辑且开启洲黑垭配置时使用数字键盘
     */
    public static int getInputType(boolean isEditable) {
        if (isZhouHeiYa() && !isEditable) {
            // A non-editable barcode field gives a plain integer keyboard for this configuration.
            // Otherwise the number keyboard also takes decimals.
            return InputType.TYPE_CLASS_NUMBER;
        }

        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    /**
     * Chooses the RIS barcode when isRis is set and the normal one otherwise, with no fallback
     * between the two; null or empty becomes "".
     */
    public static String getRisBarcode(boolean isRis, String barcode, String risBarcode) {
        if (isRis) {
            if (TextUtils.isEmpty(risBarcode)) {
                return "";
            }
            return risBarcode;
        }
        if (TextUtils.isEmpty(barcode)) {
            return "";
        }
        return barcode;
    }

    public static boolean isControlOrder() {
        // Order control needs isControlOrder set to "1" and a chain-shop account.
        return UserConfig.getUser() != null && "1".equals(UserConfig.getUser().getIsControlOrder()) && isChainShop();
    }

    //对于国际化金额的处理
    public static String getMoneySymbol() {
        // Returns "S$" when showDollar is "1" and the yuan sign otherwise. Every price-with-symbol
        // helper here puts this in front.
        if (getUser() != null && "1".equals(getUser().getShowDollar())) {
            return "S$";
        }
        return "¥";
    }

    public static boolean isOnlyOrder() {
        // With no user this returns true, the opposite of the default in most checks here.
        // Otherwise the role type must equal "mdb_dinghuoyuan".
        if (UserConfig.getUser() == null) return true;
        return "mdb_dinghuoyuan".equals(UserConfig.getUser().getRoleType());
    }

    public static String getShopCustom() {
        UserBean userBean = getUser();
        return userBean == null ? "" : userBean.getShopCustom();
    }

    /**
     * 定制化操作
     */
    public static boolean isShopCustom() {
        // Both the user's shopCustom and the shop's shopCustomOrg must be "1".
        return UserConfig.getUser() != null && "1".equals(UserConfig.getShopCustom())
                && "1".equals(UserConfig.getShop().getShopCustomOrg());
    }

    public static boolean isShopAuditReserveOrder() {
        ShopBean bean = UserConfig.getShop();
        if (bean != null)
            return "1".equals(bean.getShopAuditReserveOrder());
        return false;
    }

    public static Boolean isReceivingAddress() {
        UserBean bean = UserConfig.getUser();
        return bean != null && "1".equals(bean.getReceivingAddress());
    }

    public static String getRoleType() {
        UserBean userBean = UserConfig.getUser();
        return userBean == null ? "" : userBean.getRoleType();
    }

    /**
     * inventoryAssistant is read only when it is exactly four characters long. The first two
     * characters give the days, and the last two give the hours in getInventoryAssistantHours();
     * for example, "0206" is split into "02" and "06". Any other length, or a missing value, gives
     * the default of 1 day. Parsing goes through CommonUitls.parseIntOrZero.
     */
    public static int getInventoryAssistantDays() {
        UserBean userBean = UserConfig.getUser();
        if (userBean != null && !TextUtils.isEmpty(userBean.getInventoryAssistant()) && userBean.getInventoryAssistant().length() == 4) {
            String inventoryAssistant = userBean.getInventoryAssistant();
            return CommonUitls.parseIntOrZero(inventoryAssistant.substring(0, 2));
        } else {
            return 1;
        }
    }

    /**
     * The same four-character rule applies, with a default of 3 hours.
     */
    public static int getInventoryAssistantHours() {
        UserBean userBean = UserConfig.getUser();
        if (userBean != null && !TextUtils.isEmpty(userBean.getInventoryAssistant()) && userBean.getInventoryAssistant().length() == 4) {
            String InventoryAssistant = userBean.getInventoryAssistant();
            return CommonUitls.parseIntOrZero(InventoryAssistant.substring(2, 4));
        } else {
            return 3;
        }
    }

    /**
     * 跨食品类别订货量控 制
     */
    public static boolean isOpenAssociateControlType() {
        // Requires associateControlType "1". For GROUP_CAKE_FRASH accounts it also requires
        // isZhouHeiYa() to be true.
        UserBean userBean = UserConfig.getUser();
        return userBean != null && TextUtils.equals(userBean.getAssociateControlType(), "1")
                && (!isFreshAndCookedFood() || UserConfig.isZhouHeiYa());
    }

    /**
     * 是否集团账户
     */
    public static boolean isGroupAccount() {
        UserBean userBean = UserConfig.getUser();
        return userBean != null && TextUtils.equals("1", userBean.getGroupAccount());
    }

    public static boolean isZhouHeiYa() {
        UserBean user = getUser();
        return user != null && TextUtils.equals("1", user.getZhouHeiYa());
    }

    public static boolean isQiCaiYunNan() {
        UserBean user = getUser();
        return user != null && TextUtils.equals("1", user.getQiCaiYunNan());
    }

    //集团采购订单设置
    public static boolean isPurchaseShowOrderNew() {
        UserBean bean = UserConfig.getUser();
        return bean != null && "1".equals(bean.getPurchaseIsShowOrder());
    }

    /**
     * Uses the same flag as isPurchaseShowOrderNew() but gives false for distribution-center orgs.
     */
    public static boolean isPurchaseShowOrder() {
        UserBean bean = UserConfig.getUser();
        return bean != null && "1".equals(bean.getPurchaseIsShowOrder()) && !UserConfig.isDistribution();
    }

    public static boolean isOpenPurchaseMutilDelivery() {
        UserBean bean = UserConfig.getUser();
        return bean != null && TextUtils.equals("1", bean.getPurchaseMutilDelivery());
    }

    public static boolean isOpenPurchaseTemplateControl() {
        UserBean bean = UserConfig.getUser();
        if (bean != null)
            return TextUtils.equals("1", bean.getPurchaseTemplateControl());
        return false;
    }

    public static boolean isForceCheckInventory() {
        UserBean userBean = getUser();
        return userBean != null && TextUtils.equals("1", userBean.getInventoryCheckForce());
    }

    public static boolean isInventoryTemplate() {
        UserBean userBean = getUser();
        return userBean != null && TextUtils.equals("1", userBean.getIsInventoryTemplate());
    }

    public static boolean isRejectBillNoSource() {
        UserBean userBean = getUser();
        return userBean != null && TextUtils.equals("1", userBean.getRejectBillNoSource());
    }

    public static boolean isShopmallPromotionRule() {
        UserBean userBean = getUser();
        if (userBean != null)
            return TextUtils.equals("1", userBean.getIsShopmallPromotionRule());
        return false;
    }

    /**
     * Only "2" counts as on; "1" gives false.
     */
    public static boolean isCounterExamination() {
        UserBean userBean = getUser();
        return userBean != null && "2".equals(userBean.getCounterExamination());
    }

    public static boolean isEditRate() {
        UserBean userBean = getUser();
        // Requires rateType "1" and specifically the GROUP_TYPE_CHAIN module, not the other module
        // codes that isChainShop() accepts.
        return userBean != null && TextUtils.equals("1", userBean.getRateType()) && TextUtils.equals(GROUP_TYPE_CHAIN, userBean.getAppOrModuleCode());
    }

    public static boolean isOpenMallPromotion() {
        UserBean userBean = getUser();
        // Reads the same field as isShopmallPromotionRule(), but is true only when
        // isUsePromotion() also holds.
        return isUsePromotion() && userBean != null && TextUtils.equals("1", userBean.getIsShopmallPromotionRule());
    }

    public static boolean isShopOrg() {
        // Org types 1 and 14, the shop and third-party group cases of the Javadoc above.
        return UserConfig.getOrgTypeID() == 1 || UserConfig.getOrgTypeID() == 14;
    }

    public static boolean isStoreOrg() {
        // getOrgDuty() returns "" in place of null, so the substring test for "store" works
        // without a shop.
        return UserConfig.getOrgDuty().contains("store");
    }

    public static boolean isBrand() {
        // Org type -2; without a shop getOrgTypeID() gives -1, so the result is false.
        return UserConfig.getOrgTypeID() == -2;
    }

    public static boolean isBrandFood() {
        UserBean user = getUser();
        return user != null && TextUtils.equals("1", user.getIsBrandFood());
    }

    public static boolean isShowProceseNode() {
        UserBean bean = getUser();
        // This is true when the value is "0" or empty, not "1", unlike isProceseNodeHidden(). A
        // null value counts as shown.
        return bean != null && (TextUtils.equals("0", bean.getShowProceseNode()) || TextUtils.isEmpty(bean.getShowProceseNode()));
    }

    public static boolean isShowRisInv() {
        // A substring test for "ls" on orgDuty; a missing shop or empty duty gives false.
        ShopBean bean = getShop();
        if(bean!=null&& !TextUtils.isEmpty(bean.getOrgDuty()))
            return bean.getOrgDuty().contains("ls");
        else
            return false;
    }

    public static boolean isRisStore() {
        UserBean bean = getUser();
        ShopBean shopBean = bean==null?null:bean.getShop();
        // Like isShowRisInv, a null or empty orgDuty gives false.
        return shopBean!=null&&bean.getHasRisAuth()&& !TextUtils.isEmpty(shopBean.getOrgDuty())&& shopBean.getOrgDuty().contains("ls");
    }

    public static boolean isShowSap() {
        UserBean user = getUser();
        return user != null && TextUtils.equals("1", user.getZaoyangAccountStatement());
    }

    /**
     * getUnitPrice, getUnitPriceDesc and the spannable variant use this to choose both the rate
     * and the unit text.
     */
    public static boolean isShowUnitPrice() {
        UserBean user = getUser();
        return user != null && TextUtils.equals("1", user.getShopAppShowPrice());
    }

    public static boolean isUseInventoryTemplate() {
        UserBean userBean = getUser();
        if (userBean != null)
            return TextUtils.equals("1", userBean.getUseInventoryTemplate());
        return false;
    }

    public static boolean isHiddenDistribution() {
        ShopBean shop = getShop();
        return shop != null && TextUtils.equals("1", shop.getHiddenDistribution());
    }

    public static boolean isPurchaseTemplateOnly() {
        UserBean user = getUser();
        // Needs the flag "1" together with isVoucherFlow(), which holds for every logged-in
        // non-chain account.
        return user != null && isVoucherFlow() && TextUtils.equals("1", user.getIsPurchaseTemplateOnly());
    }

    public static boolean isUseSupGoodsRelation() {
        UserBean user = getUser();
        return user != null && TextUtils.equals("1", user.getUseSupGoodsRelation());
    }

    public static boolean isUseSupGoodsRelationBySupplier() {
        UserBean user = getUser();
        // Reads the same field as isUseSupGoodsRelation(), but only for the value "2".
        return user != null && TextUtils.equals("2", user.getUseSupGoodsRelation());
    }

    public static boolean isUseVirtualAccountBalanceByYHT() {
        UserBean user = getUser();
        // Only the value "2" counts here. isUseSupGoodsRelation and
        // isUseSupGoodsRelationBySupplier likewise split one field into the values "1" and "2".
        return user != null && TextUtils.equals("2", user.getUseVirtualAccountBalance());
    }

    public static Boolean isVoucherFlow() {
        UserBean user = getUser();
        // Voucher flow is on for any logged-in account that is not a chain shop; chain shops need
        // isVoucherFlow set to "1". The primitive result is boxed, so the Boolean is never null.
        return user != null && ("1".equals(user.getIsVoucherFlow()) || !isChainShop());
    }

    public static boolean isNeedCheckIn() {
        UserBean user = getUser();
        return user != null && "1".equals(user.getIsNeedCheckIn());
    }

    public static boolean isNeedWorkFlow() {
        UserBean user = getUser();
        return user != null && TextUtils.equals("1", user.getIsNeedWorkFlow());
    }

    public static boolean isWorkFlow() {
        UserBean user = getUser();
        // The workflow type is chosen by bpmType "3"; isNeedWorkFlow() reads a separate flag.
        return user != null && TextUtils.equals("3", user.getBpmType());
    }

    public static boolean isVoucherHideShopOrg() {
        UserBean user = getUser();
        if (user != null)
            return TextUtils.equals("1", user.getVoucherHideShopOrg());
        return false;
    }

    public static boolean isBillHideShopOrg() {
        UserBean bean = UserConfig.getUser();
        if (bean != null)
            return TextUtils.equals("1", bean.getBillHideShopOrg());
        return false;
    }

    public static boolean isBillStallDetailSplit() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals("1", bean.getBillStallDetailSplit());
    }

    public static boolean isBillStallCombine() {
        ShopBean shop = getShop();
        return shop != null && TextUtils.equals("1", shop.getBillStallCombine());
    }

    public static boolean isOpenYuanJi() {
        UserBean bean = getUser();
        if (bean != null)
            return TextUtils.equals("1", bean.getYuanJi());
        return false;
    }

    public static boolean isOpenChaBaiDao() {
        UserBean bean = getUser();
        if (bean != null)
            return TextUtils.equals("1", bean.getChabaidao());
        return false;
    }

    public static boolean isRechargeForGiftAmount() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals("1", bean.getRechargeForGiftAmount());
    }

    public static boolean isOpenSetPurchaseNum() {
        UserBean bean = getUser();
        return bean != null && TextUtils.equals("1", bean.getSetPurchaseNum());
    }
    public static boolean isOpenShowRisSalePrice() {
        ShopBean bean = getShop();
        // Needs the shop's showRisSalePrice set to "1" and the GROUP_CAKE_FRASH module.
        return  bean!=null&& TextUtils.equals("1",bean.getShowRisSalePrice()) && UserConfig.isFreshAndCookedFood();
    }

    /**
     * isOpenPromotionAccount is a single field: "2" selects this method and "1" selects
     * isOpenOnePromotionAccount(), so at most one of the two is true.
     */
    public static boolean isOpenMorePromotionAccount() {
        UserBean bean = getUser();
        if (bean != null)
            return TextUtils.equals("2", bean.getIsOpenPromotionAccount());
        return false;
    }

    public static boolean isOpenOnePromotionAccount() {
        UserBean bean = getUser();
        if (bean != null)
            return TextUtils.equals("1", bean.getIsOpenPromotionAccount());
        return false;
    }

    public static boolean isOpenDistributionDifferencesType() {
        UserBean bean = getUser();
        if (bean != null)
            return TextUtils.equals("1", bean.getDistributionDifferencesType());
        return false;
    }

    public static boolean isStoreTransferOpen() {
        UserBean bean = UserConfig.getUser();
        if (bean != null)
            return TextUtils.equals("1", bean.getStoreTransferOpen());
        return false;
    }

    public static boolean isHidePromotionAmount() {
        UserBean user = getUser();
        if(user != null){
            return  TextUtils.equals("1", user.getHidePromotionAmount());
        }
        return false;
    }

    public static boolean isOpenFeedBack() {
        UserBean user = getUser();
        return user != null && TextUtils.equals("1", user.getFeedback());
    }

    public static boolean isOpenStalls() {
        UserBean user = UserConfig.getUser();
        return user != null && TextUtils.equals("1", user.getIsOpenStalls());
    }

    public static boolean isExistStall() {
        ShopBean shop = UserConfig.getShop();
        // isExistStall is compared as an int; only exactly 1 counts.
        return shop != null && shop.getIsExistStall() == 1;
    }

    /**
     * Callback stored in sLogoffListener. logoff() calls it only when isLogin() is true, before
     * the service is cleared.
     */
    public interface OnLogoffListener {
        void onLogoff();
    }

}
