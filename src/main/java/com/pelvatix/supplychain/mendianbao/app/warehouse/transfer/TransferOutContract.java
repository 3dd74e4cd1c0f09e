/*
 * Declares the view and presenter pair for the transfer-out voucher screen. The presenter is bound
 * to this view through IPresenter and loads the month range, dictionaries, out and in
 * organisations, and cost prices. It also checks details and saves or commits a voucher model. The
 * view receives each result through a show method, and it is told of a saved voucher by ID or
 * asked to finish. It can also highlight one row with an error message.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;

import java.util.List;

public class TransferOutContract {
    interface ITransferOutView extends ILoadView {
        void showVoucherSaved(String voucherId);

        void showDictionaryItemAdded(String item);

        void showOutOrgs(List<UserOrg> orgs);

        void showInOrgs(List<UserOrg> inOrgs);

        void finishAfterSave();

        /**
         * The flag tells the view whether to show the details in edit mode.
         */
        void showDetails(List<AddVoucherDetail> details, boolean editMode);

        void showDictionaries(List<QueryDictionaryRes.Dictionary> dictionaries);

        @Override
        void showToast(String content);

        void highlightItem(int position, String errMsg);
    }

    interface ITransferOutPresenter extends IPresenter<ITransferOutView> {
        void setFirstLoad(boolean firstLoad);

        void loadMonthRange();

        void queryDictionary(String dictionaryType);

        void addDictionaryItem(String item);

        /**
         * Returns a boolean verdict on the details.
         */
        boolean checkDetails(List<AddVoucherDetail> details);

        /**
         * Loads the cost prices of the details for the out house, the in org and the voucher date
         * and shows them.
         */
        void loadCostPrices(List<AddVoucherDetail> details, Long houseID, Long allotID, String voucherDate);

        void commitVoucher(AddVoucherModel model);

        void saveVoucher(AddVoucherModel model);

        void loadGroupOrgs();

        void loadOutOrgs();

        /**
         * The flag picks whether stores are included among the in organisations.
         */
        void loadInOrgs(boolean withStores);

        String getMonthStart();
    }
}
