/*
 * Drives a purchase check-in screen: it fetches one purchase bill with its detail lines, groups
 * the lines by goods category for display, lets the view edit, split and search lines, then
 * validates and submits the check and saves any attachments against the vouchers it creates. The
 * expected order is register, then loadCheckDetails to store the bill keys, then start, which runs
 * loadPurchase once. purchaseBill and details stay null until that load succeeds, and every
 * per-category list shares the same detail objects, so an edit made through any category is
 * visible in all of them and is what commit sends.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.check;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.CheckResponseBean;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckDetail;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckReq;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckResp;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixReq;
import com.pelvatix.supplychain.mendianbao.model.voucher.SplitCheckBean;
import com.pelvatix.supplychain.mendianbao.model.voucher.SplitCheckResp;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.util.MessUtils;
import com.pelvatix.supplychain.mendianbao.util.SearchTask;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseCheckPresenter implements PurchaseCheckContract.IPurchaseCheckPresenter {

  /**
   * Set by register and used by every method; the ScmCallback handlers return early when
   * isActive() is false so a closed screen is not updated.
   */
  private PurchaseCheckContract.IPurchaseCheckView view;

  /**
   * Defaults to "1" in loadCheckDetails when empty; "1" turns on the production-date and batch
   * checks in commit and the checked-state copy in loadPurchase.
   */
  private String billOrVoucher;

  /**
   * Stored by loadCheckDetails; sent in the loadPurchase request and again in the commit request.
   */
  private Long billId;

  /**
   * Only used to build the loadPurchase request.
   */
  private Long allotId;

  // true until the first start() has triggered the initial load
  private boolean started = true;

  /**
   * Last successful load response; purchaseBill and details are taken from it.
   */
  private PurchaseCheckResp checkResp;

  /**
   * Null until loadPurchase succeeds; buildCheckReq reads it directly, so commit depends on a
   * completed load.
   */
  private PurchaseBill purchaseBill;

  /**
   * The full detail list; the "全部" entry of categoryDetails is this same list object, not a copy.
   */
  private List<PurchaseCheckDetail> details;

  /**
   * Category name to the details in that category; rebuilt by groupByCategory on every load.
   */
  private final Map<String, List<PurchaseCheckDetail>> categoryDetails = new HashMap<>();

  /**
   * Category names in order of first appearance, with "全部" inserted at index 0; this is what the
   * view shows as options.
   */
  private final List<String> categoryNames = new ArrayList<>();

  /**
   * Must be a key of categoryDetails; the lists shown by updateDetail, search and loadPurchase are
   * looked up with it.
   */
  private String selectedCategory = "全部";

  /**
   * The running keyword search, kept so it can be cancelled before a new one starts or when the
   * keyword is cleared.
   */
  private SearchTask<PurchaseCheckDetail> searchTask;

  public static PurchaseCheckPresenter newInstance() {
    return new PurchaseCheckPresenter();
  }

  /**
   * Header fields come from the loaded bill, organisation ids from UserConfig, and the voucher
   * date is today; demand type is fixed to "0". commit then overwrites the remark with the view's
   * text.
   */
  private PurchaseCheckReq buildCheckReq() {
    PurchaseCheckReq checkReq = new PurchaseCheckReq();
    checkReq.setAllotID(purchaseBill.getAllotID());
    checkReq.setAllotName(purchaseBill.getAllotName());
    checkReq.setBillOrVoucher(billOrVoucher);
    checkReq.setDistributionID(UserConfig.getDemandOrgID());
    checkReq.setDemandID(UserConfig.getOrgID());
    checkReq.setDemandName(UserConfig.getOrgName());
    checkReq.setDemandType("0");
    checkReq.setBillID(billId);
    checkReq.setGroupID(UserConfig.getGroupID());
    checkReq.setBillRemark(purchaseBill.getBillRemark());
    checkReq.setSupplierName(purchaseBill.getSupplierName());
    checkReq.setSupplierID(purchaseBill.getSupplierID());
    checkReq.setBillNo(purchaseBill.getBillNo());
    checkReq.setVoucherDate(CalendarUtils.formatDate(new Date()));
    return checkReq;
  }

  // Groups details by goods category; the "全部" entry holds every detail.
  private void groupByCategory() {

    // Clearing first keeps a reload from appending duplicates to the lists and names.
    categoryDetails.clear();
    categoryNames.clear();

    for (PurchaseCheckDetail detail : details) {

      String categoryName = detail.getGoodsCategoryName();

      // Lines with no category are left out of the category lists but stay in "全部". Example:
      // A(fruit), B(fruit), C("") gives names ["全部", "fruit"], fruit → [A, B], 全部 → [A, B, C].
      if (TextUtils.isEmpty(categoryName)) {
        continue;
      }

      List<PurchaseCheckDetail> categoryList;

      if (!categoryDetails.containsKey(detail.getGoodsCategoryName())) {

        categoryList = new ArrayList<>();
        categoryList.add(detail);
        categoryDetails.put(detail.getGoodsCategoryName(), categoryList);
        categoryNames.add(detail.getGoodsCategoryName());

      } else {

        categoryList = categoryDetails.get(detail.getGoodsCategoryName());
        categoryList.add(detail);

      }

    }

    // Added after the loop so "全部" is always the first option and maps to the whole list.
    categoryNames.add(0, "全部");
    categoryDetails.put("全部", details);

  }

  public void loadPurchase() {

    PurchaseBill reqBill = new PurchaseBill();
    reqBill.setBillID(billId);
    reqBill.setBillOrVoucher(billOrVoucher);
    reqBill.setAllotID(allotId);

    view.showLoading();

    RetrofitServiceFactory.create(APIService.class)
        .queryPurchaseBillDetailCheckIn(reqBill, UserConfig.accessToken())
        .enqueue(new ScmCallback<PurchaseCheckResp>() {
          @Override
          public void onError(UseCaseException useCaseException) {
            if (!view.isActive()) {
              return;
            }
            view.hideLoading();
            view.showDialog(useCaseException);
          }

          @Override
          public void onSuccess(HttpResult<PurchaseCheckResp> httpResult) {
            if (!view.isActive()) {
              return;
            }

            view.hideLoading();

            // If the bill or its lines are missing, the loading indicator is hidden and the
            // previous state and display are kept.
            if (httpResult == null ||
                httpResult.getData() == null ||
                httpResult.getData().getRecord() == null ||
                httpResult.getData().getRecords() == null) {
              return;
            }

            checkResp = httpResult.getData();

            purchaseBill = checkResp.getRecord();
            details = checkResp.getRecords();

            view.showPurchase(purchaseBill);

            // For a voucher ("1") whose bill is already checked ("2"), each line is marked with
            // the same voucher flag and checked state.
            if (TextUtils.equals(billOrVoucher, "1")
                && TextUtils.equals(purchaseBill.getChecked(), "2")
                && !CommonUitls.isCollectionEmpty(details)) {

              for (PurchaseCheckDetail detail : details) {

                detail.setBillOrVoucher("1");
                detail.setChecked("2");

              }

            }

            if (!CommonUitls.isCollectionEmpty(details)) {
              for (PurchaseCheckDetail detail : details) {
                // The delivered quantity is kept in DeliveryNumCopy before split lines take the
                // inspected quantity. Example: delivered 10, inspected 8, splited "1" gives
                // DeliveryNum 8 and copy 10.
                detail.setDeliveryNumCopy(detail.getDeliveryNum());

                if (TextUtils.equals(detail.getSplited(), "1")) {
                  detail.setDeliveryNum(detail.getInspectionNum());
                }
              }
            }

            // Regroups before showing so the options and the list reflect the new lines.
            groupByCategory();
            view.showUnitOptions(categoryNames);

            view.showGoodsList(categoryDetails.get(selectedCategory));
          }
        });

  }

  @Override
  public void register(PurchaseCheckContract.IPurchaseCheckView view) {
    // A null view is rejected here, since every later method calls the view without checking it.
    CommonUitls.checkNotNull(view);
    this.view = view;
  }

  @Override
  public void updateDetail(PurchaseCheckDetail detail) {

    // Finds the stored instance through PurchaseCheckDetail's equals, then copies the edited
    // fields onto it so the shared category lists show the change.
    int position = details.indexOf(detail);

    PurchaseCheckDetail selectedDetail = details.get(position);

    if (selectedDetail == null) {
      return;
    }

    selectedDetail.setAuxiliaryNum(detail.getAuxiliaryNum());
    selectedDetail.setDeliveryAmount(detail.getDeliveryAmount());
    selectedDetail.setDetailRemark(detail.getDetailRemark());

    selectedDetail.setDeliveryPrice(detail.getDeliveryPrice());
    selectedDetail.setDeliveryNum(detail.getDeliveryNum());
    selectedDetail.setProductionDate(detail.getProductionDate());
    selectedDetail.setBatchNumber(detail.getBatchNumber());

    view.showGoodsList(categoryDetails.get(selectedCategory));
  }

  @Override
  public void splitDetail(PurchaseCheckDetail detail, List<SplitCheckBean> beans) {

    // An empty split is refused locally with a toast and no request is sent.
    if (CommonUitls.isCollectionEmpty(beans)) {
      view.showToast("拆分数据不能为空");
      return;
    }

    view.showLoading();

    RetrofitServiceFactory.create(APIService.class)
        .splitCheckBillDetail(beans, UserConfig.accessToken())
        .enqueue(new ScmCallback<SplitCheckResp>() {
          @Override
          public void onError(UseCaseException useCaseException) {
            if (!view.isActive()) {
              return;
            }

            view.hideLoading();
            view.showDialog(useCaseException);
          }

          @Override
          public void onSuccess(HttpResult<SplitCheckResp> httpResult) {
            if (!view.isActive()) {
              return;
            }

            view.hideLoading();

            if (httpResult == null) {
              return;
            }

            SplitCheckResp resp = httpResult.getData();

            // The line now carries the inspected quantity and is flagged as split, which makes
            // commit skip its validation.
            detail.setDeliveryNum(resp.getInspectionNum());
            detail.setSplited("1");
            detail.setAuxiliaryNum(resp.getInspectionAuxiliaryNum());

            // Multi-batch lines take the server's amount; other lines recompute quantity × price,
            // rounded half-up to 8 decimals. Example: 3 × 0.123456789 = 0.370370367, rounded to
            // 0.37037037.
            if (MessUtils.isMultiBatchDetail(detail)) {
              detail.setDeliveryAmount(resp.getInspectionAmount());
            } else {

              // BigDecimal.valueOf goes through the double's decimal string form, so the product
              // avoids binary fraction noise such as 0.1 × 3 becoming 0.30000000000000004.
              BigDecimal num = BigDecimal.valueOf(detail.getDeliveryNum());
              BigDecimal price = BigDecimal.valueOf(detail.getDeliveryPrice());

              double total = num.multiply(price)
                  .setScale(8, RoundingMode.HALF_UP)
                  .stripTrailingZeros()
                  .doubleValue();

              detail.setDeliveryAmount(total);

            }

            // The view is only told the split succeeded; the goods list is not redrawn here.
            view.onCommitSuccess();
          }
        });

  }

  @Override
  public void loadCheckDetails(Long billId, Long allotId, String billOrVoucher) {

    this.allotId = allotId;
    this.billId = billId;
    this.billOrVoucher = billOrVoucher;

    if (TextUtils.isEmpty(this.billOrVoucher)) {
      this.billOrVoucher = "1";
    }

  }

  @Override
  public void search(String keyword) {

    // Searches only within the selected category, not the whole bill.
    List<PurchaseCheckDetail> details = categoryDetails.get(selectedCategory);

    // An empty keyword cancels any pending search and shows the whole category again.
    if (TextUtils.isEmpty(keyword)) {
      if (searchTask != null) {
        searchTask.cancel(true);
      }
      view.showCheckDetails(details);
    } else {

      // Any earlier task is cancelled before the new one is created; results go to
      // view::showCheckDetails.
      if (searchTask != null) {
        searchTask.cancel(true);
      }

      searchTask = new SearchTask<PurchaseCheckDetail>(details, view::showCheckDetails, new SearchTask.OnCompareWrapper<PurchaseCheckDetail>() {
        @Override
        public boolean isFirstMatchEnabled() {
          return true;
        }

        @Override
        public boolean matchesFirst(PurchaseCheckDetail detail, String key) {
          return GoodsUtils.matchesCheckKeyword(detail, key);
        }
      });

      searchTask.execute(keyword);
    }

  }

  @Override
  public void loadSplitDetails(PurchaseCheckDetail detail) {
    // Split records are looked up by the line's billDetailID within the user's group.
    BaseReq req = BaseReq.newBuilder()
        .put("groupID", UserConfig.getGroupID())
        .put("billDetailID", detail.getBillDetailID())
        .create();

    view.showLoading();

    RetrofitServiceFactory.create(APIService.class)
        .querySplitDetails(req, UserConfig.accessToken())
        .enqueue(new ScmCallback<HttpRecords<SplitCheckBean>>() {
          @Override
          public void onError(UseCaseException useCaseException) {
            if (!view.isActive()) {
              return;
            }

            view.hideLoading();
            view.showDialog(useCaseException);
          }

          @Override
          public void onSuccess(HttpResult<HttpRecords<SplitCheckBean>> httpResult) {
            if (!view.isActive()) {
              return;
            }

            view.hideLoading();

            if (httpResult == null) {
              return;
            }

            HttpRecords<SplitCheckBean> splitCheckBeans = httpResult.getData();

            if (splitCheckBeans == null) {
              return;
            }

            List<SplitCheckBean> beans = splitCheckBeans.getRecords();

            // Multi-batch lines and ordinary lines are sent to different view methods with the
            // same records.
            if (MessUtils.isMultiBatchDetail(detail)) {
              view.showDetailSplitResult(detail, beans);
            } else {
              view.showSplitDetail(detail, beans);
            }

          }
        });

  }

  @Override
  public void commit() {

    // Nothing is submitted when no lines were loaded.
    if (CommonUitls.isCollectionEmpty(details)) {
      return;
    }

    boolean can = true;

    // Lines that are multi-batch, already split, with zero delivered quantity or with agent rule
    // "0" are not validated; the first failing line shows a toast and stops the loop, so only one
    // message is shown.
    for (PurchaseCheckDetail detail : details) {

      if (TextUtils.equals(detail.getIsMultiBatch(), "1")) {
        continue;
      }

      if (TextUtils.equals(detail.getSplited(), "1")) {
        continue;
      }

      if (detail.getDeliveryNum() == 0) {
        continue;
      }

      if (TextUtils.equals(detail.getAgentRules(), "0")) {
        continue;
      }

      if (TextUtils.equals(billOrVoucher, "1")) {

        // For vouchers, shelf-life goods need a production date other than empty or "0", and batch
        // goods need a batch number.
        if (TextUtils.equals(detail.getIsShelfLife(), "1")
            && (
            TextUtils.isEmpty(detail.getProductionDate())
                || TextUtils.equals(detail.getProductionDate(), "0")
        )
            ) {

          view.showToast(detail.getGoodsName() + "的生产日期不能为空！");
          can = false;
          break;

        } else if (TextUtils.equals(detail.getIsBatch(), "1")
            && TextUtils.isEmpty(detail.getBatchNumber())) {

          view.showToast(detail.getGoodsName() + "的批次号不能为空！");
          can = false;
          break;

        }

      }

      // Goods with an auxiliary unit must not have a zero auxiliary quantity when the delivered
      // quantity is nonzero.
      if (!TextUtils.isEmpty(detail.getAuxiliaryUnit())) {

        if (BigDecimal.valueOf(detail.getDeliveryNum()).compareTo(BigDecimal.ZERO) == 0) {
          if (BigDecimal.valueOf(detail.getAuxiliaryNum()).compareTo(BigDecimal.ZERO) == 0) {
            continue;
          }

          view.showToast(detail.getGoodsName() + "的收货数量为0辅助数量应为0！");
          can = false;
          break;

        } else {
          if (BigDecimal.valueOf(detail.getAuxiliaryNum()).compareTo(BigDecimal.ZERO) == 0) {
            view.showToast(detail.getGoodsName() + "的收货数量非0辅助数量不能为0！");
            can = false;
            break;
          }
        }

      }

    }

    if (!can) {
      return;
    }

    // Sends every loaded line, whatever category is selected, with the remark typed in the view.
    PurchaseCheckReq req = buildCheckReq();
    req.setBillRemark(view.getRemarkText());
    req.setPurchaseDetail(details);

    view.showLoading();

    RetrofitServiceFactory.create(APIService.class)
        .checkInVoucherNew(req, UserConfig.accessToken())
        .enqueue(new ScmCallback<CheckResponseBean>() {
          @Override
          public void onError(UseCaseException useCaseException) {
            if (!view.isActive()) {
              return;
            }

            view.hideLoading();
            view.showDialog(useCaseException);
          }

          @Override
          public void onSuccess(HttpResult<CheckResponseBean> httpResult) {

            if (!view.isActive()) {
              return;
            }

            view.hideLoading();

            // With no attachments the check result is shown straight away; otherwise it is shown
            // only after the attachments are saved.
            if (CommonUitls.isCollectionEmpty(view.getAppendixList())) {
              view.showCheckResult(purchaseBill, httpResult.getData());
              return;
            }

            // attachments are saved against the vouchers created by the check
            AppendixReq appendixReq = new AppendixReq();

            // Attachments are linked to the voucher ids and numbers returned by the check; demand
            // type is 1 for a distribution user and 0 otherwise.
            appendixReq.setGroupID(UserConfig.getGroupID());
            appendixReq.setDemandID(UserConfig.getOrgID());
            appendixReq.setFunctionType(1);
            appendixReq.setDemandType(UserConfig.isDistribution() ? 1 : 0);
            if (httpResult.getData() != null) {
              appendixReq.setRelationID(httpResult.getData().getVoucherIDs());
              appendixReq.setRelationNo(httpResult.getData().getVoucherNos());
              appendixReq.setRelationType("18");
            }
            appendixReq.setDetails(view.getAppendixList());

            // The loading indicator is shown on subscribe and hidden when the save ends either
            // way; on failure only the error dialog appears and the check result is not shown.
            NewApiServiceProvider.getNewApiService()
                .saveChainAppendix(appendixReq)
                .map(CheckSuccessFunction.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Object>() {
                  @Override
                  protected void onFailure(UseCaseException e) {
                    view.showDialog(e);
                  }

                  @Override
                  protected void onSuccess(Object o) {
                    ToastUtils.showToast(Utils.getContext(), "附件保存成功");
                    view.showCheckResult(purchaseBill, httpResult.getData());
                  }
                });

          }
        });

  }

  @Override
  public List<PurchaseCheckDetail> getData() {
    // Returns the live list, so callers that change it change the presenter's state; an empty new
    // list is returned before a load.
    return CommonUitls.isCollectionEmpty(details) ? new ArrayList<>() : details;
  }

  @Override
  public PurchaseBill getPurchase() {
    // Null until loadPurchase succeeds.
    return purchaseBill;
  }

  /**
   * Changes the selected category. Reselecting the current one does nothing.
   */
  @Override
  public void selectCategory(String cat) {

    if (selectedCategory.equals(cat)) {
      return;
    }

    selectedCategory = cat;

    // Shows the category's full list through showGoodsList; an active search keyword is not
    // reapplied.
    view.showGoodsList(categoryDetails.get(cat));
  }

  @Override
  public void start() {
    // Only the first call loads; later calls do nothing, so a reload has to call loadPurchase
    // directly.
    if (started) {
      started = false;
      loadPurchase();
    }
  }

  @Override
  public String getBillOrVoucher() {
    // Null if loadCheckDetails was never called, otherwise never empty because of its default.
    return billOrVoucher;
  }
}
