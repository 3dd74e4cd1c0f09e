/*
 * Offers a popup choice between two scan modes and remembers the choice in GlobalPreference under
 * one key; scan-and-add is the default when nothing is stored. The stored value is the option's
 * label text itself, and both isScanOnlyMode and the window compare it against these constants.
 * Any stored value other than SCAN_ONLY therefore counts as scan-and-add, so editing a label
 * changes which stored values match.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.task.detail.scan;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.widget.BasePopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.inspection.UnitSelectWindow;
import com.pelvatix.supplychain.mendianbao.model.Dict;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码方式选择弹窗
 */

public class ScanTypeSelectWindow extends BasePopupWindow {
    private static final String SCAN_TYPE_SELECT = "SCAN_TYPE_SELECT";
    private static final String SCAN_AND_ADD = "扫码识别品项且数量自动+1";
    private static final String SCAN_ONLY = "扫码只识别品项";

    /**
     * The preference is read on each call rather than cached, so a choice made in the window
     * applies from the next check.
     */
    public static boolean isScanOnlyMode() {

        return TextUtils.equals(SCAN_ONLY,
                GlobalPreference.getParam(SCAN_TYPE_SELECT, SCAN_AND_ADD));
    }

    public ScanTypeSelectWindow(Activity activity) {
        super(activity);
        initView();
    }

    private void initView() {
        View inflate = View.inflate(mActivity, R.layout.window_unit_select, null);
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        List<Dict> list = new ArrayList<>();
        Dict scanAndAdd = new Dict();
        scanAndAdd.setDictName(SCAN_AND_ADD);
        Dict scanOnly = new Dict();
        scanOnly.setDictName(SCAN_ONLY);
        list.add(scanAndAdd);
        list.add(scanOnly);
        // The check state is set once here from the stored preference; later changes are made only
        // by the click handler below.
        if (((String) GlobalPreference.getParam(SCAN_TYPE_SELECT, SCAN_AND_ADD)).equals(SCAN_ONLY)) {
            scanOnly.setChecked(true);
            scanAndAdd.setChecked(false);
        } else {
            scanAndAdd.setChecked(true);
            scanOnly.setChecked(false);
        }
        UnitSelectWindow.ListAdapter adapter = new UnitSelectWindow.ListAdapter(list);
        recyclerView.setAdapter(adapter);
        // A click unchecks every option, checks the clicked one, saves its label as the mode,
        // redraws the list and closes the popup. Any label other than SCAN_AND_ADD is saved as
        // SCAN_ONLY.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Dict item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            if (!CommonUitls.isCollectionEmpty(list)) {
                for (Dict dict : list) {
                    dict.setChecked(false);
                }
            }
            item.setChecked(true);
            if (item.getDictName().equals(SCAN_AND_ADD)) {
                GlobalPreference.putParam(SCAN_TYPE_SELECT, SCAN_AND_ADD);
            } else {
                GlobalPreference.putParam(SCAN_TYPE_SELECT, SCAN_ONLY);
            }
            adapter.notifyDataSetChanged();
            dismiss();

        });
    }

}
