/*
 * Pairs the scan-stocktake screen with a presenter that owns all stocktake state: detail rows,
 * stall, voucher date and check type. The presenter answers barcode searches, draft loads and
 * submits by calling back into the view.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.scan;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.bean.inventory.Inventory;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.InventoryResult;

import java.util.Date;
import java.util.List;

/**
 * Contract between the scan inventory screen and its presenter.
 */
public interface ScanInvContract {
    /**
     * Every method is a push from the presenter with no return value, so the view keeps no
     * stocktake data of its own.
     */
    interface IScanInventoryView extends ILoadView {
        void showAddGoodsDialog(InventoryDetail detail);

        void showGoodsDetail(InventoryDetail detail);

        void showVoucherResult(InventoryResult result, String inventoryID, int goodsCount);

        void showInventory(Inventory inventory);

        void showStallList(List<UserOrg> orgs);

        void showDraftDialog(Long inventoryID, String inventoryDate);

        void onTempSaved();
    }

    /**
     * Typed on IScanInventoryView; getInventory, getInventoryDetails and getVoucherDate are the
     * only reads the view gets back.
     */
    interface IScanInventoryPresenter extends IPresenter<IScanInventoryView> {
        void resetInventory();

        List<InventoryDetail> getInventoryDetails();

        void selectStall();

        void setStall(UserOrg stall);

        void loadDraft(Long invId);

        void setVoucherDate(Date date, boolean last);

        void addGoods(InventoryDetail detail);

        void deleteDraft(Long invId);

        void submitInventory(int status);

        void setCheckType(int checkedWay);

        Date getVoucherDate();

        void searchGoods(String barcode);

        Inventory getInventory();
    }
}
