/*
 * Loads the home screen's two module grids and the ordering warning, and pushes each result to the
 * registered view. register stores the view and must run before start, because start and every
 * callback call view directly. start sets up push, shows the org name, requests the top modules
 * asynchronously through IHomeSource, builds the bottom grid at once from ActionConfig, and
 * queries the warning. Both grids pass through buildModules, which keeps only known, permitted
 * actions in their given order.
 */
package com.pelvatix.supplychain.mendianbao;

import android.text.TextUtils;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;
import com.pelvatix.supplychain.mendianbao.manager.PushManager;
import com.pelvatix.supplychain.mendianbao.model.AccountPageInfoReq;
import com.pelvatix.supplychain.mendianbao.source.ActionConfig;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.mendianbao.util.ActionHelper;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Presenter of the SCM home screen. The top grid holds the account's "function" modules, the
 * bottom grid the warehouse and automatic modules; only modules the user has the right to are
 * shown.
 */
class HomePresenter implements HomeContract.HomePresenter {
    private final IHomeSource source;
    private HomeContract.HomeView view;

    HomePresenter(IHomeSource source) {
        this.source = source;
    }

    @Override
    public void register(HomeContract.HomeView view) {
        // Checked before storing, because every later method calls view without a null check.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        PresenterHelper.attach(this);
        // The signed-in user's push starts with the home the login opens, as on the other homes.
        PushManager.getInstance().init(App.context);
        view.showOrgName();
        loadTopModules();
        loadBottomModules();
        queryOrderWarn();
    }

    @Override
    public void loadTopModules() {
        AccountPageInfoReq req = new AccountPageInfoReq();
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setAccountID(UserConfig.getId());
        source.queryAccountPageRecords(req, new Callback<List<AccountPageInfoReq.RecordsBean>>() {
            @Override
            public void onLoaded(List<AccountPageInfoReq.RecordsBean> records) {
                // Starts empty, so an empty record list, or one with no FUNCTION record, gives an
                // empty top grid rather than an error.
                String function = "";
                if (!CommonUitls.isCollectionEmpty(records)) {
                    for (AccountPageInfoReq.RecordsBean record : records) {
                        // If several records carry the FUNCTION name, the last one wins, since the
                        // loop does not stop at the first match.
                        if (TextUtils.equals(AccountPageInfoReq.RecordsBean.FUNCTION, record.getParamName())) {
                            function = record.getParamValues();
                        }
                    }
                }
                List<String> filters = new ArrayList<>();
                if (!TextUtils.isEmpty(function)) {
                    // Ids are kept exactly as split, without trimming; "a,b" gives ["a","b"], and
                    // an id that ActionHelper does not know is dropped later in buildModules.
                    for (String filter : function.split(",")) {
                        filters.add(filter);
                    }
                }
                view.showTopModules(buildModules(filters));
            }

            @Override
            public void onError(UseCaseException e) {
                // The grid is emptied before the error dialog, so a failed reload leaves no stale
                // modules on screen.
                view.showTopModules(new ArrayList<>());
                view.showDialog(e);
            }
        });
    }

    @Override
    public void loadBottomModules() {
        // Copied into a new list, so adding the automatic actions does not change the list
        // ActionConfig returned.
        List<String> filters = new ArrayList<>(ActionConfig.getStockActions());
        filters.addAll(ActionConfig.getAutoActions());
        view.showBottomModules(buildModules(filters));
    }

    /**
     * Known actions the user has the right to, in the given order.
     */
    private List<ModuleBean> buildModules(List<String> filters) {
        List<ModuleBean> modules = new ArrayList<>();
        for (String filter : filters) {
            // Ids with no registered action are skipped before ModuleBean.newInstance sees them.
            if (!ActionHelper.hasAction(filter)) continue;
            ModuleBean module = ModuleBean.newInstance(filter);
            // The right flag is set on the module and then read back, so only permitted modules
            // enter the list. For example, filters [a, x, b], where x is unknown and b is not
            // permitted, give [a].
            module.setRight(RightUtils.checkRight(ActionHelper.getActionRight(filter)));
            if (module.isRight()) {
                modules.add(module);
            }
        }
        return modules;
    }

    /**
     * The module counts come with the modules, so the top grid is loaded again.
     */
    @Override
    public void refreshHomeSum() {
        loadTopModules();
    }

    /**
     * Today's ordering templates: the warning shows when the shop orders by delivery schedule.
     */
    @Override
    public void queryOrderWarn() {
        // When the shop does not order by delivery schedule, the warning is hidden without making
        // a request.
        if (!UserConfig.isDeliverySchedule()) {
            view.showOrderWarn(false, null);
            return;
        }
        PurchaseTemplate template = new PurchaseTemplate();
        template.setDemandID(UserConfig.getOrgID());
        // Asks for the templates of the shop's org for the current date.
        template.setOrderDate(CalendarUtils.getDateString(new Date()));
        source.queryPurchaseTemplates(template, new Callback<List<PurchaseTemplate>>() {
            @Override
            public void onLoaded(List<PurchaseTemplate> templates) {
                // On success the warning is shown and the list is passed on as received, even when
                // it is empty.
                view.showOrderWarn(true, templates);
            }

            @Override
            public void onError(UseCaseException e) {
                // A failed query hides the warning without a dialog, unlike a failed top-module
                // load.
                view.showOrderWarn(false, null);
            }
        });
    }

    @Override
    public void handleNoRight() {
        view.showTipsDialog("提示", "您没有门店宝的使用权限，请联系管理员");
    }
}
