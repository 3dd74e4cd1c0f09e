/*
 * Shows a searchable, paged list of drivers for the status passed in the fragment arguments, and
 * opens a detail screen when a row is tapped. Pull-down, the search icon, the keyboard search
 * action and a posted RefreshTmsDriverListEvent all call presenter.refresh with the trimmed query
 * and status, while pull-up calls loadMore. The presenter answers through showDrivers, which
 * replaces the rows, or appendDrivers, which adds rows, and then setHasMore. setHasMore ends the
 * pull animation and decides whether pull-up stays enabled. initViews creates the presenter and
 * views, so it has to run before initData or any event that reaches the presenter.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.drivermanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshTmsDriverListEvent;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListRes;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 司机管理 列表
 */

public class DriverManagerFragment extends BaseLazyFragment implements DriverManagerContract.IDriverManagerView,
        View.OnClickListener {

    private Context context;
    private View rootView;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private EditText queryEditText;
    private DriverListAdapter adapter;

    private DriverManagerContract.IDriverManagerPresenter presenter;
    /**
     * Filter sent with every request. It is read once from the arguments and falls back to 1 when
     * the key is missing.
     */
    private int status;

    private void initView() {
        pullToRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.refresh_list_view);
        pullToRefreshListView.setOnRefreshListener(new RefreshListener());
        // Pull-up starts disabled and is only turned on by setHasMore once a response says another
        // page may exist.
        pullToRefreshListView.setLoadMore(false);
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reading the item through the clicked view's own adapter keeps position i aligned
                // with any header rows the list adds. Reading it from the list directly would not.
                TmsDriverListRes res = (TmsDriverListRes) adapterView.getAdapter().getItem(i);
                Intent intent = new Intent(context, DriverManagerDetailActivity.class);
                intent.putExtra("come_from", 100002);
                intent.putExtra("driver_id", res.getId());
                startActivity(intent);
            }
        });
        queryEditText = (EditText) rootView.findViewById(R.id.edt_queryCondition);
        ImageView searchImg = (ImageView) rootView.findViewById(R.id.iv_search);
        searchImg.setOnClickListener(this);
        // Only the search IME action reloads. Returning false leaves the event unconsumed, so the
        // editor's default handling still runs.
        queryEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.refresh(getQueryCondition(), status);
                }
                return false;
            }
        });
        // The adapter starts with an empty mutable list, so appendData can add rows even before
        // the first refresh.
        adapter = new DriverListAdapter(context, new ArrayList<TmsDriverListRes>());
        listView.setAdapter(adapter);
    }

    public static DriverManagerFragment newInstance(int status) {
        DriverManagerFragment fragment = new DriverManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Trimmed, so leading or trailing spaces do not change the query. Blank input becomes an empty
     * string.
     */
    private String getQueryCondition() {
        return queryEditText.getText().toString().trim();
    }


    @Override
    public void appendDrivers(List<TmsDriverListRes> drivers) {
        adapter.appendData(drivers);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // This ends the pull animation in either direction. The presenter calls setHasMore after
        // both successful and failed loads, so the spinner never stays up.
        pullToRefreshListView.onRefreshComplete();
        pullToRefreshListView.setLoadMore(hasMore);
    }

    @Override
    public void showDrivers(List<TmsDriverListRes> drivers) {
        // Replaces the adapter's list reference with the presenter's list. Later appendData calls
        // add into that same list object.
        adapter.refresh(drivers);
    }

    @Override
    protected void initData() {
        presenter.refresh(getQueryCondition(), status);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        context = getContext();
        rootView = View.inflate(context, R.layout.fragment_tms_driver_manager, null);

        status = getArguments().getInt("status", 1);
        // Each fragment gets its own presenter, so its paging state is not shared with other
        // driver lists.
        presenter = DriverManagerPresenter.newInstance();
        presenter.register(this);

        initView();
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                presenter.refresh(getQueryCondition(), status);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters as the view is torn down, which pairs with the guarded register in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTmsDriverListEvent event) {
        presenter.refresh(getQueryCondition(), status);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard is needed because EventBus rejects registering the same subscriber twice.
        // onStart can run again while the fragment is still registered, for example when coming
        // back from the detail activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private class DriverListAdapter extends CommonAdapter<TmsDriverListRes> {

        public DriverListAdapter(Context context, List<TmsDriverListRes> datas) {
            super(context, R.layout.item_tms_driver_manage_list, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, TmsDriverListRes tmsDriverListRes, int position) {
            viewHolder.setText(R.id.txt_driverName, tmsDriverListRes.getDriverName());
            // An empty or null phone number is shown as "--" rather than as a blank label.
            String phoneNum = "手机号码：" +
                    (TextUtils.isEmpty(tmsDriverListRes.getMobilePhone()) ? "--" : tmsDriverListRes.getMobilePhone());
            viewHolder.setText(R.id.txt_mobilePhone, phoneNum);
            viewHolder.setText(R.id.txt_carrierCompanyName, "承运商：" + tmsDriverListRes.getCarrierCompanyName());
            viewHolder.setText(R.id.txt_driverClass, "准驾车型：" + tmsDriverListRes.getDriverClass());
        }


        /**
         * Skipped when mDatas is null. This can happen if refresh was given a null list, and
         * appends are then dropped until a refresh with a non-null list.
         */
        public void appendData(List<TmsDriverListRes> datas) {
            if (mDatas != null) {
                mDatas.addAll(datas);
                notifyDataSetChanged();
            }
        }

        public void refresh(List<TmsDriverListRes> datas) {
            mDatas = datas;
            notifyDataSetChanged();
        }
    }

    /**
     * OnRefreshListener2 gives separate callbacks for each pull direction. Down restarts at page
     * one, and up requests the next page.
     */
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            presenter.refresh(getQueryCondition(), status);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            presenter.loadMore(getQueryCondition(), status);
        }
    }
}
