/*
 * Maps an income or expense category to its list, title, normal and selected icons and its color,
 * as one IconBean. A single eagerly built instance hands out one shared bean whatever name it is
 * asked for.
 */
package com.pelvatix.supplychain.mendianbao.manager;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.pelvatix.supplychain.mendianbao.R;

/**
 * 收支类别的图标与颜色。类别名称来自服务端字典，每个类别用同一套图标。
 */
public class AccountIconManager {

    private static final AccountIconManager INSTANCE = new AccountIconManager();

    private final IconBean defaultBean = new IconBean(R.drawable.account_icon_normal,
            R.drawable.account_icon_selected, R.color.account_icon_color);

    private AccountIconManager() {
    }

    public static AccountIconManager getInstance() {
        return INSTANCE;
    }

    /**
     * The icons of a category by its name or code.
     */
    public IconBean getBean(String name) {
        // The name is never read: every category, and a null name, gets the same defaultBean
        // instance.
        return defaultBean;
    }

    /**
     * 一个类别的图标：列表图标（iconRes、iconResId）、标题图标、选中与未选中图标，以及主色。
     */
    public static class IconBean {
        @DrawableRes
        public final int iconRes;
        @DrawableRes
        public final int iconResId;
        @DrawableRes
        public final int titleIcon;
        @DrawableRes
        public final int normalIcon;
        @DrawableRes
        public final int selectedIcon;
        @ColorRes
        private final int colorRes;

        /**
         * iconRes, iconResId and normalIcon all take normalIcon, and titleIcon takes selectedIcon,
         * so three resources fill six fields.
         */
        IconBean(@DrawableRes int normalIcon, @DrawableRes int selectedIcon, @ColorRes int colorRes) {
            this.iconRes = normalIcon;
            this.iconResId = normalIcon;
            this.titleIcon = selectedIcon;
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.colorRes = colorRes;
        }

        public int getColorRes() {
            return colorRes;
        }
    }
}
