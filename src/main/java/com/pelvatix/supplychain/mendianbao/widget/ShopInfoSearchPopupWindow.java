/*
 * Holds the full item list and a filtered list that backs the list view: refreshListView replaces
 * the full list and each change of the search box updates the keyword, both then running filter,
 * which rebuilds the shown list from the names. A tap on a row closes the window and hands the
 * item to the select listener, and a tap above the list area closes it with no choice.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ListView;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.AreaInfoResp;
import com.pelvatix.supplychain.mendianbao.model.CityInfoResp;
import com.pelvatix.supplychain.mendianbao.model.CuisineInfoResp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店信息的下拉选择（城市、区域、菜系），带搜索框：只列出名称含搜索词的项，点一项即选中并关闭。
 */
public class ShopInfoSearchPopupWindow<T> extends BaseShadowPopupWindow {
    /**
     * Every item from the last refreshListView, kept so the filter can widen again when the
     * keyword gets shorter.
     */
    private final List<T> allItems = new ArrayList<>();
    /**
     * The adapter was given this same list object, so it is only ever cleared and refilled, never
     * replaced.
     */
    private final List<T> shownItems = new ArrayList<>();
    private final ItemAdapter adapter;
    private final View rootView;
    private OnSelectListener<T> selectListener;
    /**
     * Starts empty, so the first refresh shows every item.
     */
    private String keyword = "";

    public interface OnSelectListener<T> {
        void onSelectItem(T data);
    }

    public ShopInfoSearchPopupWindow(Activity context) {
        super(context);
        rootView = View.inflate(context, R.layout.window_shop_info_search, null);
        setContentView(rootView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.BasePopupAnimation);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        ListView listView = rootView.findViewById(R.id.list_view);
        adapter = new ItemAdapter();
        listView.setAdapter(adapter);
        // The position indexes the filtered list, because that is what the adapter shows.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (selectListener != null) selectListener.onSelectItem(shownItems.get(position));
        });
        EditText search = rootView.findViewById(R.id.edt_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is trimmed, so spaces alone show the whole list.
                keyword = s.toString().trim();
                filter();
            }
        });
        // A tap above the list closes the window.
        rootView.setOnTouchListener((v, event) -> {
            // Only a finger lifted above the top of the list panel closes the window; returning
            // true swallows every touch on the background.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && event.getY() < rootView.findViewById(R.id.pop_layout).getTop()) {
                dismiss();
            }
            return true;
        });
    }

    public void refreshListView(List<T> list) {
        allItems.clear();
        // A null list empties the window.
        if (list != null) allItems.addAll(list);
        filter();
    }

    public void setSelectListener(OnSelectListener<T> selectListener) {
        this.selectListener = selectListener;
    }

    private void filter() {
        shownItems.clear();
        for (T item : allItems) {
            // Matching is a case-sensitive substring test, so "an" matches "Xi'an" but "AN" does
            // not.
            if (keyword.isEmpty() || nameOf(item).contains(keyword)) shownItems.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    private static String nameOf(Object item) {
        // Items of any other type get an empty name: they are listed only while the keyword is
        // empty and show a blank row.
        String name = null;
        if (item instanceof CityInfoResp) {
            name = ((CityInfoResp) item).getCityName();
        } else if (item instanceof AreaInfoResp) {
            name = ((AreaInfoResp) item).getAreaName();
        } else if (item instanceof CuisineInfoResp) {
            name = ((CuisineInfoResp) item).getCuisineName();
        }
        return name == null ? "" : name;
    }

    private class ItemAdapter extends CommonAdapter<T> {
        ItemAdapter() {
            // mActivity comes from the base popup window, and the adapter shares shownItems as its
            // data.
            super(mActivity, R.layout.item_store, shownItems);
        }

        @Override
        protected void convert(ViewHolder holder, T item, int position) {
            holder.setText(R.id.store_name, nameOf(item));
        }
    }
}
