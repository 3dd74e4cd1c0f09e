/*
 * Answers permission and icon questions for action codes by reading the static maps and key lists
 * in IconHelper, and builds the grouped module lists shown in menus. getAction is the one lookup
 * that adjusts an action, rewriting the name and right of selected codes from UserConfig flags.
 * getActionName and getActionRight go through it, whereas the is-, has- and icon helpers read the
 * raw map. Each build method turns key lists into ModuleWrapper entries, with a titled header
 * before each non-empty group. It then sets the right of each wrapper that carries a ModuleBean
 * through AllActionActivity.checkModuleAccess and passes the list to
 * AllActionActivity.filterVisibleModules before returning it. Scene and weather icons come from
 * two private maps filled in the static block, with a fallback drawable for unknown keys.
 */
package com.pelvatix.supplychain.mendianbao.util;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.pelvatix.mendianbao.injecter.IconHelper;
import com.pelvatix.mendianbao.lib.Action;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity.ModuleWrapper;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限配置helper
 */

public class ActionHelper {

    /**
     * 有某个权限
     *
     * @param action 权限code
     * @return true 有权限
     */
    public static boolean hasAction(String action) {
        // Only the presence of the code as a key in IconHelper.actionsByKey counts as having the
        // permission.
        return IconHelper.actionsByKey.containsKey(action);
    }

    /**
     * True only when the tag has its own entry in IconHelper.standardIconResIds; for any other
     * tag, getStandardIcon falls back to a default drawable.
     */
    public static boolean hasStandardIcon(String tag) {
        return IconHelper.standardIconResIds.containsKey(tag);
    }

    /**
     * 返回权限名称
     *
     * @param action 权限code
     * @return action name
     */
    public static String getActionName(String action) {
        // Defaults to the literal "UnKnow" when getAction finds no Action for the code. Otherwise
        // the name is read after getAction's config-based renames, e.g. "zhinengDingHuo" yields
        // "智能采购" when voucher flow is on.
        String name = "UnKnow";
        Action action1 = getAction(action);
        if (action1 != null) {
            name = action1.getName();
        }
        return name;
    }

    /**
     * 返回权限
     *
     * @param action 权限code
     * @return action right
     */
    public static String getActionRight(String action) {
        // Unknown codes give an empty string rather than null; known codes return the right
        // string, possibly rewritten by getAction.
        String actionRight = "";
        Action action1 = getAction(action);
        if (action1 != null) {
            actionRight = action1.getRight();
        }
        return actionRight;
    }

    /**
     * Checks the key first, so get is only reached for a code present in actionsByKey, and unknown
     * codes give false. Reads the raw map, so getAction's rewrites play no part.
     */
    public static boolean isOnlyAction(String action) {
        return containsAction(action) && IconHelper.actionsByKey.get(action).isOnly();
    }

    /**
     * Same guard as isOnlyAction, testing the isScm flag instead.
     */
    public static boolean isScmAction(String action) {
        return containsAction(action) && IconHelper.actionsByKey.get(action).isScm();
    }

    /**
     * Looks up by module id in IconHelper.iconResIds, not by action code; a missing id gets the
     * yanhuo drawable.
     */
    public static Integer getDefaultIcon(String moduleId) {
        return IconHelper.iconResIds.containsKey(moduleId) ? IconHelper.iconResIds.get(moduleId) : R.drawable.yanhuo;
    }

    /**
     * Known codes return the Action's own icon resource; unknown ones get the gray
     * action_yanhuo_gray drawable.
     */
    public static Integer getActionIcon(String action) {
        return containsAction(action)
                ? IconHelper.actionsByKey.get(action).getResIcon()
                : R.drawable.action_yanhuo_gray;
    }

    /**
     * Counterpart of hasStandardIcon: returns the mapped resource, or standard_yanhuo when the tag
     * has none.
     */
    public static Integer getStandardIcon(String tag) {
        return IconHelper.standardIconResIds.containsKey(tag) ? IconHelper.standardIconResIds.get(tag) : R.drawable.standard_yanhuo;
    }

