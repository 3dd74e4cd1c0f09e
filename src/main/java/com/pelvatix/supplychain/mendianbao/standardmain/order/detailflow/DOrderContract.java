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

        void showNoData();

        void showError(String reason);
    }

    interface IDOrderPresenter extends IPresenter<IDOrderView> {

        void refreshHasDetails();

        /**
         * Passes the screen's visibility state to the presenter.
         */
        void setVisibleState(boolean visible);

        /**
         * Applies the dictionary entry the user picked.
         */
        void selectDictionary(QueryDictionaryRes.Dictionary dictionary);
    }
}
