/*
 * Builds the module list once from ActionHelper and drops the header entries, so only tiles
 * remain, shown in a four-column grid. Each text change trims the text and gives the adapter a
 * freshly filtered list, leaving the full list untouched. A tap opens the item from the adapter's
 * current data, so the position always matches the filtered list.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.standardmain.ModuleAdapter;
import com.pelvatix.supplychain.mendianbao.util.ActionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the modules of the standard home by name; a tapped module opens as from the home grid.
 */
public class SearchActionActivity extends BaseLoadActivity {
    /**
     * The full list, filled once in onCreate; every search filters from it.
     */
    private final List<AllActionActivity.ModuleWrapper> modules = new ArrayList<>();
    private ModuleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_action);
        for (AllActionActivity.ModuleWrapper wrapper : ActionHelper.buildAllModules(this)) {
            if (!wrapper.isHeader) modules.add(wrapper);
        }
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Given a copy, so the adapter's data is a separate list from modules.
        adapter = new ModuleAdapter(new ArrayList<>(modules));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((a, view, position) ->
                AllActionActivity.openModule(adapter.getItem(position), SearchActionActivity.this));
        findView(R.id.txt_cancel).setOnClickListener(v -> finish());
        EditText searchEdit = findView(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.setNewData(filter(modules, s.toString().trim()));
            }
        });
    }

    /**
     * The modules whose name contains the key; an empty key keeps them all.
     */
    static List<AllActionActivity.ModuleWrapper> filter(List<AllActionActivity.ModuleWrapper> modules, String key) {
        List<AllActionActivity.ModuleWrapper> result = new ArrayList<>();
        for (AllActionActivity.ModuleWrapper module : modules) {
            // A case-sensitive substring match: key "an" matches "Plan" but not "AN". Modules with
            // a null name show only when the key is empty.
            if (TextUtils.isEmpty(key) || (module.t.getName() != null && module.t.getName().contains(key))) {
                result.add(module);
            }
        }
        return result;
    }

    @Override
    public String getPageName() {
        return "搜索应用";
    }
}
