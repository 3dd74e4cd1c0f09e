/*
 * Loads data for the scrap detail screen and pushes the results into the registered view. The load
 * methods show loading and start a ScrapManager or repository request; the callbacks then hide
 * loading and either show the data or an error dialog. The repository callbacks return early once
 * the view is no longer active. Reason records loaded with type "4" are cached in dictionaries,
 * and addDictionaryItem reads that cache to pick the next free item code.
 */
package com.pelvatix.supplychain.mendianbao.app.scrap.details;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.app.scrap.ScrapManager;
import com.pelvatix.supplychain.mendianbao.model.scrap.InsertDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDurationByDemandIDRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ScrapDetailsPresenter implements ScrapDetailsContract.ITemplateDetailsPresenter {
    private ScrapDetailsContract.ITemplateDetailsView view;

    /**
     * Package-visible and defaulting to the HomeRepository singleton; it serves the dictionary and
     * organisation calls.
     */
    IHomeSource homeSource = HomeRepository.getInstance();
    private boolean firstRun = true;
    /**
     * Starts empty and is replaced only by a successful type "4" load, so until then generated
     * codes start at bs01.
     */
    private List<QueryDictionaryRes.Dictionary> dictionaries = new ArrayList<>();

    @Override
    public void start() {
        if (firstRun) {
            firstRun = false;
        }
    }

    private ScrapDetailsPresenter() {
        super();
    }

    /**
     * The constructor is private, so this factory is how a presenter is obtained, and it registers
     * the view before any load method can run.
     */
    public static ScrapDetailsPresenter create(ScrapDetailsContract.ITemplateDetailsView view) {
        ScrapDetailsPresenter presenter = new ScrapDetailsPresenter();
        presenter.register(view);
        return presenter;
    }

    /** Builds the next free item code of the form bsNN from the loaded dictionary entries. */
    @SuppressLint("DefaultLocale")
    private String generateItemCode() {
        Set<String> ids = new HashSet<>();
        for (QueryDictionaryRes.Dictionary dictionary : dictionaries) {
            ids.add(dictionary.getItemCode());
        }

        // Codes go into a set, so duplicates count once. Example: bs01 and bs03 give 2 distinct
        // codes, so the guess is 3; bs03 is taken, so the loop returns bs04. With no codes the
        // result is bs01, and past 99 the format widens, as in bs100.
        int item = CommonUitls.isCollectionEmpty(ids) ? 1 : ids.size() + 1;
        String id = String.format("bs%02d", item);
        while (ids.contains(id)) {
            id = String.format("bs%02d", ++item);
        }
        return id;
    }

    @Override
    public void register(ScrapDetailsContract.ITemplateDetailsView view) {
        this.view = view;
    }


    public void loadDemandDuration() {
        // Loading is shown when the subscription starts, and doFinally hides it after success,
        // failure or disposal.
        ScrapManager.getInstance().fetchDuration()
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<QueryDurationByDemandIDRes>() {
                    @Override
                    protected void onSuccess(QueryDurationByDemandIDRes res) {
                        view.showDemandDuration(res);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    public void loadDictionary(final String itemType) {
        QueryDictionaryReq req = new QueryDictionaryReq();
        req.setItemType(itemType);
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        view.showLoading();
        homeSource.queryDictionary(req, new Callback<QueryDictionaryRes>() {
            @Override
            public void onLoaded(QueryDictionaryRes res) {
                // If the view is gone, the callback returns before hiding loading or caching
                // anything.
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // A null response still hides loading but leaves the view and the cache unchanged.
                if (res == null) return;
                // Type "3" fills the department list and type "4" the reason list; any other type
                // only hides loading. Only reasons are cached, which matches the item type 4 that
                // addDictionaryItem inserts.
                if (TextUtils.equals(itemType, "3")) {
                    view.showDepartments(res.getRecords());
                } else if (TextUtils.equals(itemType, "4")) {
                    view.showReasons(res.getRecords());
                    ScrapDetailsPresenter.this.dictionaries = res.getRecords();
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    public void addDictionaryItem(final String itemValue) {
        InsertDictionaryReq req = new InsertDictionaryReq();
        // The code comes from the cached reason list, and this method does not update that list,
        // so reasons must be reloaded after an add for the next code to move on.
        req.setItemCode(generateItemCode());
        req.setItemType(4);
        req.setItemValue(itemValue);
        this.homeSource.insertDictionary(req, new Callback<Object>() {
            public void onLoaded(Object obj) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // The view receives the value that was sent, not anything taken from the response.
                view.onItemAdded(itemValue);
            }

            public void onError(UseCaseException useCaseException) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                if (TextUtils.equals("001", useCaseException.getCode())) {
                }
                view.showDialog(useCaseException);
            }
        });
    }

    public void loadUserOrgs() {
        UserInfo userInfo = new UserInfo();
        userInfo.setIsActive(1);
        userInfo.setOrgDuty("store");
        userInfo.setParentID(UserConfig.getOrgID());
        // The request asks for active store-duty organisations under the user's org, passing page
        // size -1 as is; the house authority flag is "1" or empty.
        userInfo.setOrgTypeIDs("7,8,9,10,11,12");
        userInfo.setHouseAuthority(UserConfig.isHouseAuthority() ? "1" : "");
        userInfo.setPageSize(-1);
        view.showLoading();
        this.homeSource.queryUserOrgs(userInfo, new Callback<List<UserOrg>>() {
            public void onLoaded(List<UserOrg> list) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                List<UserOrg> newList = new ArrayList<>();
                // When a shop is configured, it is put first as a default choice, followed by a
                // copy of the returned organisations.
                ShopBean shop = UserConfig.getShop();
                if (shop != null) {
                    UserOrg defaultOrg = UserOrg.createByShop(shop);
                    newList.add(0, defaultOrg);
                }
                newList.addAll(CommonUitls.copyList(list));
                view.showUserOrgs(newList);
            }

            public void onError(UseCaseException useCaseException) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(useCaseException);
            }
        });
    }
}
