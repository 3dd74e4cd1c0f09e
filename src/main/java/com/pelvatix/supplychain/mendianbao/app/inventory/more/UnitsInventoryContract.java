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
     * Presenter holding the inventory, its detail lines and chosen org, warehouse, date and
     * remark.
     */
    interface IUnitsInventoryPresenter extends IPresenter<IUnitsInventoryView> {
        Inventory getInventory();

        // 获取盘点详情列表
        List<InventoryDetail> getInventoryDetails();

        // 查询商品
        void searchGoods(String goodsInfo);

        /**
         * Records how many lines are checked; mdbUpload is passed through as given.
         */
        void setItemChecked(int checkedCount, boolean mdbUpload);

        Map<String, AddRecorder> getRecorders();

        Long getWarehouseId();

        // 获取盘点详情
        void loadDetail(Long categoryId, int type);

        boolean isAllChecked();

        /**
         * Switches edit mode and whether lines can be edited.
         */
        void setEditMode(int editMode, boolean editable);

        void selectCategory(CategoryBean itemBean);

        void loadInventory();

        void switchTab(int index);

        void updateDetail(InventoryDetail item);

        void selectOrg(UserOrg userOrg, int type);

        /**
         * Selects an org; reload controls whether data is fetched again.
         */
        void selectOrgAndReload(UserOrg userOrg, boolean reload);

        void selectWarehouse(Long warehouseId);

        void setInventory(Inventory inventory);

        void addRecorder(RecorderType recorderType, String recorderName);

        /**
         * Setter and getter pair for the inventory date used by this screen.
         */
        void setInventoryDate(Date date);

        Date getInventoryDate();

        void updateDetails(List<InventoryDetail> itemBeans);

        /**
         * Saves the given lines, while updateDetails and setCheckedDetails only pass them to the
         * presenter.
         */
        void saveDetails(List<InventoryDetail> itemBeans);

        void setCheckedDetails(List<InventoryDetail> updateDetails);

        void setRemark(String remark);

        String getRemark();
    }
}
