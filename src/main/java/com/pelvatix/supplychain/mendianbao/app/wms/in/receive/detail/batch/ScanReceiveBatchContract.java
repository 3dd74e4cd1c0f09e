/*
 * Declares the two interfaces for the batch receive screen: a view that shows batch rows and
 * reacts to a completed receipt, and its presenter.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.in.receive.detail.batch;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveBatchItem;

import java.util.List;

class ScanReceiveBatchContract {
  interface IScanReceiveView extends ILoadView {
    void showList(List<ScanReceiveBatchItem> items);
    void onReceiveSuccess();
  }

  interface IScanReceivePresenter extends IPresenter<IScanReceiveView> {
  }
}
