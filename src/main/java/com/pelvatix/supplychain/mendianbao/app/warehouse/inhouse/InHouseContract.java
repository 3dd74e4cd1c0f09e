package com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;

import java.util.List;

/**
 * Pairs the presenter and view interfaces for the in-house voucher screen.
 */
public class InHouseContract {

    interface IInHousePresenter extends IPresenter<IInHouseView> {
        /**
         * Builds a voucher from the edited details, supply, note and date; editable selects
         * whether the existing voucher is treated as editable.
         */
        void saveDetails(List<AddVoucherDetail> details, Long parentID, ShopSupply currentShopSupply, String note, boolean editable, String voucherDate);

        void saveVoucher(AddVoucherModel model);

        /**
         * Returns the combined detail list built from the current details and the newly selected
         * goods.
         */
        List<AddVoucherDetail> mergeDetails(List<AddVoucherDetail> details, List<AddVoucherDetail> selectedGoods);

        void setLoading(boolean isLoading);

        void submit();

        void loadVoucher(AddVoucherModel parentModel);

        String getVoucherNo();

        void setEditable(boolean isAlter);

        void setRemark(String note);

        List<String> getGoodsIds(List<AddVoucherDetail> details);

        void fetchSupplies();
    }

    interface IInHouseView extends ILoadView {

        void showErrorMessage(String message);

        void showEmptyView();

        @Override
        void showToast(String msg);

        /**
         * isAlter tells the view whether the details are being altered rather than created.
         */
        void showDetails(List<AddVoucherDetail> details, boolean editable, boolean isAlter);

        void showSupplyOptions(List<ShopSupply> options);

        void showUserOrgs(List<UserOrg> body);

        void showSupplies(List<ShopSupply> supplies);
    }
}
