/*
 * Caches the bill plans fetched for an organization and answers whether a bill category falls
 * under bill control. fetchBillPlans, or the static queryBillControl, must be subscribed first.
 * Its map step stores the plans, a by-category map and the query time in the singleton.
 * getBillPlan, needsBillControl, isOrderControlled and isNewDaySinceQuery all read that shared
 * state.
 */
package com.pelvatix.supplychain.mendianbao.manager;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.user.BillPlan;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillControlManager {

    private static BillControlManager instance;

    private BillControlManager() {
        ARouter.getInstance().inject(this);
    }

    /**
     * With associate control on and a category given, the plan is looked up by category, falling
     * back to the plan stored under "0". Otherwise the first plan is used. Returns null when no
     * plans are cached or the category map was never built.
     */
    public static BillPlan getBillPlan(String billCategory) {
        if (CommonUitls.isCollectionEmpty(getInstance().billPlans)) return null;
        if (UserConfig.isOpenAssociateControlType() && !TextUtils.isEmpty(billCategory)) {
            if (getInstance().billPlanMap != null) {
                BillPlan billPlan = getInstance().billPlanMap.get(billCategory);
                if (billPlan == null) billPlan = getInstance().billPlanMap.get("0");
                return billPlan;
            }
            return null;
        }
        return getInstance().billPlans.get(0);
    }

    /**
     * Uses lazy double-checked creation; the constructor's inject call sets mGoodsService before
     * the instance is returned.
     */
    public static BillControlManager getInstance() {
        if (instance == null) {
            synchronized (BillControlManager.class) {
                if (instance == null) instance = new BillControlManager();
            }
        }
        return instance;
    }

    public static Observable<BaseData<BillPlan>> queryBillControl(long organizationID, long groupId) {
        return getInstance().fetchBillPlans(organizationID, groupId);
    }

    /**
     * True only when order control is on, plans are cached, a plan resolves for the category and
     * that plan's template ID is non-zero.
     */
    public static boolean needsBillControl(String billCategory) {
        if (!isOrderControlled()) return false;
        BillPlan billPlan = getBillPlan(billCategory);
        return billPlan != null && billPlan.getTemplateID() != 0;
    }

    public static boolean isOrderControlled() {
        return UserConfig.isControlOrder() && getInstance().billPlans != null;
    }

    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;

    private List<BillPlan> billPlans;
    private Map<String, BillPlan> billPlanMap;
    private long lastQueryTime = -1;

    public Observable<BaseData<BillPlan>> fetchBillPlans(long organizationID, long groupId) {
        return mGoodsService.queryBillControl(organizationID, String.valueOf(groupId))
                .map(data -> {
                    // An empty record list is stored as null, and isOrderControlled checks for
                    // exactly that null.
                    billPlans = CommonUitls.isCollectionEmpty(data.getRecords()) ? null : data.getRecords();
                    if (UserConfig.isOpenAssociateControlType() && !CommonUitls.isCollectionEmpty(billPlans)) {
                        billPlanMap = new HashMap<>();
                        for (BillPlan billPlan : billPlans) {
                            // Keys are bill categories; when two plans share a category, the later
                            // plan replaces the earlier one.
                            billPlanMap.put(billPlan.getBillCategory(), billPlan);
                        }
                    }
                    lastQueryTime = System.currentTimeMillis();
                    return data;
                });
    }

    /**
     * Compares only the day of the year, so a query on day 365 followed by a check on day 1
     * returns true. Returns false when order control is off or no query has completed yet.
     */
    public boolean isNewDaySinceQuery() {
        if (!UserConfig.isControlOrder() || lastQueryTime == -1) return false;
        Calendar calendar = Calendar.getInstance();
        int todayDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(lastQueryTime);
        int lastQueryDay = calendar.get(Calendar.DAY_OF_YEAR);
        return todayDay != lastQueryDay;
    }
}
