/*
 * Declares both sides of the voucher-template screen: the view closes itself and shows templates,
 * and the presenter loads templates and submits the chosen ones.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.template;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;

import java.util.List;

public interface VoucherTemplateListContract {

  interface IVoucherTemplateListView extends ILoadView {

    void close();

    void showTemplates(List<PurchaseTemplate> purchaseTemplates);

  }

  interface IVoucherTemplateListPresenter extends IPresenter<IVoucherTemplateListView> {

    void loadTemplates();

    /**
     * templateIDs is a comma-separated list of IDs.
     */
    void submitTemplates(String templateIDs, String supplierIDs);
  }

}
