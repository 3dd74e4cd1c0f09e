package com.pelvatix.supplychain.mendianbao.app.inventory.voice;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.bean.inventory.Inventory;
import com.pelvatix.supplychain.base.model.InventoryTypeBean;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.app.inventory.InvType;
import com.pelvatix.supplychain.mendianbao.bean.IntelligentBean;
import com.pelvatix.supplychain.mendianbao.bean.QueryInventoryErrorBean;
import com.pelvatix.supplychain.mendianbao.model.AddRecorder;
import com.pelvatix.supplychain.mendianbao.model.CategoryBean;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.InventoryResult;
import com.pelvatix.supplychain.mendianbao.model.voucher.RecorderType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Contract between the voice inventory screen and its presenter; the view only renders, and the
 * presenter owns the inventory, its detail list, the chosen house and the recorders.
 */
public interface VoiceInvContract {

    interface IVoiceInvView extends ILoadView {
        void showOrgs(List<UserOrg> orgs);

        /**
         * needLink tells the view whether the type picker follows a check the user asked for.
         */
        void showInventoryType(InventoryTypeBean typeBean, UserOrg org, boolean needLink);

        /**
         * Every inventory type of the house and date is already counted.
         */
        void onAllTypesChecked();

        /**
         * Counts outside the house's error limits: the goods names, the win/lost and closing
         * amount messages; intercept blocks the save.
         */
        void showErrorWarning(String houseName, String goodsNames, String winLostText, String inventoryText, boolean intercept);

        void showInventory(Inventory inventory);

        void showDetails(List<InventoryDetail> details);

        void refreshDetails();

        void showSearchResult(List<InventoryDetail> details);

        void showCategoryDetails(List<CategoryBean> categories, List<InventoryDetail> details);

        /**
         * A draft saved earlier for this house and date.
         */
        void showSavedInventory(Long inventoryId, String inventoryDate, List<InventoryDetail> details);

        void showIntelligentDetection(IntelligentBean bean, Long inventoryId);

        void showInventoryResult(InventoryResult result, String inventoryId, int count);

        void onSaveSuccess();

        void onDraftSaved();
    }

    interface IVoiceInvPresenter extends IPresenter<IVoiceInvView> {
        void loadUserOrgs();

        void checkInventoryType(boolean needCheck);

        boolean validateInventory();

        boolean isStepInventory();

        void queryInventoryDetails(int checkWay, boolean ignoreType);

        void startInventory(UserOrg org, Inventory inventory, String inventoryBillIds, String date, InvType invType);

        void setOrg(UserOrg org);

        void selectCategory(CategoryBean category);

        void updateDetail(InventoryDetail detail);

        void setRecorder(RecorderType recorderType, String value);

        void setInventoryId(Long id);

        void searchDetails(String name);

        void loadDetailsWithPrice(ArrayList<InventoryDetail> details);

        /**
         * status 0 keeps a draft; isIntelligence asks for the intelligent check of the draft.
         */
        void saveInventory(int status, boolean isIntelligence);

        void resetToInventory(Long inventoryId);

        void loadInventory();

        String getInventoryDate();

        Map<String, AddRecorder> getRecorders();

        InvType getInvType();

        void setInventoryType(int inventoryType);

        Long getInventoryId();

        boolean isShowCategory();

        Inventory getInventory();

        void setStepType(int stepType);

        void replaceDetails(List<InventoryDetail> details);

        void showCategories(List<InventoryDetail> details);

        ArrayList<InventoryDetail> getDisplayDetails();

        void setInventoryDate(String date);

        void changeDate(Date date);

        String getUnfinishedGoodsNames();

        Long getHouseId();

        QueryInventoryErrorBean getErrorBean();

        int getInventoryType();
    }

}
