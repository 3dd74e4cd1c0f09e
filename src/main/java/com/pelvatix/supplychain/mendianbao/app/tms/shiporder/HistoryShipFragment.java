/*
 * Shows the paged list of shipped orders with pull-down refresh, pull-up load more, keyword
 * search, and a tap that opens an order's detail screen. Every user action passes the stored date
 * range and the trimmed search text to the presenter. The presenter's callbacks reach
 * adapter.setOrders on refresh and adapter.addOrders on load more. The date range comes from a
 * sticky ShipOrderEvent, and EventBus only delivers while the fragment is started, because it
 * registers in onStart and unregisters in onStop.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.shiporder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvatix.supplychain.base.BaseLoadFragment;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshShipOrderEvent;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.ShipOrderEvent;
import com.pelvatix.supplychain.mendianbao.model.tms.ShipOrderListRes;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryShipFragment extends BaseLoadFragment implements HistoryShipContract.IHistoryShipView, View.OnClickListener {
    private Context context;
    private HistoryShipContract.IHistoryShipPresenter presenter;
    private PullToRefreshListView refreshListView;
    private ListView listView;
    private ShipOrderAdapter adapter;
    private EditText searchEditText;
    private ImageView searchImage;
    /**
     * Stay null until a ShipOrderEvent arrives; until then the presenter sends empty date filters.
     */
    private Date startDate;
    private Date endDate;

    /**
     * Pulling down restarts from page one and pulling up asks for the next page, both with the
     * current search text.
     */
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            presenter.refreshOrders(startDate, endDate, searchEditText.getText().toString().trim());
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            presenter.loadMoreOrders(startDate, endDate, searchEditText.getText().toString().trim());
        }
    }

    private void initView(View v) {
        refreshListView = v.findViewById(R.id.refresh_list_view);
        refreshListView.setOnRefreshListener(new RefreshListener());
        listView=refreshListView.getRefreshableView();
        // Load more stays off until onLoadComplete reports a full page, so pull-up cannot fire
        // before the first results arrive.
        refreshListView.setLoadMore(false);
        searchEditText = v.findViewById(R.id.edt_deliveryNo);
        searchImage = v.findViewById(R.id.iv_search);
        searchImage.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShipOrderListRes order = (ShipOrderListRes) parent.getAdapter().getItem(position);
                Intent intent = new Intent(context,ShipOrderDetailActivity.class);
                // The detail screen gets currentTask "2" plus the order's package number, id and
                // status text.
                intent.putExtra("currentTask","2");
                intent.putExtra("packageNo",order.getPackageNo());
                intent.putExtra("id",order.getId());
                intent.putExtra("status",order.getStatusStr());
                startActivity(intent);
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.refreshOrders(startDate,endDate,searchEditText.getText().toString().trim());
                }
                // Returning false leaves the key event to the editor's default handling after the
                // search is started.
                return false;
            }
        });
    }

    private void initData() {
        adapter = new ShipOrderAdapter(context, new ArrayList<>());
        listView.setAdapter(adapter);
    }

    @Override
    public void showOrders(List<ShipOrderListRes> data) {
        // Load-more pages arrive here from the presenter and are added to the adapter.
        adapter.addOrders(data);
    }

    @Override
    public void onLoadComplete(boolean hasNext) {
        refreshListView.onRefreshComplete();
        // hasNext turns pull-up loading on or off for the next page.
        refreshListView.setLoadMore(hasNext);
    }

    @Override
    public void appendOrders(List<ShipOrderListRes> data) {
        // Refresh results arrive here and are passed to adapter.setOrders.
        adapter.setOrders(data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                presenter.refreshOrders(startDate,endDate,searchEditText.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = HistoryShipPresenter.newInstance();
        // The presenter is bound in onCreate, before any view exists; its first load waits for
        // onResume.
        presenter.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        View view = View.inflate(context, R.layout.fragment_tms_history_ship, null);
        initView(view);
        initData();
        return view;
    }

    @Subscribe
    public void onEvent(RefreshShipOrderEvent event) {
        // Puts the list into its refreshing state in response to the event.
        refreshListView.setRefreshing(true);
    }

    @Subscribe(sticky = true)
    public void onEvent(ShipOrderEvent event) {
        // Removing the sticky event stops it from being delivered again when the fragment
        // registers again in onStart.
        EventBus.getDefault().removeStickyEvent(event);
        // Dates arrive as yyyyMMdd strings and are kept, so later pulls and searches reuse the
        // same range.
        startDate=CalendarUtils.parseDate(event.getmStartDate(),"yyyyMMdd");
        endDate=CalendarUtils.parseDate(event.getmEndDate(),"yyyyMMdd");
        presenter.refreshOrders(startDate,endDate,searchEditText.getText().toString().trim());
    }

    @Override
    public void onResume() {
        super.onResume();
        // start only loads on its first call, so later resumes do not reload the list.
        if (null == presenter) return;
        presenter.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
