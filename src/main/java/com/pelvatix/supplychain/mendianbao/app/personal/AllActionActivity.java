/*
 * Shows every feature module in a four-column grid divided into sections, and sends each tap to
 * the matching screen. Its public static helpers make up most of the logic. A tap first passes the
 * Utils.allowRequest gate and then reaches openModule. openModule handles a few filters before any
 * access check, then runs checkModuleAccess, then routes by filter through ARouter, by the
 * module's URI through openModuleUri, or to a fallback page. filterVisibleModules uses
 * removeHiddenModule to prune a module list in place according to UserConfig flags. createToolList
 * and getToolTitle pair the same eight tool keys with the same labels.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.config.ActivityConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.personal.ris.RisActionPrepareActivity;
import com.pelvatix.supplychain.mendianbao.app.procurement.ProcurementInvitationWindow;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;
import com.pelvatix.supplychain.mendianbao.dialog.scan.ScanEnumDialog;
import com.pelvatix.supplychain.mendianbao.standardmain.custom.CustomHomeActivity;
import com.pelvatix.supplychain.mendianbao.util.ActionHelper;
import com.pelvatix.supplychain.mendianbao.util.encryption.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@PageName("全部功能")
public class AllActionActivity extends BaseLoadActivity {

    /**
     * Builds a new mutable list on every call, with each tool unselected. The keys and labels must
     * stay in step with getToolTitle, which maps the same eight keys to the same text.
     */
    public static List<ToolWrapper> createToolList() {
        List<ToolWrapper> tools = new ArrayList<>();
        tools.add(new ToolWrapper("topN", "TopN"));
        tools.add(new ToolWrapper("customer", "会员数据"));
        tools.add(new ToolWrapper("customer_increa", "会员增长趋势"));
        tools.add(new ToolWrapper("customer_consum", "会员消费趋势"));
        tools.add(new ToolWrapper("sale_amount", "营业数据"));
        tools.add(new ToolWrapper("food_top", "菜品销售排行"));
        tools.add(new ToolWrapper("kucun_zhouzhuan", "库存周转"));
        tools.add(new ToolWrapper("yingkuiFenXi", "盈亏分析"));
        return tools;
    }

    /**
     * Centres the popup over the activity's decor view, so the activity's window must already be
     * attached when this is called.
     */
    public static void showProcurementInvitation(Activity activity) {
        ProcurementInvitationWindow popupInvitationWindow = new ProcurementInvitationWindow(activity);
        popupInvitationWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * The order of checks matters. Null entries and section headers are ignored. RIS-prepare
     * filters and "marketActivity" open before checkModuleAccess, so they skip every rights and
     * authorisation check. Every other module is routed only after access passes; on denial the
     * check itself shows the reason dialog.
     */
    public static void openModule(final ModuleWrapper wrapper, final Activity activity) {
        if (wrapper == null || wrapper.isHeader) {
            return;
        }
        if (RisActionPrepareActivity.filterNames.contains(wrapper.t.getFilter())) {
            RisActionPrepareActivity.launch(activity, wrapper.t.getFilter());
            return;
        } else if ("marketActivity".equals(wrapper.t.getFilter())) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("title", "营销活动");
            // The marketing page is a WebActivity that loads the URL held in the
            // R.string.privacy_url resource.
            intent.putExtra("url", activity.getResources().getString(R.string.privacy_url));
            activity.startActivity(intent);
            return;
        }
        if (checkModuleAccess(wrapper.t, true, activity)) {
            if ("sale_amount".equals(wrapper.t.getFilter())) {
                // The same "sale_amount" module opens a different sales screen for RIS stores than
                // for other stores.
                if (UserConfig.isRisStore()) {
                    ARouter.getInstance().build("/main/rissaleamount").navigation();
                } else {
                    ARouter.getInstance().build("/main/newsaleamount").navigation();
                }
            } else if ("shopPurchase".equals(wrapper.t.getFilter()) && UserConfig.isShowBakingOrder()) {
                ARouter.getInstance().build("/baking/home").navigation();
            } else if ("shopPurchase".equals(wrapper.t.getFilter()) && !UserConfig.isChainShop() && !GlobalPreference.getParam("procurement", false)) {
                showProcurementInvitation(activity);
            } else if ("report".equals(wrapper.t.getFilter())) {
                ARouter.getInstance().build("/report/report").navigation();
            } else if ("distreport".equals(wrapper.t.getFilter())) {
                ARouter.getInstance().build("/report/distreport").navigation();
            } else if ("shuiDianQi".equals(wrapper.t.getFilter())) {
                ARouter.getInstance().build("/utility/shuidianqi").navigation();
            } else if ("22mall".equals(wrapper.t.getFilter())) {
                ARouter.getInstance().build("/shopmall/22mall").navigation();
            } else if ("fastPurchase".equals(wrapper.t.getFilter())) {
                ARouter.getInstance().build("/main/fastPurchase").navigation();
            } else if ("auditReport".equals(wrapper.t.getFilter())) {
                ARouter.getInstance().build("/report/AuditReport").navigation();
            } else if (!TextUtils.isEmpty(wrapper.t.getUri())) {
                openModuleUri(wrapper, activity);
            } else {
                // Used when a module has no special route and no URI. It opens the UnknowActivity
                // page and passes the module's name under "module_name".
                activity.startActivity(new Intent().putExtra("module_name", wrapper.t.getName()).setData(ActivityConfig.Uri("UnknowActivity")));
            }
        }
    }

    /**
     * A one-button notice; tapping the button only dismisses it.
     */
    private static void showTipsDialog(String content, Activity activity) {
        TipsDialog.newBuilder(activity)
                .setTitle("提示")
                .setMessage(content)
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int type) {
                        dialog.dismiss();
                    }
                }, "确定")
                .create().show();
    }

    /**
     * Each case returns early to keep the module and breaks to remove it; any filter not listed is
     * kept by the default case. The iterator must be the one whose next() just returned this
     * module, or remove() throws IllegalStateException. A null filter throws NullPointerException
     * at the switch. Example: "purchase" with voucherFlow true is removed; with voucherFlow false
     * and a non-only-shop store it is kept.
     */
    public static void removeHiddenModule(Iterator iterator, boolean voucherFlow, String filter) {
        UserBean user;
        switch (filter) {
            case "purchase":
            case "order":
            case "shopsupply":
            case "dinghuodanshenhe"://订货单审核
            case "dinghuoKanban"://订货看板
            case "orderdish":
            case "inspectionSend":
                if (!UserConfig.isOnlyShop() && !voucherFlow) {
                    return;
                }
                break;
            case "zhinengCaiGou": //智能采购
                user = UserConfig.getUser();
                // Kept only when all three hold: the store is not a chain shop, voucher flow is
                // on, and the user is absent or lacks RIS authorisation. In every other
                // combination it is removed.
                if (!UserConfig.isChainShop() && voucherFlow && (user == null || !user.getHasRisAuth())) {
                    return;
                }
                break;
            case "purchaseReject": //退货申请
                if (voucherFlow) {
                    return;
                }
                break;
            case "rejectBill":
                if (UserConfig.isFreshAndCookedFood() && UserConfig.isOpenDistributionDifferencesType()) {
                    return;
                }
                break;
            case "shopPurchase": //订货单管理
            case "shopPurchaseOrd": //订货单查询
                if (voucherFlow) {
                    return;
                }
                break;
            case "decrementBill": //扣减单申请
                if (UserConfig.isZhouHeiYa()) {
                    return;
                }
                break;
            case "yanhuoRuku": //验货入库
            case "rukuTuihuo": //入库退货管理
            case "fastPurchase": // 快速采购
            case "orderSupReject":
            case "processStock": //加工入库
            case "mySuppliers": //我的供应商
            case "myGoods": //我的货品
            case "zhinengDingHuo": // 智能订货
                if (!UserConfig.isZhouHeiYa()) {
                    return;
                }
                break;
            case "yanhuo": //验货
                if (voucherFlow) {
                    return;
                }
                break;
            case "disOrderQuery": //要货申请查询
                if (!voucherFlow) {
                    return;
                }
                break;
            case "caigouKanban": //采购看板
                if (voucherFlow) {
                    return;
                }
                break;
            case "yuangongcan":
                if (!UserConfig.isExistStall()) {
                    return;
                }
                break;
            case "caipinfenlei": //菜品分类
            case "cookbook":
            case "employee":
            case "zhiduodan":
                if (!UserConfig.isOnlyOrder()) {
                    return;
                }
                break;
            case "partCheck": //局部盘点
                if (UserConfig.isInventoryTemplate()) {
                    return;
                }
                break;
            case "realInventory"://实时盘点
                if (!UserConfig.isOnlyOrder() && !UserConfig.isZhouHeiYa()) {
                    return;
                }
                break;
            case "scanReceive":
            case "scanReceiveProcess":
            case "scanReceiveWithout":
            case "scanOutBill":
            case "scanOutDetails":
            case "scanCheck": //扫码盘点
            case "scanInOrOut": //扫码移库
                // The scan modules are kept only for a logged-in user who has scan authorisation;
                // with no user they are removed.
                user = UserConfig.getUser();
                if (user != null && user.getHasScanAuth()) {
                    return;
                }
                break;
            case "dayinji": //打印机管理
            case "shopmall": //会员商城
                if (!UserConfig.isOnlyOrder()) {
                    return;
                }
                break;
            case "shuiDianQi": //水电气
                if (!UserConfig.isOnlyOrder()) {
                    return;
                }
                break;
            default:
                return;
        }
        iterator.remove();
    }

    /**
     * Returns false at the first failed rule. When checkRight is true it first shows a dialog
     * explaining why; when it is false the check is silent, and the activity is only used for
     * dialogs. A null module or a missing current shop fails without any dialog.
     */
    public static boolean checkModuleAccess(ModuleBean moduleBean, boolean checkRight, Activity activity) {
        if (moduleBean == null || UserConfig.getShop() == null) return false;

        // Supply-chain actions need two grants. The group needs authorisation, unless the store is
        // only-shop, a chain shop, or the user holds RIS authorisation. The shop's auth state must
        // also equal exactly 1.
        if (ActionHelper.isScmAction(moduleBean.getFilter())) {
            UserBean user = UserConfig.getUser();
            if (!UserConfig.isOnlyShop() && !UserConfig.isChainShop() && (user == null || !user.getHasRisAuth())) {
                if (checkRight) showTipsDialog("当前集团没有供应链授权", activity);
                return false;
            }
            if (1 != UserConfig.getShop().getAuthState()) {
                if (checkRight) showTipsDialog("当前组织没有供应链授权", activity);
                return false;
            }
        }
        // Only-shop stores may open only the actions that ActionHelper.isOnlyAction accepts.
        if (UserConfig.isOnlyShop() && !ActionHelper.isOnlyAction(moduleBean.getFilter())) {
            if (checkRight) showTipsDialog("功能 " + moduleBean.getName() + " 仅对连锁版本商户开放，请联系实施人员升级", activity);
            return false;
        }
        // "saomaRuKu" has passed the supply-chain and only-shop rules above, but it returns before
        // the per-action right check and the audit-report checks.
        if (TextUtils.equals("saomaRuKu", moduleBean.getFilter())) {
            // 扫码入库跳过权限校验
            return true;
        }
        // The right string for each filter comes from ActionHelper.getActionRight and is checked
        // through RightUtils.
        if (!RightUtils.checkRight(ActionHelper.getActionRight(moduleBean.getFilter()))) {
            if (checkRight) showTipsDialog("您没有权限使用此功能，请联系admin用户设置权限", activity);
            return false;
        }
        // The audit report needs two more rights beyond its own action right. The report right is
        // checked first, so when both are missing the report dialog is the one shown.
        if ("auditReport".equals(moduleBean.getFilter())) {
            if (!RightUtils.checkRight("mendianbao.baobiao.query,mendianbao.dandianbaobiao.query")) {
                if (checkRight) showTipsDialog("您没有稽核报告查看权限，请联系admin用户设置权限", activity);
                return false;
            } else if (!RightUtils.checkRight("mendianbao.yingyeshuju.query,mendianbao.dandianyingyeshuju.query")) {
                if (checkRight) showTipsDialog("您没有营业数据查看权限，请联系admin用户设置权限", activity);
                return false;
            }
        }
        return true;
    }

    /**
     * Renders module cells and section headers for the grid. A module whose isRight() is false
     * gets the lighter text colour and a disabled icon.
     */
    private static class ActionAdapter extends BaseSectionQuickAdapter<ModuleWrapper, BaseViewHolder> {

        public ActionAdapter(int layoutResId, int sectionHeadResId, List<ModuleWrapper> data) {
            super(layoutResId, sectionHeadResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ModuleWrapper item) {
            // When baking orders are shown, the "purchase" module is relabelled in the grid only;
            // its filter and routing are unchanged.
            String actionName = "purchase".equals(item.t.getFilter()) && UserConfig.isShowBakingOrder() ? "订货" : item.t.getName();
            helper.setText(R.id.action_name, actionName);
            helper.setTextColor(R.id.action_name, Color.parseColor(item.t.isRight() ? "#737e8c" : "#909cab"));
            helper.setImageResource(R.id.action_img, item.t.getResId());
            helper.getView(R.id.action_img).setEnabled(item.t.isRight());
        }

        @Override
        protected void convertHead(BaseViewHolder helper, ModuleWrapper item) {
            helper.setText(R.id.txt_header, item.header);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder helper = super.onCreateDefViewHolder(parent, viewType);
            View itemView = helper.itemView;
            return helper;
        }
    }

    /**
     * Matches the module's URI by comparing its string with ActivityConfig.Uri(...).toString().
     * The intents set only data and no component, so Android resolves the target screen from that
     * URI.
     */
    public static void openModuleUri(ModuleWrapper wrapper, Activity activity) {
        if (TextUtils.equals(wrapper.t.getUri(), ActivityConfig.Uri("saomaRuKu").toString())) {
            // Scan-receiving opens the distribution voice page only for distribution stores that
            // hold the head-office stock-count query right. All other stores get the scan-type
            // dialog.
            if (UserConfig.isDistribution() && RightUtils.checkRight("mendianbao.zongbupandian.query")) {
                Intent intent = new Intent();
                intent.putExtra("type", "distributionVoice");
                intent.setData(ActivityConfig.Uri("distributionVoice"));
                activity.startActivity(intent);
            } else {
                new ScanEnumDialog(activity).show();
            }
        } else {
            Intent intent = new Intent();
            Uri data;
            // Receiving returns reuse the receiving-inspection page, which is told the mode
            // through "voucherType". Returns use "4" and inspection itself uses "1". Any other URI
            // is parsed and opened without extras.
            if (TextUtils.equals(wrapper.t.getUri(), ActivityConfig.Uri("rukuTuihuo").toString())) { // 入库退货复用验货入库页面
                intent.putExtra("voucherType", "4");
                data = ActivityConfig.Uri("yanhuoRuku");
            } else {
                if (TextUtils.equals(wrapper.t.getUri(), ActivityConfig.Uri("yanhuoRuku").toString())) {
                    intent.putExtra("voucherType", "1");
                }
                data = Uri.parse(wrapper.t.getUri());
            }
            intent.setData(data);
            activity.startActivity(intent);
        }
    }

    /**
     * Prunes the given list in place and returns that same list, not a copy. Entries with no
     * module are kept, and the voucher-flow flag is read once for the whole pass.
     */
    public static List<ModuleWrapper> filterVisibleModules(List<ModuleWrapper> list) {
        Iterator<ModuleWrapper> iterator = list.iterator();
        boolean voucherFlow = UserConfig.isVoucherFlow();
        while (iterator.hasNext()) {
            ModuleBean moduleBean = iterator.next().t;
            if (moduleBean == null) continue;
            removeHiddenModule(iterator, voucherFlow, moduleBean.getFilter());
        }
        return list;
    }

    /**
     * Returns an empty string for any unknown key; a null key throws NullPointerException at the
     * switch.
     */
    public static String getToolTitle(String tool) {
        switch (tool) {
            case "customer":
                return "会员数据";
            case "customer_increa":
                return "会员增长趋势";
            case "customer_consum":
                return "会员消费趋势";
            case "sale_amount":
                return "营业数据";
            case "food_top":
                return "菜品销售排行";
            case "kucun_zhouzhuan":
                return "库存周转";
            case "topN":
                return "TopN";
            case "yingkuiFenXi":
                return "盈亏分析";
            default:
                return "";
        }
    }

    /**
     * A grid entry that holds either a module in t or a header title. openModule and
     * filterVisibleModules rely on the module being present for non-header entries. It also
     * carries a selection flag for callers.
     */
    public static class ModuleWrapper extends SectionEntity<ModuleBean> {
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public ModuleWrapper(ModuleBean moduleBean) {
            super(moduleBean);
        }

        public ModuleWrapper(boolean isHeader, String header) {
            super(isHeader, header);
        }
    }

    /**
     * Key and label are fixed at construction; only the selection flag changes, and it starts
     * false.
     */
    public static class ToolWrapper {
        private String key;
        private boolean select;
        private String label;

        public ToolWrapper(String key, String label) {
            this.key = key;
            this.label = label;
        }

        public String getKey() {
            return key;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getLabel() {
            return label;
        }

        public boolean isSelect() {
            return select;
        }
    }

    /**
     * The custom-home button appears only when the launching intent carries TYPE equal to "EDIT".
     * It finishes this screen after starting the editor, so going back does not return here.
     */
    private void initToolbar() {
        Toolbar toolbar = findView(R.id.toolbar);
        toolbar.setTitle("全部应用");
        toolbar.showLeft(v -> finish());
        toolbar.hideSearchBar();
        if (TextUtils.equals("EDIT", getIntent().getStringExtra("TYPE"))) {
            toolbar.showRightTxt("定制首页", view -> {
                startActivity(new Intent(AllActionActivity.this, CustomHomeActivity.class));
                finish();
            });
        } else {
            toolbar.hideRight();
        }
    }

    private void initView() {
        RecyclerView recyclerView = findView(R.id.recycler_view);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        ActionAdapter adapter;
        // Stores that are only-order get the list without retail modules; all other stores get the
        // full module list.
        if (UserConfig.isOnlyOrder()) {
            adapter = new ActionAdapter(R.layout.item_action, R.layout.item_action_header, ActionHelper.buildModulesNoRetail(this));
        } else {
            adapter = new ActionAdapter(R.layout.item_action, R.layout.item_action_header, ActionHelper.buildAllModules(this));
        }
        recyclerView.setAdapter(adapter);
        // When Utils.allowRequest() returns false, the tap is dropped before any lookup or
        // navigation.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            if (!Utils.allowRequest()) {
                return;
            }
            // Header rows can be tapped as well; openModule ignores them, so no type check is
            // needed here.
            ModuleWrapper item = (ModuleWrapper) quickAdapter.getItem(position);
            AllActionActivity.openModule(item, this);
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_all_action);
        initToolbar();
        initView();
        // Called only after the toolbar and grid are built, so the screen's content is already set
        // when the user check runs.
        UserConfig.checkUser();
    }

}
