/*
 * Fetches the income item dictionary, groups it by category for the view, and sends new items and
 * income entries as form requests through the home repository. Each request first shows the view's
 * loading state. Each callback returns early when the view is no longer active; otherwise it hides
 * loading and either forwards the result or shows the error in a dialog. register must be called
 * before any request, because every path dereferences the stored view.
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
import com.pelvatix.supplychain.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class AccountPayIncomeFragPresenter implements AccountPayIncomeContract.IAccountPayIncomeFragPresenter {

    /**
     * Obtained once from the repository singleton; every request in this class goes through it.
     */
    private final IHomeSource homeRepository = HomeRepository.getInstance();

    private AccountPayIncomeContract.IAccountPayIncomeFragView view;

    // true: 首次加载分类；false: 刷新已有界面
    private boolean initialized;

    /**
     * Instances come only from create(), and each one has no view until register is called.
     */
    private AccountPayIncomeFragPresenter() {
    }

    public static AccountPayIncomeFragPresenter create() {
        return new AccountPayIncomeFragPresenter();
    }

    /**
     * One category row for the view: its name, the items of that category in the order the server
     * returned them, and a selected flag that the fragment sets when a category is chosen.
     */
    public class ChangeModel {
        // 分类名称
        public String categoryName;

        // 分类下的收入项列表
        public List<DictListBean.DictBean> dictBeans;

        // 是否选中
        public boolean selected = false;
    }

    /**
     * Groups the flat item list by category name, keeping categories in order of first appearance
     * and items in their original order. For example, A(X), B(Y), C(X) becomes [X: A, C], [Y: B].
     * Returns null when the response has no list and an empty list when the list is empty.
     */
    private List<ChangeModel> convertToChangeModels(DictListBean dictListBean) {
        List<ChangeModel> changeModels = new ArrayList<>();
        if (dictListBean.getDictList() == null) {
            return null;
        }
        for (DictListBean.DictBean dictBean : dictListBean.getDictList()) {
            // The first item always opens a new group; this branch builds the same group as the
            // !same branch below.
            if (changeModels.size() == 0) {
                ChangeModel changeModel = new ChangeModel();
                changeModel.categoryName = dictBean.getCategoryName();
                changeModel.dictBeans = new ArrayList<>();
                changeModel.dictBeans.add(dictBean);
                changeModels.add(changeModel);
            } else {
                boolean same = false;
                for (ChangeModel changeModel : changeModels) {
                    // TextUtils.equals treats two null names as equal, so items without a category
                    // share one group.
                    if (TextUtils.equals(dictBean.getCategoryName(), changeModel.categoryName)) {
                        changeModel.dictBeans.add(dictBean);
                        same = true;
                    }
                }
                // A group is created only together with its first item, so every returned category
                // holds at least one item.
                if (!same) {
                    ChangeModel changeModel = new ChangeModel();
                    changeModel.categoryName = dictBean.getCategoryName();
                    changeModel.dictBeans = new ArrayList<>();
                    changeModel.dictBeans.add(dictBean);
                    changeModels.add(changeModel);
                }
            }
        }
        return changeModels;
    }


    /**
     * Does nothing; loading starts only when the view calls loadData.
     */
    @Override
    public void start() {

    }

    @Override
    public void register(AccountPayIncomeContract.IAccountPayIncomeFragView iBaseView) {
        this.view = iBaseView;
    }

    @Override
    public void addDict(AddDict addDict) {
        // The new item is sent in the dict field as addDict.toString(), while savePayout
        // serializes its payload with JsonUtils; both requests carry the current group ID.
        FormBody requestBody = new FormBody.Builder()
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("dict", addDict.toString())
                .build();
        view.showLoading();
        // The response body is not inspected, so any onLoaded counts as success; the view then
        // reloads and closes its dialog in onAddDictSuccess.
        homeRepository.addDict(requestBody, new Callback<HttpPayoutResult<Object>>() {
            @Override
            public void onLoaded(HttpPayoutResult<Object> payoutResult) {
                // Returning before hideLoading leaves a view that is no longer active untouched,
                // loading indicator included.
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.onAddDictSuccess();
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
    public void savePayout(Payout payout) {
        FormBody requestBody = new FormBody.Builder()
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("payOut", JsonUtils.toJson(payout))
                .build();

        view.showLoading();
        // The entry is saved through queryPayoutResult. Again only the kind of callback decides
        // success, and the view clears its inputs in onPayoutSaved.
        homeRepository.queryPayoutResult(requestBody, new Callback<HttpPayoutResult<Object>>() {
            @Override
            public void onLoaded(HttpPayoutResult<Object> httpDictListResult) {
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
    public void loadData(final boolean initialized) {
        // Stored in a field as well; the callback reads the value passed to this call, so a
        // second call before the first returns does not change the first call's flag.
        this.initialized = initialized;
        view.showLoading();
        // Requests only items of the same dictionary type that the fragment uses when it adds
        // items and when it announces a saved entry.
        homeRepository.queryDictList(UserConfig.getGroupID(), "yingyewai", new Callback<HttpPayoutResult<DictListBean>>() {
            @Override
            public void onLoaded(HttpPayoutResult<DictListBean> dictListBeanHttpPayoutResult) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // A missing result or missing data ends loading with no view update. A null item
                // list passes through as null, and both view methods ignore it.
                if (dictListBeanHttpPayoutResult == null || dictListBeanHttpPayoutResult.getData() == null) {
                    return;
                }
                List<ChangeModel> changeModels = convertToChangeModels(dictListBeanHttpPayoutResult.getData());
                // The captured parameter picks the path: true on first load builds the adapters,
                // false after adding an item reuses them.
                if (initialized){
                	view.showCategories(changeModels);
				} else {
                	view.refreshView(changeModels);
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
}
