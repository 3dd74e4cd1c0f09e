/*
 * Declares the two halves of the voice inventory screen's view–presenter pair. The presenter,
 * bound to IVoiceInvView through IPresenter, takes commands from the screen (add, remove, update,
 * select, save) and holds bill state with getters and setters: org id, date, bill number, bill id,
 * remark, details, recorders and query error. The view side has only void callbacks that show
 * data, refresh, or dismiss a dialog, which the presenter calls to push its results back.
 */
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

public interface VoiceInvContract {

    /**
     * Callbacks the presenter uses to update the screen; every one returns void, so data flows
     * only from presenter to view here.
     */
    interface IVoiceInvView extends ILoadView {
        void showEmpty();

        void showDetails(List<InventoryDetail> details);

        void showSuccess();

        void refreshList();

        void showInventory(Inventory inventory);

        void showTypeAndOrg(InventoryTypeBean typeBean, UserOrg userOrg, boolean needLink);

        void showIntelligent(IntelligentBean bean, long sec);

        void showResult(InventoryResult result, String str, int type);

        /**
         * Takes the bill's id and number along with an ArrayList of details, the same list type
         * getInventoryDetails returns.
         */
        void showBillDetails(Long billID, String billNo, ArrayList<InventoryDetail> details);

        void showConfirm(String amountText, String detailText, String middleTipText, String btnText, boolean linkEnable);

        void showCheckedDetails(ArrayList<InventoryDetail> details);

        void showCategories(List<CategoryBean> bean, List<InventoryDetail> list);

        void showUserOrgs(List<UserOrg> needOrgs);

        void dismissDialog();
    }

    /**
     * Getter and setter pairs for org id, bill number, bill id and remark let callers read back
     * what they set.
     */
    interface IVoiceInvPresenter extends IPresenter<IVoiceInvView> {
        void removeAt(int position);

        void addDetails(List<InventoryDetail> list);

        void refresh();

        void saveInventory(UserOrg linkedOrg, Inventory inventory, String startKey,
                           String endKey, InvType inventoryType);

        /**
         * Detail rows are addressed by list position here, as in removeAt and updateSelection, so
         * the view's positions and the presenter's list need to stay in step.
         */
        void setDetailChecked(int position, boolean checked);

        void updateDetail(InventoryDetail detail);

        void selectCategory(CategoryBean item);

        ArrayList<InventoryDetail> getInventoryDetails();

        void setInventoryDetails(ArrayList<InventoryDetail> details);

        InvType getInventoryType();

        boolean isCheckFinished();

        int getCount();

        boolean isEditMode();

        /**
         * Org id and bill id are boxed Long, so null is a possible value and callers should check
         * before unboxing.
         */
        void setOrgId(Long orgId);

        Long getOrgId();

        void setDate(Date value);

        void setBillNo(String billNo);

        String getBillNo();

        void setBillId(Long billId);

        Long getBillId();

        void setRemark(String remark);

        String getRemark();

        void replaceDetails(List<InventoryDetail> details);

        void setShowAll(boolean showAllChecked);

        void selectRecorder(RecorderType recorderType, String userID);

        void updateSelection(int position, boolean isCheck);

        void selectTab(int position);

        void selectUserOrg(UserOrg userOrg);

        /**
         * Recorders are keyed by String, next to selectRecorder, which takes a RecorderType and a
         * user id.
         */
        Map<String, AddRecorder> getRecorders();

        void save();

        QueryInventoryErrorBean getQueryError();

        Inventory getInventory();

        boolean isSubmitting();
    }

}
