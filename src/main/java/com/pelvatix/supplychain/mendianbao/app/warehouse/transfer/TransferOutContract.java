package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;

import java.util.List;

/**
 * Contract pairing the transfer-out screen's view with its presenter.
 */
public class TransferOutContract {
    interface ITransferOutView extends ILoadView {
        void setReason(String reason);

        void setDate(String date);

        void showOutOrgs(List<UserOrg> orgs);

        void showInOrgs(List<UserOrg> inOrgs);

        void showEmptyView();

        /**
         * editMode tells the view whether the details are shown for editing.
         */
        void showDetails(List<AddVoucherDetail> details, boolean editMode);

        void showDictionaries(List<QueryDictionaryRes.Dictionary> dictionaries);

        @Override
        void showToast(String content);

        /**
         * Marks the row at position with the given error message.
         */
        void highlightItem(int position, String errMsg);
    }

    interface ITransferOutPresenter extends IPresenter<ITransferOutView> {
        void setEditMode(boolean isEditMode);

        void loadOrgs();

        void queryDictionary(String dictionaryType);

        void addDictionaryItem(String item);

        /**
         * Returns whether the details are acceptable for saving or submitting.
         */
        boolean checkDetails(List<AddVoucherDetail> details);

        /**
         * transOutID and transInID are the source and target orgs of the transfer.
         */
        void addVoucherDetails(List<AddVoucherDetail> details, Long transOutID, Long transInID, String remark);

        void saveVoucher(AddVoucherModel model);

        void updateVoucher(AddVoucherModel model);

        void submitVoucher();

        void reload();

        void setSubmitEnabled(boolean enabled);

        String getVoucherNo();
    }
}
