/*
 * Pairs the scrap detail screen's view and presenter types. The presenter pushes the demand
 * duration, the department and reason dictionary lists, a newly added reason value and the user
 * organisations into the view. Loading, activity checks and error dialogs come from ILoadView.
 */
package com.pelvatix.supplychain.mendianbao.app.scrap.details;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDurationByDemandIDRes;

import java.util.List;

public interface ScrapDetailsContract {
    interface ITemplateDetailsView extends ILoadView {
        void showDemandDuration(QueryDurationByDemandIDRes res);

        void showDepartments(List<QueryDictionaryRes.Dictionary> dictionaryList);

        void showReasons(List<QueryDictionaryRes.Dictionary> dictionaryList);
        void onItemAdded(String itemValue);

        void showUserOrgs(List<UserOrg> userOrgs);
    }

    /**
     * Declares nothing beyond IPresenter's members.
     */
    interface ITemplateDetailsPresenter extends IPresenter<ITemplateDetailsView> {

    }
}
