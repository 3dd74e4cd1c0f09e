/*
 * Turns a tap on a grid item into navigation: the item at the tapped position is read from the
 * adapter, then either the editor screen is started with the extra TYPE set to EDIT, or the item
 * is handed to AllActionActivity.openModule with this activity as the context.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.util.encryption.Utils;

/**
 * Opens the tapped module of a module grid; the "更多" tile opens the module editor.
 */
public class ModuleDragItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final Activity activity;

    public ModuleDragItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!Utils.allowRequest()) return;
        AllActionActivity.ModuleWrapper entity = (AllActionActivity.ModuleWrapper) adapter.getItem(position);
        // The cast above requires every adapter item to be a ModuleWrapper, or it throws
        // ClassCastException; a null item at the position is ignored.
        if (entity == null) return;
        // TextUtils.equals counts a null filter as no match, so an item without a filter goes to
        // openModule.
        if (TextUtils.equals(entity.t.getFilter(), "AllAction")) {
            Intent intent = new Intent(activity, AllActionActivity.class);
            intent.putExtra("TYPE", "EDIT");
            activity.startActivity(intent);
        } else {
            AllActionActivity.openModule(entity, activity);
        }
    }
}
