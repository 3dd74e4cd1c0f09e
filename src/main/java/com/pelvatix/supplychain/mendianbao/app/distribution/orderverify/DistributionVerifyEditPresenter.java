/*
 * Presenter for the distribution bill edit screen, which loads bill categories and saves an edited
 * bill through the HomeRepository singleton. register must be called before loadCategories or
 * submitBill, because both use the view without a null check. Categories from the first successful
 * load are cached in a field and shown again without a new request. submitBill copies the bill
 * header and every detail record into an update request, adding some fixed values. Both requests
 * show loading first, and their callbacks do nothing once the view reports itself inactive.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.orderverify;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionOrderBillDetailRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistrinbutionBillCategoryReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistrinbutionBillCategoryRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistrinbutionBillUpdateReq;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

public class DistributionVerifyEditPresenter implements DistributionVerifyEditContract.IDistributionVerifyEditPresenter {

    /**
     * Set only by register; it stays null until then.
     */
    private DistributionVerifyEditContract.IDistributionVerifyEditView view;
    private IHomeSource homeSource;
    /**
     * Cache filled by the first successful category load; an empty result leaves it empty, so the
     * next call queries again.
     */
    private List<DistrinbutionBillCategoryRes> categories;

    /**
     * Instances are created only through newInstance.
     */
    private DistributionVerifyEditPresenter() {
        homeSource = HomeRepository.getInstance();
    }

    public static DistributionVerifyEditPresenter newInstance() {
        return new DistributionVerifyEditPresenter();
    }

    @Override
    public void loadCategories() {
        // Returning here skips both the loading indicator and the request.
        if (!CommonUitls.isCollectionEmpty(categories)) {
            view.showCategories(categories);
            return;
        }
        DistrinbutionBillCategoryReq request = new DistrinbutionBillCategoryReq();
        request.setGroupID(UserConfig.getGroupID());
        // The item type is sent as the fixed value "10".
        request.setItemType("10");

        view.showLoading();
        homeSource.queryDistributionBillCategories(request, new Callback<List<DistrinbutionBillCategoryRes>>() {
            @Override
            public void onLoaded(List<DistrinbutionBillCategoryRes> data) {
                // An inactive view gets no callback at all, so hideLoading is not called for it
                // either.
                if (!view.isActive()){
                    return;
                }
                view.hideLoading();
                categories = data;
                view.showCategories(data);
            }

            @Override
            public void onError(UseCaseException error) {
                if (!view.isActive()){
                    return;
                }
                view.hideLoading();
                view.showDialog(error);
            }
        });
    }

    @Override
    public void register(DistributionVerifyEditContract.IDistributionVerifyEditView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    /**
     * The remark argument replaces the bill's remark, and the bill type, demand type and source
     * template are set to fixed values. The demand ID and name come from the current user's
     * organisation in UserConfig, not from the loaded bill.
     */
    @Override
    public void submitBill(DistributionOrderBillDetailRes res, String remark) {
        DistrinbutionBillUpdateReq request = new DistrinbutionBillUpdateReq();
        DistrinbutionBillUpdateReq.Bill bill = new DistrinbutionBillUpdateReq.Bill();
        List<DistrinbutionBillUpdateReq.DistrinbutionBillUpdateDetail> detailList = new ArrayList<>();
        bill.setAllotID(res.getAllotID());
        bill.setAllotName(res.getAllotName());
        bill.setAllotType(res.getAllotType());
        bill.setBillCategory(res.getBillCategory());
        bill.setBillCreateBy(res.getBillCreateBy());
        bill.setBillDate(res.getBillDate());
        bill.setBillID(res.getBillID());
        bill.setBillNo(res.getBillNo());
        bill.setBillRemark(remark);
        bill.setBillStatus(res.getBillStatus());
        bill.setBillType("0");
        // Appending "" turns the value into a string, and a null name becomes the text "null".
        bill.setDemandID(UserConfig.getOrgID() + "");
        bill.setDemandName(UserConfig.getOrgName() + "");
        bill.setDemandType("1");
        bill.setSourceTemplate("");
        // Quantity, converted quantity and tax amount are read from each BillDetail as they stand
        // now, which includes any in-place changes the edit adapter's watchers made to these same
        // objects.
        for (DistributionOrderBillDetailRes.BillDetail orderDetail : res.getRecords()) {
            DistrinbutionBillUpdateReq.DistrinbutionBillUpdateDetail detail = new DistrinbutionBillUpdateReq.DistrinbutionBillUpdateDetail();

            detail.setAssistUnit(orderDetail.getAssistUnit());
            detail.setBillExecuteDate(orderDetail.getBillExecuteDate());
            detail.setCategoryCode(orderDetail.getCategoryCode());
            detail.setCategoryID(orderDetail.getCategoryID());
            detail.setCategoryName(orderDetail.getCategoryName());
            detail.setDetailRemark(orderDetail.getDetailRemark());
            detail.setGoodsCode(orderDetail.getGoodsCode());
            detail.setGoodsDesc(orderDetail.getGoodsDesc());
            detail.setGoodsID(orderDetail.getGoodsID());
            detail.setGoodsMnemonicCode(orderDetail.getGoodsMnemonicCode());
            detail.setGoodsName(orderDetail.getGoodsName());
            detail.setGoodsNum(orderDetail.getGoodsNum());
            detail.setIsBatch(orderDetail.getIsBatch());
            detail.setIsShelfLife(orderDetail.getIsShelfLife());
            detail.setOrderUnit(orderDetail.getOrderUnit());
            detail.setStandardUnit(orderDetail.getStandardUnit());
            detail.setTaxAmount(orderDetail.getTaxAmount());
            detail.setTaxPrice(orderDetail.getTaxPrice());
            detail.setTransNum(orderDetail.getTransNum());
            detail.setUnitper(orderDetail.getUnitper());

            detailList.add(detail);
        }

        request.setBill(bill);
        request.setDetails(detailList);

        view.showLoading();
        // The response body is ignored; only success or failure matters to the view.
        homeSource.updateDistributionBill(request, new Callback<Object>() {
            @Override
            public void onLoaded(Object data) {
                if (!view.isActive()){
                    return;
                }
                view.hideLoading();
                view.onSaveSuccess();
            }

            @Override
            public void onError(UseCaseException error) {
                if (!view.isActive()){
                    return;
                }
                view.hideLoading();
                view.showDialog(error);
            }
        });
    }

    @Override
    public void start() {

    }
}
