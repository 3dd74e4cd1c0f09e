/*
 * Declares the screen and presenter sides of the template ordering page. The fragment calls
 * loadTemplates, selectTemplate, selectCategory and requestStockBalance, and gets templates,
 * categories, goods details and stock records back through the view methods.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.template;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.bill.CbdBean;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.model.template.DGoodsCategory;
import com.pelvatix.supplychain.mendianbao.model.template.DTemplate;

import java.util.List;

interface VTemplateContract {

    interface ITemplateView extends ILoadView {
        void showCategory(List<DGoodsCategory> categories);

        void showList(List<DTemplate> list);

        /**
         * Records are matched to details by goods ID; in the fragment, a detail counts as sold out
         * when its ID appears among them.
         */
        void showStockBalance(List<CbdBean.RecordBean> items);

        List<PurchaseDetail> getData();

        void showPurchaseDetails(List<PurchaseDetail> details);
    }

    interface ITemplatePresenter extends IPresenter<ITemplateView> {
        void loadTemplates();

        void selectTemplate(DTemplate template);

        void selectCategory(DGoodsCategory category);

        void requestStockBalance(List<PurchaseDetail> details);
    }

}
