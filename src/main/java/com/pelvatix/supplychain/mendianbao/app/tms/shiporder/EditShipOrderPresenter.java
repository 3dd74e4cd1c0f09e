/*
 * Drives the screen that creates or edits a shipping order. It loads warehouses, demand shops,
 * package types and delivery lines from the TMS host, then submits a new or updated order built
 * from the chosen values. Each request is built from the UserConfig group and org IDs plus the
 * access token, enqueued asynchronously, and wrapped in showLoading and hideLoading on the view.
 * Every callback first checks view.isActive() and returns early when the view has gone, so no
 * loading state or dialog is touched then. register must run before any load or submit, because
 * each method calls the view directly.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.shiporder;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.tms.CommitShipOrderReq;
import com.pelvatix.supplychain.mendianbao.model.tms.HouseAndShopReq;
import com.pelvatix.supplychain.mendianbao.model.tms.ShipOrderDetailRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsHouse;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsLineReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsLineRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsPackageRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.math.BigDecimal;
import java.util.List;

public class EditShipOrderPresenter implements EditShipOrderContract.IEditShipOrderPresenter {
    private EditShipOrderContract.IEditShipOrderView view;
    private IHomeSource homeSource;
    /**
     * Cleared after the first start() so the warehouse list is requested once per presenter, not
     * on every later start.
     */
    private boolean firstLoad = true;

    private EditShipOrderPresenter() {
        homeSource = HomeRepository.getInstance();
    }

    public static EditShipOrderPresenter newInstance() {
        return new EditShipOrderPresenter();
    }

    @Override
    public void register(EditShipOrderContract.IEditShipOrderView view) {
        // Rejects a null view up front, because every method and callback here uses view without a
        // null check.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        if (firstLoad) {
            // Passes true as the tag, which loadHouses hands unchanged to showHouses along with
            // the records.
            loadHouses(true);
            firstLoad = false;
        }
    }

    @Override
    public void loadHouses(boolean tag) {
        // Queries warehouses for the current group and org. The tag is not part of the request; it
        // is only passed back to showHouses with the result.
        HouseAndShopReq req = new HouseAndShopReq();
        req.setGroupID(UserConfig.getGroupID());
        req.setOrgID(UserConfig.getOrgID());
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost())
                .queryHouses(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<TmsHouse>>() {
                    @Override
                    public void onSuccess(HttpResult<HttpRecords<TmsHouse>> result) {
                        // Returns when the view is no longer active, so hideLoading is skipped as
                        // well in that case.
                        if (!view.isActive()) return;
                        view.hideLoading();
                        view.showHouses(result.getData().getRecords(),tag);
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
    public void loadPackages(String demandID) {
        // Package types are queried by the chosen demand ID. Unlike the house and shop queries, no
        // org ID is sent.
        HouseAndShopReq req = new HouseAndShopReq();
        req.setDemandID(demandID);
        req.setGroupID(UserConfig.getGroupID());
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost())
                .selectPackageType(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<List<TmsPackageRes>>() {
                    @Override
                    public void onSuccess(HttpResult<List<TmsPackageRes>> result) {
                        if (!view.isActive()) return;
                        view.hideLoading();
                        view.showPackages(result.getData());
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
    public void loadDemandShops() {
        // Uses the same group and org request shape as loadHouses but a different endpoint, and
        // its records go to showShops with no tag.
        HouseAndShopReq req = new HouseAndShopReq();
        req.setGroupID(UserConfig.getGroupID());
        req.setOrgID(UserConfig.getOrgID());
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost())
                .queryDemandHouses(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<TmsHouse>>() {
                    @Override
                    public void onSuccess(HttpResult<HttpRecords<TmsHouse>> result) {
                        if (!view.isActive()) return;
                        view.hideLoading();
                        view.showShops(result.getData().getRecords());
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
    public void loadLines(TmsHouse house, TmsHouse demand, String date, ShipOrderDetailRes req) {
        // A request needs either both a warehouse and a demand shop, or an existing order. For
        // example, house set with demand and req both null shows a toast and sends nothing, while
        // a non-null req is enough even when both houses are null.
        if ((null == house || null == demand) && null == req) {
            view.showToast("请选择仓库或门店");
            return;
        }
        TmsLineReq param = new TmsLineReq();
        param.setArrangeDate(date);
        // When req is present its IDs take precedence over house and demand, even if those are
        // passed too; otherwise both IDs come from the selected TmsHouse org IDs.
        param.setDemandId(String.valueOf((null == req) ? demand.getOrgID() : req.getDemandId()));
        param.setGroupID(String.valueOf(UserConfig.getGroupID()));
        param.setWareHouseId((null == req) ? String.valueOf(house.getOrgID()) : req.getOutboundOrgId());
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost())
                .queryLinesByDockType(param,UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<TmsLineRes>>() {
                    @Override
                    public void onSuccess(HttpResult<HttpRecords<TmsLineRes>> result) {
                        if (!view.isActive()) return;
                        view.hideLoading();
                        view.showLines(result.getData().getRecords());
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
    public void createOrder(TmsHouse house, TmsHouse demand, TmsLineRes line, String sendTime, String sendContent, List<TmsPackageRes> packages) {
        CommitShipOrderReq req = new CommitShipOrderReq();
        // Arrive time is sendTime with the line's HH:mm arrive time appended as HHmm, so a line
        // arriving at "08:30" adds "0830". line, house and demand must all be non-null in this
        // method.
        req.setDeliveryOrderArriveTime(sendTime + CalendarUtils.formatDate(CalendarUtils.parseDate(line.getArriveTime(), "HH:mm"), "HHmm"));
        req.setDeliveryOrderSendTime(sendTime);
        req.setDemandId(String.valueOf(demand.getOrgID()));
        req.setDemandName(demand.getOrgName());
        req.setDistributionId(String.valueOf(UserConfig.getOrgID()));
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setLineCode(line.getLineCode());
        req.setLineName(line.getLineName());
        req.setOutboundOrgCode(house.getOrgCode());
        req.setOutboundOrgId(String.valueOf(house.getOrgID()));
        req.setOutboundOrgName(house.getOrgName());
        req.setSendRemark(sendContent);
        // The total is the sum of all package send numbers, summed through addTo2Decimals. An empty
        // list gives "0".
        BigDecimal sendNum = new BigDecimal(0);
        for (TmsPackageRes pkg : packages) {
            sendNum = CommonUitls.addTo2Decimals(sendNum, pkg.getSendNum());
            // Each package passed in is stamped with the current org and group, so the caller's
            // package objects are changed and then sent as the detail list.
            pkg.setDistributionId(UserConfig.getOrgID());
            pkg.setGroupID(UserConfig.getGroupID());
        }
        // toPlainString keeps the total in plain digits, with no exponent form.
        req.setSendTotalNum(sendNum.toPlainString());
        req.setPackageDetailList(packages);
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost())
                .insertPackage(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        if (!view.isActive()) return;
                        view.hideLoading();
                        // onAddSuccess is reached only after the server accepts the order; on
                        // failure the view shows the error dialog instead.
                        view.onAddSuccess();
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
    public void updateOrder(ShipOrderDetailRes order, TmsLineRes line, String sendContent, List<TmsPackageRes> packages) {
        CommitShipOrderReq req = new CommitShipOrderReq();
        req.setDeliveryOrderArriveTime(order.getDeliveryOrderArriveTime());
        req.setDeliveryOrderSendTime(order.getDeliveryOrderSendTime());
        req.setDemandId(order.getDemandId());
        req.setDemandName(order.getDemandName());
        req.setDistributionId(String.valueOf(UserConfig.getOrgID()));
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        // A null line keeps the order's existing line code and name.
        req.setLineCode(line == null ? order.getLineCode() : line.getLineCode());
        req.setLineName(line == null ? order.getLineName() : line.getLineName());
        req.setOutboundOrgCode(order.getOutboundOrgCode());
        req.setOutboundOrgId(order.getOutboundOrgId());
        req.setOutboundOrgName(order.getOutboundOrgName());
        req.setSendRemark(sendContent);
        // packageNo here and id further down identify the existing order; createOrder sets
        // neither.
        req.setPackageNo(order.getPackageNo());
        // Same totalling and stamping as createOrder: the packages' send numbers are summed, and
        // each package gets the current org and group.
        BigDecimal sendNum = new BigDecimal(0);
        for (TmsPackageRes pkg : packages){
            sendNum = CommonUitls.addTo2Decimals(sendNum,pkg.getSendNum());
            pkg.setDistributionId(UserConfig.getOrgID());
            pkg.setGroupID(UserConfig.getGroupID());
        }
        req.setSendTotalNum(sendNum.toPlainString());
        req.setPackageDetailList(packages);
        req.setId(order.getId());
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost())
                .updatePackage(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        if (!view.isActive()) return;
                        view.hideLoading();
                        // Success calls onEditSuccess rather than onAddSuccess, so the view gets a
                        // separate callback for each submit path.
                        view.onEditSuccess();
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (!view.isActive()) return;
                        view.hideLoading();
                        view.showDialog(e);
                    }
                });
    }
}
