/*
 * Shows one status tab of the vehicle list: the status given to newInstance is sent with every
 * presenter query, together with the trimmed search text. The search icon, the keyboard search
 * action, pull-down and RefreshTmsCarListEvent each reload the first page through loadCars, while
 * pull-up calls loadMoreCars. The presenter answers through showCars, appendCars and
 * setRefreshing. Tapping a row opens CarManagerDetailActivity for that car.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.carmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshTmsCarListEvent;
import com.pelvatix.supplychain.mendianbao.model.tms.CarListRes;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarManagerFragment extends BaseLazyFragment implements View.OnClickListener, CarManagerContract.ICarManagerView {

  private Context context;
  private View rootView;
  private PullToRefreshListView refreshListView;
  private ListView listView;
  private EditText queryCondition;
  private CarManagerContract.ICarManagerPresenter presenter;
  private int status;
  private CarListAdapter adapter;

  /**
   * Status travels in the fragment arguments so it survives recreation; initViews reads it back
   * with 1 as the default.
   */
  public static CarManagerFragment newInstance(int status) {
    CarManagerFragment carManagerFragment = new CarManagerFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("status", status);
    carManagerFragment.setArguments(bundle);
    return carManagerFragment;
  }

  @Override
  protected View initViews(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    context = getContext();
    rootView = View.inflate(context, R.layout.fragment_tms_car_manager, null);
    Bundle arguments = getArguments();
    status = arguments.getInt("status", 1);
    // The presenter is created and registered before initView, so the listeners set up there can
    // call it.
    presenter = CarManagerPresenter.newInstance();
    presenter.register(this);
    initView();
    return rootView;
  }

  @Override
  protected void initData() {

    presenter.loadCars(getQueryText(), status);
  }

  private void initView() {
    refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.refresh_list_view);
    refreshListView.setOnRefreshListener(new RefreshListener());
    // Load-more stays off until setRefreshing reports that more pages exist.
    refreshListView.setLoadMore(false);
    listView = refreshListView.getRefreshableView();
    listView.setDividerHeight(0);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, CarManagerDetailActivity.class);
        intent.putExtra("car_from", 100002);
        // The detail activity gets the tapped row's id as carId, plus the car_from value.
        intent.putExtra("carId", ((CarListRes) parent.getAdapter().getItem(position)).getId());
        startActivity(intent);
      }
    });

    queryCondition = (EditText) rootView.findViewById(R.id.edt_queryCondition);
    ImageView iv_search = (ImageView) rootView.findViewById(R.id.iv_search);
    iv_search.setOnClickListener(this);
    queryCondition.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3: IME search action
        if (actionId == 3) {

          presenter.loadCars(getQueryText(), status);

        }
        // Returning false lets the editor's default handling run after the search starts.
        return false;
      }
    });

    adapter = new CarListAdapter(context, new ArrayList<>());
    listView.setAdapter(adapter);
  }

  private String getQueryText() {
    return queryCondition.getText().toString().trim();
  }

  @Override
  public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.iv_search) {
      presenter.loadCars(getQueryText(), status);

    }
  }

  @Override
  public void showCars(List<CarListRes> records) {

    adapter.refresh(records);
  }


  @Override
  public void setRefreshing(boolean hasMore) {

    // Ends the pull spinner, and pull-up loading is enabled only when the presenter reports more
    // pages.
    refreshListView.onRefreshComplete();
    refreshListView.setLoadMore(hasMore);
  }

  @Override
  public void appendCars(List<CarListRes> record) {
    adapter.appendItems(record);
  }


  private class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
      presenter.loadCars(getQueryText(), status);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
      presenter.loadMoreCars(getQueryText(), status);
    }
  }


  private class CarListAdapter extends CommonAdapter<CarListRes> {

    public CarListAdapter(Context context, List<CarListRes> datas) {
      super(context, R.layout.item_car_manage_list, datas);
    }


    @Override
    protected void convert(ViewHolder holder, CarListRes records, int position) {
      holder.setText(R.id.txt_plateNum, records.getPlateNumber());
      holder.setText(R.id.txt_carLabel, records.getCarLabelStr());
      // A blank monitor code is shown as "--", and the label view is hidden when the label text is
      // empty.
      String monitorCode = TextUtils.isEmpty(records.getMonitorCode()) ? "--" : records.getMonitorCode();
      holder.setText(R.id.txt_monitorCode, "设备编码：" + monitorCode);
      holder.setText(R.id.txt_carrierCompanyName, "承运商：" + records.getCarrierCompanyName());
      holder.setText(R.id.txt_driver, "默认司机：" + records.getDriverName());
      holder.setVisible(R.id.txt_carLabel, !TextUtils.isEmpty(records.getCarLabelStr()));

    }

    public void appendItems(List<CarListRes> records) {
      // Adds to the current list in place and does nothing if the adapter holds no list.
      if (mDatas != null) {

        mDatas.addAll(records);
        notifyDataSetChanged();
      }

    }

    public void refresh(List<CarListRes> items) {
      // Swaps in the given list itself rather than a copy, so later appends add to that same list.
      this.mDatas = items;
      notifyDataSetChanged();
    }
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Paired with the registration in onStart, so events stop once the view is destroyed.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Delivered on the main thread; it reloads the first page with the current query and status.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(RefreshTmsCarListEvent event) {
      presenter.loadCars(getQueryText(), status);

  }

  @Override
  public void onStart() {
    super.onStart();
    // The isRegistered check prevents a second registration when onStart runs again before
    // onDestroyView.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }
}
