/*
 * Declares the presenter and view contracts for entering an order bill. A base view and base
 * presenter are shared by text and image bills, and each kind adds its own presenter and view on
 * top. The text presenter adds searching, editing and restoring detail lines and saving a
 * template. The image presenter adds category browsing and template application and exposes its
 * detail list. Views render what presenters push: orgs, categories, the bill, tables and messages.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;

import java.util.Date;
import java.util.List;

public interface BillContract {


    /**
     * Base
     */
    interface IBillView extends ILoadView {

        /**
         * Receives the org list after BaseBillPresenter's current-org filter.
         */
        void showOrgs(List<UserOrg> orgs);

        void showBillCategory(String category);

        /**
         * Called with the full category list when the user is to choose one.
         */
        void showBillCategories(List<QueryDictionaryRes.Dictionary> categories);

        void showTable(String header, String[] titles, List<String[]> contents);

        void showDialog(List<BillDetail> sameGoods, String goodsName);

        void showBill(Bill bill);

        void showMessage(String message);

        void showZeroNumConfirm();
    }

    /**
     * Typed presenter for IBillView that declares nothing of its own.
     */
    interface IBillPresenter extends IPresenter<IBillView> {

    }

    /**
     * Shared operations of the text and image bill presenters; BaseBillPresenter implements every
     * method here except submit, submitStallBill, removeEmptyDetails and resetBill.
     */
    interface IBaseBillPresenter extends IPresenter {
        void submit();

        void loadOrgs();

        void selectCategory(QueryDictionaryRes.Dictionary category);

        void addFilterIds(String codes, String ids);

        /**
         * showdialog decides between letting the user pick and auto-selecting the first category.
         */
        void loadBillCategories(boolean showdialog);

        void submitStallBill(UserOrg org);

        void removeEmptyDetails();

        Bill getBill();

        /**
         * Parsed from the stored execute-date string.
         */
        Date getExecuteDate();

        void setExecuteDate(String date);

        void resetBill();

        void setRemark(String remark);

        boolean isEmpty();

        void setDefaultExecuteDate();

        /**
         * Returns the execute-date string, defaulting it to tomorrow when unset.
         */
        String getExecuteDateText();
    }


    /**
     * 文字订货单
     */
    interface ITxtBillPresenter extends IBaseBillPresenter {
        void updateOneShopBill();

        void updateStallBill();

        void updateBill();

        void searchGoods(String keyword);

        void addDetails(List<BillDetail> shopBills);

        void removeDetail(BillDetail bill);

        void restoreBill(Bill bill);

        void updateDetail(BillDetail detail);

        void setDetails(List<BillDetail> details);

        void saveTemplate(String templateName);
    }

    interface ITxtBillView extends IBillView {
        void showExecuteDateHint();

        void finishAndNotify();

        void showDetailList(List<HasDetailsResp> details);

        void showGoodsList(List<BillDetail> goods);

        void showSearchResults(List<BillDetail> details);
    }


    /**
     * 图片订货单
     */
    interface IImgBillPresenter extends IBaseBillPresenter {
        List<BillDetail> getBillDetails();

        void clearSelection();

        void loadImgTemplates();

        void loadTemplateList();

        /**
         * Overload taking a goods category instead of a bill-category dictionary entry, so
         * implementations must provide both.
         */
        void selectCategory(GoodsCategory category);

        void applyTemplate(PurchaseTemplate template);

        void removeDetail(BillDetail detail);

        void applyImgTemplate(PurchaseTemplate template);

        void addDetail(BillDetail detail);

        void loadCategories();
    }

    interface IImgBillView extends IBillView {
        void showCategories(List<GoodsCategory> categoryList);

        void showTemplates(List<PurchaseTemplate> templateList);

        void showGoodsList(List<BillDetail> billDetails);

        void refreshGoods();
    }

}
