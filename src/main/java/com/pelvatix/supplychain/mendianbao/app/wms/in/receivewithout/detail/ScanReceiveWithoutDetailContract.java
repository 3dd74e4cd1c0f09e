/*
 * Declares what the receive-without-bill detail screen must offer its presenter: the loading
 * display from ILoadView, plus callbacks for goods rows, a failed scan, the warehouse and supplier
 * choices and a finished submit.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.in.receivewithout.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.bean.outbound.HouseItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.SupplierItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveDetailItem;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface ScanReceiveWithoutDetailContract {

    interface IScanReceiveView extends ILoadView {
        /**
         * fromScan tells the screen whether the rows answer a scan rather than a plain load.
         */
        void showDetailItems(List<ScanReceiveDetailItem> scanReceiveDetailItems, boolean fromScan);
        void onScanFailed();
        void showHouseList(List<HouseItem> houseItems);
        void showSupplierList(List<SupplierItem> supplierItems);
        void onSubmitSuccess();
    }

    interface IScanReceivePresenter extends IPresenter<IScanReceiveView> {

    }
}