    // 根据用户权限返回Action
    public static Action getAction(String action) {
        // The shared Action in IconHelper.actionsByKey is changed in place, so name and right set here
        // stay on it for every later reader until the next call.
        Action action1 = IconHelper.actionsByKey.get(action);
        if (action1 != null) {
            // There is no else branch, so when the baking-order flag is off the shared Action
            // keeps whatever name it already holds.
            if ("shopPurchase".equals(action) && UserConfig.isShowBakingOrder()) action1.setName("订货");
            // 智能订货
            if ("zhinengDingHuo".equals(action)) {
                // 是否启用凭证流
                if (UserConfig.isVoucherFlow()) {
                    action1.setName("智能采购");
                    // Rights are comma-separated permission codes, replaced wholesale on each call
                    // depending on the flag, so the last call's flag value decides what later
                    // readers see.
                    action1.setRight("mendianbao.caigou.add,mendianbao.dandiancaigou.add");
                } else {
                    action1.setName("智能订货");
                    action1.setRight("mendianbao.mendianbaodinghuodan.add,mendianbao.dandiandinghuodan.add");
                }
            }

            // 盘点
            if ("voice".equals(action)) {
                // 是否是零售单据策略
                if (UserConfig.isShowRisInv()) {
                    action1.setName("盘点（零售）");
                    // The retail branch sets a single right with no comma; the other branch sets
                    // two.
                    action1.setRight("mendianbao.RISpandian.query");
                } else {
                    action1.setName("盘点");
                    action1.setRight("mendianbao.pandian.query,mendianbao.dandianpandian.query");
                }
            }

        }
        // Null for codes missing from actionsByKey; getActionName and getActionRight rely on that
        // to pick their defaults.
        return action1;
    }

    /**
     * 返回库存管理、营业管理、基础档案分组的模块列表
     *
     * @param context activity
     * @return 菜单集合
     */
    public static List<ModuleWrapper> buildAllModules(Activity context) {
        // Example: two primary keys, no shop keys and one basis key give header, module, module,
        // header, module, which is five entries before filtering.
        List<ModuleWrapper> extras = new ArrayList<>();
        // Each group header is added only when its key list is non-empty, so an empty group leaves
        // no title behind.
        if (!IconHelper.primaryActionKeys.isEmpty()) {
            extras.add(new ModuleWrapper(true, "库存管理"));
            for (String stockManagement : IconHelper.primaryActionKeys) {
                extras.add(new ModuleWrapper(ModuleBean.newInstance(stockManagement)));
            }
        }

        if (!IconHelper.shopActionKeys.isEmpty()) {
            extras.add(new ModuleWrapper(true, "营业管理"));
            for (String businessManagement : IconHelper.shopActionKeys) {
                extras.add(new ModuleWrapper(ModuleBean.newInstance(businessManagement)));
            }
        }

        if (!IconHelper.basisActionKeys.isEmpty()) {
            extras.add(new ModuleWrapper(true, "基础档案"));
            for (String fileManagement : IconHelper.basisActionKeys) {
                extras.add(new ModuleWrapper(ModuleBean.newInstance(fileManagement)));
            }
        }

        //更新权限
        for (ModuleWrapper extra : extras) {
            ModuleBean t = extra.t;
            // Wrappers with no ModuleBean are skipped, so only module entries get a right from
            // checkModuleAccess.
            if (t == null) continue;
            t.setRight(AllActionActivity.checkModuleAccess(t, false, context));
        }
        // Runs only after each module's right has been set, so the filter sees the rights just
        // computed.
        AllActionActivity.filterVisibleModules(extras);
        return extras;
    }

    /**
     * 返回场景模块列表
     *
     * @param context activity
     * @return 场景菜单集合
     */
    public static List<ModuleWrapper> buildSceneModules(Activity context) {
        // No headers here: scene modules form one flat list, which is returned empty at once when
        // the key collection is empty.
        List<ModuleWrapper> extras = new ArrayList<>();
        if (CommonUitls.isCollectionEmpty(IconHelper.distributionActionKeys)) return extras;
        for (String factor : IconHelper.distributionActionKeys) {
            extras.add(new ModuleWrapper(ModuleBean.newInstance(factor)));
        }
        //更新权限
        for (ModuleWrapper extra : extras) {
            ModuleBean t = extra.t;
            if (t == null) continue;
            t.setRight(AllActionActivity.checkModuleAccess(t, false, context));
        }
        AllActionActivity.filterVisibleModules(extras);
        return extras;
    }

