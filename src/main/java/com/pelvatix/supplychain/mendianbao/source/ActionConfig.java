/*
 * Supplies fixed home-page configuration for the app: comma-separated lists of action keys are
 * wrapped as "function" or "smallTools" records, or put into a single scene model. Nothing is
 * loaded; every list is built from literals or from IconHelper key arrays, and some choices depend
 * on UserConfig flags read at call time. The default and delivery key strings are joined once at
 * class initialisation and shared by the record and scene builders, so a scene and its matching
 * records always list the same keys.
 */
package com.pelvatix.supplychain.mendianbao.source;

import android.text.TextUtils;

import com.pelvatix.mendianbao.injecter.IconHelper;
import com.pelvatix.supplychain.base.DaoSessionManager;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.SceneModel;
import com.pelvatix.supplychain.mendianbao.model.AccountPageInfoReq;
import com.pelvatix.supplychain.util.StringJoiner;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static builders; the private constructor blocks instances.
 */
public class ActionConfig {
    private ActionConfig() {
    }

    /**
     * Joined once when the class initialises, so later changes to IconHelper.primaryActionKeys are
     * not seen by getDefaultRecords, createDefaultScenes or getManagerActions.
     */
    private static final String defaultFuncIds = TextUtils.join(",", IconHelper.primaryActionKeys);

    /**
     * Shared by createDeliveryScenes and getDeliveryRecords, which keeps the delivery scene and
     * the delivery records in step.
     */
    private static final String deliveryFuncIds = TextUtils.join(",", IconHelper.distributionActionKeys);

    /**
     * Both candidate lists are built, and the voucher-flow flag then picks one; with a stall
     * present and voucher flow on, the result is shopPurchase, yanhuo, voice, voucher,
     * tongpeiTuiHuo, zhinengDingHuo, baosun.
     */
    public static List<AccountPageInfoReq.RecordsBean> getPurchaseFunctionRecords() {
        StringJoiner purchaseFuncIds = new StringJoiner(",");
        purchaseFuncIds.add("purchase");
        purchaseFuncIds.add("shopsupply");

        purchaseFuncIds.add("voice");
        purchaseFuncIds.add("voucher");
        purchaseFuncIds.add("tongpeiTuiHuo");
        purchaseFuncIds.add("zhinengDingHuo");
        purchaseFuncIds.add("baosun");
        // The stall check is repeated for each list so that both lists drop yuangongcan under the
        // same condition.
        if (!UserConfig.isExistStall()) {
            purchaseFuncIds.add("yuangongcan");
        }

        StringJoiner shopPurchaseFuncIds = new StringJoiner(",");
        shopPurchaseFuncIds.add("shopPurchase");
        shopPurchaseFuncIds.add("yanhuo");
        shopPurchaseFuncIds.add("voice");
        shopPurchaseFuncIds.add("voucher");
        shopPurchaseFuncIds.add("tongpeiTuiHuo");
        shopPurchaseFuncIds.add("zhinengDingHuo");
        shopPurchaseFuncIds.add("baosun");
        if (!UserConfig.isExistStall()) {
            shopPurchaseFuncIds.add("yuangongcan");
        }

        List<AccountPageInfoReq.RecordsBean> result = new ArrayList<>();
        // Only one record is returned, with no "smallTools" entry.
        result.add(new AccountPageInfoReq.RecordsBean("function", UserConfig.isVoucherFlow() ? shopPurchaseFuncIds.toString() : purchaseFuncIds.toString()));
        return result;
    }

