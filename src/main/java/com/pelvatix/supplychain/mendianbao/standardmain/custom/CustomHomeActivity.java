/*
 * Lets the user choose which modules and data tools the standard home shows, then saves those
 * choices for the account. onCreate fills two four-column grids, one from the module wrappers with
 * their header rows removed and one from AllActionActivity's tool list, and then calls
 * loadHomePage to mark what the account has already saved. A tap flips one wrapper's select flag
 * in place. save reads the same flags back, joins module filters and tool keys with commas into a
 * FUNCTION record and a SMALL_TOOLS record, and sends both. On success the screen returns
 * RESULT_OK and closes. The wrappers hold the only state that the grids, the load and the save
 * share.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.custom;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.model.AccountPageInfoReq;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.util.ActionHelper;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 定制首页: picks the modules ("function") and the data tools ("smallTools") that the standard home
 * shows for this account, read with queryAccountPageRecords and saved with updateAccountPageInfo.
 */
public class CustomHomeActivity extends BaseLoadActivity {
    private final HomeRepository homeRepository = HomeRepository.getInstance();
    /**
     * Filled once in onCreate before moduleAdapter is built, and handed to that adapter as its
     * data. Flag changes on these items therefore show in the grid after a notify.
     */
    private final List<AllActionActivity.ModuleWrapper> modules = new ArrayList<>();
    /**
     * loadHomePage overwrites every tool's select flag once the account's records arrive.
     */
    private final List<AllActionActivity.ToolWrapper> tools = AllActionActivity.createToolList();
    private BaseQuickAdapter<AllActionActivity.ModuleWrapper, BaseViewHolder> moduleAdapter;
    private BaseQuickAdapter<AllActionActivity.ToolWrapper, BaseViewHolder> toolAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_home);
        Toolbar toolbar = findView(R.id.toolbar);
        toolbar.setTitle("定制首页");
        toolbar.showLeft(v -> finish());
        toolbar.hideSearchBar();
        toolbar.showRightTxt("保存", v -> save());

        // Section headers of the module list are left out: only modules can be picked.
        for (AllActionActivity.ModuleWrapper wrapper : ActionHelper.buildAllModules(this)) {
            if (!wrapper.isHeader) modules.add(wrapper);
        }
        moduleAdapter = new BaseQuickAdapter<AllActionActivity.ModuleWrapper, BaseViewHolder>(R.layout.item_custom_home, modules) {
            @Override
            protected void convert(BaseViewHolder helper, AllActionActivity.ModuleWrapper item) {
                helper.setText(R.id.txt_name, item.t.getName());
                helper.setVisible(R.id.img_select, item.isSelect());
            }
        };
        // position indexes modules directly, because the adapter was built on that same list.
        moduleAdapter.setOnItemClickListener((adapter, view, position) -> {
            AllActionActivity.ModuleWrapper item = modules.get(position);
            item.setSelect(!item.isSelect());
            // Only the tapped cell is rebound, so convert redraws its tick from the new flag.
            adapter.notifyItemChanged(position);
        });
        RecyclerView moduleList = findView(R.id.recycler_module);
        moduleList.setLayoutManager(new GridLayoutManager(this, 4));
        moduleAdapter.bindToRecyclerView(moduleList);

        toolAdapter = new BaseQuickAdapter<AllActionActivity.ToolWrapper, BaseViewHolder>(R.layout.item_custom_home, tools) {
            @Override
            protected void convert(BaseViewHolder helper, AllActionActivity.ToolWrapper item) {
                helper.setText(R.id.txt_name, item.getLabel());
                helper.setVisible(R.id.img_select, item.isSelect());
            }
        };
        toolAdapter.setOnItemClickListener((adapter, view, position) -> {
            AllActionActivity.ToolWrapper item = tools.get(position);
            item.setSelect(!item.isSelect());
            adapter.notifyItemChanged(position);
        });
        RecyclerView toolList = findView(R.id.recycler_tool);
        toolList.setLayoutManager(new GridLayoutManager(this, 4));
        toolAdapter.bindToRecyclerView(toolList);

        // Runs last, so both adapters already exist when onLoaded notifies them.
        loadHomePage();
    }

    /**
     * Builds the group and account part that both the query and the update carry. The group ID is
     * sent as a string.
     */
    private AccountPageInfoReq newReq() {
        AccountPageInfoReq req = new AccountPageInfoReq();
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setAccountID(UserConfig.getId());
        return req;
    }

    /**
     * Marks the modules and tools the account has saved, as the standard home reads them.
     */
    private void loadHomePage() {
        showLoading();
        homeRepository.queryAccountPageRecords(newReq(), new Callback<List<AccountPageInfoReq.RecordsBean>>() {
            @Override
            public void onLoaded(List<AccountPageInfoReq.RecordsBean> records) {
                hideLoading();
                List<String> functions = new ArrayList<>();
                List<String> smallTools = new ArrayList<>();
                // A null or empty record list leaves both lists empty, so every module and tool
                // ends up unselected.
                if (!CommonUitls.isCollectionEmpty(records)) {
                    for (AccountPageInfoReq.RecordsBean item : records) {
                        // A record with empty values is skipped, and its list keeps whatever value
                        // it had, which is empty unless an earlier record set it.
                        if (TextUtils.isEmpty(item.getParamValues())) continue;
                        if (TextUtils.equals(AccountPageInfoReq.RecordsBean.FUNCTION, item.getParamName())) {
                            // A value such as "a,b" becomes ["a","b"]. If several FUNCTION records
                            // arrive, the last non-empty one wins. split keeps spaces, so " b"
                            // would not match a filter "b".
                            functions = Arrays.asList(item.getParamValues().split(","));
                        } else if (TextUtils.equals(AccountPageInfoReq.RecordsBean.SMALL_TOOLS, item.getParamName())) {
                            smallTools = Arrays.asList(item.getParamValues().split(","));
                        }
                    }
                }
                // Each flag is set outright, not only switched on, so a choice missing from the
                // records is cleared.
                for (AllActionActivity.ModuleWrapper module : modules) {
                    // Matched by the module's filter, which is the same value save writes.
                    module.setSelect(functions.contains(module.t.getFilter()));
                }
                for (AllActionActivity.ToolWrapper tool : tools) {
                    tool.setSelect(smallTools.contains(tool.getKey()));
                }
                // The whole list is redrawn because any flag may have changed.
                moduleAdapter.notifyDataSetChanged();
                toolAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(UseCaseException e) {
                hideLoading();
                // On failure the flags stay as they were before the load.
                showDialog(e);
            }
        });
    }

    /**
     * Only selected items are joined, in list order. Both records are always sent, whatever the
     * selection, so the saved state is replaced as a whole.
     */
    private void save() {
        StringJoiner functions = new StringJoiner(",");
        for (AllActionActivity.ModuleWrapper module : modules) {
            if (module.isSelect()) functions.add(module.t.getFilter());
        }
        StringJoiner smallTools = new StringJoiner(",");
        for (AllActionActivity.ToolWrapper tool : tools) {
            if (tool.isSelect()) smallTools.add(tool.getKey());
        }
        AccountPageInfoReq req = newReq();
        List<AccountPageInfoReq.RecordsBean> records = new ArrayList<>();
        // For example, if the modules with filters "a" and "c" are picked, this gives "a,c", the
        // format loadHomePage splits.
        records.add(newRecord(AccountPageInfoReq.RecordsBean.FUNCTION, functions.toString()));
        records.add(newRecord(AccountPageInfoReq.RecordsBean.SMALL_TOOLS, smallTools.toString()));
        req.setRecords(records);
        showLoading();
        homeRepository.updateAccountPageInfo(req, new Callback<Object>() {
            @Override
            public void onLoaded(Object o) {
                hideLoading();
                ToastUtils.showSuccess(CustomHomeActivity.this, "保存成功");
                // RESULT_OK tells the caller the home's choices changed.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(UseCaseException e) {
                hideLoading();
                // On failure the screen stays open with the user's choices intact, so save can be
                // tapped again.
                showDialog(e);
            }
        });
    }

    /**
     * Builds one name/value pair of the account's page settings.
     */
    private static AccountPageInfoReq.RecordsBean newRecord(String name, String values) {
        AccountPageInfoReq.RecordsBean record = new AccountPageInfoReq.RecordsBean();
        record.setParamName(name);
        record.setParamValues(values);
        return record;
    }

    @Override
    public String getPageName() {
        return "定制首页";
    }
}
