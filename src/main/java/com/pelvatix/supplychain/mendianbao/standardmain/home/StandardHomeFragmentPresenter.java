/*
 * Loads the home screen's data and pushes it into the registered IHomeView. Module and tool
 * settings and notices go through HomeRepository callbacks, which check view.isActive() before
 * touching the view. The warning and banners are RxJava chains bound to the view's lifecycle owner
 * with AutoDispose; they show loading on subscribe and hide it when they end. register must be
 * called before any load method, since every load uses the view without a null check.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.home;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;
import com.pelvatix.supplychain.mendianbao.bean.WarningBean;
import com.pelvatix.supplychain.mendianbao.http.BannerServiceProvider;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.AccountPageInfoReq;
import com.pelvatix.supplychain.mendianbao.model.BannerReq;
import com.pelvatix.supplychain.mendianbao.model.BannerReqParent;
import com.pelvatix.supplychain.mendianbao.model.BannerResp;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.NoticeMessage;
import com.pelvatix.supplychain.mendianbao.model.NoticeMsgReq;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.util.ActionHelper;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class StandardHomeFragmentPresenter implements StandardHomeFragmentContract.IHomePresenter {

    /**
     * Set once by register and null until then.
     */
    private StandardHomeFragmentContract.IHomeView view;

    private final HomeRepository homeRepository = HomeRepository.getInstance();

    private StandardHomeFragmentPresenter() {
    }

    public static StandardHomeFragmentPresenter create() {
        return new StandardHomeFragmentPresenter();
    }

    @Override
    public void loadHomePage() {
        AccountPageInfoReq reqBean = new AccountPageInfoReq();
        reqBean.setGroupID(String.valueOf(UserConfig.getGroupID()));
        reqBean.setAccountID(UserConfig.getId());
        // Loading is hidden by QueryHomePageInfoListCallback, and only if the view is still active
        // when the result arrives.
        view.showLoading();
        homeRepository.queryAccountPageRecords(reqBean, new QueryHomePageInfoListCallback());
    }

    @Override
    public void register(StandardHomeFragmentContract.IHomeView view) {
        // A null view is rejected here so the load methods can dereference it freely.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void loadWarning() {
        // checkSuccess rejects a failed response before getData unwraps it. The subscription is
        // disposed at ON_DESTROY of the view's owner, so a late response never reaches a destroyed
        // view.
        BaseReq<String, Object> req = BaseReq.newBuilder().put("demandID", UserConfig.getDemandOrgID())
                .put("groupID", UserConfig.getGroupID()).create();
        NewApiServiceProvider.getNewApiService().getYesTodayInPrice(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultObserver<WarningBean>() {
                    @Override
                    protected void onSuccess(WarningBean warning) {
                        view.showWarning(warning);
                    }

                    @Override
                    protected void onFailure(UseCaseException ex) {

                    }
                });
    }

    @Override
    public void loadNotices() {
        // Asks for the first page of up to ten notices with read status 1. A null or empty record
        // list is replaced by an empty list, so showNotices hides the ticker instead of receiving
        // null.
        NoticeMsgReq req = new NoticeMsgReq();
        req.setPageNo("1");
        req.setPageSize("10");
        req.setReadStatus(1);
        homeRepository.queryNoticeMessages(req, new Callback<HttpRecords<NoticeMessage>>() {
            @Override
            public void onLoaded(HttpRecords<NoticeMessage> httpResp) {
                if (view.isActive()) {
                    List<NoticeMessage> temp = httpResp.getRecords();
                    if (CommonUitls.isCollectionEmpty(httpResp.getRecords())) {
                        temp = new ArrayList<>();
                    }
                    view.showNotices(temp);
                }
            }

            @Override
            public void onError(UseCaseException ex) {

            }
        });
    }

    /**
     * Turns the account page records into the module grid and tool strip; on failure it empties
     * both before showing the error.
     */
    private class QueryHomePageInfoListCallback implements Callback<List<AccountPageInfoReq.RecordsBean>> {
        @Override
        public void onLoaded(List<AccountPageInfoReq.RecordsBean> recordsBeans) {
            if (view.isActive()) {
                view.hideLoading();
                parseRecords(recordsBeans);
            }
        }

        /**
         * Only records named "function" and "smallTools" matter. If a name repeats, the last value
         * wins, and a missing name leaves an empty string, which yields no modules and no tools.
         */
        private void parseRecords(List<AccountPageInfoReq.RecordsBean> records) {
            String function = "";
            String smallTools = "";
            if (!CommonUitls.isCollectionEmpty(records)) {
                for (AccountPageInfoReq.RecordsBean item : records) {
                    if (TextUtils.equals("function", item.getParamName())) {
                        function = item.getParamValues();
                    } else if (TextUtils.equals("smallTools", item.getParamName())) {
                        smallTools = item.getParamValues();
                    }
                }
            }
            view.showModules(parseModules(function));
            view.showTools(splitTools(smallTools));
        }

        /**
         * Each comma-separated item becomes a module only if ActionHelper.hasStandardIcon accepts
         * it, then AllActionActivity.filterVisibleModules prunes the list. For a normal shop the
         * list is cut to eleven and the more item is appended, so there are twelve items at most;
         * "a,b,c" where b has no icon gives a, c and the more item. Other shops get no cap and no
         * more item.
         */
        private List<AllActionActivity.ModuleWrapper> parseModules(String resp) {
            List<AllActionActivity.ModuleWrapper> moduleList = new ArrayList<>();
            if (!TextUtils.isEmpty(resp)) {
                final String[] array = resp.split(",");
                for (String item : array) {
                    if (ActionHelper.hasStandardIcon(item)) {
                        final ModuleBean moduleBean = ModuleBean.createStandardBean(item);
                        moduleList.add(new AllActionActivity.ModuleWrapper(moduleBean));
                    }
                }
                AllActionActivity.filterVisibleModules(moduleList);

                // subList returns a view of the first eleven entries; the add below goes through
                // that view into the backing list.
                if (moduleList.size() > 11 && UserConfig.isNormalShop()) moduleList = moduleList.subList(0, 11);
            }
            if (UserConfig.isNormalShop()) {
                moduleList.add(new AllActionActivity.ModuleWrapper(new ModuleBean("AllAction", "更多", R.drawable.standard_more)));
            }
            return moduleList;
        }

        /**
         * A null or empty string gives an empty array. String.split drops trailing empty strings,
         * so "a,b," gives two tools, while "a,,b" keeps an empty middle entry.
         */
        private String[] splitTools(final String resp) {
            if (!TextUtils.isEmpty(resp)) {
                return resp.split(",");
            }
            return new String[]{};
        }

        @Override
        public void onError(UseCaseException e) {
            if (view.isActive()) {
                view.showModules(new ArrayList<>());
                view.showTools(new String[]{});
                view.hideLoading();
                view.showDialog(e);
            }
        }
    }

    @Override
    public void start() {
        PresenterHelper.attach(this);
    }

    @Override
    public void loadBanners() {
        // There are two chained calls. The first asks for the page list with pv 104015 and source
        // 5 and takes the pageCode of its first record; the second fetches banners for that code
        // with pv 104014.
        BannerReqParent<BannerReq> req = new BannerReqParent<>();
        req.setPv("104015");
        BannerReq body = new BannerReq();
        body.setSource("5");
        req.setData(body);

        ((ObservableSubscribeProxy)
                BannerServiceProvider.getBannerService()
                        .fetchBannerPage(req)
                        .map(resp -> {
                            // An unsuccessful response becomes a UseCaseException carrying its
                            // code and message, which ends the chain.
                            if (!resp.isSuccess())
                                throw new UseCaseException(resp.getCode(), resp.getMessage());
                            return resp.getData();
                        })
                        .flatMap(resp -> {
                            // An empty page list also fails the chain, with a message saying the
                            // owning page list could not be fetched.
                            if (CommonUitls.isCollectionEmpty(resp.getRecords()))
                                throw new UseCaseException(resp.getCode(), "获取所属页面列表失败");
                            BannerReqParent<BannerReq> req1 = new BannerReqParent<>();
                            req1.setPv("104014");
                            BannerReq data = new BannerReq();
                            data.setCode(resp.getRecords().get(0).getPageCode());
                            req1.setData(data);
                            return BannerServiceProvider.getBannerService().fetchBanner(req1);
                        })
                        .map(resp -> {
                            if (!resp.isSuccess())
                                throw new UseCaseException(resp.getCode(), resp.getMessage());
                            return resp.getData();
                        })
                        .compose(ApiScheduler.getObservableScheduler())
                        .doOnSubscribe(disposable -> view.showLoading())
                        .doFinally(view::hideLoading)
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner()))))
                .subscribe(new DisposableObserver<BannerResp>() {
                    @Override
                    public void onNext(@NotNull BannerResp resp) {
                        view.showBanner(resp);
                    }

                    @Override
                    public void onError(@NotNull Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
