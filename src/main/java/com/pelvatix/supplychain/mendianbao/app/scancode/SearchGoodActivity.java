/*
 * Lets the user pick one check-in goods from the list passed in, narrowing it as they type, and
 * returns the pick. The full list stays in the goods field while the adapter shows a filtered
 * list. Every text change rebuilds that list from the full one, and a row tap sets result code 200
 * with the item and closes.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索品项: picks one goods of the check-in list handed in ("goodlist") by name, code or mnemonic
 * code; the pick goes back under "barcode" with result code 200.
 */
public class SearchGoodActivity extends BaseLoadActivity {

    /**
     * The full source list, never filtered, so clearing the search brings every row back.
     */
    private List<ShopCheckIn> goods;
    private BaseQuickAdapter<ShopCheckIn, BaseViewHolder> adapter;

    @Override
    public String getPageName() {
        return "搜索品项";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_good);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("搜索品项");
        toolbar.showLeft(v -> finish());
        goods = (List<ShopCheckIn>) getIntent().getSerializableExtra("goodlist");
        // A missing extra gives an empty list, so the page opens with no rows instead of failing.
        if (goods == null) goods = new ArrayList<>();
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration());
        // The adapter gets its own list, so its setNewData calls never change goods.
        adapter = new BaseQuickAdapter<ShopCheckIn, BaseViewHolder>(R.layout.item_scan_list_line, new ArrayList<>(goods)) {
            @Override
            protected void convert(BaseViewHolder helper, ShopCheckIn item) {
                helper.setText(R.id.txt_name, item.getGoodsName())
                        .setText(R.id.txt_desc, item.getGoodsCode() + "  " + (item.getGoodsDesc() == null ? "" : item.getGoodsDesc()));
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The ShopCheckIn is put as a Parcelable under "barcode"; the caller must check for
            // code 200, not RESULT_OK.
            setResult(200, new Intent().putExtra("barcode", (Parcelable) adapter.getItem(position)));
            finish();
        });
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
                // Runs on every edit with the trimmed text, so spaces around the key are ignored.
                filter(s.toString().trim());
            }
        });
    }

    private void filter(String key) {
        List<ShopCheckIn> found = new ArrayList<>();
        for (ShopCheckIn item : goods) {
            // An empty key keeps every row; otherwise a row stays if its name, code or mnemonic
            // code holds the key, so key "ab" keeps code "AB12".
            if (TextUtils.isEmpty(key) || contains(item.getGoodsName(), key) || contains(item.getGoodsCode(), key)
                    || contains(item.getGoodsMnemonicCode(), key)) {
                found.add(item);
            }
        }
        adapter.setNewData(found);
    }

    /**
     * A case-insensitive substring test; a null field never matches.
     */
    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase().contains(key.toLowerCase());
    }
}
