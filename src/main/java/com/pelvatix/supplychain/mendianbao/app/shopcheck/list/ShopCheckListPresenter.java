/*
 * Loads the shop's check-in goods for one supply and date, groups them by category, and feeds the
 * selected group or a keyword search result to the view. setSupplyInfo must be called before the
 * first load, because the query is built once from supply, date and date type and then cached.
 * Later loads change only the inspector, check type and allot ids. Before each reload the
 * presenter records the tick state of the current items, keyed by bill detail id and goods id, and
 * restores it on the new records. Edits are written back into the grouped lists and submitted as
 * one batch request.
 */
package com.pelvatix.supplychain.mendianbao.app.shopcheck.list;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckInEdit;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckInEditReq;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCheckListPresenter implements ShopCheckListContract.IShopListPresenter {

    ShopCheckListContract.IShopListView view;
    /**
     * Full list from the last successful load; itemsByCategory holds this same list object under
     * "全部".
     */
    private List<ShopCheckIn> items = new ArrayList<>();
    private SearchGoodsTask searchTask;
    private UserInfo userInfo;
    private ShopSupply supply;
    private String date;
    private String dateType;
    private boolean firstLoad = true;
    /**
     * One list per non-empty category name, plus "全部" for all items; an item with an empty
     * category appears only under "全部".
     */
    private Map<String, List<ShopCheckIn>> itemsByCategory = new HashMap<>();
    private List<String> categories = new ArrayList<>();
    /**
     * Category currently shown; it falls back to "全部" when the check type changes or when the
     * category is gone after a reload.
     */
    private String selectedCategory = "全部";
    /**
     * Tick states saved just before a reload, keyed "billDetailID_goodsID" with Boolean values.
     */
    private Map<String, Object> checkStates = new HashMap<>();
    private Date lastUpdated = new Date();

    @Override
    public void updateItem(ShopCheckIn item) {
        // Replaces the equal entry in its category list and in the "全部" list, then shows the
        // selected category again. Because "全部" is the same object as items, getData and
        // getCheckedItems see the change too.
        List<ShopCheckIn> items = itemsByCategory.get(item.getGoodsCategoryName());
        if (!CommonUitls.isCollectionEmpty(items)) {
            int index = items.indexOf(item);
            items.set(index, item);
        }
        List<ShopCheckIn> allItems = itemsByCategory.get("全部");
        if (!CommonUitls.isCollectionEmpty(allItems)) {
            int index = allItems.indexOf(item);
            allItems.set(index, item);
        }

        view.showList(itemsByCategory.get(selectedCategory), false);
    }

    @Override
    public void submitEdits(List<ShopCheckIn> items) {
        // A single request carries one edit for every passed item; the loading indicator stays up
        // until the call finishes either way.
        ShopCheckInEditReq req = new ShopCheckInEditReq();
        for (ShopCheckIn item : items) {
            req.addEdit(ShopCheckInEdit.createByCheckIn(item));
        }
        NewApiServiceProvider.getNewApiService().saveInspection(req)
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> data) {
                        view.onSubmitSuccess();
                    }
                });
    }

    @Override
    public ArrayList<ShopCheckIn> getCheckedItems() {
        ArrayList<ShopCheckIn> checkedItems = new ArrayList<>();
        if (CommonUitls.isCollectionEmpty(items)) {
            return checkedItems;
        }

        for (ShopCheckIn item : items) {
            if (item.isCheck()) {
                checkedItems.add(item);
            }
        }

        return checkedItems;
    }

    @Override
    public boolean isNumEditable() {
        // Requires setSupplyInfo first; quantities are editable when the store setting allows it
        // or the supplier type is not 0.
        return UserConfig.isStoreDeliveryModifyNum() || supply.getSupplierType() != 0;
    }

    @Override
    public void register(ShopCheckListContract.IShopListView view) {
        CommonUitls.checkNotNull(view);

        this.view = view;
    }

    @Override
    public void start() {
        // Only the first start triggers the initial load, with no allot ids or inspector, check
        // type "0" and the loading indicator shown; after that, reloading is left to explicit
        // loadData calls.
        if (firstLoad) {
            firstLoad = false;
            loadData("", "", "0", true);
        }
    }

    @Override
    public void search(String keyword) {
        // A running search is cancelled, so a slower earlier result cannot replace a newer one;
        // the new search covers only the selected category's list.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        searchTask = new SearchGoodsTask(this.view, itemsByCategory.get(selectedCategory));
        searchTask.execute(keyword);
    }

    @Override
    public void setSupplyInfo(ShopSupply supply, String date, String dateType) {
        this.supply = CommonUitls.checkNotNull(supply);
        this.date = date;
        this.dateType = dateType;
    }

    @NonNull
    private UserInfo buildUserInfo(String inspectionMan, String checkType, String allotIds) {
        // Built once. The date fields and the supplier branch use the values current at the first
        // call, and later calls only overwrite the last three fields.
        if (null == userInfo) {
            userInfo = new UserInfo();
            userInfo.setShopName(UserConfig.getOrgName());
            userInfo.setShopID(UserConfig.getOrgID());
            // "发货日" fills the start/end date pair; any other date type fills the bill date pair
            // instead.
            if ("发货日".equals(dateType)) {
                userInfo.setStartDate(date);
                userInfo.setEndDate(date);
            } else {
                userInfo.setBillStartDate(date);
                userInfo.setBillEndDate(date);
            }
            userInfo.setIsExistStall(UserConfig.isExistStall() ? 1 : 0);
            userInfo.setDistributionID(UserConfig.getDemandOrgID());
            userInfo.setDemandType(1);
            userInfo.setGroupID(UserConfig.getGroupID());

            // Supplier types 0 and 2 send the demand id, while type 1 sends the supplier id as
            // both demand id and supplier id; any other type leaves flag, demand id and voucher
            // type unset.
            if (supply.getSupplierType() == 0) {
                userInfo.setFlag("2");
                userInfo.setDemandID(supply.getDemandID());
                userInfo.setVoucherType("10");
            } else if (supply.getSupplierType() == 2) {
                userInfo.setFlag("1");
                userInfo.setDemandID(supply.getDemandID());
                userInfo.setVoucherType("6,10,12,13,25");
            } else if (supply.getSupplierType() == 1) {
                userInfo.setFlag("0");
                userInfo.setDemandID(supply.getSupplierID());
                userInfo.setSupplierID(supply.getSupplierID());
                userInfo.setVoucherType("6,10,12,13,25");
            }
        }
        userInfo.setInspectionMan(inspectionMan);
        userInfo.setIsChecked(checkType);
        userInfo.setAllotIDs(allotIds);

        return userInfo;
    }

    @Override
    public void loadData(String allotIds, String inspectionMan, String checkType, boolean showLoading) {
        // Must run before buildUserInfo. It compares the new check type with the one stored by the
        // previous load and snapshots the ticks of the current items before they are replaced. For
        // example, if the previous load used "0" and this one uses "1", the selection resets to
        // "全部".
        updateCheckStates(checkType);
        UserInfo user = buildUserInfo(inspectionMan, checkType, allotIds);
        NewApiServiceProvider.getNewApiService().queryShopCheckInList(user)
                .map(Precondition::checkSuccess)
                .map(Precondition::getRecords)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> {
                    if (showLoading) {
                        view.showLoading();
                    }
                })
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<ShopCheckIn>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<ShopCheckIn> data) {
                        // Replaces the list, then rebuilds the groups (restoring ticks) before the
                        // view receives the tabs and the selected group.
                        items = data.getRecords();
                        groupByCategory();
                        view.showCategories(categories, selectedCategory);
                        view.showList(itemsByCategory.get(selectedCategory), false);
                    }
                });
    }

    private void groupByCategory() {
        // Clears and refills in place, so the categories list passed to the view is the same
        // object across loads.
        itemsByCategory.clear();
        categories.clear();

        for (ShopCheckIn item : items) {
            // 恢复刷新前的勾选状态
            Object goodsState = checkStates.get(item.getBillDetailID() + "_" + item.getGoodsID());
            if (null != goodsState) {
                item.setCheck((boolean) goodsState);
            }
            if (TextUtils.isEmpty(item.getGoodsCategoryName())) {
                continue;
            }
            if (!itemsByCategory.containsKey(item.getGoodsCategoryName())) {
                List<ShopCheckIn> items = new ArrayList<>();
                items.add(item);
                itemsByCategory.put(item.getGoodsCategoryName(), items);
                categories.add(item.getGoodsCategoryName());
            } else {
                itemsByCategory.get(item.getGoodsCategoryName()).add(item);
            }
        }
        // Checked after grouping, so a category with no items in the new data is not left
        // selected; for example, if the selected "X" is now absent, the selection becomes "全部".
        if (!TextUtils.isEmpty(selectedCategory) && !"全部".equals(selectedCategory)) {
            if (CommonUitls.isCollectionEmpty(itemsByCategory.get(selectedCategory))) {
                selectedCategory = "全部";
            }
        }
        // "全部" is inserted at index 0, ahead of the category names, which keep the order in which
        // they were first seen.
        categories.add(0, "全部");
        itemsByCategory.put("全部", items);
    }

    private void updateCheckStates(String checkType) {
        if (userInfo == null || !TextUtils.equals(userInfo.getIsChecked(), checkType)) {
            selectedCategory = "全部";
        }
        checkStates.clear();
        for (ShopCheckIn item : items) {
            checkStates.put(item.getBillDetailID() + "_" + item.getGoodsID(), item.isCheck());
        }
    }

    @Override
    public List<ShopCheckIn> getData() {
        return items;
    }

    @Override
    public void selectCategory(String category) {
        // The list is shown again only when the category actually changes.
        if (!selectedCategory.equals(category)) {
            selectedCategory = category;
            view.showList(itemsByCategory.get(selectedCategory), false);
        }
    }

    /**
     * Filters a goods list off the main thread; it holds the view and the list weakly, so a
     * pending search does not keep them alive.
     */
    static class SearchGoodsTask extends AsyncTask<String, Integer, List<ShopCheckIn>> {
        private WeakReference<ShopCheckListContract.IShopListView> viewRef;
        private WeakReference<List<ShopCheckIn>> itemsRef;

        SearchGoodsTask(ShopCheckListContract.IShopListView view, List<ShopCheckIn> items) {
            this.viewRef = new WeakReference<>(view);
            this.itemsRef = new WeakReference<>(items);
        }

        @Override
        protected List<ShopCheckIn> doInBackground(String... strings) {
            List<ShopCheckIn> filtered = new ArrayList<>();

            if (CommonUitls.isCollectionEmpty(itemsRef.get())) {
                return filtered;
            }

            // An empty keyword returns a copy of the whole list; otherwise an item is kept when
            // GoodsUtils.matchesShopCheckKeyword accepts it, and the loop stops early once the
            // task is cancelled.
            if (TextUtils.isEmpty(strings[0])) {
                filtered.addAll(itemsRef.get());
                return filtered;
            }

            for (ShopCheckIn item : itemsRef.get()) {
                if (isCancelled()) {
                    break;
                }
                if (GoodsUtils.matchesShopCheckKeyword(item, strings[0])) {
                    filtered.add(item);
                }
            }
            return filtered;
        }

        @Override
        protected void onPostExecute(List<ShopCheckIn> result) {
            if (isCancelled()) {
                return;
            }
            // The result is dropped when the view has been collected or is no longer active.
            if (viewRef.get() == null || !viewRef.get().isActive()) {
                return;
            }
            viewRef.get().showList(result, true);
        }
    }
}
