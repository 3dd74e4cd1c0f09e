/*
 * Lists goods close to their expiry date. The presenter is created with the FROM extra and holds
 * the request and the paging. The screen keeps only the sort order, which the presenter reads
 * through getSortOrder while loading. The filter window, the sort label and "more" each call
 * loadExpirationDates, and every result comes back through showList to replace the whole list.
 */
package com.pelvatix.supplychain.report.expiration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.model.ExpirationDateResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 临期报表: the goods whose shelf life ends soon, sorted by the days left when asked, filtered by
 * ExpirationDateSelectWindow. The "FROM" extra (set by the home stock widget) narrows the first
 * load to goods not yet expired over the last three months.
 */
@Route(path = "/report/expirationDate")
@PageName("临期报表")
public class ExpirationDateActivity extends BaseLoadActivity implements ExpirationDateContract.IReportInStockView, View.OnClickListener {

    private ExpirationDateContract.IReportInStockPresenter presenter;
    private ExpirationAdapter adapter;
    private TextView sortText;
    private TextView moreText;
    /**
     * "" (no sort), "1" (fewest days first) or "-1" (most days first).
     */
    private String sortOrder = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expiration_date);
        findView(R.id.txt_back).setOnClickListener(this);
        findView(R.id.txt_filter).setOnClickListener(this);
        sortText = findView(R.id.txt_sort);
        sortText.setOnClickListener(this);
        moreText = findView(R.id.txt_more);
        moreText.setOnClickListener(this);
        RecyclerView list = findView(R.id.list_data);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExpirationAdapter();
        list.setAdapter(adapter);

        // The extra is passed unchanged and is absent when the screen is opened from anywhere
        // else. The presenter is registered before start so its first result reaches this view.
        presenter = ExpirationDatePresenter.create(getIntent().getStringExtra("FROM"));
        presenter.register(this);
        presenter.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_back) {
            finish();
        } else if (id == R.id.txt_filter) {
            // A new window is built on every tap from the presenter's current request. The chosen
            // request is loaded from page one.
            ExpirationDateSelectWindow window = new ExpirationDateSelectWindow(this, presenter.getRequest());
            window.setListener(request -> presenter.loadExpirationDates(request, true, false));
            window.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
        } else if (id == R.id.txt_sort) {
            // no sort -> fewest days first -> most days first -> no sort
            if (TextUtils.isEmpty(sortOrder)) {
                sortOrder = "1";
                sortText.setText("剩余天数 ↑");
            } else if ("1".equals(sortOrder)) {
                sortOrder = "-1";
                sortText.setText("剩余天数 ↓");
            } else {
                sortOrder = "";
                sortText.setText("剩余天数");
            }
            // The request is reused, so only the new sortOrder changes this load, and it restarts
            // from page one.
            presenter.loadExpirationDates(presenter.getRequest(), true, false);
        } else if (id == R.id.txt_more) {
            // Fetches the next page with the same request and sort.
            presenter.loadExpirationDates(presenter.getRequest(), true, true);
        }
    }

    @Override
    public String getSortOrder() {
        return sortOrder;
    }

    @Override
    public void showList(List<ExpirationDateResp.ExpirationDateItem> list, boolean hasMore) {
        // Replaces the whole list with the result. The "more" label shows only while the presenter
        // reports further pages.
        adapter.setItems(list);
        moreText.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    private static class ExpirationAdapter extends RecyclerView.Adapter<ExpirationAdapter.ItemViewHolder> {
        private List<ExpirationDateResp.ExpirationDateItem> items = new ArrayList<>();

        void setItems(List<ExpirationDateResp.ExpirationDateItem> list) {
            // A null result becomes an empty list, so getItemCount and onBindViewHolder never read
            // null.
            items = list == null ? new ArrayList<ExpirationDateResp.ExpirationDateItem>() : list;
            notifyDataSetChanged();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_expiration_date, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            ExpirationDateResp.ExpirationDateItem item = items.get(position);
            holder.goodsNameText.setText(item.getGoodsName());
            holder.houseNameText.setText(item.getHouseName());
            // The amount is followed by its unit, for example "3" and "kg" give "3kg". A null unit
            // leaves the number alone.
            holder.remainText.setText(item.getRemainNumber() + (item.getStandardUnit() == null ? "" : item.getStandardUnit()));
            holder.expireDateText.setText(item.getExpireDate());
            holder.daysText.setText(item.getDays());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Finds each row's text views once, so rebinding a row only sets text.
         */
        static class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView goodsNameText;
            TextView houseNameText;
            TextView remainText;
            TextView expireDateText;
            TextView daysText;

            ItemViewHolder(View itemView) {
                super(itemView);
                goodsNameText = itemView.findViewById(R.id.txt_goods_name);
                houseNameText = itemView.findViewById(R.id.txt_house_name);
                remainText = itemView.findViewById(R.id.txt_remain);
                expireDateText = itemView.findViewById(R.id.txt_expire_date);
                daysText = itemView.findViewById(R.id.txt_days);
            }
        }
    }
}
