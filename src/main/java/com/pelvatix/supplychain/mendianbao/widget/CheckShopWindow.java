/*
 * Popup that lists the current user's shops from UserConfig, highlights the shop of the current
 * org and reports the tapped shop through OnShopItemSelect. When the user has more than 10 shops,
 * a search field is shown. Each edit filters the full shop list by mnemonic code or name and swaps
 * the filtered list into the adapter. Item clicks read from the adapter's current list, so after a
 * search the position refers to the filtered results.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CommonUitls;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 查看组织
 */
public class CheckShopWindow extends BaseShadowPopupWindow {
    private View mRootView;
    private EditText mEdtSearch;
    private ShopBeanCommonAdapter mAdapter;

    private OnShopItemSelect mItemSelect;

    public CheckShopWindow(Activity activity) {
        super(activity);
        mRootView = View.inflate(activity, R.layout.window_check_and_search_store, null);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckShopWindow.this.dismiss();
            }
        });
        setContentView(mRootView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0000));
        initView();
    }

    private void initView() {
        mEdtSearch = mRootView.findViewById(R.id.edt_search);
        // Eleven or more shops show the search box. Ten or fewer, or a null list, hide it and
        // attach no watcher.
        if (UserConfig.getUser().getShops() != null && UserConfig.getUser().getShops().size() > 10) {
            mEdtSearch.setVisibility(View.VISIBLE);
            mEdtSearch.addTextChangedListener(new FilterTextWatcher());
        } else {
            mEdtSearch.setVisibility(View.GONE);
        }

        ListView listView = mRootView.findViewById(R.id.list_view);
        mAdapter = new ShopBeanCommonAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes before notifying the listener; the shop comes from the adapter's current
                // list, which may be the filtered one.
                CheckShopWindow.this.dismiss();
                if (mItemSelect != null) {
                    mItemSelect.onItemSelect(mAdapter.getItem(position));
                }
            }
        });
    }

    public void setItemSelect(OnShopItemSelect itemSelect) {
        this.mItemSelect = itemSelect;
    }

    /**
     * Starts on the user's full shop list; refresh replaces that list after each search.
     */
    private class ShopBeanCommonAdapter extends CommonAdapter<ShopBean> {

        ShopBeanCommonAdapter() {
            super(mActivity, R.layout.item_store, UserConfig.getUser().getShops());
        }

        @Override
        protected void convert(ViewHolder viewHolder, final ShopBean shopBean, int i) {
            viewHolder.setText(R.id.store_name, shopBean.getOrgName());
            TextView tv_name = viewHolder.getView(R.id.store_name);
            // The row whose org ID equals the one currently held by UserConfig is marked selected,
            // and every other row is unmarked.
            tv_name.setSelected(UserConfig.getOrgID() == shopBean.getOrgID());
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, since the user's shop list may be null.
            return mDatas == null ? 0 : mDatas.size();
        }


        public void refresh(List<ShopBean> shops) {
            this.mDatas = shops;
            notifyDataSetChanged();
        }
    }

    public interface OnShopItemSelect {
        void onItemSelect(ShopBean shop);
    }

    private class FilterTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Filtering always starts again from the full user shop list, so deleting characters
            // widens the results.
            if (mAdapter == null || CommonUitls.isCollectionEmpty(UserConfig.getUser().getShops())) {
                return;
            }
            List<ShopBean> filteredShops = new ArrayList<>();
            for (ShopBean shop : UserConfig.getUser().getShops()) {
                // This reads as (mnemonic non-empty and contains the text) or (name contains the
                // text), and matching is case-sensitive. For example, with the text "12" a shop
                // with mnemonic "A12" matches whatever its name is, and empty text matches every
                // shop.
                if (!TextUtils.isEmpty(shop.getOrgMnemonicCode()) && shop.getOrgMnemonicCode().contains(s.toString())
                        || shop.getOrgName().contains(s.toString())) {
                    filteredShops.add(shop);
                }
            }
            // refresh replaces the adapter's data and redraws the list.
            mAdapter.refresh(filteredShops);
        }
    }
}
