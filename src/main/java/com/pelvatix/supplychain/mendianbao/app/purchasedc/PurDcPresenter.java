/*
 * Drives a screen that builds and submits a purchase bill from a distribution centre. It holds one
 * PurchaseBill and the list of goods lines, and pushes each change back to the registered view.
 * register must come before start or any other call that reaches the view; start then loads
 * salesmen, shop houses and suppliers once and picks the first supplier. Adding goods, changing
 * the execute date or changing a line's house all send lines through queryPrices, which picks a
 * pricing query by supplier type and merges the priced lines into the list. submit checks
 * quantities and posts the bill, and SubmitPurchaseCallback clears the edit flag on the lines the
 * server rejects.
 */
package com.pelvatix.supplychain.mendianbao.app.purchasedc;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.org.ShopHouse;
import com.pelvatix.supplychain.base.model.org.ShopHouseRes;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.SalesmanReq;
import com.pelvatix.supplychain.mendianbao.model.SalesmanRes;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseReq;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class PurDcPresenter implements PurDcContract.IPurDcPresenter {

    /**
     * Filled by ARouter injection in the constructor, not by the caller, and used for both price
     * queries.
     */
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;

    /**
     * Also injected in the constructor, and used to fetch shop houses and suppliers.
     */
    @Autowired(name = "/basic/org")
    IOrgService mOrgService;

    /**
     * Set only through register, and dereferenced in every network callback, so it must be
     * registered before any call that reaches the view.
     */
    private PurDcContract.IPurDcView view;

    /**
     * The bill being edited; resetBill replaces it with a fresh one after a successful submit.
     */
    private PurchaseBill purchaseBill;

    /**
     * The lines shown in the goods list. This list object is kept for the presenter's lifetime and
     * only mutated; it is passed to showGoodsList and sent as the request body on submit.
     */
    private List<PurchaseDetail> goodsDetails;

    private List<ShopSupply> supplierList;

    /**
     * Null until the initial load succeeds. resolveHouse reads element 0 when no line is selected,
     * so addGoods checks that this list is not empty first.
     */
    private List<ShopHouse> houseList;

    private List<SalesmanRes.SalesManBean> salesmanList;

    /**
     * goodsDetails and the bill are set up before injection. buildBill does not touch the service
     * fields, so it is fine that they are still null at that point.
     */
    private PurDcPresenter() {
        goodsDetails = new ArrayList<>();
        purchaseBill = buildBill();
        ARouter.getInstance().inject(this);
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance.
     */
    public static PurDcPresenter create() {
        return new PurDcPresenter();
    }

    /**
     * Prices lines against a distribution-centre supplier, using the bill's demand org, the
     * supplier and the resolved house. The bill date is used when UserConfig.isOrderDatePrice is
     * true, and the execute date otherwise. Results are merged only if the view is still active; a
     * failure shows a dialog.
     */
    private void queryPriceByDistribution(final List<PurchaseDetail> details) {
        if (CommonUitls.isCollectionEmpty(details)) return;
        ShopHouse house = resolveHouse();
        String billDate = UserConfig.isOrderDatePrice() ? purchaseBill.getBillDate() : purchaseBill.getBillExecuteDate();
        mGoodsService.queryPurchasePriceByDistribution(
                details,
                purchaseBill.getDemandID(), Long.valueOf(purchaseBill.getSupplierID()), purchaseBill.getSupplierName(),
                house.getDemandID(), "1", billDate)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<PurchaseDetail>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        if (!view.isActive()) return;
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<PurchaseDetail> value) {
                        if (!view.isActive()) return;
                        mergeDetails(value);
                    }
                });
    }

    /**
     * Appends the returned lines that are not already present. removeAll matches lines by
     * PurchaseDetail.equals and mutates the passed list, so a returned line equal to an existing
     * one is dropped rather than added twice. If the argument is goodsDetails itself, nothing is
     * merged and the view is only refreshed.
     */
    private void mergeDetails(List<PurchaseDetail> details) {
        if (goodsDetails != details) {
            details.removeAll(goodsDetails);
            goodsDetails.addAll(details);
        }
        refreshGoodsList();
    }

    /**
     * Same flow as queryPriceByDistribution but calls the supply-price endpoint. It has no
     * empty-list guard of its own and relies on queryPrices having checked.
     */
    private void queryPriceBySupply(final List<PurchaseDetail> details) {
        ShopHouse house = resolveHouse();
        String billDate = UserConfig.isOrderDatePrice() ? purchaseBill.getBillDate() : purchaseBill.getBillExecuteDate();
        mGoodsService.queryPurchasePriceBySupply(details, purchaseBill.getDemandID(), house.getDemandID(), billDate, purchaseBill.getSupplierID())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<PurchaseDetail>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        if (!view.isActive()) return;
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<PurchaseDetail> value) {
                        if (!view.isActive()) return;
                        mergeDetails(value);
                    }
                });
    }

    /**
     * Builds a bill for the current org. The bill date is today and the execute date is tomorrow,
     * both as yyyyMMdd; adding one DAY_OF_MONTH rolls over month and year ends.
     */
    private PurchaseBill buildBill() {
        PurchaseBill bill = new PurchaseBill();
        bill.setAllotID(UserConfig.getOrgID());
        bill.setAllotName(UserConfig.getOrgName());
        bill.setBillCreateBy(UserConfig.getUserId());
        Calendar cal = Calendar.getInstance();
        bill.setBillDate(CalendarUtils.format(cal.getTime(), "yyyyMMdd"));
        cal.add(Calendar.DAY_OF_MONTH, 1);
        bill.setBillExecuteDate(CalendarUtils.format(cal.getTime(), "yyyyMMdd"));
        bill.setDemandType(1);
        bill.setBillType(2);
        // The distribution fields take the user's own org when it is itself a distribution centre,
        // and the demand org otherwise.
        if (UserConfig.isDistribution()) {
            bill.setDistributionID(UserConfig.getOrgID());
            bill.setDistributionName(UserConfig.getOrgName());
        } else {
            bill.setDistributionID(UserConfig.getDemandOrgID());
            bill.setDistributionName(UserConfig.getDemandOrgName());
        }
        return bill;
    }

    /**
     * Dispatches on the purchaseSupplierType that applySupplier sets. "1" (any supplier whose type
     * is not 24) uses distribution pricing; any other value, including null before a supplier is
     * chosen, uses supply pricing.
     */
    private void queryPrices(List<PurchaseDetail> details) {
        if (CommonUitls.isCollectionEmpty(details)) return;
        if (TextUtils.equals(purchaseBill.getPurchaseSupplierType(), "1")) {
            queryPriceByDistribution(details);
        } else {
            queryPriceBySupply(details);
        }
    }

    /**
     * Runs after a successful submit. The list is cleared rather than replaced, so any reference
     * to it already passed to showGoodsList also becomes empty.
     */
    public void resetBill() {
        purchaseBill = buildBill();
        goodsDetails.clear();
        view.fillBill(purchaseBill);
        refreshGoodsList();
    }

    /**
     * Uses the house of the view's last line when there is one, building a ShopHouse from that
     * line's allot ID, name and org code; otherwise it uses the first loaded house. Long.valueOf
     * throws if the allot ID is not numeric.
     */
    private ShopHouse resolveHouse() {
        ShopHouse house;
        PurchaseDetail selected = view.getLastDetail();
        if (selected == null) {
            house = houseList.get(0);
        } else {
            house = new ShopHouse();
            house.setDemandID(Long.valueOf(selected.getAllotID()));
            house.setDemandName(selected.getAllotName());
            house.setOrgCode(selected.getOrgCode());
        }
        return house;
    }

    /**
     * Checks every line without stopping early, so each line's edit flag is updated: false for a
     * zero quantity, true otherwise. It returns false if any line has a zero quantity.
     */
    private boolean validateGoodsNums() {
        boolean result = true;
        for (PurchaseDetail detail : goodsDetails) {
            if (CommonUitls.isZero(detail.getGoodsNum())) {
                detail.setEdit(false);
                result = false;
            } else {
                detail.setEdit(true);
            }
        }
        return result;
    }

    @Override
    public void submit() {
        // An empty list stops the submit with an error dialog.
        if (isEmpty()) {
            view.showDialog(new UseCaseException(UseCaseException.Level.ERROR, "001", "请添加品项"));
            return;
        }
        boolean isValid = validateGoodsNums();
        // Any zero-quantity line ends the submit here and asks the view to confirm instead of
        // sending.
        if (!isValid) {
            view.confirmSaveEmptyQuantity();
            return;
        }
        PurchaseReq request = new PurchaseReq();
        // Each line's inspection price is set to its tax price before sending.
        for (PurchaseDetail detail : goodsDetails) {
            detail.setInspectionPrice(detail.getTaxPrice());
        }
        request.setPurchaseDetail(goodsDetails);
        // The remark and salesman are read from the view at submit time, not kept in the bill as
        // they change.
        purchaseBill.setBillRemark(view.getRemark());
        purchaseBill.setSalesmanID(view.getSalesmanId());
        purchaseBill.setSalesmanName(view.getSalesmanName());
        request.setPurchase(purchaseBill);
        // SubmitPurchaseCallback hides loading on success or error, but only while the view is
        // still active.
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class)
                .insertPurchaseBill(request, UserConfig.accessToken(), getPurchase().getTraceID())
                .enqueue(new SubmitPurchaseCallback());
    }

    /**
     * Runs the three fetches with zip, so results are stored only when all three succeed; one
     * failure reports a single error and stores nothing. The zipper stores the lists as a side
     * effect and passes on the suppliers, whose first entry becomes the bill's supplier.
     */
    private void loadInitialData() {
        Observable.zip(fetchSalesmen(), fetchShopHouses(), fetchSuppliers(),
                (salesManBeans, shopHouseRes, shopSupplies) -> {
                    salesmanList = salesManBeans;
                    houseList = shopHouseRes;
                    supplierList = shopSupplies;
                    return supplierList;
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<ShopSupply>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<ShopSupply> shopSupplies) {
                        if (!CommonUitls.isCollectionEmpty(shopSupplies))
                            applySupplier(shopSupplies.get(0));
                    }
                });
    }

    /**
     * Checks the response status, unwraps its data, and turns a null or empty salesman list into
     * an empty list, since RxJava 2 rejects null values from map.
     */
    private Observable<List<SalesmanRes.SalesManBean>> fetchSalesmen() {
        return NewApiServiceProvider.getNewApiService()
                .querySalesManList(new SalesmanReq())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .map(res -> CommonUitls.isCollectionEmpty(res.getSalesMan()) ? new ArrayList<>() : res.getSalesMan());
    }

    /**
     * The status list passed depends on voucher flow. The grouped records are flattened into one
     * list of houses, which is empty when there are no records.
     */
    private Observable<List<ShopHouse>> fetchShopHouses() {
        return mOrgService.getShopAndHouse(UserConfig.getOrgID(),
                UserConfig.isVoucherFlow() ? "0,1,9,14" : "0,9",
                "1", "")
                .map(shopAndHouseRes -> {
                    List<ShopHouse> result = new ArrayList<>();
                    if (!CommonUitls.isCollectionEmpty(shopAndHouseRes.getRecords())) {
                        for (ShopHouseRes shopHouseRes : shopAndHouseRes.getRecords()) {
                            result.addAll(shopHouseRes.getList());
                        }
                    }
                    return result;
                });
    }

    private Observable<List<ShopSupply>> fetchSuppliers() {
        return mOrgService.querySupAndOrg(null).map(orgAndSupplyRes -> filterSuppliers(orgAndSupplyRes.getRecords()));
    }

    // Keeps type-24 suppliers and the distribution centres the current org may purchase from
    private List<ShopSupply> filterSuppliers(List<ShopSupply> source) {
        List<ShopSupply> filtered = new ArrayList<>();
        // A type-24 supplier is kept unless its code is "-1". Type-4 entries are all kept under
        // multi-distribution; otherwise only those whose ID equals the user's org or its demand
        // org are kept. Both checks run for each entry, but the two types exclude each other, so
        // no entry is added twice.
        for (ShopSupply supplier : source) {
            if (supplier.getSupplierType() == 24 && !TextUtils.equals(supplier.getSupplierCode(), "-1")) {
                filtered.add(supplier);
            }
            if (UserConfig.isMultiDistribution()) {
                if (supplier.getSupplierType() == 4) filtered.add(supplier);
            } else {
                if (supplier.getSupplierType() == 4 && (supplier.getSupplierID() == UserConfig.getOrgID() || supplier.getSupplierID() == UserConfig.getDemandOrgID()))
                    filtered.add(supplier);
            }
        }
        return filtered;
    }

    /**
     * Returns a copy, so callers cannot change the cached list. It is empty before houses load.
     */
    @Override
    public ArrayList<ShopHouse> getHouses() {
        return houseList == null ? new ArrayList<>() : new ArrayList<>(houseList);
    }

    /**
     * Reuses the cached suppliers when there are any, and fetches them otherwise. On success it
     * also makes the first supplier the bill's supplier before showing the list, so each call
     * resets the chosen supplier to the first one.
     */
    @Override
    public void refreshSuppliers() {
        Observable<List<ShopSupply>> source = CommonUitls.isCollectionEmpty(supplierList) ?
                fetchSuppliers() : Observable.just(supplierList);
        source.compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<ShopSupply>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<ShopSupply> value) {
                        if (!CommonUitls.isCollectionEmpty(value))
                            applySupplier(value.get(0));
                        supplierList = value;
                        view.showSupplyList(supplierList);
                    }
                });
    }

    /**
     * indexOf relies on PurchaseDetail.equals. A line not in the list is ignored, but the view is
     * refreshed either way.
     */
    @Override
    public void removeDetail(PurchaseDetail detail) {
        int index = goodsDetails.indexOf(detail);
        if (index >= 0) {
            goodsDetails.remove(index);
        }
        refreshGoodsList();
    }

    /**
     * Copies the supplier onto the bill. Lines already in the list keep their supplier fields and
     * are not repriced here.
     */
    @Override
    public void applySupplier(ShopSupply shopSupply) {
        purchaseBill.setSupplierID(shopSupply.getSupplierID());
        purchaseBill.setSupplierName(shopSupply.getSupplierName());
        purchaseBill.setSupplierLinkMan(shopSupply.getLinkMan());
        purchaseBill.setSupplierLinkTel(shopSupply.getLinkManTel());
        purchaseBill.setSupplyKey(shopSupply.getPlateSupplierKey());
        // Type-24 suppliers map to purchase supplier type "0" and every other type to "1". For "1"
        // the supplier itself becomes the demand org; otherwise the user's org does.
        purchaseBill.setPurchaseSupplierType(shopSupply.getSupplierType() == 24 ? "0" : "1");
        if (TextUtils.equals("1", purchaseBill.getPurchaseSupplierType())) {
            purchaseBill.setDemandID(shopSupply.getSupplierID());
            purchaseBill.setDemandName(shopSupply.getSupplierName());
        } else {
            purchaseBill.setDemandID(UserConfig.getOrgID());
            purchaseBill.setDemandName(UserConfig.getOrgName());
        }
        view.fillBill(purchaseBill);
    }

    /**
     * Rejects a null view through CommonUitls.checkNotNull before storing it.
     */
    @Override
    public void register(PurDcContract.IPurDcView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    /**
     * Needs the houses to be loaded, because resolveHouse may read the first one. A non-empty
     * template ID overwrites the bill's source template. Each goods item becomes a line stamped
     * with the current supplier, execute date and resolved house; the lines join goodsDetails only
     * after pricing succeeds, through mergeDetails.
     */
    @Override
    public void addGoods(String sourceTemplateName, String sourceTemplateID, Collection<Goods> goodsSet) {
        if (CommonUitls.isCollectionEmpty(houseList)) {
            view.showDialog(new UseCaseException("提示", "未获取到订货组织"));
            return;
        }
        if (CommonUitls.isCollectionEmpty(goodsSet)) return;
        if (!TextUtils.isEmpty(sourceTemplateID)) {
            purchaseBill.setSourceTemplate(sourceTemplateName);
            purchaseBill.setSourceTemplateID(sourceTemplateID);
        }
        List<PurchaseDetail> incomeDetails = new ArrayList<>();
        ShopHouse purchasingHouse = resolveHouse();
        for (Goods goods : goodsSet) {
            PurchaseDetail package_ = PurchaseDetail.createByGoods(goods);
            package_.setSupplierID(String.valueOf(purchaseBill.getSupplierID()));
            package_.setSupplierName(purchaseBill.getSupplierName());
            package_.setBillExecuteDate(purchaseBill.getBillExecuteDate());
            package_.setAllotName(purchasingHouse.getDemandName());
            package_.setAllotID(String.valueOf(purchasingHouse.getDemandID()));
            package_.setOrgCode(purchasingHouse.getOrgCode());
            incomeDetails.add(package_);
        }
        queryPrices(incomeDetails);
    }

    @Override
    public void updateDetail(PurchaseDetail purchaseDetail) {
        int index = goodsDetails.indexOf(purchaseDetail);
        if (index >= 0) {
            PurchaseDetail oldDetail = goodsDetails.get(index);
            if (!TextUtils.equals(oldDetail.getAllotID(), purchaseDetail.getAllotID())) {
                // A changed house is applied to this item and all items after it, then prices are queried again
                List<PurchaseDetail> list = new ArrayList<>();
                for (int i = index; i < goodsDetails.size(); i++) {
                    oldDetail = goodsDetails.get(i);
                    oldDetail.setAllotID(purchaseDetail.getAllotID());
                    oldDetail.setAllotName(purchaseDetail.getAllotName());
                    oldDetail.setOrgCode(purchaseDetail.getOrgCode());
                    list.add(oldDetail);
                }
                queryPrices(list);
            }
            goodsDetails.set(index, purchaseDetail);
            refreshGoodsList();
        }
    }

    @Override
    public void removeEmptyGoods() {
        // The iterator's remove is used so lines can be deleted while looping.
        for (Iterator<PurchaseDetail> iterator = goodsDetails.iterator(); iterator.hasNext(); ) {
            if (CommonUitls.isZero(iterator.next().getGoodsNum())) {
                iterator.remove();
            }
        }
        view.showGoodsList(goodsDetails);
    }

    @Override
    public void setBillDate(Date date) {
        purchaseBill.setBillDate(CalendarUtils.formatDate(date));
        view.fillBill(purchaseBill);
    }

    /**
     * Public so the callback and other callers can push the current lines to the view.
     */
    public void refreshGoodsList() {
        view.showGoodsList(goodsDetails);
    }

    @Override
    public Date getExecuteDate() {
        return CalendarUtils.parse(purchaseBill.getBillExecuteDate(), "yyyyMMdd");
    }

    @Override
    public void loadSalesmen() {
        (CommonUitls.isCollectionEmpty(salesmanList) ? fetchSalesmen() : Observable.just(salesmanList))
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<SalesmanRes.SalesManBean>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<SalesmanRes.SalesManBean> value) {
                        salesmanList = value;
                        view.showSalesmanWindow(salesmanList);
                    }
                });
    }

    /**
     * Every line gets the new execute date and the whole list is repriced, because pricing uses
     * the execute date when isOrderDatePrice is false.
     */
    @Override
    public void setExecuteDate(Date date) {
        purchaseBill.setBillExecuteDate(CalendarUtils.formatDate(date));
        for (PurchaseDetail detail : goodsDetails) {
            detail.setBillExecuteDate(purchaseBill.getBillExecuteDate());
        }
        queryPrices(goodsDetails);
        view.fillBill(purchaseBill);
    }

    @Override
    public PurchaseBill getPurchase() {
        return purchaseBill;
    }

    @Override
    public boolean isEmpty() {
        return CommonUitls.isCollectionEmpty(goodsDetails);
    }

    @Override
    public Date getBillDate() {
        return CalendarUtils.parse(purchaseBill.getBillDate(), "yyyyMMdd");
    }

    /**
     * Makes the initial load run only once per presenter, even if start is called again.
     */
    private boolean firstLoad = true;

    @Override
    public void start() {
        if (firstLoad) {
            firstLoad = false;
            loadInitialData();
        }
    }

    /**
     * Handles the submit response. Both paths return early if the view is no longer active,
     * skipping hideLoading.
     */
    private class SubmitPurchaseCallback extends ScmCallback<HttpRecords<PurchaseDetail>> {

        @Override
        public void onError(UseCaseException ex) {
            if (!view.isActive()) return;
            view.hideLoading();
            handleError(ex);
        }

        /**
         * Without a tag, the error is shown as it is. With a tag, the HttpResult's code picks the
         * handling, and any other code, or a listed code with no data, shows the generic dialog.
         * The first branch has no return, so after marking lines it also falls through to that
         * dialog.
         */
        private void handleError(UseCaseException ex) {
            if (ex.getTag() == null) {
                view.showDialog(ex);
                return;
            }
            HttpResult result = (HttpResult) ex.getTag();
            if ("0011611100040001".equals(result.getCode()) && result.getData() != null) {
                HttpRecords<PurchaseDetail> records = (HttpRecords<PurchaseDetail>) result.getData();
                List<PurchaseDetail> problemGoodList = records.getRecords();
                for (PurchaseDetail goods : goodsDetails) {
                    goods.setEdit(!problemGoodList.contains(goods));
                }
                refreshGoodsList();
            } else if ("0011611100020008".equals(result.getCode())) {
                List<PurchaseDetail> details = null;
                try {
                    // A message that is not JSON is swallowed and leaves details null, which leads
                    // to showing the raw message with an empty list.
                    details = JsonUtils.parseList(result.getMsg(), PurchaseDetail.class);
                } catch (Exception ignored) {

                }
                if (CommonUitls.isCollectionEmpty(details)) {
                    view.showDialog(new ArrayList<>(), result.getMsg());
                    return;
                }
                markUnmatchedDetails(details);
                view.showDialog(details, "不符合要求");
                return;
            } else if ("0011611100050011".equals(result.getCode()) && result.getData() != null) {
                HttpRecords<PurchaseDetail> records = (HttpRecords<PurchaseDetail>) result.getData();
                // true selects the price checks in showRuleViolations and false selects the rule
                // checks; the lines are then marked either way.
                showRuleViolations(records.getRecords(), true);
                markUnmatchedDetails(records.getRecords());
                return;
            } else if ("0011611100050008".equals(result.getCode()) && result.getData() != null) {
                HttpRecords<PurchaseDetail> records = (HttpRecords<PurchaseDetail>) result.getData();
                showRuleViolations(records.getRecords(), false);
                markUnmatchedDetails(records.getRecords());
                return;
            }
            view.showDialog(ex);
        }

        /**
         * Sorts the returned lines into rule buckets (no rules, agentRules "2", agentRules "3")
         * and price buckets. A line can land in one bucket of each group. isPurchase picks which
         * group is shown, with each non-empty bucket in its own dialog.
         */
        private void showRuleViolations(List<PurchaseDetail> goods, boolean isPurchase) {
            if (CommonUitls.isCollectionEmpty(goods)) return;
            List<PurchaseDetail> noRules = new ArrayList<>();
            List<PurchaseDetail> outRules = new ArrayList<>();
            List<PurchaseDetail> inRules = new ArrayList<>();
            List<PurchaseDetail> noPriceList = new ArrayList<>();
            List<PurchaseDetail> distNoPriceList = new ArrayList<>();
            List<String> legalRules = new ArrayList<>(3);
            legalRules.add("1");
            legalRules.add("2");
            legalRules.add("3");
            for (PurchaseDetail detail : goods) {
                if (!detail.getExistRules()) {
                    noRules.add(detail);
                } else if (detail.getExistRules() && TextUtils.equals(detail.getAgentRules(), "2")) {
                    outRules.add(detail);
                } else if (detail.getExistRules() && TextUtils.equals(detail.getAgentRules(), "3")) {
                    inRules.add(detail);
                }

                // A line with agentRules "1" to "3" goes to the first price list only when
                // referPrice is not 1. For example, agentRules "1" with referPrice 1 and
                // referPremiumPrice "1" skips the first list and lands in distNoPriceList.
                if (legalRules.contains(detail.getAgentRules()) && detail.getReferPrice() != 1) {
                    noPriceList.add(detail);
                } else if ((TextUtils.equals("0", detail.getAgentRules()) || TextUtils.equals("1", detail.getAgentRules())) && TextUtils.equals("1", detail.getReferPremiumPrice())) {
                    distNoPriceList.add(detail);
                }
            }

            if (isPurchase) {
                if (!CommonUitls.isCollectionEmpty(noPriceList)) {
                    view.showDialog(noPriceList, "不符合要求\n以下品项没有设置供应商协议价\n");
                }
                if (!CommonUitls.isCollectionEmpty(distNoPriceList)) {
                    view.showDialog(distNoPriceList, "不符合要求\n以下品项没有设置配送协议价\n");
                }
            } else {
                if (!CommonUitls.isCollectionEmpty(noRules)) {
                    view.showDialog(noRules, "不符合要求\n以下品项没有设置配送规则\n");
                }
                if (!CommonUitls.isCollectionEmpty(outRules)) {
                    view.showDialog(outRules, "不符合要求\n请检查您的品项是否在配送中心设置了相关出库、直发的配送规则\n");
                }
                if (!CommonUitls.isCollectionEmpty(inRules)) {
                    view.showDialog(inRules, "不符合要求\n以下品项配送方式为入库，不能被采购\n");
                }
            }
        }

        /**
         * On success, the bill and list are reset before the audit dialog opens with the new bill
         * ID.
         */
        @Override
        public void onSuccess(HttpResult<HttpRecords<PurchaseDetail>> result) {
            if (!view.isActive()) return;
            view.hideLoading();
            resetBill();
            Timber.d("配送中心新增采购单: " + result.getBillID());
            view.showAuditDialog(result.getBillID());
        }

        /**
         * Lines are matched with indexOf, so server-returned lines count as failed only through
         * PurchaseDetail.equals. A failed line's edit flag becomes false and every other line's
         * becomes true; null input changes nothing.
         */
        private void markUnmatchedDetails(List<PurchaseDetail> failed) {
            if (failed == null) return;
            for (PurchaseDetail detail : goodsDetails) {
                detail.setEdit(failed.indexOf(detail) == -1);
            }
            view.showGoodsList(goodsDetails);
        }
    }
}
