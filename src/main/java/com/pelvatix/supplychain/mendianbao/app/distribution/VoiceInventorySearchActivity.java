/*
 * Search screen that receives inventory details as a parcelable list under "goods". It shows their
 * names as checkbox rows, filters them by the toolbar search text and lets the user mark one. The
 * OK button returns the marked detail in a RESULT_OK intent under the same "goods" key. The mark
 * is stored on the detail objects themselves, which the full list and every filtered list share,
 * so it stays put while the filter changes.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.widget.MainOnVoiceClickListener;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@PageName("配送中心盘点品项搜索")
public class VoiceInventorySearchActivity extends BaseLoadActivity implements View.OnClickListener {
    private Context context;
    private Toolbar toolbar;
    private ListAdapter adapter;
    /**
     * Full list from the intent; each filter pass starts from it.
     */
    private ArrayList<InventoryDetail> details;

    private void initView() {
        toolbar = findView(R.id.toolbar);
        toolbar.showLeft(this);
        toolbar.setTitle("搜索品项");
        toolbar.setOnSearchbarChangeListener(new ToolBarOnSearchChangeListener());
        toolbar.getSearchView().addTextChangedListener(new SearchTextWatcher());
        // The search bar opens straight away, so text typed at once filters the list.
        toolbar.showSearch();
        toolbar.setOnVoiceClickListener(new MainOnVoiceClickListener(this));

        setOnClickListener(R.id.btn_ok, this);


        ListView lvData = findView(R.id.search_list_view);
        adapter = new ListAdapter(context, R.layout.item_goods, details);

        lvData.setAdapter(adapter);
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InventoryDetail detail = (InventoryDetail) parent.getAdapter().getItem(position);
                // position indexes the adapter's current, possibly filtered, list. Tapping the
                // marked row again unmarks it.
                adapter.setSelected(position, !detail.isSelect());
            }
        });
    }

    @Override
    public String getPageID() {
        return "VoiceInvSearchActivity";
    }

    @Override
    public String getPageName() {
        return "盘点品项搜索";
    }

    @Override
    public void onBackPressed() {
        // A first back press closes the open search bar; only a press with the bar closed leaves
        // the screen.
        if (toolbar.isShowSearch()) {
            toolbar.hideSearchBar();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_ok) {
            Bundle bundle = new Bundle();
            // getSelectedDetail can return null, in which case the result holds null under
            // "goods".
            bundle.putParcelable("goods", getSelectedDetail());
            Intent data = new Intent();
            data.putExtras(bundle);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inv_search_goods);
        details = getIntent().getParcelableArrayListExtra("goods");
        // finish() only schedules the close, so initView still runs; the adapter's getCount treats
        // a null list as empty.
        if (CommonUitls.isCollectionEmpty(details)) {
            ToastUtils.show(context, "没有品项数据");
            finish();
        }
        initView();
    }

    private class ToolBarOnSearchChangeListener implements Toolbar.OnSearchbarChangeListener {
        @Override
        public void onChange(boolean newSearchy) {
            // Opening the bar restores the full list; closing it keeps whatever list is shown.
            if (newSearchy) {
                adapter.refresh(details);
            }
        }
    }

    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Ignores text changes while the bar is hidden.
            if (!toolbar.isShowSearch()) {
                return;
            }

            List<InventoryDetail> filtered = new ArrayList<>();
            for (InventoryDetail detail : details) {
                // Case-sensitive substring match on the goods name. Empty text matches every
                // detail, so clearing the box restores the full list.
                if (detail.getGoodsName().contains(s)) {
                    filtered.add(detail);
                }
            }
            adapter.refresh(filtered);
        }

        @Override
        public void afterTextChanged(Editable s) {}
    }

    /**
     * Scans only the list currently shown, so it returns null when the filter hides the marked
     * detail. The first marked detail wins, and setSelected keeps at most one marked.
     */
    public InventoryDetail getSelectedDetail() {
        List<InventoryDetail> data = adapter.getData();
        for (InventoryDetail detail : data) {
            if (detail.isSelect()) {
                return detail;
            }
        }
        return null;
    }

    private class ListAdapter extends CommonAdapter<InventoryDetail> {

        ListAdapter(Context context, int layoutId, List<InventoryDetail> details) {
            super(context, layoutId, details);
        }

        /**
         * Each checkbox takes its checked state from the detail's own select flag.
         */
        @Override
        protected void convert(ViewHolder viewHolder, InventoryDetail goods, int position) {
            CheckBox checkBox = viewHolder.getView(R.id.goods_name);
            checkBox.setChecked(goods.isSelect());
            checkBox.setText(goods.getGoodsName());
        }

        /**
         * Clears every flag in the full list first, keeping at most one item selected at a
         * time.
         */
        void setSelected(int pos, boolean checked) {
            for (InventoryDetail detail : details) {
                detail.setSelect(false);
            }
            // pos refers to the shown list, while the clearing loop above covers the full list, so
            // a mark left on a hidden detail is removed too.
            InventoryDetail detail = getItem(pos);
            detail.setSelect(checked);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        public List<InventoryDetail> getData() {
            return mDatas;
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
            super.onViewHolderCreated(holder, itemView);
        }

        /**
         * Shows the given list as it is, without copying; a null list gives no rows through
         * getCount.
         */
        public void refresh(List<InventoryDetail> goods) {
            mDatas = goods;
            notifyDataSetChanged();
        }
    }
}
