/*
 * Contract between the barcode-scanning inventory screen and its presenter. The presenter owns the
 * bill (house, date, remark) and the list of scanned details and does the goods lookup; the view
 * only renders goods, the bill header, house choices and results, and opens the bill list when
 * told to.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.scan;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.inv.InvBill;

import java.util.Date;
import java.util.List;

public interface IScanSepInv {
  interface IScanSepInvView extends ILoadView {
    void showGoods(InventoryDetail detail);
    void showBill(InvBill bill);
    void showHouses(List<UserOrg> houses);
    void openList();
    void showResult(String msg);
  }

  interface IScanSepInvPresenter extends IPresenter<IScanSepInvView> {
    /**
     * Seeds the presenter with an existing bill and its details, as the activity does from a
     * sticky event.
     */
    void loadBill(InvBill bill, List<InventoryDetail> details);
    void loadHouses();
    void selectHouse(UserOrg house);
    void selectDate(Date date);
    void searchGoods(String barcode);
    void saveBill(String billRemark);
    List<InventoryDetail> getScannedDetails();
    int getScannedCount();
  }
}
