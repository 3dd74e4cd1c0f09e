/*
 * Declares the two halves of the distribution scan-inventory screen. The presenter loads stalls,
 * drafts and goods found by scanned codes, and keeps the inventory and its date. It reports back
 * through the view's show methods and onSubmitSuccess.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.scaninventory;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.bean.inventory.Inventory;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

import java.util.Date;
import java.util.List;

/**
 * Contract between the distribution scan inventory screen and its presenter.
 */
public interface DistScanInvContract {
    /**
     * Every method here receives results the presenter has already fetched; loading and error
     * display come from ILoadView.
     */
    interface IScanInventoryView extends ILoadView {
        void showInventory(Inventory inventory);

        void showStalls(List<UserOrg> orgList);

        /**
         * 有未提交的盘点草稿
         */
        void showDraftDialog(Long inventoryID, String inventoryDate);

        void showGoods(InventoryDetail inventoryDetail);

        void onSubmitSuccess(int status);

        void showAddGoods(InventoryDetail inventoryDetail);
    }

    /**
     * Tied to IScanInventoryView through IPresenter, so register takes this view type.
     */
    interface IScanInventoryPresenter extends IPresenter<IScanInventoryView> {
        void clearCurrent();

        List<InventoryDetail> getGoodsList();

        void loadStalls();

        void selectStall(UserOrg stall);

        void loadDraft(Long id);

        void setInventoryDate(Date date, boolean isFresh);

        void addGoods(InventoryDetail inventoryDetail);

        void deleteDraft(Long id);

        void submit(int status);

        void setCheckType(int checkedWay);

        Date getInventoryDate();

        void onScanResult(String code);

        Inventory getInventory();
    }
}
