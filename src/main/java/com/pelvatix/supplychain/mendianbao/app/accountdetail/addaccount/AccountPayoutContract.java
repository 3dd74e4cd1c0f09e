/*
 * Declares the view and presenter pair for the payout entry screen. The presenter submits
 * dictionary entries and payouts, and loads dictionary entries grouped into ChangeModel lists. The
 * view receives those lists or save confirmations, and gets its loading, dialog and active-state
 * calls through ILoadView.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail.addaccount;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.payout.AddDict;
import com.pelvatix.supplychain.mendianbao.model.payout.Payout;

import java.util.List;

public class AccountPayoutContract {
    interface IAccountPayoutView extends ILoadView {

        /**
         * The presenter calls this with the grouped entries after loadDicts(false);
         * loadDicts(true) sends them to showGroupedList instead.
         */
        void refreshView(List<AccountPayoutFragPresenter.ChangeModel> models);

        void onDictSaved();

        void onPayoutSaved();

        void showGroupedList(List<AccountPayoutFragPresenter.ChangeModel> models);
    }

    interface IAccountPayoutPresenter extends IPresenter<IAccountPayoutView> {
        void submitDict(AddDict dict);

        void submitPayout(Payout payout);

        void loadDicts(boolean isAppend);

        /**
         * The time passed here is what getTime returns afterwards; until then it returns the time
         * the presenter was made, as yyyyMMddHHmm.
         */
        void setTime(String time);

        List<String> getSelected();

        void setSelected(List<String> title);

        String getTime();
    }
}
