/*
 * Declares the contract between the scan screen and its presenter: what the view shows (goods,
 * refreshed selection, reason lists, added reasons); the presenter interface adds nothing beyond
 * IPresenter.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;

import java.util.List;

public class ScanCodeContract {
    interface IScanCodeView extends ILoadView {
        /**
         * The presenter passes true for traceInfo when the goods' isTrace flag is "1".
         */
        void showGoodsInfo(DeliveryGoods goods, String barcode, boolean traceInfo);

        void showRefreshedGoods();

        void showDictionaries(List<QueryDictionaryRes.Dictionary> dictionaries);

        void onDictionaryAdded(String dictionary);
    }

    interface IScanCodePresenter extends IPresenter<IScanCodeView> {
    }
}
