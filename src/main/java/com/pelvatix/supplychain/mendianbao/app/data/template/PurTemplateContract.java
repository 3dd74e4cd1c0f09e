/*
 * Declares the contract between the template screen and its presenter. The view receives template
 * lists and can be closed; the presenter loads a supplier's templates, takes the checked
 * selection, and keeps the bill date.
 */
package com.pelvatix.supplychain.mendianbao.app.data.template;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;

import java.util.List;

public interface PurTemplateContract {
	interface IPurchaseTemplateView extends ILoadView{
		void showTemplates(List<PurchaseTemplate> templates);
		void close();
	}

	interface IPurchaseTemplatePresenter extends IPresenter<IPurchaseTemplateView>{
		void load(Long supplierId, String supplierName, String supplierType);
		void selectTemplates(List<PurchaseTemplate> templates);
		void setBillDate(String billDate);
	}
}
