/*
 * Links the detail screen to its presenter. The view shows a detail and learns of a successful
 * update, while the presenter saves or reloads a detail and reports back through those two view
 * methods.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.billboard;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.distribution.BillBoardDetail;

public class BillBoardDetailContract {

  interface IBillBoardDetailView extends ILoadView {

    void showBillDetail(BillBoardDetail detail);

    void onUpdateSuccess();
  }

  interface IBillBoardDetailPresenter extends IPresenter<IBillBoardDetailView> {

    void updateBillDetail(BillBoardDetail detail);

    void loadBillDetail(BillBoardDetail detail);
  }
}
