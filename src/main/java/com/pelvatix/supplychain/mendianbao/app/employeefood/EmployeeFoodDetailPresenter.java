/*
 * Presenter for the employee meal detail screen. register must run first, because every other
 * method dereferences the view. saveScrapList and updateScrapDetail build a LoadSaveOrAuditReq
 * from the logged-in user's group and organisation plus the caller's rows, then both funnel into
 * saveScrap. saveScrap stamps the shared traceId and reports back through onSaveSuccess or a
 * dialog. loadDictionary and checkFoodCost are independent requests that each wrap their call with
 * showLoading and hideLoading on the view.
 */
package com.pelvatix.supplychain.mendianbao.app.employeefood;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.scrap.LoadSaveOrAuditReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryFoodHasCostReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryShopFoodsRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapQueryListRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

public class EmployeeFoodDetailPresenter implements EmployeeFoodDetailContract.IEmployeeFoodDetailPresenter {

  private EmployeeFoodDetailContract.IEmployeeFoodDetailView view;
  private final IHomeSource homeRepository;
  /**
   * Generated when the presenter is created and reused by every save until one succeeds, so
   * retries after a failure carry the same id.
   */
  private String traceId = TraceIDUtils.getTraceID();

  /**
   * Instances come only from create(), and each one takes the shared HomeRepository instance as
   * its source.
   */
  private EmployeeFoodDetailPresenter() {
    homeRepository = HomeRepository.getInstance();
  }

  public static EmployeeFoodDetailPresenter create() {
    return new EmployeeFoodDetailPresenter();
  }

  @Override
  public void register(EmployeeFoodDetailContract.IEmployeeFoodDetailView iEmployeeFoodDetailView) {
    // The view is passed through checkNotNull before it is stored, since every callback below
    // calls it without a null check.
    CommonUitls.checkNotNull(iEmployeeFoodDetailView);
    this.view = iEmployeeFoodDetailView;
  }

  @Override
  public void start() {

  }

