/*
 * Hosts the bill-verification screen as eight tabs, one OrderVerifyFragment per status. All tabs
 * share one list presenter that holds the date range and organisation filter. The toolbar's right
 * button asks the presenter for the filter, and showOrgs opens the filter window with the
 * organisations. Confirming stores the new filter in the presenter and posts a refresh event, so
 * each listening tab reloads with it.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.orderverify;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.businesscenter.home.dishabnormal.FragmentViewpagerAdapter;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshDistributionBillListEvent;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryOrgAndDelShopOrShopOrgRes;
import com.pelvatix.supplychain.mendianbao.widget.OrderVerifyListWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@PageName("订货单审核")
public class OrderVerifyListActivity extends BaseLoadActivity
    implements View.OnClickListener, OrderVerifyListContract.IOrderVerifyListView {
  private Toolbar toolbar;
  private OrderVerifyListWindow filterWindow;
  private OrderVerifyListContract.IOrderVerifyListPresenter listPresenter;

  private void initView() {
    this.toolbar = (Toolbar) findView(R.id.toolbar);
    this.toolbar.setTitle("订货单审核");
    this.toolbar.showLeft(this);
    this.toolbar.showRight(R.drawable.ic_order_filter, this);

    ViewPager viewPager = (ViewPager) findView(R.id.viewPager);
    viewPager.setOffscreenPageLimit(6);
    TabLayout tabLayout = (TabLayout) findView(R.id.tablayout);
    List<Fragment> fragments = new ArrayList<>();
    // The titles are listed in the same order as the fragments added below.
    String[] titles =
        new String[] {"未审核", "已审核", "已提交", "总部已审核", "总部已接单", "已驳回", "已提交至WMS", "已拆单"};
    fragments.add(OrderVerifyFragment.newInstance(1, this.listPresenter));
    fragments.add(OrderVerifyFragment.newInstance(2, this.listPresenter));
    fragments.add(OrderVerifyFragment.newInstance(3, this.listPresenter));
    fragments.add(OrderVerifyFragment.newInstance(4, this.listPresenter));
    fragments.add(OrderVerifyFragment.newInstance(5, this.listPresenter));
    fragments.add(OrderVerifyFragment.newInstance(12, this.listPresenter));
    fragments.add(OrderVerifyFragment.newInstance(13, this.listPresenter));
    // The last tab reuses status 4 with action "2".
    fragments.add(OrderVerifyFragment.newInstance(4, "2", this.listPresenter));
    viewPager.setAdapter(
        new FragmentViewpagerAdapter(getSupportFragmentManager(), Arrays.asList(titles), fragments));
    viewPager.setOffscreenPageLimit(3);
    tabLayout.setupWithViewPager(viewPager);
  }

  @Override
  public void showOrgs(List<QueryOrgAndDelShopOrShopOrgRes> orgs) {
    // The filter window and its confirm listener are created once; later calls only refresh its
    // organisation data.
    if (this.filterWindow == null) {
      this.filterWindow = new OrderVerifyListWindow(this);
      this.filterWindow.setOnClickConfirmListener(
          new OrderVerifyListWindow.OnClickConfirmListener() {
            @Override
            public void clickConfirm(Date startDate, Date endDate,
                QueryOrgAndDelShopOrShopOrgRes.BillOrg billOrg) {
              // The presenter is updated first, so tabs reloading on the event read the new dates
              // and organisation.
              OrderVerifyListActivity.this.listPresenter
                  .queryBills(startDate, endDate, billOrg);
              EventBus.getDefault().post(new RefreshDistributionBillListEvent());
            }
          });
    }
    this.filterWindow.setData(orgs);
    this.filterWindow.showAtLocation(getWindow().getDecorView(), 8388613, 0, 0);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_left) {
      finish();
    } else if (id == R.id.btn_right) {
      this.listPresenter.onFilterClick();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_verify_list);
    // The presenter must exist before initView, which puts it into each fragment's arguments.
    this.listPresenter = OrderVerifyListPresenter.create();
    this.listPresenter.register(this);
    // The initial filter is today to today with no organisation.
    this.listPresenter.queryBills(new Date(), new Date(), null);
    initView();
  }
}
