/*
 * Pairs the bill-detail view's callbacks with a presenter type that adds nothing beyond IPresenter
 * bound to that view.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.task.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.bean.ris.BatchInfoBean;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

import java.util.List;

public interface RisInvTaskBillDetailContract {

  /**
   * The view supplies batch info and goods IDs and receives load, delete and reverse-confirm
   * results.
   */
  interface IRisInventoryView extends ILoadView {

    void showUncheckedGoodsTips(List<Goods> list);

    void showList(List<InventoryDetail> list);

    BatchInfoBean getBatchInfo();

    String getGoodsIDs();

    void onDeleteSuccess(String message);

    void onReverseConfirmed();
  }

  interface IRisInventoryPresenter extends IPresenter<IRisInventoryView> {

  }
}
