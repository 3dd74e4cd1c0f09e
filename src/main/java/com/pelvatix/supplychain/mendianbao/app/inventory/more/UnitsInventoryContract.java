package com.pelvatix.supplychain.mendianbao.app.inventory.more;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.bean.inventory.Inventory;
import com.pelvatix.supplychain.base.model.InventoryTypeBean;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.bean.IntelligentBean;
import com.pelvatix.supplychain.mendianbao.model.AddRecorder;
import com.pelvatix.supplychain.mendianbao.model.CategoryBean;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.voucher.RecorderType;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface UnitsInventoryContract {
    /**
     * View side of the multi-unit inventory screen.
     */
    interface IUnitsInventoryView extends ILoadView {
        /**
         * Shows the intelligent-fill result for the goods with the given id.
         */
        void showIntelligentResult(IntelligentBean intelligent, Long goodId);

        // 显示详情列表
        void showInventoryDetails(Long categoryId, String categoryName, List<InventoryDetail> details);

        void showCategories(List<CategoryBean> categories, List<InventoryDetail> details);

        /**
         * Shows a count text alongside the actual checked number.
         */
        void showCount(String count, int actualCount);

        void showDetails(List<InventoryDetail> details);

        void showOrgs(List<UserOrg> orgs);

        void showMessage(String msg);

        void showTypeAndOrg(InventoryTypeBean typeBean, UserOrg userOrg);

        void dismissDialog();

        void finishEdit();

        void showFooter();

        void showEmptyView();

        @Override
        void hideLoading();

        @Override
        void showLoading();

        @Override
        void showToast(String msg);
    }

    /**
     * Presenter holding the inventory, its detail lines and chosen org, warehouse and date.
     */
    interface IUnitsInventoryPresenter extends IPresenter<IUnitsInventoryView> {
        Inventory getInventory();

        // 获取盘点详情列表
        List<InventoryDetail> getInventoryDetails();

        // Sets the ids of the bills whose goods loadBillGoods loads.
        void setInventoryBillIds(String billIds);

        /**
         * Loads the goods of the bills set by setInventoryBillIds; they replace the detail lines.
         */
        void loadBillGoods(int inventoryType, boolean ignoreInventoryType);

        Map<String, AddRecorder> getRecorders();

        Long getInventoryId();

        // Deletes the inventory on the server, then loads the inventory of the given type again.
        void deleteInventory(Long inventoryId, int inventoryType);

        boolean isShowCategory();

        /**
         * Saves the inventory with the given status; intelligent asks for the intelligent-fill
         * result after a temp save (status 0).
         */
        void saveInventory(int inventoryStatus, boolean intelligent);

        void selectCategory(CategoryBean itemBean);

        void loadOrgs();

        void loadInventory(int inventoryType);

        void updateDetail(InventoryDetail item);

        void selectOrg(UserOrg userOrg, int type);

        /**
         * Loads the inventory type for the org; with needReload a type that passes the check
         * dismisses the dialog instead of being shown.
         */
        void loadInventoryType(UserOrg userOrg, boolean needReload);

        void setInventoryId(Long inventoryId);

        void setInventory(Inventory inventory);

        void addRecorder(RecorderType recorderType, String value);

        /**
         * Setter and getter pair for the inventory date used by this screen.
         */
        void setInventoryDate(Date date);

        Date getInventoryDate();

        void updateDetails(List<InventoryDetail> itemBeans);

        /**
         * Groups the given lines by category and shows the categories; nothing is saved.
         */
        void groupByCategory(List<InventoryDetail> details);

        void addDetails(List<InventoryDetail> details);

        void setInventoryDate(String inventoryDate);

        String getGoodsWithoutAuxiliaryNum();
    }
}
