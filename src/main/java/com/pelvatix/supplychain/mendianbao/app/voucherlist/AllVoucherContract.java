/*
 * Pairs the voucher list screen with its presenter: the presenter builds the query, loads pages
 * and owns the adapter, while the view shows loading, dialogs and toasts and toggles load-more.
 */
package com.pelvatix.supplychain.mendianbao.app.voucherlist;

import android.content.Context;
import android.content.Intent;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.VoucherListReq;

public interface AllVoucherContract {

  interface IAllVoucherPresenter extends IPresenter<IAllVoucherView> {
    void loadSupplierFilter();

    VoucherListReq getQueryReq();

    void applyFilter(VoucherListReq req);

    /**
     * True restarts from page one; false requests the next page.
     */
    void fetchPage(Boolean refresh);

    AllVoucherAdapter getAdapter();

    void applyQuickDate(int type);
  }

  interface IAllVoucherView extends ILoadView {
    void setLoadMoreEnabled(boolean enabled);

    Context getContext();

    @Override
    void showToast(String message);

    void startActivity(Intent intent);
  }
}
