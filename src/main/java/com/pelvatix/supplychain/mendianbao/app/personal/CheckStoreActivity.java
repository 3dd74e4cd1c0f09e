/*
 * Builds the org list by hand inside a LinearLayout: each group from the presenter becomes a title
 * row followed by one tappable row per store. Trimmed search text goes to the presenter on every
 * change, and each answer arrives through showStoreGroups, which rebuilds the whole list. A tap
 * hands the store to the presenter, and its success callback closes the screen.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.CheckStoreData;

import java.util.List;

/**
 * 切换门店: the user's orgs in groups (集团, 品牌, 门店, 配送中心) from {@link CheckStorePresenter}, with a
 * search; choosing one switches the org and returns RESULT_OK to the personal page.
 */
public class CheckStoreActivity extends BaseLoadActivity implements CheckStoreContract.ICheckStoreView {

    private CheckStoreContract.ICheckStorePresenter presenter;
    private LinearLayout storeList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_store);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("切换门店");
        toolbar.showLeft(v -> finish());
        storeList = findView(R.id.ll_store_list);
        EditText search = findView(R.id.edt_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including an empty text, so clearing the box asks the
                // presenter again with an empty keyword.
                presenter.search(s.toString().trim());
            }
        });
        // The watcher above reads presenter only when the text changes, and that comes after this
        // assignment.
        presenter = CheckStorePresenter.create();
        presenter.register(this);
        presenter.start();
    }

    @Override
    public void showStoreGroups(List<CheckStoreData> groups) {
        // Old rows are removed first, so each answer replaces the list, and a null answer leaves
        // it empty.
        storeList.removeAllViews();
        if (groups == null) {
            return;
        }
        for (CheckStoreData group : groups) {
            TextView title = new TextView(this);
            // Padding is given in pixels, not dp, and store rows are indented more than group
            // titles.
            title.setPadding(32, 24, 32, 8);
            title.setText(group.getTitle());
            storeList.addView(title);
            for (ShopBean store : group.getList()) {
                TextView item = new TextView(this);
                item.setPadding(48, 24, 32, 24);
                item.setText(store.getOrgName());
                // Each row's listener captures its own store, so a tap switches to that store even
                // after later searches.
                item.setOnClickListener(v -> presenter.switchStore(store));
                storeList.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    public void onSwitchSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
