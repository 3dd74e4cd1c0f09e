/*
 * Searches and shows the goods of one order template, either as bill details or as purchase
 * details. Call setTemplate, setPurchaseMode and register (or create) before start and search.
 * start runs only once: it shows the template's bill list directly, or loads purchase prices for
 * the purchase list. search builds a new filter task over the template's list for each query and
 * replaces any task still running. Results and errors go back to the registered view.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.search.template;

import android.os.AsyncTask;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.template.DTemplate;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VPurchasePricePresenter;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.util.SearchCompareUtils;
import com.pelvatix.supplychain.mendianbao.util.SearchTask;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Date;
import java.util.List;

public class TemplateSearchPresenter extends VPurchasePricePresenter implements TemplateSearchContract.ITemplateSearchPresenter {
    private SearchTask<BillDetail> billSearchTask;
    private SearchTask<PurchaseDetail> purchaseSearchTask;
    private TemplateSearchContract.ITemplateSearchView view;
    private DTemplate template;
    private boolean purchaseMode;
    /**
     * Cleared on the first start call even when no template is set, so later start calls do
     * nothing. A template set afterwards only shows through search.
     */
    private boolean needsStart = true;

    public void setTemplate(DTemplate t) {
        template = t;
    }

    public void search(String s) {
        // Without a template there is no list to filter, so the query is ignored.
        if (template == null)
            return;
        if (purchaseMode) {
            // Cancels the previous purchase search so that only the task for the newest query is
            // left.
            if (purchaseSearchTask != null)
                purchaseSearchTask.cancel(true);
            // Read once per query and captured by the comparator, so a change to this setting
            // takes effect from the next query on.
            boolean showEatinGoods = UserConfig.isFreshAndCookedFood();
            // view::showPurchaseList dereferences view at this point, so register must have been
            // called before the first search.
            purchaseSearchTask = new SearchTask<>(template.getListPurchase(), view::showPurchaseList, new SearchTask.OnCompareWrapper<PurchaseDetail>() {
                @Override
                public boolean isSecondMatchEnabled() {
                    return true;
                }

                @Override
                public boolean isFirstMatchEnabled() {
                    // Barcode matching runs only when the fresh-and-cooked-food setting is on.
                    // Keyword matching in matchesSecond is always on.
                    return showEatinGoods;
                }

                @Override
                public boolean matchesFirst(PurchaseDetail entity, String s) {
                    return GoodsUtils.containsText(entity.getBarcode(), s);
                }

                @Override
                public boolean matchesSecond(PurchaseDetail entity, String s) {
                    return GoodsUtils.matchesPurchaseKeyword(entity, s);
                }

                @Override
                public boolean isThirdMatchEnabled() {
                    return SearchCompareUtils.defaultThirdEnabled(this);
                }
            });
            purchaseSearchTask.execute(s);
        } else {
            // Cancels the previous bill search in the same way, so an older query's task does not
            // stay running.
            if (billSearchTask != null)
                billSearchTask.cancel(true);
            // Bill mode overrides no first-stage match method. Whether that stage runs is left to
            // the shared default.
            billSearchTask = new SearchTask<>(template.getList(), view::showBillDetails, new SearchTask.OnCompareWrapper<BillDetail>() {
                @Override
                public boolean isFirstMatchEnabled() {
                    return SearchCompareUtils.defaultFirstEnabled(this);
                }

                @Override
                public boolean isSecondMatchEnabled() {
                    return true;
                }

                @Override
                public boolean isThirdMatchEnabled() {
                    return SearchCompareUtils.defaultThirdEnabled(this);
                }

                @Override
                public boolean matchesSecond(BillDetail entity, String s) {
                    return GoodsUtils.matchesBillKeyword(entity, s);
                }
            });
            billSearchTask.execute(s);
        }
    }

    public void setPurchaseMode(boolean b) {
        purchaseMode = b;
    }

    @Override
    public void register(TemplateSearchContract.ITemplateSearchView iTemplateSearchView) {
        view = iTemplateSearchView;
    }

    @Override
    public void start() {
        if (!needsStart)
            return;
        needsStart = false;
        if (template == null)
            return;
        if (purchaseMode) {
            // Prices for the purchase list come from one of two loaders, chosen by whether the
            // cart manager needs a supply check. Both loaders report back through PriceCallback.
            if (PurchaseCartManager.instance.needsSupplyCheck())
                loadPurchasePriceByDistribution(getPriceDate(), template.getListPurchase(), view, new PriceCallback());
            else
                loadPurchasePriceBySupply(getPriceDate(), template.getListPurchase(), view, new PriceCallback());
        } else {
            // Bill mode needs no price loading, so the template's list is shown as it is.
            view.showBillDetails(template.getList());
        }
    }

    private String getPriceDate() {
        // The price date is today when order-date pricing is on, and tomorrow otherwise. For
        // example, with the setting off the date is the current day plus one, which is then
        // formatted as text.
        var date = UserConfig.isOrderDatePrice() ? new Date() : CalendarUtils.addDays(new Date(), 1);
        return CalendarUtils.formatDate(date);
    }

    /**
     * Sends loaded prices to the view's purchase list and load failures to its dialog. As an inner
     * class it reads the presenter's view at the time the callback fires.
     */
    private class PriceCallback implements Callback<List<PurchaseDetail>> {
        @Override
        public void onLoaded(List<PurchaseDetail> purchaseDetails) {
            view.showPurchaseList(purchaseDetails);
        }

        @Override
        public void onError(UseCaseException e) {
            view.showDialog(e);
        }
    }

    public static TemplateSearchPresenter create(TemplateSearchContract.ITemplateSearchView view) {
        // The returned presenter is already registered to the view, but the template and mode
        // still have to be set before start.
        var presenter = new TemplateSearchPresenter();
        presenter.register(view);
        return presenter;
    }
}
