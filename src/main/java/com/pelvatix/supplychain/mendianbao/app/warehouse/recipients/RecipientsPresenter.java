/*
 * Drives the voucher screen by loading the orgs and shops to pick from, the current month's start
 * and end, and cost prices for detail rows. It then creates or submits the voucher and validates
 * rows before that. Each homeSource callback returns early once the view is no longer active;
 * otherwise it hides the loading indicator and passes results or errors to the view. Org and shop
 * lists are cached in fields, so repeat calls reuse them without a request.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.recipients;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.mendianbao.app.scrap.ScrapManager;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.mendianbao.model.VoucherPriceListBean;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDurationByDemandIDRes;
import com.pelvatix.supplychain.mendianbao.model.voucher.GetCostPriceReq;
import com.pelvatix.supplychain.mendianbao.model.voucher.GetCostPriceRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RecipientsPresenter implements RecipientsContract.ITransferOutPresenter {

    private RecipientsContract.ITransferOutView view;
    /**
     * Starts empty and is filled by the deliver and child org loads; once it is non-empty,
     * loadOrgs shows it without requesting again.
     */
    private List<UserOrg> orgs = new ArrayList<>();
    /**
     * Null until loadShopOrgs succeeds; after that it holds the current shop followed by its child
     * orgs.
     */
    private List<UserOrg> shopOrgs;
    /**
     * The same list passed to loadCostPrices; prices are written into its rows in place.
     */
    private List<AddVoucherDetail> details;
    /**
     * Passed to showDetails and cleared after the first successful cost-price load.
     */
    private boolean firstLoad = true;
    private String traceID = TraceIDUtils.getTraceID();
    /**
     * Both stay null until loadMonthDuration succeeds.
     */
    private String monthStart;
    private String monthEnd;
    private final IHomeSource homeSource = HomeRepository.getInstance();

    public static RecipientsPresenter create() {
        return new RecipientsPresenter();
    }

    /**
     * Joins category and goods IDs as "category:goods" pairs; rows (12, 345) and (12, 346) give
     * "12:345,12:346".
     */
    private String buildGoodsKeys(List<AddVoucherDetail> datas) {
        StringJoiner joiner = new StringJoiner(",");
        for (int i = 0; i < datas.size(); i++) {
            joiner.add(datas.get(i).getGoodsCategoryID() + ":" + datas.get(i).getGoodsID());
        }
        return joiner.toString();
    }

    /**
     * 金额计算公式：单价*数量=金额
     */
    private void calculateAmounts(AddVoucherDetail detail) {
        // Same computation as the adapter's. Prices are read as absolute values with empty as 0,
        // each amount is price times quantity rounded half-up to 8 places, and the send price is
        // stored back normalized.
        BigDecimal goodNum = new BigDecimal(String.valueOf(detail.getGoodsNum()));
        BigDecimal outPrice = goodNum.multiply(TextUtils.isEmpty(detail.getOutPrice()) ? new BigDecimal(0) : new BigDecimal(detail.getOutPrice()).abs()).setScale(8, BigDecimal.ROUND_HALF_UP).abs();
        BigDecimal sendPrice = TextUtils.isEmpty(detail.getSendPrice()) ? new BigDecimal(0) : new BigDecimal(detail.getSendPrice()).abs();
        BigDecimal sendAmount = goodNum.multiply(sendPrice).setScale(8, BigDecimal.ROUND_HALF_UP).abs();
        detail.setOutAmount(outPrice.toPlainString());
        detail.setSendPrice(sendPrice.toPlainString());
        detail.setSendAmount(sendAmount.toPlainString());
    }

    /**
     * Queries store deliver orgs for the user's group and demand org. Results are appended to
     * orgs; with isLoadChildren the child load appends more and shows the combined list, otherwise
     * the list is shown at once.
     */
    private void loadDeliverOrgs(boolean isLoadChildren) {
        UserInfo input = new UserInfo();
        input.setGroupID(UserConfig.getGroupID());
        input.setOrgDuty("store");
        input.setOrgTypeIDs("1");
        // Chain shops replace the type list set above with "1,4,14" and add house authority "2".
        if (UserConfig.isChainShop()) {
            input.setOrgTypeIDs("1,4,14");
            input.setHouseAuthority("2");
        }
        input.setDistributionID(UserConfig.getDemandOrgID());
        view.showLoading();
        homeSource.queryDeliverBeans(input, new Callback<List<DeliverBean>>() {
            @Override
            public void onLoaded(List<DeliverBean> deliverBeans) {
                if (!view.isActive()) return;
                view.hideLoading();
                orgs.addAll(convertToOrgs(deliverBeans));
                if (isLoadChildren) {
                    loadChildOrgs();
                } else {
                    view.showOrgs(orgs);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    /**
     * Keeps only beans whose org ID equals the current user's org ID and copies their fields into
     * new UserOrg objects.
     */
    private List<UserOrg> convertToOrgs(List<DeliverBean> deliverBeans) {
        List<UserOrg> userOrgs = new ArrayList<>();
        for (DeliverBean deliverBean : deliverBeans) {
            if (UserConfig.getOrgID() != Long.valueOf(deliverBean.getOrgID()))
                continue;
            UserOrg userOrg = new UserOrg();
            userOrg.setAlias(deliverBean.getAlias());
            userOrg.setGroupID(Long.valueOf(deliverBean.getGroupID()));
            userOrg.setIsOpeningBalance(deliverBean.getIsOpeningBalance());
            userOrg.setOrgID(Long.valueOf(deliverBean.getOrgID()));
            userOrg.setOrgMnemonicCode(deliverBean.getOrgMnemonicCode());
            userOrg.setOrgName(deliverBean.getOrgName());
            userOrg.setOrgTypeID(Integer.valueOf(deliverBean.getOrgTypeID()));
            userOrg.setParentID(deliverBean.getParentID());
            userOrgs.add(userOrg);

        }
        return userOrgs;
    }


    /**
     * pageSize -1 is passed to request every page. The orgs are shown whether or not children are
     * found.
     */
    private void loadChildOrgs() {
        // Requests active store orgs of the listed types whose parent is the user's org, within
        // the user's group.
        UserInfo input = new UserInfo();
        input.setIsActive(1);
        input.setOrgDuty("store");
        input.setGroupID(UserConfig.getGroupID());
        input.setHouseAuthority("1");
        input.setParentID(UserConfig.getOrgID());
        input.setOrgTypeIDs("3,7,8,9,10,11,12");
        input.setPageSize(-1);
        view.showLoading();
        homeSource.queryUserOrgs(input, new Callback<List<UserOrg>>() {
            @Override
            public void onLoaded(List<UserOrg> userOrgs) {
                if (!view.isActive()) return;
                view.hideLoading();
                if (orgs == null) {
                    orgs = new ArrayList<>();
                }
                if (!CommonUitls.isCollectionEmpty(userOrgs)) {
                    orgs.addAll(userOrgs);
                }
                view.showOrgs(orgs);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    /**
     * The current shop always sits at index 0, ahead of the fetched orgs, and the result is cached
     * for later loadShopOrgs calls.
     */
    private void setShopOrgs(List<UserOrg> orgs) {
        shopOrgs = new ArrayList<>();
        UserOrg shopOrg = UserOrg.createByShop(UserConfig.getShop());
        shopOrgs.add(0, shopOrg);
        shopOrgs.addAll(orgs);
        view.showShops(shopOrgs);
    }

    @Override
    public void start() {

    }

    /**
     * Must run before any method that reports to the view.
     */
    @Override
    public void register(RecipientsContract.ITransferOutView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    /**
     * A cached non-empty list is shown at once. Otherwise an only-shop user gets child orgs only
     * when isLoadChildren is set, and nothing is requested when it is not. Other users load
     * deliver orgs first.
     */
    @Override
    public void loadOrgs(boolean isLoadChildren) {
        if (!CommonUitls.isCollectionEmpty(orgs)) {
            view.showOrgs(orgs);
            return;
        }
        if (UserConfig.isOnlyShop()) {
            if (isLoadChildren) {
                loadChildOrgs();
            }
        } else {
            loadDeliverOrgs(isLoadChildren);
        }
    }

    @Override
    public void loadMonthDuration() {
        Observable<QueryDurationByDemandIDRes> observable = ScrapManager.getInstance().fetchDuration();
        // Loading is shown on subscribe and hidden in doFinally, on success and failure alike.
        observable.compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<QueryDurationByDemandIDRes>() {
                    @Override
                    protected void onSuccess(QueryDurationByDemandIDRes queryDurationByDemandIDRes) {
                        monthEnd = queryDurationByDemandIDRes.getMonthEnd();
                        monthStart = queryDurationByDemandIDRes.getMonthStart();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }


    @Override
    public void createVoucher(AddVoucherModel model) {
        view.showLoading();
        model.setTraceID(traceID);
        homeSource.addVoucher(model, new Callback<HttpResult<VoucherPriceListBean>>() {
            @Override
            public void onLoaded(HttpResult<VoucherPriceListBean> httpResult) {
                if (!view.isActive()) return;
                view.hideLoading();
                // The trace ID is replaced only after a success, so retries after a failure send
                // the same ID.
                traceID = TraceIDUtils.getTraceID();
                view.onVoucherCreated(httpResult.getVoucherID());
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.showDialog(e);
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadShopOrgs() {
        // Shops are fetched once. Unlike loadChildOrgs, this query sets neither group ID nor house
        // authority.
        if (!CommonUitls.isCollectionEmpty(shopOrgs)) {
            view.showShops(shopOrgs);
            return;
        }
        UserInfo input = new UserInfo();
        input.setIsActive(1);
        input.setOrgDuty("store");
        input.setParentID(UserConfig.getOrgID());
        input.setOrgTypeIDs("3,7,8,9,10,11,12");
        input.setPageSize(-1);
        view.showLoading();
        homeSource.queryUserOrgs(input, new Callback<List<UserOrg>>() {
            @Override
            public void onLoaded(List<UserOrg> userOrgs) {
                if (!view.isActive()) return;
                view.hideLoading();
                // The copy goes to setShopOrgs, which builds its own list with the shop first.
                setShopOrgs(CommonUitls.copyList(userOrgs));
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
    public String getMonthStart() {
        return monthStart;
    }

    @Override
    public void loadCostPrices(List<AddVoucherDetail> datas, Long demandOwnerID, Long demandID, String voucherDate) {
        // A null list is reported with a toast, and no request is made.
        if (datas == null) {
            view.showToast("数据异常");
            return;
        }
        details = datas;
        GetCostPriceReq input = new GetCostPriceReq();
        // The request's demand ID is the user's org, its allot ID is the demandID argument, and
        // its house ID is demandOwnerID.
        input.setDemandID(String.valueOf(UserConfig.getOrgID()));
        input.setAllotID(String.valueOf(demandID));
        input.setDemandType("0");
        input.setGoodsIDs(buildGoodsKeys(datas));
        input.setGroupID(String.valueOf(UserConfig.getGroupID()));
        input.setMeteredType("0");
        input.setVoucherDate(voucherDate);
        input.setHouseID(String.valueOf(demandOwnerID));
        view.showLoading();
        homeSource.queryGetCostPrice(input, new Callback<List<GetCostPriceRes>>() {
            @Override
            public void onLoaded(List<GetCostPriceRes> costPriceRes) {
                if (!view.isActive()) return;
                view.hideLoading();
                // Rows are matched to results by goods ID alone, compared as strings. If several
                // results share a goods ID the last one wins, and rows with no match keep their
                // old prices.
                if (costPriceRes != null && details != null) {
                    for (AddVoucherDetail detail : details) {
                        for (GetCostPriceRes item : costPriceRes) {
                            if (TextUtils.equals(String.valueOf(detail.getGoodsID()), item.getGoodsID())) {
                                detail.setOutPrice(item.getOutPrice());
                                detail.setSendPrice(item.getSendPrice());
                                detail.setBalanceNum(item.getBalanceNum());
                            }
                        }
                    }
                    view.showDetails(details, firstLoad);
                    // Only the first successful load reports true, unless setFirstLoad resets it.
                    if (firstLoad) firstLoad = false;
                } else {
                    view.showToast("数据异常请重试");
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    /**
     * Sends the input as an update; on success the view hears of it through onVoucherSubmitted.
     */
    @Override
    public void submitVoucher(AddVoucherModel input) {
        view.showLoading();
        homeSource.updateVoucher(input, new Callback<HttpResult<Object>>() {
            @Override
            public void onLoaded(HttpResult<Object> httpResult) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.onVoucherSubmitted();
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.showDialog(e);
                view.hideLoading();
            }
        });
    }

    @Override
    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    /**
     * Checks rows in order and stops at the first invalid one, marking it not editable so the
     * adapter paints the error background, and reporting its index. Rows passing every check are
     * marked editable, and rows after a failure keep their earlier state. For quantities [2, 0],
     * row 0 is marked editable, row 1 is marked not editable, index 1 is reported and false is
     * returned. An empty list returns true.
     */
    @Override
    public boolean validateDetails(List<AddVoucherDetail> details) {
        for (int i = 0; i < details.size(); i++) {
            AddVoucherDetail detail = details.get(i);
            //验证数量为零
            if (new BigDecimal(detail.getGoodsNum()).compareTo(BigDecimal.ZERO) == 0) {
                detail.setEdit(false);
                view.showDetailError(i, "请输入数量");
                return false;
            }

            // A row with an assist unit needs an auxiliary number that is neither empty nor zero.
            if (!TextUtils.isEmpty(detail.getAssistUnit()) && (TextUtils.isEmpty(detail.getAuxiliaryNum()) || (!TextUtils.isEmpty(detail.getAuxiliaryNum()) && new BigDecimal(detail.getAuxiliaryNum()).compareTo(BigDecimal.ZERO) == 0))) {
                detail.setEdit(false);
                view.showDetailError(i, "请输入辅助数量");
                return false;
            }

            // Missing amounts are filled in from price times quantity; rows that already have both
            // keep theirs.
            if (TextUtils.isEmpty(detail.getSendAmount()) || TextUtils.isEmpty(detail.getOutAmount())) {
                calculateAmounts(detail);
            }
            detail.setEdit(true);
        }
        return true;
    }




}