    public static List<SceneModel> createDeliveryScenes() {
        List<SceneModel> result = new ArrayList<>();
        SceneModel scene = new SceneModel();
        // Binds the new entity to the session from DaoSessionManager before it is handed out.
        scene.__setDaoSession(DaoSessionManager.getDaoSession());
        // Scene ID 0 together with the start and end values below matches createDefaultScenes;
        // only the name, the key string and the tools differ.
        scene.setSceneID(0L);
        scene.setSceneName("配送中心场景");
        scene.setIcon("yingyezhong");
        scene.setStartDate(0);
        scene.setEndDate(2400);
        scene.setFuncIDs(deliveryFuncIds);
        // Empty tool IDs, matching the empty "smallTools" record in getDeliveryRecords.
        scene.setToolIDs("");
        result.add(scene);
        return result;
    }

    public static List<AccountPageInfoReq.RecordsBean> getDeliveryRecords() {
        List<AccountPageInfoReq.RecordsBean> result = new ArrayList<>();
        result.add(new AccountPageInfoReq.RecordsBean("function", deliveryFuncIds));
        // The "smallTools" record is still added with an empty value, so callers always receive
        // two records.
        result.add(new AccountPageInfoReq.RecordsBean("smallTools", ""));
        return result;
    }

    public static List<AccountPageInfoReq.RecordsBean> getChainShopRecords() {
        // Fourteen keys; each literal after the first starts with its own comma, so the string has
        // no leading or trailing separator. Only one slot changes: tongpeiTuiHuo for a chain shop,
        // rukuTuihuo otherwise.
        String chainShopFuncIds = "shopPurchase" +
                ",purchase" +
                ",shopPurchaseOrd" +
                ",order" +
                ",yanhuo" +
                ",shopsupply" +
                ",yanhuoRuku" +
                "," + (UserConfig.isChainShop() ? "tongpeiTuiHuo" : "rukuTuihuo") +
                ",voice" +
                ",report" +
                ",keepAccount" +
                ",cookbook" +
                ",shuiDianQi" +
                ",employee";
        List<AccountPageInfoReq.RecordsBean> result = new ArrayList<>();
        result.add(new AccountPageInfoReq.RecordsBean("function", chainShopFuncIds));
        result.add(new AccountPageInfoReq.RecordsBean("smallTools", "sale_amount,topN"));
        return result;
    }

    public static List<AccountPageInfoReq.RecordsBean> getVoucherFlowRecords() {
        List<AccountPageInfoReq.RecordsBean> result = new ArrayList<>();
        // Four keys either way: shopPurchase, yanhuo and shopPurchaseOrd under voucher flow, and
        // purchase, shopsupply and order otherwise, with voice in both.
        result.add(new AccountPageInfoReq.RecordsBean("function", UserConfig.isVoucherFlow() ? "shopPurchase,yanhuo,voice,shopPurchaseOrd" : "purchase,shopsupply,voice,order"));
        return result;
    }

    public static List<AccountPageInfoReq.RecordsBean> getInventoryRecords() {
        // Fourteen keys, with the same chain-shop choice between tongpeiTuiHuo and rukuTuihuo as
        // getChainShopRecords.
        String inventoryFuncIds = "shopPurchase" +
                ",purchase" +
                ",shopPurchaseOrd" +
                ",order" +
                ",zhinengCaiGou" +
                ",zhinengDingHuo" +
                ",yanhuo" +
                ",shopsupply" +
                "," + (UserConfig.isChainShop() ? "tongpeiTuiHuo" : "rukuTuihuo") +
                ",voucher" +
                ",report" +
                ",voice" +
                ",baosun" +
                ",saomaRuKu";
        List<AccountPageInfoReq.RecordsBean> result = new ArrayList<>();
        result.add(new AccountPageInfoReq.RecordsBean("function", inventoryFuncIds));
        result.add(new AccountPageInfoReq.RecordsBean("smallTools", "topN,kucun_zhouzhuan"));
        return result;
    }

