/*
 * Drives the personal page: it binds the layout's views, shows the user, shop, balances, unread
 * count and sale accounts that the presenter pushes through the IPersonView callbacks, and routes
 * taps to other screens. refreshAccountViews decides which sections appear, using UserConfig flags
 * and RightUtils permission checks, and for non-distribution accounts it also asks the presenter
 * for balance and promotion data. Order of calls matters: onAttach stores the activity that
 * initViews inflates with, onCreate creates and registers the presenter, onStart registers with
 * EventBus, and onResume calls presenter.start. Choosing a store returns with request code 1,
 * which reloads the account views and posts a sticky RefreshUser event.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.NewBaseFragment;
import com.pelvatix.supplychain.base.config.ActivityConfig;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.help.HelpActivity;
import com.pelvatix.supplychain.mendianbao.app.message.MessageActivity;
import com.pelvatix.supplychain.mendianbao.app.order.BillSource;
import com.pelvatix.supplychain.mendianbao.app.order.OrderActivity;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.list.PurchaseListActivity;
import com.pelvatix.supplychain.mendianbao.app.pay.RechargeActivity;
import com.pelvatix.supplychain.mendianbao.app.payrecords.PayRecordsActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.balance.BalanceListActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.frozen.FrozenInfoActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.sale.frozen.SaleFrozenListActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.sale.transaction.SaleTransactionListActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.sap.SAPActivity;
import com.pelvatix.supplychain.mendianbao.app.storeaccount.StoreAccountActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshUser;
import com.pelvatix.supplychain.mendianbao.bean.event.update.PersonUpdate;
import com.pelvatix.supplychain.mendianbao.model.AccountBalance;
import com.pelvatix.supplychain.mendianbao.model.sale.SaleAccount;
import com.pelvatix.supplychain.mendianbao.util.PriceUtils;
import com.pelvatix.supplychain.mendianbao.widget.CircleImageView;
import com.pelvatix.supplychain.mendianbao.widget.RightTextView;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonFragment extends NewBaseFragment implements PersonContract.IPersonView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_person_balance_detail)
    RightTextView mTxtPersonBalanceDetail;
    @BindView(R.id.txt_help)
    TextView mTxtMq;
    @BindView(R.id.btn_status_uncheck)
    RelativeLayout mBtnStatusUncheck;
    @BindView(R.id.txt_num_uncheck)
    TextView mTxtNumUncheck;
    @BindView(R.id.btn_store)
    TextView mBtnStore;
    @BindView(R.id.txt_store_account)
    TextView mTxtStoreAccount;
    @BindView(R.id.txt_child)
    TextView mTxtChild;
    @BindView(R.id.txt_person_name)
    TextView mTxtPersonName;
    @BindView(R.id.icon_person)
    CircleImageView mIconPerson;

    //流程流转按钮
    @BindView(R.id.llayout_status)
    LinearLayout mLlayoutStatus;
    @BindView(R.id.btn_status_checked)
    TextView mBtnStatusChecked;
    @BindView(R.id.btn_status_submit)
    TextView mBtnStatusSubmit;
    @BindView(R.id.btn_status_examine)
    TextView mBtnStatusExamine;
    @BindView(R.id.btn_status_receive)
    TextView mBtnStatusReceive;
    @BindView(R.id.btn_status_jiedan)
    TextView mBtnStatusJiedan;
    @BindView(R.id.btn_status_fahuo)
    TextView mBtnStatusFahuo;
    @BindView(R.id.btn_status_yanhuo)
    TextView mBtnStatusYanhuo;
    @BindView(R.id.txt_all_order)
    TextView mTxtAllOrder;
    @BindView(R.id.rlayout_order)
    RelativeLayout mRlayoutOrder;
    //账户余额
    @BindView(R.id.all_action)
    TextView mTxtAllAction;
    @BindView(R.id.rl_account)
    ConstraintLayout mRlAccount;
    @BindView(R.id.txt_account)
    TextView mTxtAccount;
    @BindView(R.id.txt_person_account_balance)
    TextView mTxtPersonAccountBalance;
    @BindView(R.id.txt_recharge)
    TextView mTxtRecharge;

    @BindView(R.id.txt_balance)
    TextView mTxtPersonBalance;
    @BindView(R.id.cl_frozen)
    ViewGroup mClFrozen;
    @BindView(R.id.txt_account_frozen)
    TextView mTxtAccountFrozen;
    @BindView(R.id.txt_account_credit)
    TextView mTxtAccountCredit;
    @BindView(R.id.cl_gift)
    ViewGroup mClGift;
    @BindView(R.id.txt_account_gift_tip)
    TextView mTxtAccountGiftTip;
    @BindView(R.id.txt_account_gift)
    TextView mTxtAccountGift;
    @BindView(R.id.payRecordsRl)
    TextView payRecordsRl;
    @BindView(R.id.txt_sap)
    TextView txtSap;

    /**
     * Two binders are kept apart: viewUnbinder comes from initViews and is released in onDestroy,
     * while createdViewUnbinder comes from onCreateView and is released in onDestroyView.
     */
    Unbinder viewUnbinder;
    Unbinder createdViewUnbinder;

    @BindView(R.id.rv_sale_account)
    RecyclerView mRvSaleAccount;

    /**
     * Created in initView and refilled by showSaleAccounts, so a presenter callback that arrives
     * before initView runs would find it null.
     */
    SaleAccountAdapter saleAccountAdapter;

    /**
     * Both listeners are stateless and shared by every status button; showChainStatusButtons and
     * showSingleStatusButtons decide which one the buttons use.
     */
    private DFlowStatusClickListener dFlowStatusClickListener = new DFlowStatusClickListener();
    private VFlowStatusClickListener vFlowStatusClickListener = new VFlowStatusClickListener();

    /**
     * Null until onCreate, so every path that calls the presenter relies on onCreate having run
     * first.
     */
    private PersonContract.IPersonPresenter presenter;

    /**
     * Captured in onAttach and used as the inflation context in initViews.
     */
    private Activity activity;

    /**
     * Sale accounts load only when the promotion permission is held and either the single
     * promotion account is open, or the multi-account option is open together with multi
     * distribution, the convenient router and the shopmall rule. For example, if the multi-account
     * option is open but multi distribution is off, hasSale is false, no request is made, and
     * nothing here clears the adapter.
     */
    private void loadPromotionAccount() {
        boolean promotionRight = RightUtils.checkRight("mendianbao.yingxiaozhanghu.query");
        boolean hasSale = UserConfig.isOpenOnePromotionAccount() || (UserConfig.isOpenMorePromotionAccount() && UserConfig.isMultiDistribution() && UserConfig.isOpenConvenientRouter() && UserConfig.isShopmallPromotionRule());
        if (promotionRight && hasSale) {
            presenter.loadSaleAccounts();
        }
    }

    /**
     * Most cases only pick an Intent, and one launch at the end starts it; the store picker, pay
     * records and QA cases launch on their own and leave intent null.
     */
    @OnClick({R.id.icon_person, R.id.btn_store, R.id.txt_all_order,
            R.id.txt_recharge,
            R.id.txt_help, R.id.tv_person_balance_detail,
            R.id.all_action, R.id.cl_frozen, R.id.txt_store_account, R.id.payRecordsRl,
            R.id.txt_mq, R.id.txt_sap})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.icon_person:
                // For distribution and third-group accounts, tapping the avatar does nothing.
                if (UserConfig.isDistribution() || UserConfig.isThirdGroup()) {
                    return;
                }
                // An implicit Intent built from an ActivityConfig URI, not an explicit activity
                // class.
                intent = new Intent().setData(ActivityConfig.Uri("shopInfo"));
                break;
            case R.id.txt_sap: {
                intent = new Intent(requireContext(), SAPActivity.class);
                break;
            }
            case R.id.all_action: {
                intent = new Intent(getContext(), AllActionActivity.class);
                break;
            }
            case R.id.txt_recharge: {

                // Single-store mode is checked before price visibility, so a single-store user
                // gets that toast even when prices are hidden; only when both checks pass is
                // RechargeActivity opened.
                if (UserConfig.isOnlyShop()) {
                    ToastUtils.showToast(getContext(), "当前为单店版，不支持充值");
                } else {
                    if (UserConfig.isShowPrice()) {
                        intent = new Intent(getContext(), RechargeActivity.class);
                    } else {
                        ToastUtils.showToast(getContext(), "当前已隐藏价格，不支持充值");
                    }
                }
                break;
            }
            case R.id.cl_frozen: {
                intent = new Intent(getContext(), FrozenInfoActivity.class);
                break;
            }
            case R.id.tv_person_balance_detail:
                intent = new Intent(getContext(), BalanceListActivity.class);
                break;
            case R.id.txt_help:
                intent = new Intent(getContext(), HelpActivity.class);
                break;
            case R.id.btn_store:
                // Request code 1 must match the check in onActivityResult, which reloads the page
                // after a store is chosen.
                startActivityForResult(new Intent(getContext(), CheckStoreActivity.class), 1);
                break;
            case R.id.txt_store_account: {
                // The permission is checked again at tap time, because only the distribution
                // branch of refreshAccountViews ties this row's visibility to the same permission.
                if (RightUtils.checkRight("mendianbao.zongbuzhanghu.query")) {
                    intent = new Intent(getContext(), StoreAccountActivity.class);
                } else {
                    showToast("您没有查看门店账户权限");
                }
                break;
            }
            case R.id.payRecordsRl: {
                PayRecordsActivity.start(getContext());
                break;
            }
            case R.id.txt_mq:
                openQA();
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    private void openQA() {
        Intent intent = new Intent(requireContext(), QAActivity.class);
        startActivity(intent);
    }

    /**
     * The permission tested depends on the account type: distribution accounts need the
     * zongbuzhanghu right, others the combined zhanghu/dandianzhanghu right. The permission must
     * also hold together with one of two account shapes. For example, a chain shop that is not
     * single-store, not on YHT virtual balance and not multi-distribution, with the right, gives
     * true, while a multi-distribution account that is not a group account fails both shapes and
     * gives false. The same expression is repeated as showAccount in updateBalanceViews, so the
     * recharge link and the account block agree only while the two stay identical.
     */
    private void refreshAccountViews() {
        boolean isShowPromotionAccount = (UserConfig.isDistribution() ? RightUtils.checkRight("mendianbao.zongbuzhanghu.query") : RightUtils.checkRight("mendianbao.zhanghu.query,mendianbao.dandianzhanghu.query"))
                && ((!UserConfig.isOnlyShop()//单店
                && !UserConfig.isUseVirtualAccountBalanceByYHT()//单店分销
                && UserConfig.isChainShop() && !UserConfig.isMultiDistribution())//多店店帐号
                || (UserConfig.isMultiDistribution() && UserConfig.isGroupAccount()));//多分销总部帐号

        // Distribution accounts may see only the store-account entry; every other section is
        // hidden and no balance or promotion request is made.
        if (UserConfig.isDistribution()) {
            mTxtStoreAccount.setVisibility(isShowPromotionAccount ? View.VISIBLE : View.GONE);
            mTxtAllAction.setVisibility(View.GONE);
            mTxtRecharge.setVisibility(View.GONE);
            mRlAccount.setVisibility(View.GONE);
            mRlayoutOrder.setVisibility(View.GONE);
            payRecordsRl.setVisibility(View.GONE);
            txtSap.setVisibility(View.GONE);
        } else {
            mTxtStoreAccount.setVisibility(View.GONE);
            mTxtAllAction.setVisibility(UserConfig.isThirdGroup() ? View.GONE : View.VISIBLE);
            mTxtRecharge.setVisibility(isShowPromotionAccount ? View.VISIBLE : View.GONE);
            updateBalanceViews();
            loadPromotionAccount();
            // The order-status block needs both SCM authorisation and the auth state flag.
            mRlayoutOrder.setVisibility(UserConfig.isScmAuth() && UserConfig.isAuthState() ? View.VISIBLE : View.GONE);
            // Chain shops without voucher flow send taps to OrderActivity through the D listener;
            // every other non-distribution account goes to PurchaseListActivity.
            if (UserConfig.isChainShop() && !UserConfig.isVoucherFlow()) {
                //多店流程流转
                showChainStatusButtons();
            } else {
                //单店流程流转
                showSingleStatusButtons();
            }
            payRecordsRl.setVisibility(UserConfig.isUseVirtualAccountBalanceByYHT() || UserConfig.isMultiDistribution() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The divider spacing is 10dp converted to pixels with AutoSizeUtils, so it scales with the
     * app's screen adaptation.
     */
    private void initView() {
        mRvSaleAccount.addItemDecoration(new LineItemDecoration(AutoSizeUtils.dp2px(requireContext().getApplicationContext(), 10)));
        saleAccountAdapter = new SaleAccountAdapter();
        saleAccountAdapter.bindToRecyclerView(mRvSaleAccount);
        saleAccountAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // When prices are hidden, taps on a sale account's detail or frozen area are ignored.
            if (!UserConfig.isShowPrice()) return;
            SaleAccount item = (SaleAccount) adapter.getItem(position);
            if (item == null) return;

            Intent intent;
            // Only the detail text and the item's own cl_frozen child open a screen; any other
            // child view returns without launching. Both screens receive the item's demandID.
            if (R.id.tv_account_detail == view.getId()) {
                intent = new Intent(requireActivity().getApplicationContext(), SaleTransactionListActivity.class);
            } else if (R.id.cl_frozen == view.getId()) {
                intent = new Intent(requireActivity().getApplicationContext(), SaleFrozenListActivity.class);
            } else {
                return;
            }
            startActivity(intent.putExtra("demandID", item.getDemandID()));
        });
    }

    /**
     * Each mode sets the visibility of all eight status buttons, showing five here and hiding
     * three, so switching between chain and single mode leaves no buttons from the other mode
     * visible.
     */
    private void showChainStatusButtons() {
        mBtnStatusUncheck.setVisibility(View.VISIBLE);
        mBtnStatusUncheck.setOnClickListener(dFlowStatusClickListener);
        mBtnStatusChecked.setVisibility(View.VISIBLE);
        mBtnStatusChecked.setOnClickListener(dFlowStatusClickListener);
        mBtnStatusSubmit.setVisibility(View.VISIBLE);
        mBtnStatusSubmit.setOnClickListener(dFlowStatusClickListener);
        mBtnStatusExamine.setVisibility(View.VISIBLE);
        mBtnStatusExamine.setOnClickListener(dFlowStatusClickListener);
        mBtnStatusReceive.setVisibility(View.VISIBLE);
        mBtnStatusReceive.setOnClickListener(dFlowStatusClickListener);
        // The all-orders link matches no branch in the listener, so it opens the order list with
        // an empty status.
        mTxtAllOrder.setOnClickListener(dFlowStatusClickListener);
        mBtnStatusJiedan.setVisibility(View.GONE);
        mBtnStatusFahuo.setVisibility(View.GONE);
        mBtnStatusYanhuo.setVisibility(View.GONE);
    }

    /**
     * The right toolbar icon opens settings and the second right icon opens messages; the left
     * icon is hidden because this page is not pushed on top of another.
     */
    private void initToolbar() {
        mToolbar.showRight(R.drawable.ic_setting_pro, v -> startActivity(new Intent(getContext(), SettingActivity.class)));
        mToolbar.getSecondRight().setVisibility(View.VISIBLE);
        mToolbar.getSecondRight().setImageResource(R.drawable.ic_person_msg);
        mToolbar.getSecondRight().setOnClickListener((v -> startActivity(new Intent(getContext(), MessageActivity.class))));
        mToolbar.hideLeft();
    }

    /**
     * Single-store mode shows five buttons (uncheck, checked, jiedan, fahuo, yanhuo) and hides the
     * three chain-only ones.
     */
    private void showSingleStatusButtons() {
        mBtnStatusUncheck.setVisibility(View.VISIBLE);
        mBtnStatusUncheck.setOnClickListener(vFlowStatusClickListener);
        mBtnStatusChecked.setVisibility(View.VISIBLE);
        mBtnStatusChecked.setOnClickListener(vFlowStatusClickListener);
        mBtnStatusJiedan.setVisibility(View.VISIBLE);
        mBtnStatusJiedan.setOnClickListener(vFlowStatusClickListener);
        mBtnStatusFahuo.setVisibility(View.VISIBLE);
        mBtnStatusFahuo.setOnClickListener(vFlowStatusClickListener);
        mBtnStatusYanhuo.setVisibility(View.VISIBLE);
        mBtnStatusYanhuo.setOnClickListener(vFlowStatusClickListener);
        mTxtAllOrder.setOnClickListener(vFlowStatusClickListener);
        mBtnStatusSubmit.setVisibility(View.GONE);
        mBtnStatusExamine.setVisibility(View.GONE);
        mBtnStatusReceive.setVisibility(View.GONE);
    }

    /**
     * The detail link and frozen area start disabled and are enabled only when prices are shown
     * and the account block is allowed. Only in that case is the balance requested; otherwise
     * every amount is masked with an asterisk. The SAP link uses its own flag and permission,
     * independent of showAccount.
     */
    private void updateBalanceViews() {
        boolean showAccount = (UserConfig.isDistribution() ? RightUtils.checkRight("mendianbao.zongbuzhanghu.query") : RightUtils.checkRight("mendianbao.zhanghu.query,mendianbao.dandianzhanghu.query")) &&
                ((!UserConfig.isOnlyShop()//单店
                && !UserConfig.isUseVirtualAccountBalanceByYHT()//单店分销
                && UserConfig.isChainShop() && !UserConfig.isMultiDistribution()) //多店店帐号
                || (UserConfig.isMultiDistribution() && UserConfig.isGroupAccount()));//多分销总部帐号

        mTxtPersonBalanceDetail.setEnabled(false);
        mClFrozen.setEnabled(false);
        mRlAccount.setVisibility(showAccount ? View.VISIBLE : View.GONE);
        txtSap.setVisibility(UserConfig.isShowSap() && RightUtils.checkRight("mendianbao.zaoyangduizhangdan.query") ? View.VISIBLE : View.GONE);
        //隐藏价格
        if (UserConfig.isShowPrice() && showAccount) {
            mTxtPersonBalanceDetail.setEnabled(true);
            mClFrozen.setEnabled(true);
            presenter.refreshAccount();
        } else {
            mTxtPersonAccountBalance.setText("*");
            mTxtAccountCredit.setText("*");
            mTxtAccountFrozen.setText("*");
            mTxtPersonBalance.setText("*");
            mTxtAccountGift.setText("*");
        }

        //开店版且开启了充值送
        boolean showGiftBalance = UserConfig.isRechargeForGiftAmount() && UserConfig.isChainModule() && !(UserConfig.isMultiDistribution() && !UserConfig.isGroupAccount());
        setVisible(R.id.cl_gift, showGiftBalance);
    }

    /**
     * After the name is set, the whole account layout is rebuilt from UserConfig, so every shop
     * delivery re-runs the visibility rules and the balance and promotion loads.
     */
    @Override
    public void showShopInfo(ShopBean shop) {
        if (null != mTxtPersonName) mTxtPersonName.setText(shop.getOrgName());
        refreshAccountViews();
    }

    /**
     * The avatar URL is IMAGEHOST followed by the shop's logo path, loaded centre-cropped into an
     * 86dp square, with the same drawable used while loading and on error.
     */
    @Override
    public void showUserInfo(UserBean user) {
        if (user == null) return;
        //子账号
        if (null != mTxtChild)
            mTxtChild.setText(user.getUserID());
        //头像
        Picasso.with(getActivity())
                .load(HttpConfig.IMAGEHOST + user.getShop().getLogoImage())
                .error(R.drawable.temp_icon)
                .placeholder(R.drawable.temp_icon)
                .centerCrop()
                .resize(AutoSizeUtils.dp2px(Utils.getContext(), 86), AutoSizeUtils.dp2px(Utils.getContext(), 86))
                .into(mIconPerson);
    }

    /**
     * A null balance changes nothing, so the views keep their asterisks or earlier amounts.
     * Otherwise all five amounts are formatted with PriceUtils.formatMoney.
     */
    @Override
    public void showAccountBalance(AccountBalance balance) {
        if (balance != null) {
            String avalid = balance.getAvalid();
            String balanceStr = balance.getBalance();
            String frozenAmount = balance.getFrozenAmount();
            String lineofCredit = balance.getLineofCredit();
            String giftAmount = balance.getGiftBalance();

            mTxtPersonAccountBalance.setText(PriceUtils.formatMoney(avalid));
            mTxtPersonBalance.setText(PriceUtils.formatMoney(balanceStr));
            mTxtAccountCredit.setText(PriceUtils.formatMoney(lineofCredit));
            mTxtAccountFrozen.setText(PriceUtils.formatMoney(frozenAmount));
            mTxtAccountGift.setText(PriceUtils.formatMoney(giftAmount));//充值赠送金额
        }
    }

    @Override
    public void showUnreadCount(Integer count) {
        // Comparing from the constant side keeps a null count from throwing. Only an exact zero
        // hides the badge; for example, 3 shows "3".
        if (Integer.valueOf(0).equals(count)) {
            mTxtNumUncheck.setVisibility(View.GONE);
        } else {
            mTxtNumUncheck.setVisibility(View.VISIBLE);
            mTxtNumUncheck.setText(String.valueOf(count));
        }
    }

    @Override
    public void showSaleAccounts(List<SaleAccount> accounts) {
        saleAccountAdapter.setNewData(accounts);
    }

    @Override
    public void showModules(List<AllActionActivity.ModuleWrapper> modules) {
    }

    /**
     * Static, so it holds no reference to the fragment and starts OrderActivity from the tapped
     * view's context with BillSource.DEFAULT. Any id it does not map leaves the status as an empty
     * string.
     */
    private static class DFlowStatusClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String status = "";
            if (v.getId() == R.id.btn_status_uncheck) {
                status = "未审核";
            } else if (v.getId() == R.id.btn_status_checked) {
                status = "已审核";
            } else if (v.getId() == R.id.btn_status_submit) {
                status = "已提交";
            } else if (v.getId() == R.id.btn_status_examine) {
                status = "总部已审核";
            } else if (v.getId() == R.id.btn_status_receive) {
                status = "总部已接单";
            }

            OrderActivity.start(v.getContext(), BillSource.DEFAULT, status);

        }
    }

    /**
     * Passes the chosen status to PurchaseListActivity under the "SelectStatus" extra; ids it does
     * not map, such as all-orders, send an empty string.
     */
    private static class VFlowStatusClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String status = "";
            if (v.getId() == R.id.btn_status_uncheck) {
                status = "未审核";
            } else if (v.getId() == R.id.btn_status_checked) {
                status = "已审核";
            } else if (v.getId() == R.id.btn_status_jiedan) {
                status = "已接单";
            } else if (v.getId() == R.id.btn_status_fahuo) {
                status = "已发货";
            } else if (v.getId() == R.id.btn_status_yanhuo) {
                status = "已验货";
            }

            Intent intent = new Intent(v.getContext(), PurchaseListActivity.class);
            intent.putExtra("SelectStatus", status);
            v.getContext().startActivity(intent);
        }
    }

    /**
     * Builds the account section from the current UserConfig when data setup runs.
     */
    @Override
    protected void initData() {
        refreshAccountViews();
    }

    /**
     * Inflated with the activity saved in onAttach and with no parent. The toolbar and list setup
     * come after binding because both use bound views.
     */
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(activity, R.layout.fragment_person, null);
        viewUnbinder = ButterKnife.bind(this, view);
        initToolbar();
        initView();
        return view;
    }

    /**
     * Runs only when the store picker (request code 1) returns RESULT_OK. The name is read from
     * UserConfig rather than the result Intent. The RefreshUser event is posted as sticky, so a
     * subscriber that registers later still receives it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setForceLoad(true);
            mTxtPersonName.setText(UserConfig.getOrgName());
            refreshAccountViews();
            //然后刷新视图数据
            EventBus.getDefault().postSticky(new RefreshUser());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context would throw a
        // ClassCastException here.
        this.activity = (Activity) context;
    }

    /**
     * The presenter is created and registered before any view exists, while presenter.start waits
     * until onResume, when views are bound.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = PersonPresenter.newInstance();
        presenter.register(this);
    }

    /**
     * Binds this fragment again to the view returned by the base class, and keeps this binding
     * separate from the one made in initViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        createdViewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unregistration is guarded because onStart registers only when not already registered. The
     * view binder is nulled so a second destroy does not unbind it twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != viewUnbinder) {
            viewUnbinder.unbind();
            viewUnbinder = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        createdViewUnbinder.unbind();
    }

    /**
     * The sticky event is removed first so it is not delivered again when onStart registers next
     * time. The account row's visibility stands in for the showAccount decision, so the balance is
     * refreshed only when prices are shown and that row is on screen.
     */
    @Subscribe(sticky = true)
    public void onEvent(PersonUpdate event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (UserConfig.isShowPrice() && mRlAccount != null && mRlAccount.getVisibility() == View.VISIBLE) {
            presenter.refreshAccount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any opened screen asks the presenter to reload.
        presenter.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, and unregistration happens only
        // in onDestroy, so the check keeps repeated onStart calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reads the user and shop from UserConfig instead of the presenter; the user goes first, and
     * showShopInfo then rebuilds the account views.
     */
    public void refreshUserAndShop() {
        showUserInfo(UserConfig.getUser());
        showShopInfo(UserConfig.getShop());
    }

}
