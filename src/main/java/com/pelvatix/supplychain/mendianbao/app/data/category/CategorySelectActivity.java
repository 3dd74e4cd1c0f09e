/*
 * Reuses the retail category picker unchanged, giving it only its own page name, page ID and a
 * start helper.
 */
package com.pelvatix.supplychain.mendianbao.app.data.category;

import android.app.Activity;
import android.content.Intent;

import com.pelvatix.supplychain.mendianbao.ris.inventory.add.category.RisCategorySelectActivity;

/**
 * 选择分类: opened from the add-inventory screen, it is the retail category picker, which hands the
 * ticked categories back as a sticky AddGoodsEvent.
 */
public class CategorySelectActivity extends RisCategorySelectActivity {

    /**
     * Starts the picker with a plain intent that carries no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CategorySelectActivity.class));
    }

    @Override
    public String getPageName() {
        return "选择分类";
    }

    @Override
    public String getPageID() {
        return "CategorySelectActivity";
    }
}