    /**
     * 返回库存管理、基础档案分组的模块列表
     *
     * @param context activity
     * @return 模块集合
     */
    public static List<ModuleWrapper> buildMainModules(Activity context) {
        // Same flow as buildAllModules but without the 营业管理 group. With primary keys A and B and
        // basis key C, the list before filtering is header, A, B, header, C.
        List<ModuleWrapper> extras = new ArrayList<>();
        if (!IconHelper.primaryActionKeys.isEmpty()) {
            extras.add(new ModuleWrapper(true, "库存管理"));
            for (String stockManagement : IconHelper.primaryActionKeys) {
                extras.add(new ModuleWrapper(ModuleBean.newInstance(stockManagement)));
            }
        }

        if (!IconHelper.basisActionKeys.isEmpty()) {
            extras.add(new ModuleWrapper(true, "基础档案"));
            for (String fileManagement : IconHelper.basisActionKeys) {
                extras.add(new ModuleWrapper(ModuleBean.newInstance(fileManagement)));
            }
        }

        //更新权限
        for (ModuleWrapper extra : extras) {
            ModuleBean t = extra.t;
            if (t == null) continue;
            t.setRight(AllActionActivity.checkModuleAccess(t, false, context));
        }
        AllActionActivity.filterVisibleModules(extras);
        return extras;
    }

    /**
     * 返回库存管理、基础档案分组的模块列表
     *
     * @param context activity
     * @return 模块集合
     */
    public static List<ModuleWrapper> buildModulesNoRetail(Activity context) {
        // Builds the same two groups, in the same order, as buildMainModules.
        List<ModuleWrapper> extras = new ArrayList<>();
        if (!IconHelper.primaryActionKeys.isEmpty()) {
            extras.add(new ModuleWrapper(true, "库存管理"));
            for (String stockManagement : IconHelper.primaryActionKeys) {
                extras.add(new ModuleWrapper(ModuleBean.newInstance(stockManagement)));
            }
        }

        if (!IconHelper.basisActionKeys.isEmpty()) {
            extras.add(new ModuleWrapper(true, "基础档案"));
            for (String fileManagement : IconHelper.basisActionKeys) {
                extras.add(new ModuleWrapper(ModuleBean.newInstance(fileManagement)));
            }
        }

        //更新权限
        for (ModuleWrapper extra : extras) {
            ModuleBean t = extra.t;
            if (t == null) continue;
            t.setRight(AllActionActivity.checkModuleAccess(t, false, context));
        }
        AllActionActivity.filterVisibleModules(extras);
        return extras;
    }

    /**
     * 返回库存管理、营业管理、基础档案分组的模块列表
     *
     * @param context activity
     * @return 模块集合
     */
    public static List<ModuleWrapper> buildModulesWithAll(Activity context) {
        // Builds the same three groups, in the same order, as buildAllModules.
        List<ModuleWrapper> extras = new ArrayList<>();
        if (!IconHelper.primaryActionKeys.isEmpty()) {
            extras.add(new ModuleWrapper(true, "库存管理"));
            for (String stockManagement : IconHelper.primaryActionKeys) {
                extras.add(new ModuleWrapper(ModuleBean.newInstance(stockManagement)));
            }
        }

        if (!IconHelper.shopActionKeys.isEmpty()) {
            extras.add(new ModuleWrapper(true, "营业管理"));
            for (String businessManagement : IconHelper.shopActionKeys) {
                extras.add(new ModuleWrapper(ModuleBean.newInstance(businessManagement)));
            }
        }

        if (!IconHelper.basisActionKeys.isEmpty()) {
            extras.add(new ModuleWrapper(true, "基础档案"));
            for (String fileManagement : IconHelper.basisActionKeys) {
                extras.add(new ModuleWrapper(ModuleBean.newInstance(fileManagement)));
            }
        }

        //更新权限
        for (ModuleWrapper extra : extras) {
            ModuleBean t = extra.t;
            if (t == null) continue;
            t.setRight(AllActionActivity.checkModuleAccess(t, false, context));
        }
        AllActionActivity.filterVisibleModules(extras);
        return extras;
    }

