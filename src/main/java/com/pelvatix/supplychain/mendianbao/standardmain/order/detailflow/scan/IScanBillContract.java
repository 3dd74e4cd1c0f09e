/*
 * Declares the contract for scan ordering. The presenter receives the starting details, looks up a
 * scanned or typed code and exposes the scanned details. The view shows one found detail at a
 * time.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.scan;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;

import java.util.Collection;
import java.util.List;

public interface IScanBillContract {

    interface IScanPurchaseView extends ILoadView {

        void showDetail(BillDetail detail);
    }

    interface IScanPurchasePresenter extends IPresenter<IScanPurchaseView> {

        void setDetails(List<BillDetail> scanDetails);

        void search(String goodsCode);

        Collection<BillDetail> getScannedDetails();

    }
}
