/*
 * Defines the contract between the template ordering screen and its presenter. The view reports
 * whether it is editing and shows goods categories, templates and bill details. The presenter
 * loads categories and handles the choice of a template, which drives what the view shows next.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.template;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.template.DGoodsCategory;
import com.pelvatix.supplychain.mendianbao.model.template.DTemplate;

import java.util.List;

interface DTemplateContract {

    interface ITemplateView extends ILoadView {

        boolean isEditing();

        void showCategory(List<DGoodsCategory> categories);

        void showTemplates(List<DTemplate> templates);

        void showDetails(List<BillDetail> details);

    }

    interface ITemplatePresenter extends IPresenter<ITemplateView> {

        void loadCategories();

        void selectTemplate(DTemplate template);
    }
}
