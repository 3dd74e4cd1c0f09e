/*
 * Loads pages of vouchers for the list screen and feeds them to the adapter. One VoucherListReq,
 * created lazily with default filters, is shared by the supplier filter, the quick-date presets,
 * applyFilter and each page request. Each page request fetches vouchers, batch-queries their
 * evaluations and merges them into the items before they reach the adapter. register must run
 * before any method that uses the view, and getAdapter before the first page arrives, because the
 * success handler uses the adapter without a null check.
 */
package com.pelvatix.supplychain.mendianbao.app.voucherlist;

import android.content.Intent;
import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.DictModel;
import com.pelvatix.supplychain.base.model.supply.SupplyAndOrg;
import com.pelvatix.supplychain.base.model.supply.SupplyReq;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.machiningin.detail.MachiningInDetailActivity;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.detail.VoucherDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvaluateQueryListBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvaluateQueryResponseBean;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.VoucherItem;
import com.pelvatix.supplychain.mendianbao.model.VoucherListReq;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer.ShopStorerPresenter;
import com.pelvatix.supplychain.report.source.ReportHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AllVoucherPresenter implements AllVoucherContract.IAllVoucherPresenter {

  private AllVoucherContract.IAllVoucherView view;
  private HomeRepository homeRepository;
  /**
   * Holds only the latest page's records; the adapter holds the accumulated list.
   */
  private List<VoucherItem> records;
  /**
   * Page number starting at 1, sent with each request; fetchPage moves it.
   */
  private int pageNum = 1;
  private int pageSize = 20;
  private AllVoucherAdapter adapter;
  private VoucherListReq queryReq;

  /**
   * Code-to-name table searched by nameForCode; it is separate from the VoucherType enum and has
   * codes such as "63" and "56" that the enum lacks.
   */
  public static final List<DictModel> voucherTypeDicts =
    Arrays.asList(new DictModel("验收入库", "1"),
      new DictModel("盘盈入库", "2"),
      new DictModel("入库冲销", "3"),
      new DictModel("入库退货", "4"),
      new DictModel("生产入库", "5"),
      new DictModel("调拨入库", "15"),
      new DictModel("采购验货", "18"),
      new DictModel("采购退货", "19"),
      new DictModel("赠品入库", "24"),
      new DictModel("盘亏出库", "7"),
      new DictModel("出库冲销", "8"),
      new DictModel("出库退货", "9"),
      new DictModel("调拨出库", "10"),
      new DictModel("报损出库", "11"),
      new DictModel("销售扣减", "14"),
      new DictModel("加工出库", "21"),
      new DictModel("销售退回", "63"),
      new DictModel("直发单", "13"),
      new DictModel("直发冲销", "22"),
      new DictModel("直发退货", "23"),
      new DictModel("员工餐", "20"),
      new DictModel("领用直耗单", "26"),
      new DictModel("耗用单", "56"),
      new DictModel("金额调整单", "52"),
      new DictModel("直耗冲销", "64"),
      new DictModel("库存调整", "28")
    );

  private AllVoucherPresenter() {
    homeRepository = HomeRepository.getInstance();
  }

  public static AllVoucherPresenter newInstance() {
    return new AllVoucherPresenter();
  }

  @Override
  public void loadSupplierFilter() {
    // Asks for active suppliers of the current organization; only suppliers of type "4" are kept
    // below.
    SupplyReq supplyReq = new SupplyReq();
    supplyReq.setGroupID(UserConfig.getGroupID());
    supplyReq.setIsActive(1);
    supplyReq.setDemandID(UserConfig.getOrgID());
    supplyReq.setAuth("1");
    supplyReq.setAuthority("1");
    view.showLoading();
    ReportHomeSource.newInstance().loadSupplies(supplyReq, new Callback<List<SupplyAndOrg>>() {
      @Override
      public void onLoaded(List<SupplyAndOrg> data) {
        // Results are dropped once the screen is no longer active; an empty list only hides the
        // loading indicator and no page is fetched.
        if (view.isActive()) {
          view.hideLoading();
          if (!CommonUitls.isCollectionEmpty(data)) {
            List<String> labels = new ArrayList<>();
            List<String> selectLabels = new ArrayList<>();
            for (SupplyAndOrg supply : data) {
              if (TextUtils.equals(supply.getSupplierType(), "4")) {
                labels.add(supply.getSupplierID());
                // Each select label joins type, ID and name with hyphens, so type "4", ID "S1" and
                // name "A" give "4-S1-A".
                selectLabels.add(supply.getSupplierType() + "-" + supply.getSupplierID() + "-" + supply.getSupplierName());
              }
            }
            getQueryReq().setSupplierIDs(CommonUitls.joinToString(labels, ","));
            getQueryReq().setIdsForSelect(selectLabels);
            // fetchPage hides the loading indicator when its request ends.
            fetchPage(true);
          }
        }
      }

      @Override
      public void onError(UseCaseException e) {
        if (view.isActive()) {
          view.hideLoading();
          view.showDialog(e);
        }

      }
    });
  }

  @Override
  public VoucherListReq getQueryReq() {
    // Created on first use with a seven-day window, today minus six days through today, the user's
    // organization and group, and empty strings for the other filters.
    if (queryReq == null) {
      queryReq = new VoucherListReq();
      queryReq.setStartDate(CalendarUtils.format(CalendarUtils.minusDays(new Date(), 6), "yyyyMMdd"));
      queryReq.setEndDate(CalendarUtils.format(new Date(), "yyyyMMdd"));
      queryReq.setHouseID("");
      queryReq.setSupplierID("");
      queryReq.setVoucherStatus("");
      queryReq.setAllotID("");
      queryReq.setVoucherTypes("");
      queryReq.setDemandID(String.valueOf(UserConfig.getOrgID()));
      queryReq.setGroupID(String.valueOf(UserConfig.getGroupID()));
      queryReq.setCreateBy("");
      queryReq.setVoucherNo("");
    }
    return queryReq;
  }

  @Override
  public void register(AllVoucherContract.IAllVoucherView view) {
    CommonUitls.checkNotNull(view);
    this.view = view;
  }

  @Override
  public void start() {
  }

  @Override
  public void applyFilter(VoucherListReq req) {
    // A null request keeps the current query, so the call only reloads the first page.
    if (req != null) {
      queryReq = req;
    }
    view.showLoading();
    fetchPage(true);
  }

  private Observable<List<EvaluateQueryResponseBean>> queryEvaluations(EvaluateQueryListBean body) {
    return NewApiServiceProvider.getNewApiService(HttpConfig.getAssistantHost())
      .batchQueryEval(body)
      .map(Precondition::checkSuccess)
      .map(Precondition::getData);
  }

  /**
   * Linear search over voucherTypeDicts; an unknown or null code gives an empty string.
   */
  static String nameForCode(String code) {
    for (DictModel dict : voucherTypeDicts) if (dict.getCode().equals(code)) return dict.getName();
    return "";
  }

  private Observable<BaseData<VoucherItem>> queryVouchers(VoucherListReq req) {
    return NewApiServiceProvider.getNewApiService()
      .queryVoucherListV2(req)
      .map(Precondition::checkSuccess)
      .map(Precondition::getData);
  }

  /**
   * refresh is unboxed, so a null argument throws NullPointerException before any request is made.
   */
  @Override
  public void fetchPage(Boolean refresh) {
    // The page counter is advanced before the request and is rolled back if a load-more request fails.
    if (refresh) {
      pageNum = 1;
    }
    else {
      pageNum++;
    }
    VoucherListReq req = getQueryReq();
    req.setPageNum(String.valueOf(pageNum));
    req.setPageSize(String.valueOf(pageSize));

    // doFinally hides the loading indicator after success and failure alike.
    queryVouchers(req)
      .flatMap(data -> {
        // An empty page skips the evaluation query and the merger, so no type names are filled in
        // and no empty ID list is sent.
        if (CommonUitls.isCollectionEmpty(data.getRecords())) return Observable.just(data);
        EvaluateQueryListBean body = new EvaluateQueryListBean();
        body.setBillType("1");
        // All voucher IDs of the page go in one comma-joined request; if it fails, the whole page
        // fails and onFailure runs.
        body.setBillIds(CommonUitls.joinWith(data.getRecords(), ",", VoucherItem::getVoucherID));
        return queryEvaluations(body).map(new VoucherEvaluationMerger(data));
      })
      .compose(ApiScheduler.getObservableScheduler())
      .doFinally(view::hideLoading)
      .subscribe(new DefaultObserver<BaseData<VoucherItem>>() {
        @Override
        protected void onFailure(UseCaseException e) {
          // Only a load-more failure undoes the increment; a failed refresh stays on page 1.
          if (!refresh) {
            pageNum--;
          }
          view.showDialog(e);
        }

        @Override
        protected void onSuccess(BaseData<VoucherItem> data) {
          BaseData.PageInfo pageInfo = data.getPageInfo();
          // Load-more stays enabled while the returned page is before the last: page 2 of 3
          // enables it, page 3 of 3 disables it, and missing page info disables it.
          view.setLoadMoreEnabled(pageInfo != null && pageInfo.getPageNum() < pageInfo.getPages());
          records = data.getRecords();
          if (refresh) {
            // A refresh replaces the adapter's list; a later page is appended to it.
            adapter.refresh(records);
          }
          else {
            adapter.appendData(records);
          }
        }
      });

  }

  @Override
  public AllVoucherAdapter getAdapter() {
    // Built once with no list; the count stays 0 until the first page is set.
    if (adapter == null) {
      adapter = new AllVoucherAdapter(view.getContext(), R.layout.base_view_order_new, null);
      adapter.setOnItemClickListener((item, position) -> {

        // Items without a voucher ID show a toast instead of opening a detail screen.
        if (TextUtils.isEmpty(item.getVoucherID())) {
          view.showToast("单据ID不能为空");
          return;
        }
        Intent intent;
        // Only type "5" opens the machining-in detail screen; any other code, including unknown
        // ones that map to UN_KNOW, opens the general voucher detail.
        if (VoucherType.valueFor(item.getVoucherType()) == VoucherType.PRODUCT_IN) {
          intent = new Intent(view.getContext(), MachiningInDetailActivity.class);
        }
        else {
          intent = new Intent(view.getContext(), VoucherDetailActivity.class);
        }
        intent.putExtra("voucherID", item.getVoucherID());
        intent.putExtra("voucherType", item.getVoucherType());
        view.startActivity(intent);
      });

    }
    return adapter;
  }

  @Override
  public void applyQuickDate(int type) {
    // -1 leaves the query unchanged. The method only edits the shared query; the caller must fetch
    // a page to see the result.
    if (type == -1)
      return;
    // Every preset except quarter keeps voucher status "1"; an unmatched type still sets it and
    // leaves the dates as they were.
    getQueryReq().setVoucherStatus("1");
    Calendar calendar = Calendar.getInstance();
    if (type == ShopStorerPresenter.TYPE_WEEK) {
      // Moves to Monday of the current week (weeks start on Monday), then takes 6 more days to
      // reach the week's end.
      calendar.setFirstDayOfWeek(Calendar.MONDAY);
      calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
      getQueryReq().setStartDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
      calendar.add(Calendar.DAY_OF_MONTH, 6);
      getQueryReq().setEndDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
    }
    else if (type == ShopStorerPresenter.TYPE_MONTH) {
      // The month preset spans day 1 to the month's actual last day, for example 1 to 30 in a
      // 30-day month.
      calendar.set(Calendar.DAY_OF_MONTH, 1);
      getQueryReq().setStartDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
      calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
      getQueryReq().setEndDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
    }
    else if (type == ShopStorerPresenter.TYPE_QUARTER) {
      // The quarter preset narrows voucher types to "18,13", clears the status filter and covers
      // one month back through today, formatted with formatDate rather than the yyyyMMdd pattern.
      queryReq = getQueryReq();
      queryReq.setVoucherTypes("18,13");
      queryReq.setVoucherStatus("");
      calendar.add(Calendar.MONTH, -1);
      queryReq.setStartDate(CalendarUtils.formatDate(calendar.getTime()));
      queryReq.setEndDate(CalendarUtils.formatDate(new Date()));
    }
    else if (type == ShopStorerPresenter.TYPE_DAY) {
      // The day preset uses today for both ends.
      getQueryReq().setStartDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
      getQueryReq().setEndDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
    }
  }
}