  @Override
  public void loadDictionary() {
    QueryDictionaryReq req = new QueryDictionaryReq();
    req.setItemType("3");
    // The group id is read from UserConfig and sent as its decimal string form.
    req.setGroupID(String.valueOf(UserConfig.getGroupID()));
    view.showLoading();
    homeRepository.queryDictionary(req, new Callback<QueryDictionaryRes>() {
      @Override
      public void onLoaded(QueryDictionaryRes res) {
        // When the view is no longer active, the callback returns before hideLoading as well, so
        // nothing touches a screen that has gone away.
        if (!view.isActive()) return;
        view.hideLoading();
        // A null response still hides the loading indicator but leaves the dictionary display
        // unchanged.
        if (res == null) return;
        view.showDictionary(res.getRecords());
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
  public void saveScrap(LoadSaveOrAuditReq req) {
    view.showLoading();
    // Uses the current traceId. It is replaced only in the success callback, so a failed save
    // followed by a retry resends the same id.
    req.setTraceID(traceId);
    homeRepository.loadSaveOrAuditScrap(req, new Callback<Object>() {
      @Override
      public void onLoaded(Object res) {
        if (!view.isActive()) return;
        view.hideLoading();
        // a new trace id is used for the next save once this one went through
        traceId = TraceIDUtils.getTraceID();
        view.onSaveSuccess();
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
  public void checkFoodCost(QueryShopFoodsRes res) {
    // The request is built only from the passed food's name and unit, plus the user's group id and
    // organisation id as the shop id.
    QueryFoodHasCostReq req = new QueryFoodHasCostReq();
    req.setFoodName(res.getFoodName());
    req.setUnit(res.getFoodUnit());
    req.setGroupID(String.valueOf(UserConfig.getGroupID()));
    req.setShopID(String.valueOf(UserConfig.getOrgID()));
    // doOnSubscribe and doFinally pair the loading indicator: it appears when the request starts
    // and is hidden after either success or failure.
    NewApiServiceProvider.getNewApiService().queryFoodHasCost(req)
            .map(BaseRespFunction.INSTANCE)
            .compose(ApiScheduler.getObservableScheduler())
            .doOnSubscribe(disposable -> view.showLoading())
            .doFinally(() -> view.hideLoading())
            .subscribe(new DefaultObserver<BaseResp<Object>>() {

              @Override
              protected void onFailure(UseCaseException e) {
                view.showDialog(e);
              }

              @Override
              protected void onSuccess(BaseResp<Object> resp) {
                // The response body is not read; success alone triggers showFoodCost with the
                // caller's own object.
                view.showFoodCost(res);
              }
            });

  }

  @Override
  public void saveScrapList(String date, List<ScrapQueryListRes.ScrapDetail> datas, Goods good, QueryShopFoodsRes qrs, String num, String remark) {

    LoadSaveOrAuditReq loadSaveOrAuditReq = new LoadSaveOrAuditReq();
    loadSaveOrAuditReq.setDemandID(String.valueOf(UserConfig.getOrgID()));
    loadSaveOrAuditReq.setDemandName(UserConfig.getOrgName());
    loadSaveOrAuditReq.setScrapDate(date);
    loadSaveOrAuditReq.setSaveOrAudit("0");
    loadSaveOrAuditReq.setGroupID(String.valueOf(UserConfig.getGroupID()));
    loadSaveOrAuditReq.setScrapType("2");
    loadSaveOrAuditReq.setDetails(new ArrayList<>());

    // A null or empty datas list skips copying, so the request may hold only the new row, or no
    // rows at all.
    if (!CommonUitls.isCollectionEmpty(datas)) {

      for (ScrapQueryListRes.ScrapDetail scrapDetail : datas) {
        if (scrapDetail.getStatus() == 1) {
          LoadSaveOrAuditReq.LoadSaveOrAuditDetail pd = new LoadSaveOrAuditReq.LoadSaveOrAuditDetail();
          // Copied rows always get an empty goodID, whatever the source row held.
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
          loadSaveOrAuditReq.getDetails().add(pd);
        }
      }
    }

    if (good != null) {
      loadSaveOrAuditReq.getDetails().add(buildGoodsDetail(good, num, remark));
    } else if (qrs != null) {
      loadSaveOrAuditReq.getDetails().add(getFoodDetail(qrs, num, remark));
    }
    saveScrap(loadSaveOrAuditReq);
  }

  @Override
  public void updateScrapDetail(String date, List<ScrapQueryListRes.ScrapDetail> datas, Goods good, QueryShopFoodsRes qrs, String num, String remark, ScrapQueryListRes.ScrapDetail oldDetail) {
    LoadSaveOrAuditReq loadSaveOrAuditReq = new LoadSaveOrAuditReq();
    loadSaveOrAuditReq.setDemandID(String.valueOf(UserConfig.getOrgID()));
    loadSaveOrAuditReq.setDemandName(UserConfig.getOrgName());
    loadSaveOrAuditReq.setScrapDate(date);
    loadSaveOrAuditReq.setScrapType("2");
    loadSaveOrAuditReq.setSaveOrAudit("0");
    loadSaveOrAuditReq.setGroupID(String.valueOf(UserConfig.getGroupID()));
    loadSaveOrAuditReq.setDetails(new ArrayList<>());
    // This mutates the caller's object, so the list that holds oldDetail shows the new values even
    // if the save later fails.
    oldDetail.setRemark(remark);
    oldDetail.setNum(num);
    if (!CommonUitls.isCollectionEmpty(datas)) {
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
          loadSaveOrAuditReq.getDetails().add(pd);
        }
      }
    }
    saveScrap(loadSaveOrAuditReq);
  }

  /**
   * Turns a picked goods item into a row. The row's house is the current organisation, its item id
   * is the goods id as a string, and its unit is the goods' standard unit. It gets scrap type id
   * "1" with that type's fixed display name.
   */
  private LoadSaveOrAuditReq.LoadSaveOrAuditDetail buildGoodsDetail(Goods good, String num, String remark) {
    LoadSaveOrAuditReq.LoadSaveOrAuditDetail pd = new LoadSaveOrAuditReq.LoadSaveOrAuditDetail();
    pd.setGoodID("");
    pd.setHouseID(String.valueOf(UserConfig.getOrgID()));
    pd.setHouseName(UserConfig.getOrgName());
    pd.setItemCode(good.getGoodsCode());
    pd.setItemName(good.getGoodsName());
    pd.setItemID(String.valueOf(good.getGoodsID()));
    pd.setItemUnit(good.getStandardUnit());
    pd.setNum(num);
    pd.setRemark(remark);
    pd.setScrapTypeID("1");
    pd.setScrapTypeName("原材料报损");
    return pd;
  }

  /**
   * Same layout as buildGoodsDetail, but filled from the food fields, with scrap type id "2" and
   * its matching display name.
   */
  private LoadSaveOrAuditReq.LoadSaveOrAuditDetail buildFoodDetail(QueryShopFoodsRes qrs, String num, String remark) {
    LoadSaveOrAuditReq.LoadSaveOrAuditDetail pd = new LoadSaveOrAuditReq.LoadSaveOrAuditDetail();
    pd.setGoodID("");
    pd.setHouseID(String.valueOf(UserConfig.getOrgID()));
    pd.setHouseName(UserConfig.getOrgName());
    pd.setItemCode(qrs.getFoodCode());
    pd.setItemName(qrs.getFoodName());
    pd.setItemID(qrs.getFoodID());
    pd.setItemUnit(qrs.getFoodUnit());
    pd.setNum(num);
    pd.setRemark(remark);
    pd.setScrapTypeID("2");
    pd.setScrapTypeName("菜品报损");
    return pd;
  }

  /**
   * Public entry to buildFoodDetail, which saveScrapList also uses for the food case.
   */
  public LoadSaveOrAuditReq.LoadSaveOrAuditDetail getFoodDetail(QueryShopFoodsRes qrs, String num, String remark) {
    return buildFoodDetail(qrs, num, remark);
  }
}
