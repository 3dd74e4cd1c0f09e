/*
 * Sends payout and dictionary data as form posts through the shared home repository, and turns the
 * loaded dictionary list into per-category groups for the view. register must supply the view
 * before any submit or load call, because each of those shows loading on it at once. Every
 * response first checks that the view is still active, then hides loading and either reports
 * success or shows the error. Time and selected titles live in a DataWrapper that lasts as long as
 * the presenter, and are only passed through.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail.addaccount;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.payout.AddDict;
import com.pelvatix.supplychain.mendianbao.model.payout.DictListBean;
import com.pelvatix.supplychain.mendianbao.model.payout.HttpPayoutResult;
import com.pelvatix.supplychain.mendianbao.model.payout.Payout;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class AccountPayoutFragPresenter implements AccountPayoutContract.IAccountPayoutPresenter {
    private AccountPayoutContract.IAccountPayoutView view;
    private final IHomeSource homeSource;
    private boolean isAppend;

    private DataWrapper dataWrapper;



    private AccountPayoutFragPresenter() {
        dataWrapper = new DataWrapper();
        homeSource = HomeRepository.getInstance();
    }


    public static AccountPayoutFragPresenter newInstance() {
        return new AccountPayoutFragPresenter();
    }

    /**
     * Builds one ChangeModel per distinct category name, in first-seen order, and appends each
     * entry to its group; returns null rather than an empty list when the bean has no dict list.
     * Example: entries in categories A, B, A give two groups, A holding the first and third
     * entries and B the second. Names are compared with TextUtils.equals, so entries with a null
     * category share one group.
     */
    private List<AccountPayoutFragPresenter.ChangeModel> groupByCategory(DictListBean bean) {
        List<AccountPayoutFragPresenter.ChangeModel> models = new ArrayList<>();
        if (bean.getDictList() == null) {
            return null;
        }
        for (DictListBean.DictBean dict : bean.getDictList()) {
            if (models.size() == 0) {
                ChangeModel change = new ChangeModel();
                change.categoryName = dict.getCategoryName();
                change.dictBeans = new ArrayList<>();
                change.dictBeans.add(dict);
                models.add(change);
            } else {
                boolean flag = false;
                // Category names in models are unique, so at most one group matches even though
                // the loop does not stop at the first hit.
                for (ChangeModel in : models) {
                    if (TextUtils.equals(dict.getCategoryName(), in.categoryName)) {
                        in.dictBeans.add(dict);
                        flag = true;
                    }
                }
                if (!flag) {
                    ChangeModel change = new ChangeModel();
                    change.categoryName = dict.getCategoryName();
                    change.dictBeans = new ArrayList<>();
                    change.dictBeans.add(dict);
                    models.add(change);
                }

            }
        }
        return models;
    }

    @Override
    public String getTime() {
        return dataWrapper.getTime();
    }

    @Override
    public void register(AccountPayoutContract.IAccountPayoutView iAccountPayoutView) {
        CommonUitls.checkNotNull(iAccountPayoutView);
        view = iAccountPayoutView;

    }

    @Override
    public void submitDict(AddDict dict) {
        // The group ID is read from UserConfig on each call, and the dict is sent in its toString
        // form, whereas submitPayout serializes its payout to JSON.
        FormBody body = new FormBody.Builder().add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("dict", dict.toString()).build();
        view.showLoading();
        homeSource.queryPayoutSummary(body, new Callback<HttpPayoutResult<Object>>() {
            @Override
            public void onLoaded(HttpPayoutResult<Object> resobject) {
                // A response that arrives after the view has gone inactive is dropped without
                // touching the view, including its loading state.
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.onDictSaved();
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

    @Override
    public void submitPayout(Payout payout) {
        FormBody body = new FormBody.Builder().add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("payOut", JsonUtils.toJson(payout)).build();
        view.showLoading();
        homeSource.queryPayoutResult(body, new Callback<HttpPayoutResult<Object>>() {
            @Override
            public void onLoaded(HttpPayoutResult<Object> resObj) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.onPayoutSaved();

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

    @Override
    public void loadDicts(boolean isAppend) {

        // The flag is stored in a field and read only when the response arrives, so if two calls
        // overlap, both responses follow the later call's flag.
        this.isAppend = isAppend;
        view.showLoading();
        homeSource.queryDictList(UserConfig.getGroupID(), "zuozhi", new Callback<HttpPayoutResult<DictListBean>>() {

            @Override
            public void onLoaded(HttpPayoutResult<DictListBean> res) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // A null result or null data ends the call after hiding loading, with no view
                // update.
                if (res != null && res.getData() != null) {

                    // The grouped list is stored before the view receives it, and it is null when
                    // the response carries no dict list.
                    dataWrapper.setChanges(groupByCategory(res.getData()));
                    if (AccountPayoutFragPresenter.this.isAppend) {
                        view.showGroupedList(dataWrapper.getChanges());
                    } else {
                        view.refreshView(dataWrapper.getChanges());
                    }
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

    @Override
    public void start() {

    }

    /**
     * Holds one category group built by groupByCategory; selected starts false and this presenter
     * never changes it.
     */
    public static class ChangeModel {
        public boolean selected = false;
        public String categoryName;
        public List<DictListBean.DictBean> dictBeans;
    }

    @Override
    public void setTime(String time) {
        dataWrapper.setTime(time);
    }

    @Override
    public List<String> getSelected() {
        return dataWrapper.getTitles();
    }

    @Override
    public void setSelected(List<String> title) {
        dataWrapper.setTitles(title);
    }
}
