/*
 * Defines the two halves of the distribution stocktake screen. IVoiceInvView, which
 * DistInvActivity implements, receives lists, dialogs and state resets. IVoiceInvPresenter exposes
 * the current inventory, date, temp-save ID and rows, and receives every user action.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inventory;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.bean.inventory.Inventory;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.InventoryResult;
import com.pelvatix.supplychain.mendianbao.model.voucher.RecorderType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface DistInvContract {

  interface IVoiceInvView extends ILoadView {

    void showStallList(List<UserOrg> stallList);

    void showInventoryList(ArrayList<InventoryDetail> handList);

    void refreshList();

    void showSearchResult(List<InventoryDetail> handList);

    void showInventoryInfo(Inventory inventory);

    @Override
    void showToast(String msg);

    void showCommitResult(InventoryResult result);

    void showTempSaved();

    void resetInventoryView();

    /**
     * Offers to continue or discard an existing temp-saved count. detailList is what the main list
     * shows if the user continues with the temp copy.
     */
    void showTempDialog(Long tempID, String inventoryDate, ArrayList<InventoryDetail> detailList);

    void setValidChecked(boolean isChecked);
  }

  interface IVoiceInvPresenter extends IPresenter<IVoiceInvView> {

    /**
     * The activity reads getHouseID from this and treats null as no warehouse chosen.
     */
    Inventory getCurrentInventory();

    void setDate(Date date);

    ArrayList<InventoryDetail> getInventoryDetails();

    Date getDate();

    void reloadInventory();

    void selectStall(UserOrg stall);

    void searchGoods(String goodsName);

    void deleteTemp(Long tempID);

    void loadStalls();

    /**
     * status 0 saves as temp; 1 commits and leads to showCommitResult.
     */
    void saveInventory(int status);

    void discardInventory();

    /**
     * Records the ID of a temp copy the user chose to continue, so that a later cancel deletes
     * that copy.
     */
    void setTempId(Long tempID);

    void addDetails(ArrayList<InventoryDetail> details);

    void updateDetail(InventoryDetail detail);

    /**
     * May return null; callers treat null or a value of zero or less as no temp copy.
     */
    Long getTempId();

    /**
     * The activity sends "1" or "0" here for the show-invalid checkbox.
     */
    void setShowInvalid(RecorderType recorderType, String showInvalid);
  }
}
