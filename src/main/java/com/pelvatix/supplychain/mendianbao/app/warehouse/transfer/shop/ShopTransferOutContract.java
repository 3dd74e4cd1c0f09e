/*
 * MVP contract between the transfer-out screen and its presenter. The presenter holds the
 * warehouses, date and goods lines and drives the view through callbacks to redraw rows, the
 * summary and dialogs. Some callbacks, requestSave and update, ask the view for form fields, and
 * the view answers by calling saveDraft or updateVoucher.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer.shop;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.VoucherItemDetail;

import java.util.List;

public class ShopTransferOutContract {

  interface IShopTransferOutView extends ILoadView {

    @Override
    void showToast(String msg);

    void refreshSummary();

    /**
     * Position is the adapter index of the row to redraw.
     */
    void updateGoodsAt(int position, AddVoucherDetail detail);

    void showVoucher(VoucherItemDetail.RecordBean voucher);

    /**
     * The view's continue button answers with submitVoucher.
     */
    void showConfirmDialog(String content, boolean isDailyClosing);

    void showInHouseOptions(List<UserOrg> list);

    void onSaveSuccess(String id);

    void requestSave();

    void showGoodsList(List<AddVoucherDetail> details);

    void update();

    void onSubmitSuccess();

    void showAllotOptions(List<UserOrg> list);

    void showErrorDialog(String message);

    void refresh();
  }

  interface IShopTransferOutPresenter extends IPresenter<IShopTransferOutView> {

    void setHouseOrg(UserOrg houseOrg);

    String getScanSource();

    void setAllotOrg(UserOrg allotOrg);

    List<AddVoucherDetail> getSelectedDetails();

    String getVoucherDate();

    void setVoucherDate(String voucherDate);

    void loadData();

    void addGoods(List<AddVoucherDetail> list);

    void removeGoodsAt(int position);

    void updateDetailAt(AddVoucherDetail detail, int position);

    void loadVoucher(VoucherItemDetail detail);

    /**
     * Child lists are keyed by goods ID, not by row position.
     */
    void updateChildList(long goodsId, List<AddVoucherDetail> childList);

    List<AddVoucherDetail> getChildList(long goodsId);

    void selectInHouse();

    void submitVoucher(List<AddVoucherDetail> list, boolean isDailyClosing);

    void saveDraft(String remarks, boolean needCar);

    void updateVoucher(String remark, boolean needCar);

    /**
     * The flag is true once an existing voucher is shown, which selects modification over
     * creation.
     */
    void commit(boolean isModify);
  }

}
