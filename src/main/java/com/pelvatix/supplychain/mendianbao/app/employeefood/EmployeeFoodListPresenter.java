/*
 * A single list, datas, is shared by loading, auditing and the two getters. loadScrapList replaces
 * its contents with the day's query result. audit sends its status-1 rows back with saveOrAudit
 * "1" and reloads on success, and the getters hand out copies. The day comes from setDate, which
 * must run before start and audit, and every reply is dropped once the view is no longer active.
 */
package com.pelvatix.supplychain.mendianbao.app.employeefood;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.scrap.LoadSaveOrAuditReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapQueryListReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapQueryListRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Loads the employee meals (scrap type "2") of one day and audits the saved ones.
 */
public class EmployeeFoodListPresenter implements EmployeeFoodListContract.IEmployeeFoodListPresenter {

  private EmployeeFoodListContract.IEmployeeFoodListView view;
  /**
   * Taken from HomeRepository's shared instance; every request goes through it.
   */
  private final IHomeSource homeRepository;
  private Date date;
  private final ArrayList<ScrapQueryListRes.ScrapDetail> datas = new ArrayList<>();

  private EmployeeFoodListPresenter() {
    homeRepository = HomeRepository.getInstance();
  }

  public static EmployeeFoodListPresenter create() {
    return new EmployeeFoodListPresenter();
  }

  @Override
  public void register(EmployeeFoodListContract.IEmployeeFoodListView v) {
    // view is used without null checks everywhere else, so register must run before start,
    // loadScrapList or audit.
    CommonUitls.checkNotNull(v);
    this.view = v;
  }

  @Override
  public void start() {
    loadScrapList(date, true);
  }

  @Override
  public void setDate(Date date) {
    this.date = date;
  }

  @Override
  public void loadScrapList(Date date, boolean showLoading) {
    ScrapQueryListReq req = new ScrapQueryListReq();
    // Org and group ids are read from UserConfig at call time, so the next load picks up any
    // change.
    req.setDemandID(String.valueOf(UserConfig.getOrgID()));
    req.setGroupID(String.valueOf(UserConfig.getGroupID()));
    req.setScrapType("2");
    req.setScrapDate(CalendarUtils.format(date, "yyyyMMdd"));
    // The loading indicator shows only when asked, but both callbacks call hideLoading regardless.
    if (showLoading) view.showLoading();
    homeRepository.queryScrapList(req, new Callback<ScrapQueryListRes>() {
      @Override
      public void onLoaded(ScrapQueryListRes res) {
        // A reply that arrives after the screen has gone inactive is ignored, so nothing touches
        // an inactive view.
        if (!view.isActive()) return;
        view.hideLoading();
        // Contents are replaced, not merged, and a null response or null records leave the list
        // empty.
        datas.clear();
        if (res != null && res.getRecords() != null) datas.addAll(res.getRecords());
        view.showScrapList(datas);
      }

      @Override
      public void onError(UseCaseException e) {
        if (!view.isActive()) return;
        view.hideLoading();
        view.showDialog(e);
        // On failure the previous rows are dropped as well, so neither the screen nor audit keeps
        // acting on rows from an earlier query.
        datas.clear();
        view.showScrapList(datas);
      }
    });
  }

  @Override
  public void audit() {
    LoadSaveOrAuditReq req = new LoadSaveOrAuditReq();
    req.setDemandID(String.valueOf(UserConfig.getOrgID()));
    req.setDemandName(UserConfig.getOrgName());
    req.setScrapDate(CalendarUtils.format(date, "yyyyMMdd"));
    // "1" marks an audit; the detail screen saves with "0".
    req.setSaveOrAudit("1");
    req.setGroupID(String.valueOf(UserConfig.getGroupID()));
    req.setScrapType("2");
    List<LoadSaveOrAuditReq.LoadSaveOrAuditDetail> details = new ArrayList<>();
    // Only saved (status 1) rows go into the audit; for example, rows with statuses 1, 2, 1 send
    // two details.
    for (ScrapQueryListRes.ScrapDetail scrapDetail : datas) {
      if (scrapDetail.getStatus() == 1) {
        LoadSaveOrAuditReq.LoadSaveOrAuditDetail pd = new LoadSaveOrAuditReq.LoadSaveOrAuditDetail();
        pd.setGoodID("");
        pd.setHouseID(scrapDetail.getHouseID());
        pd.setHouseName(scrapDetail.getHouseName());
        pd.setItemCode(scrapDetail.getItemCode());
        pd.setItemName(scrapDetail.getItemName());
        pd.setItemID(scrapDetail.getItemID());
        pd.setItemUnit(scrapDetail.getItemUnit());
        pd.setNum(scrapDetail.getNum());
        pd.setRemark(scrapDetail.getRemark());
        pd.setScrapTypeID(scrapDetail.getScrapTypeID());
        pd.setScrapTypeName(scrapDetail.getScrapTypeName());
        details.add(pd);
      }
    }
    // No request is made when nothing is left to audit.
    if (details.isEmpty()) {
      view.showToast("没有需要审核的员工餐");
      return;
    }
    req.setDetails(details);
    view.showLoading();
    homeRepository.loadSaveOrAuditScrap(req, new Callback<Object>() {
      @Override
      public void onLoaded(Object res) {
        if (!view.isActive()) return;
        view.hideLoading();
        view.showToast("审核成功");
        // Reloads the same day so the audited rows come back with their new status.
        loadScrapList(date, true);
      }

      @Override
      public void onError(UseCaseException e) {
        if (!view.isActive()) return;
        view.hideLoading();
        view.showDialog(e);
      }
    });
  }

  @Override
  public ArrayList<ScrapQueryListRes.ScrapDetail> getEditData() {
    // Returns a new list on each call, so changes to it leave datas untouched, though the row
    // objects are shared.
    return new ArrayList<>(datas);
  }

  @Override
  public ArrayList<ScrapQueryListRes.ScrapDetail> getData() {
    // Built the same way as getEditData, as a copy of the current rows.
    return new ArrayList<>(datas);
  }
}
