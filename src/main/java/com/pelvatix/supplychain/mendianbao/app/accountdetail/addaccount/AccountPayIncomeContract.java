/*
 * Declares the view and presenter interfaces for the income-entry screen. The presenter loads
 * categorized income items, saves an entry and adds new items, and it reports back through the
 * view's show, refresh, saved and added callbacks.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail.addaccount;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.payout.AddDict;
import com.pelvatix.supplychain.mendianbao.model.payout.Payout;

import java.util.List;

public class AccountPayIncomeContract {

    interface IAccountPayIncomeFragView extends ILoadView {
        void showCategories(List<AccountPayIncomeFragPresenter.ChangeModel> changeModels);

        void refreshView(List<AccountPayIncomeFragPresenter.ChangeModel> changeModels);

        void onPayoutSaved();

        void onAddDictSuccess();
    }

    interface IAccountPayIncomeFragPresenter extends IPresenter<IAccountPayIncomeFragView> {
        /**
         * The flag chooses the callback: true ends in showCategories, false ends in refreshView.
         */
        void loadData(boolean loadCategory);

        void savePayout(Payout payout);

        void addDict(AddDict addDict);
    }
}
