package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;

import java.util.List;

/**
 * View and presenter contract for the detail-flow order screen.
 */
public interface DOrderContract {
    interface IDOrderView extends ILoadView {

        void showDetails(List<HasDetailsResp> result);

        void showDictionaries(List<QueryDictionaryRes.Dictionary> dictionaries);

        void showContent();

        void showCategory(String category);
    }

    interface IDOrderPresenter extends IPresenter<IDOrderView> {

        void reloadCart();

        /**
         * Loads the bill category dictionaries once; with showList they go to the view for
         * picking, otherwise the cart's category or the first entry is applied.
         */
        void loadDictionaries(boolean showList);

        /**
         * Applies the dictionary entry the user picked.
         */
        void selectDictionary(QueryDictionaryRes.Dictionary dictionary);
    }
}
