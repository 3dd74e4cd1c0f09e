/*
 * Pairs a view and presenter for dictionary items on the transfer-out detail screen. The presenter
 * queries items by type and inserts new ones. The view receives the loaded list or the value that
 * was just added.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;

import java.util.List;

public class TransferOutDetailContract {

    interface ITransferOutDetailView extends ILoadView {
        void onItemAdded(String newItem);

        void showDictionaryItems(List<QueryDictionaryRes.Dictionary> dictionaries);
    }

    interface ITransferOutDetailPresenter extends IPresenter<ITransferOutDetailView> {

        void insertDictionaryItem(String item);

        void queryDictionaryItems(String transOutType);
    }
}