    public static List<AccountPageInfoReq.RecordsBean> getFullFunctionRecords() {
        List<AccountPageInfoReq.RecordsBean> result = new ArrayList<>();
        // Both branches hold 21 keys and include both tongpeiTuiHuo and rukuTuihuo. They differ
        // only in the first two keys (shopPurchase, shopPurchaseOrd against purchase, order) and
        // in zhinengCaiGou against zhinengDingHuo.
        result.add(new AccountPageInfoReq.RecordsBean("function",
                UserConfig.isVoucherFlow() ?
                        "shopPurchase,shopPurchaseOrd,voucher,yanhuoRuku,tongpeiTuiHuo," +
                                "rukuTuihuo,baosun,processStock,zhinengCaiGou,autoChuKu,realInventory" +
                                ",orderSupReject,partCheck,myGoods,mySuppliers,keepAccount,fayundan" +
                                ",fancang,saomaRuKu,yuangongcan,report" :
                        "purchase,order,voucher,yanhuoRuku,tongpeiTuiHuo," +
                                "rukuTuihuo,baosun,processStock,zhinengDingHuo,autoChuKu,realInventory" +
                                ",orderSupReject,partCheck,myGoods,mySuppliers,keepAccount,fayundan" +
                                ",fancang,saomaRuKu,yuangongcan,report"));
        return result;
    }

    public static List<AccountPageInfoReq.RecordsBean> getDefaultRecords() {
        List<AccountPageInfoReq.RecordsBean> result = new ArrayList<>();
        result.add(new AccountPageInfoReq.RecordsBean("function", defaultFuncIds));
        // The "topN" tool matches the tool IDs of the scene from createDefaultScenes.
        result.add(new AccountPageInfoReq.RecordsBean("smallTools", "topN"));
        return result;
    }

    public static List<SceneModel> createDefaultScenes() {
        List<SceneModel> result = new ArrayList<>();
        SceneModel scene = new SceneModel();
        scene.__setDaoSession(DaoSessionManager.getDaoSession());
        scene.setSceneID(0L);
        scene.setSceneName("默认场景");
        scene.setIcon("yingyezhong");
        scene.setStartDate(0);
        scene.setEndDate(2400);
        scene.setFuncIDs(defaultFuncIds);
        scene.setToolIDs("topN");
        result.add(scene);
        return result;
    }

    /**
     * Default quick actions for the manager role: the primary action keys as one "function" record.
     */
    public static List<AccountPageInfoReq.RecordsBean> getManagerActions() {
        List<AccountPageInfoReq.RecordsBean> result = new ArrayList<>();
        // Same "function" record as getDefaultRecords, but without the "smallTools" record.
        result.add(new AccountPageInfoReq.RecordsBean("function", defaultFuncIds));
        return result;
    }

    /**
     * Home modules for the shop roles: every home action key as one "function" record.
     */
    public static List<AccountPageInfoReq.RecordsBean> getRoleActionRecords() {
        List<AccountPageInfoReq.RecordsBean> result = new ArrayList<>();
        // Joined on every call rather than cached, so it reflects the current contents of
        // homeActionKeys.
        result.add(new AccountPageInfoReq.RecordsBean("function", TextUtils.join(",", IconHelper.homeActionKeys)));
        return result;
    }

    /**
     * A third-party group has no group distribution, so its difference application is hidden.
     */
    public static String getThirdGroupHiddenAction() {
        // Returns one key, not a comma-separated list.
        return "rejectBill";
    }

    /**
     * A single store has no distribution center to return goods to.
     */
    public static String getOnlyShopHiddenAction() {
        return "tongpeiTuiHuo";
    }

    /**
     * A new mutable list on every call, so a caller that changes it cannot affect other callers.
     */
    public static List<String> getStockActions() {
        List<String> cangku = new ArrayList<>();
        cangku.add("tongpeiTuiHuo");
        cangku.add("processStock");
        cangku.add("fayundan");
        cangku.add("fancang");
        return cangku;
    }

    /**
     * Also a fresh list per call, with two keys.
     */
    public static List<String> getAutoActions() {
        List<String> zhidong = new ArrayList<>();
        zhidong.add("autoChuKu");
        zhidong.add("keepAccount");
        return zhidong;
    }
}
