/*
 * Runs the store app's home screen: two four-column grids of feature modules, an order-reminder
 * panel and a summary view, all filled in by a presenter built in onCreate and called back through
 * the HomeView methods. Each onResume first checks the always-finish-activities developer setting,
 * then the shop-update prompt, and only after those does presenter.start() run, either directly or
 * when the update dialog closes. Grid taps pass permission, voucher-flow and weak-chain checks
 * before a module's route URI is opened. Sticky EventBus events, received only between onStart and
 * onStop, trigger summary or full-page reloads.
 */
package com.pelvatix.supplychain.mendianbao;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.jobs.MoveViewJob;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.utils.ListViewHelper;
import com.pelvatix.supplychain.utils.NumberUtils;
import com.pelvatix.supplychain.utils.ToastUtils;
import com.pelvatix.supplychain.mendianbao.router.RouteUtils;
import com.pelvatix.supplychain.mendianbao.app.bill.BillActivity;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshHomeSum;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshUser;
import com.pelvatix.supplychain.mendianbao.home.summary.SummaryView;
import com.pelvatix.supplychain.mendianbao.home.summary.SummaryViewAnimator;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.mendianbao.widget.ShopUpdateDialog;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends BaseLoadActivity implements View.OnClickListener, HomeContract.HomeView {
    private GridView topModuleGrid;
    private GridView bottomModuleGrid;
    private LinearLayout contentLayout;
    private TextView orderWarnText;
    private ListView orderWarnList;
    private SummaryView summaryView;

    private Toolbar toolbar;
    private HomeContract.HomePresenter presenter;

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, so the first press
     * always just shows the toast.
     */
    private long lastBackPressTime = 0;

    /**
     * Count of shop-update prompts, persisted under "update_tip"; checkShopUpdate shows the prompt
     * automatically only while it is 3 or less.
     */
    private int updateTipCount = 1;

    /**
     * Held per instance, so the automatic prompt can appear once each time this activity is
     * created, not on every onResume.
     */
    private boolean firstUpdateCheck = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initToolbar();
        initViews();
        // The field's starting value 1 serves as the default when nothing is stored yet.
        updateTipCount = GlobalPreference.getParam("update_tip", updateTipCount);
        // The presenter has to exist before onResume, which can call presenter.start() through
        // checkShopUpdate.
        presenter = HomePresenterFactory.create(HomeRepository.getInstance());
        presenter.register(this);
    }

    private void initToolbar() {
        toolbar = findView(R.id.toolbar);
        toolbar.showLeft(R.drawable.icon_persion_my, this);
        toolbar.showRight(R.drawable.ic_message, this);
        toolbar.setElevation(0);
    }

    private void initViews() {
        setOnClickListener(R.id.txt_update_shop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShopUpdateDialog();
            }
        });
        topModuleGrid = findView(R.id.module_top);
        topModuleGrid.setNumColumns(4);
        bottomModuleGrid = findView(R.id.module_layout);
        bottomModuleGrid.setNumColumns(4);
        contentLayout = findView(R.id.ll_content);
        orderWarnList = findView(R.id.order_warn_list);
        orderWarnText = findView(R.id.order_warn_text);
    }

    /**
     * Warns when the developer option "always finish activities" is on.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void checkDeveloperSettings() {
        // Reads the global setting with 0 as the fallback, so a missing value counts as off.
        int developerOption = Settings.Global.getInt(getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);
        if (developerOption == 1) {
            TipsDialog.newBuilder(this)
                    .setTitle("警告")
                    .setMessage(getString(R.string.warn_home))
                    .setButton(new TipsDialog.OnClickListener() {
                        @Override
                        public void onItem(TipsDialog dialog, int itemId) {
                            dialog.dismiss();
                            // Item 1 opens the system developer settings without running
                            // checkShopUpdate; coming back from there resumes this activity, which
                            // runs the whole check again. Any other item goes on to the update
                            // check.
                            if (itemId == 1) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                                HomeActivity.this.startActivity(intent);
                            } else {
                                checkShopUpdate();
                            }
                        }
                    }, "取消", "设置")
                    .create()
                    .show();
        } else {
            checkShopUpdate();
        }
    }

    // The shop update dialog is shown at most three times, once per launch
    private void checkShopUpdate() {
        // Trace from a fresh install: launch one reads 1, shows the dialog and stores 2; launch
        // two shows it and stores 3; launch three shows it and stores 4; from then on every resume
        // calls presenter.start() directly. Within one instance, later resumes that still find the
        // count at 3 or less return here and leave presenter.start() to the dialog's dismiss
        // listener.
        if (updateTipCount <= 3) {
            if (!firstUpdateCheck) {
                return;
            }
            firstUpdateCheck = false;
            showShopUpdateDialog();
        } else {
            presenter.start();
        }
    }

    private void showShopUpdateDialog() {
        // Increments before saving, so both the automatic prompt and a tap on the update text
        // count toward the limit.
        GlobalPreference.putParam("update_tip", ++updateTipCount);
        ShopUpdateDialog dialog = new ShopUpdateDialog(this);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Loading starts only once the dialog is gone, whether closed by a button or,
                // since it is cancelable, by the back key.
                presenter.start();
            }
        });
        dialog.show();
    }

    public void loadOrderWarn() {
        // Hides the reminder panel and its list; a later showOrderWarn call with visible true
        // brings them back.
        showOrderWarn(false, null);
    }

    /**
     * Shared by both grids; keeps the grid's own adapter so the tapped position maps to the
     * ModuleBean shown there.
     */
    private class ModuleItemClickListener implements AdapterView.OnItemClickListener {
        private CommonAdapter<ModuleBean> adapter;

        ModuleItemClickListener(CommonAdapter<ModuleBean> adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The permission check comes first, so without rights no module opens, not even one
            // without a route.
            if (!hasRight()) {
                presenter.handleNoRight();
                return;
            }

            ModuleBean module = adapter.getItem(position);
            // Under voucher flow the three ordering filters are blocked with a tip; a null filter
            // matches none of them because equals is called on the literal. The weak-chain check
            // below runs only when voucher flow is off.
            if (UserConfig.isVoucherFlow() && ("purchase".equals(module.getFilter())
                    || "order".equals(module.getFilter())
                    || "shopsupply".equals(module.getFilter()))) {
                showTipsDialog("提示", "您已开启单据流，'订货' 功能不可使用，请使用 '门店宝V2' 的 '采购' 功能");
            } else if (UserConfig.isWeakChainShop() && ("purchase".equals(module.getFilter())
                    || "order".equals(module.getFilter())
                    || "shopsupply".equals(module.getFilter()))) {
                showDialog(new UseCaseException("提示", "弱连锁不可用 '订货' 功能，入库出库请使用 '验收入库' 和 '入库退货' 功能"));
            } else if (!TextUtils.isEmpty(module.getUri())) {
                openModule(module);
            } else {
                // Modules with no URI open the placeholder route "UnknowActivity", passing the
                // module name under "module_name".
                Intent intent = new Intent()
                        .putExtra("module_name", module.getName())
                        .setData(RouteUtils.getUri("UnknowActivity"));
                startActivity(intent);
            }
        }
    }

    public boolean hasRight() {
        return UserConfig.isRight();
    }

    private void openModule(ModuleBean module) {
        Intent intent = new Intent();
        // Matches by comparing the module's URI string with the route's string form. The
        // rukuTuihuo route is not opened directly: it opens the yanhuoRuku screen with voucherType
        // "4", while yanhuoRuku itself gets voucherType "1".
        if (TextUtils.equals(module.getUri(), RouteUtils.getUri("rukuTuihuo").toString())) {
            // Blocked while prices are hidden; the dialog explains why and nothing is started.
            if (!UserConfig.isShowPrice()) {
                UseCaseException e = new UseCaseException("提示", "您已开启价格隐藏，入库退货功能暂不可用，请检查隐藏价格参数或门店宝价格权限");
                showDialog(e);
                return;
            }
            intent.putExtra("voucherType", "4");
            intent.setData(RouteUtils.getUri("yanhuoRuku"));
        } else if (TextUtils.equals(module.getUri(), RouteUtils.getUri("yanhuoRuku").toString())) {
            intent.putExtra("voucherType", "1");
            intent.setData(Uri.parse(module.getUri()));
        } else {
            intent.setData(Uri.parse(module.getUri()));
        }
        startActivity(intent);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void showTipsDialog(String title, String msg) {
        TipsDialog.newBuilder(HomeActivity.this)
                .setTitle(title)
                .setMessage(msg)
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int itemId) {
                        dialog.dismiss();
                    }
                }, "确定")
                .create()
                .show();
    }

    @Override
    public void showSummary() {
        // Removing the previous view first keeps repeated RefreshUser events from stacking several
        // summary views in contentLayout.
        if (summaryView != null)
            contentLayout.removeView(summaryView);
        summaryView = new SummaryView(HomeActivity.this);
        SummaryViewAnimator summaryViewAnimator = new SummaryViewAnimator(summaryView);
        contentLayout.addView(summaryView);
        summaryViewAnimator.start();
    }

    @Override
    public void showOrderWarn(boolean visible, List<PurchaseTemplate> purchaseDates) {
        // Three states: visible false hides the panel and list; visible true with a list
        // NumberUtils.isEmpty judges empty shows the panel with a no-order-needed message and
        // hides the list; otherwise the list shows one row per template.
        if (!visible) {
            findView(R.id.order_warn_parent).setVisibility(View.GONE);
            orderWarnList.setVisibility(View.GONE);
        } else {
            findView(R.id.order_warn_parent).setVisibility(View.VISIBLE);
            if (NumberUtils.isEmpty(purchaseDates)) {
                orderWarnText.setText("今日无需订货");
                orderWarnList.setVisibility(View.GONE);
            } else {
                orderWarnText.setText("今日需要订货，请及时提交订货单！");
                orderWarnList.setVisibility(View.VISIBLE);
                OrderWarnAdapter adapter = new OrderWarnAdapter(HomeActivity.this, R.layout.item_order_warn, purchaseDates);
                orderWarnList.setAdapter(adapter);
                orderWarnList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Voucher flow is checked at tap time rather than when the list is built,
                        // so the current setting always applies.
                        if (UserConfig.isVoucherFlow()) {
                            showTipsDialog("提示", "您已开启单据流，订货功能不可使用，请升级到门店宝V2");
                        } else {
                            Intent intent = new Intent(HomeActivity.this, BillActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                ListViewHelper.setListViewHeight(orderWarnList);
            }
        }
    }

    @Override
    public void showOrgName() {
        toolbar.setTitle(UserConfig.getOrgName());
    }

    @Override
    public void showTopModules(List<ModuleBean> moduleBeans) {
        TopModuleAdapter adapter = new TopModuleAdapter(moduleBeans);
        topModuleGrid.setAdapter(adapter);
        topModuleGrid.setOnItemClickListener(new ModuleItemClickListener(adapter));
    }

    @Override
    public void showBottomModules(List<ModuleBean> moduleBeans) {
        BottomModuleAdapter adapter = new BottomModuleAdapter(moduleBeans);
        bottomModuleGrid.setAdapter(adapter);
        bottomModuleGrid.setOnItemClickListener(new ModuleItemClickListener(adapter));
    }

    /**
     * Binds the top grid: name, icon and a count badge for each module.
     */
    private class TopModuleAdapter extends CommonAdapter {

        TopModuleAdapter(List<ModuleBean> modules) {
            super(HomeActivity.this, R.layout.scm_item_module_top, modules);
        }

        @Override
        protected void convert(ViewHolder viewHolder, Object module, int position) {
            bindModule(viewHolder, (ModuleBean) module, position);
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
            AutoUtils.auto(itemView);
        }

        protected void bindModule(ViewHolder holder, ModuleBean module, int position) {
            ModuleBean moduleBean = (ModuleBean) getItem(position);
            holder.setText(R.id.module_name, moduleBean.getName());
            holder.setImageResource(R.id.module_img, moduleBean.getResId());
            // A zero sum hides the badge; both branches set visibility because a recycled row may
            // still show an earlier badge.
            if (module.getSum() == 0) {
                holder.setVisible(R.id.tips_sum, false);
            } else {
                TextView tipsSum = holder.getView(R.id.tips_sum);
                tipsSum.setVisibility(View.VISIBLE);
                tipsSum.setText(String.valueOf(module.getSum()));
            }
        }
    }

    /**
     * Binds the bottom grid like TopModuleAdapter, with the same item layout, but greys out the
     * names of modules that have no route.
     */
    private class BottomModuleAdapter extends CommonAdapter {

        BottomModuleAdapter(List<ModuleBean> modules) {
            super(HomeActivity.this, R.layout.scm_item_module_top, modules);
        }

        @Override
        protected void convert(ViewHolder viewHolder, Object module, int position) {
            bindModule(viewHolder, (ModuleBean) module, position);
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
            AutoUtils.auto(itemView);
        }

        protected void bindModule(ViewHolder holder, ModuleBean module, int position) {
            ModuleBean moduleBean = (ModuleBean) getItem(position);
            holder.setText(R.id.module_name, moduleBean.getName());
            // Grey is set on every bind and replaced only for modules with a URI, so a recycled
            // row never keeps the active color for a module without one.
            holder.setTextColor(R.id.module_name, Color.parseColor("#ADB3BA"));
            if (!TextUtils.isEmpty(module.getUri())) {
                holder.setTextColorRes(R.id.module_name, R.color.color_module_name);
            }
            holder.setImageResource(R.id.module_img, moduleBean.getResId());
            if (module.getSum() == 0) {
                holder.setVisible(R.id.tips_sum, false);
            } else {
                TextView tipsSum = holder.getView(R.id.tips_sum);
                tipsSum.setVisibility(View.VISIBLE);
                tipsSum.setText(String.valueOf(module.getSum()));
            }
        }
    }

    /**
     * Lists reminder templates, one row each with the template name and its arrival date followed
     * by a fixed suffix.
     */
    private class OrderWarnAdapter extends CommonAdapter {
        public OrderWarnAdapter(Context context, int layoutId, List<PurchaseTemplate> data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(ViewHolder viewHolder, Object item, int position) {
            bindTemplate(viewHolder, (PurchaseTemplate) item, position);
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
            AutoUtils.auto(itemView);
        }

        protected void bindTemplate(ViewHolder holder, PurchaseTemplate item, int position) {
            PurchaseTemplate purchaseTemplate = item;
            holder.setText(R.id.order_warn_name, purchaseTemplate.getTemplateName());
            holder.setText(R.id.order_warn_date, purchaseTemplate.getArrivalDate() + " 到货");
        }
    }

    @Override
    public void onClick(View v) {
        // The toolbar's left and right icons were given this listener in initToolbar: left opens
        // the PersonActivity route, right the MessageActivity route.
        if (v.getId() == R.id.btn_left) {
            startActivity(new Intent().setData(RouteUtils.getUri("PersonActivity")));
        } else if (v.getId() == R.id.btn_right) {
            startActivity(new Intent().setData(RouteUtils.getUri("MessageActivity")));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MoveViewJob.getInstance(null, 0, 0, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            checkDeveloperSettings();
        } else {
            checkShopUpdate();
        }
    }

    @Override
    public void onBackPressed() {
        long time = System.currentTimeMillis();
        // Two presses within 2000 ms exit. Example: a press at 10000 ms stores that time; a press
        // at 11500 ms (gap 1500) finishes and ends the process with System.exit(0); a press at
        // 12500 ms instead (gap 2500) shows the toast again and stores the new time.
        if (time - lastBackPressTime > 2000) {
            ToastUtils.show(this, "再按一次退出应用程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started; the sticky subscribers below still receive events posted
        // while stopped, as soon as this registers again.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(sticky = true)
    public void onEvent(RefreshHomeSum refreshHomeSum) {
        // Removing the sticky event first stops it being delivered again at the next onStart
        // registration.
        EventBus.getDefault().removeStickyEvent(refreshHomeSum);
        presenter.refreshHomeSum();
    }

    @Subscribe(sticky = true)
    public void onEvent(RefreshUser refreshUser) {
        EventBus.getDefault().removeStickyEvent(refreshUser);
        // Rebuilds the whole page for a changed user: hides the reminders, resets the title and
        // summary view, then asks the presenter for modules, counts and reminders.
        loadOrderWarn();
        showOrgName();
        showSummary();
        presenter.loadTopModules();
        presenter.loadBottomModules();
        presenter.refreshHomeSum();
        presenter.queryOrderWarn();
    }

    @Override
    public String getPageID() {
        // Returns "HomeActivity" unless a subclass is used.
        return getClass().getSimpleName();
    }

    @Override
    public String getPageName() {
        return "SCM首页";
    }
}
