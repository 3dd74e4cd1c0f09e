/*
 * Declares the contract for the template picker: the view supplies the bill category and shows
 * templates, messages and loading state, and the presenter takes the selected templates and the
 * bill-control flag.
 */
package com.pelvatix.supplychain.mendianbao.app.data.template;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;

import java.util.List;

public interface TemplateContract {

    interface ITemplateView extends ILoadView {

        String getBillCategory();

        void showTemplates(List<PurchaseTemplate> templates);

        void goBack();

        @Override
        void hideLoading();

        void showMessage(String message);

        @Override
        void showLoading();
    }

    interface ITemplatePresenter extends IPresenter<ITemplateView> {

        void selectTemplate(List<PurchaseTemplate> templates);

        void setBillControl(boolean control);
    }

}
