/*
 * Pairs the detail screen with its presenter. The presenter interface adds nothing to IPresenter,
 * while the view adds showVoucher to render a loaded voucher, onActionSuccess after audit,
 * anti-audit or deduct succeeds, and onDeleted after a deletion.
 */
package com.pelvatix.supplychain.mendianbao.app.machiningin.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.VoucherItemDetail;

import java.util.List;

public interface MachiningInDetailContract {
  interface IMachiningInDetailPresenter extends IPresenter<IMachiningInDetailView> {

  }

  interface IMachiningInDetailView extends ILoadView {

    void showVoucher(VoucherItemDetail.RecordBean bean, List<AddVoucherDetail> list);

    void onActionSuccess();

    void onDeleted();
  }
}
