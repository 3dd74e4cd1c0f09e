/*
 * Declares the presenter and view contract for editing a distribution bill. The presenter loads
 * bill categories and submits the edited bill with a remark, while the view shows the categories
 * and is told when the save succeeds, on top of the loading behaviour it inherits from ILoadView.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.orderverify;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionOrderBillDetailRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistrinbutionBillCategoryRes;

import java.util.List;

public class DistributionVerifyEditContract {

    interface IDistributionVerifyEditPresenter extends IPresenter<IDistributionVerifyEditView> {
        void loadCategories();
        void submitBill(DistributionOrderBillDetailRes bill, String remark);
    }

    interface IDistributionVerifyEditView extends ILoadView {
        void showCategories(List<DistrinbutionBillCategoryRes> categories);
        void onSaveSuccess();

    }
}