    /**
     * 返回快捷模块列表
     *
     * @param context activity
     * @return 快捷权限的模块集合
     */
    public static List<ModuleWrapper> buildExtraModules(Activity context) {
        // Flat list from IconHelper.homeActionKeys with no headers; it is empty when that
        // collection is empty.
        List<ModuleWrapper> extras = new ArrayList<>();
        if (CommonUitls.isCollectionEmpty(IconHelper.homeActionKeys)) return extras;
        for (String module : IconHelper.homeActionKeys) {
            extras.add(new ModuleWrapper(ModuleBean.newInstance(module)));
        }
        //更新权限
        for (ModuleWrapper extra : extras) {
            ModuleBean t = extra.t;
            if (t == null) continue;
            t.setRight(AllActionActivity.checkModuleAccess(t, false, context));
        }
        AllActionActivity.filterVisibleModules(extras);
        return extras;
    }

    /**
     * Unknown scenes fall back to the yingyezhong background, which is also the value mapped for
     * that key.
     */
    public static Integer getSceneIcon(String scene) {
        return sceneIcons.containsKey(scene)
                ? sceneIcons.get(scene)
                : R.drawable.bg_scene_yingyezhong;
    }

    /**
     * Unknown weather keys get the moren drawable, the same resource the "moren" key maps to.
     */
    public static Integer getWeatherIcon(String weather) {
        return weatherIcons.containsKey(weather)
                ? weatherIcons.get(weather)
                : R.drawable.moren;
    }

    /**
     * Declared before the static block; static initializers run in textual order, so both maps
     * exist when the block fills them.
     */
    @NonNull
    private static final Map<String, Integer> sceneIcons = new HashMap<>();
    @NonNull
    private static final Map<String, Integer> weatherIcons = new HashMap<>();

    /**
     * Same key test as hasAction, kept private for the guards in the is- and icon helpers.
     */
    private static boolean containsAction(String action) {
        return IconHelper.actionsByKey.containsKey(action);
    }

    static {
        sceneIcons.put("yingyeqian", R.drawable.bg_scene_yingyeqian);
        sceneIcons.put("yingyezhong", R.drawable.bg_scene_yingyezhong);
        sceneIcons.put("yingyehou", R.drawable.bg_scene_yingyehou);
        sceneIcons.put("yewan", R.drawable.bg_scene_yewan);
        sceneIcons.put("xiawucha", R.drawable.bg_scene_xiawucha);
        sceneIcons.put("changjing", R.drawable.bg_scene_changjing);
        sceneIcons.put("duizhang", R.drawable.bg_scene_duizhang);
        sceneIcons.put("wanshang", R.drawable.bg_scene_wanshang);
        sceneIcons.put("wucan", R.drawable.bg_scene_wucan);
        sceneIcons.put("qingjie", R.drawable.bg_scene_qingjie);
        sceneIcons.put("zaoshang", R.drawable.bg_scene_zaoshang);

        weatherIcons.put("baoxue", R.drawable.baoxue);
        weatherIcons.put("baoyu", R.drawable.baoyu);
        weatherIcons.put("bingbao", R.drawable.bingbao);
        weatherIcons.put("daxue", R.drawable.daxue);
        weatherIcons.put("dayu", R.drawable.dayu);
        weatherIcons.put("duoyun", R.drawable.duoyun);
        weatherIcons.put("duoyunzhuanqing", R.drawable.duoyunzhuanqing);
        weatherIcons.put("feng", R.drawable.feng);
        weatherIcons.put("leizhenxue", R.drawable.leizhenxue);
        weatherIcons.put("leizhenyu", R.drawable.leizhenyu);
        weatherIcons.put("moren", R.drawable.moren);
        weatherIcons.put("qingtian", R.drawable.qingtian);
        weatherIcons.put("shachen", R.drawable.shachen);
        weatherIcons.put("shachenbao", R.drawable.shachenbao);
        weatherIcons.put("taifeng", R.drawable.taifeng);
        weatherIcons.put("wu", R.drawable.wu);
        weatherIcons.put("wumai", R.drawable.wumai);
        weatherIcons.put("xiaoxue", R.drawable.xiaoxue);
        weatherIcons.put("xiaoyu", R.drawable.xiaoyu);
        weatherIcons.put("yejianzhuanduoyun", R.drawable.yejianzhuanduoyun);
        weatherIcons.put("yujiaxue", R.drawable.yujiaxue);
        weatherIcons.put("zhongxue", R.drawable.zhongxue);
        weatherIcons.put("zhongyu", R.drawable.zhongyu);
    }
}
