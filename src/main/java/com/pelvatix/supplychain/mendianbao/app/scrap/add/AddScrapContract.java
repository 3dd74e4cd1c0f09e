/*
 * Declares the two sides of the add-scrap screen. The presenter receives user actions such as
 * choosing an organisation or date, saving, deleting, adding a shop food and submitting, and the
 * view receives the lists and results to display. Both interfaces are package-private, so only
 * classes in this package can implement them.
 */
package com.pelvatix.supplychain.mendianbao.app.scrap.add;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDurationByDemandIDRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryShopFoodsRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapDetail;

import java.util.List;

public class AddScrapContract {
    /**
     * The IPresenter type argument ties each presenter to an IAddScrapView.
     */
    interface IAddScrapPresenter extends IPresenter<IAddScrapView> {
        void loadInitialData();

        void selectOrg(String orgId);

        void selectScrapDate(String scrapDate);

        void saveDetail(ScrapDetail scrapDetail, int position);

        void deleteDetail(ScrapDetail scrapDetail, int position);

        void addShopFood(QueryShopFoodsRes shopFoodsRes);

        void submitScrap();
    }

    interface IAddScrapView extends ILoadView {
        void showScrapTypes(List<QueryDictionaryRes.Dictionary> scrapTypes);

        void showScrapReasons(List<QueryDictionaryRes.Dictionary> scrapReasons);

        void showDuration(QueryDurationByDemandIDRes durationRes);

        void showOrgs(List<UserOrg> orgs);

        void showShopFood(QueryShopFoodsRes shopFoodsRes);

        /**
         * Takes no data, so the view learns only that a save finished, not its result list.
         */
        void showSaveResult();

        void showScrapDate(String scrapDate);
    }
}
