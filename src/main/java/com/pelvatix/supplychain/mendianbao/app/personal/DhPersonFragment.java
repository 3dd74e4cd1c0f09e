/*
 * Renders the personal page: avatar and user ID, shop name, account balances, order-status
 * shortcuts and a grid of module icons. PersonPresenter pushes the data in through the IPersonView
 * callbacks. onCreate creates and registers the presenter, initViews inflates and binds the layout
 * and wires the fixed click handlers, and onResume calls presenter.start. initData uses UserConfig
 * to decide which sections appear. Choosing a store in CheckStoreActivity returns through
 * onActivityResult, which re-applies those sections and posts a sticky RefreshUser event.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.supplychain.base.NewBaseFragment;
import com.pelvatix.supplychain.base.config.ActivityConfig;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.standardmain2.ModuleDragAdapter;
import com.pelvatix.supplychain.mendianbao.app.message.MessageActivity;
import com.pelvatix.supplychain.mendianbao.app.order.BillSource;
import com.pelvatix.supplychain.mendianbao.app.order.OrderActivity;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.list.PurchaseListActivity;
import com.pelvatix.supplychain.mendianbao.app.payrecords.PayRecordsActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.balance.BalanceListActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.frozen.FrozenInfoActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.sap.SAPActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshUser;
import com.pelvatix.supplychain.mendianbao.bean.event.update.PersonUpdate;
import com.pelvatix.supplychain.mendianbao.model.AccountBalance;
import com.pelvatix.supplychain.mendianbao.model.sale.SaleAccount;
import com.pelvatix.supplychain.mendianbao.root.IRefreshEnable;
import com.pelvatix.supplychain.mendianbao.standardmain2.ModuleDragItemClickListener;
import com.pelvatix.supplychain.mendianbao.util.PriceUtils;
import com.pelvatix.supplychain.mendianbao.widget.CircleImageView;
import com.pelvatix.supplychain.mendianbao.widget.RightTextView;
import com.pelvatix.supplychain.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DhPersonFragment extends NewBaseFragment implements PersonContract.IPersonView {


    /**
     * ButterKnife fills these view fields in initViews. They are unusable before binding and are
     * cleared by unbind in onDestroy.
     */
    @BindView(R.id.txt_child)
    TextView mTxtChild;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.iv_message_hint)
    ImageView mIvMessageHint;
    @BindView(R.id.icon_person)
    CircleImageView mIconPerson;
    @BindView(R.id.txt_person_name)
    TextView mTxtPersonName;
    @BindView(R.id.txt_person_covebill_yu)
    TextView mTxtPersonAccountBalance;
    @BindView(R.id.txt_sap)
    TextView mTxtSap;
    @BindView(R.id.txt_account_credit)
    TextView mTxtAccountCredit;
    @BindView(R.id.txt_account_frozen)
    TextView mTxtAccountFrozen;
    @BindView(R.id.cl_frozen)
    ViewGroup mClFrozen;
    @BindView(R.id.tv_person_balance)
    TextView mTxtPersonBalance;
    @BindView(R.id.tv_person_balance_detail)
    RightTextView mTxtPersonBalanceDetail;
    @BindView(R.id.cl_gift)
    ViewGroup mClGift;
    @BindView(R.id.txt_account_gift)
    TextView mTxtAccountGift;
    @BindView(R.id.txt_account_gift_tip)
    TextView mTxtAccountGiftTip;
    @BindView(R.id.rl_account)
    ConstraintLayout mRlAccount;
    @BindView(R.id.btn_status_uncheck)
    TextView mBtnStatusUncheck;
    @BindView(R.id.btn_status_submit)
    TextView mBtnStatusSubmit;
    @BindView(R.id.btn_status_checked)
    TextView mBtnStatusChecked;
    @BindView(R.id.btn_status_examine)
    TextView mBtnStatusExamine;
    @BindView(R.id.btn_status_receive)
    TextView mBtnStatusReceive;
    @BindView(R.id.rlayout_order)
    ConstraintLayout mRlayoutOrder;
    @BindView(R.id.txt_all_order)
    TextView mTxtAllOrder;
    @BindView(R.id.recycler_icon)
    RecyclerView mRecyclerIcon;
    @BindView(R.id.txt_uncheck)
    TextView mTxtNumUncheck;
    @BindView(R.id.btn_status_jiedan)
    TextView mBtnStatusJiedan;
    @BindView(R.id.btn_status_fahuo)
    TextView mBtnStatusFahuo;
    @BindView(R.id.btn_status_yanhuo)
    TextView mBtnStatusYanhuo;
    @BindView(R.id.payRecordsRl)
    TextView payRecordsRl;

    /**
     * Set in onAttach and used as the inflation context in initViews.
     */
    private Activity activity;
    /**
     * Created and registered in onCreate, before any view exists; every refresh and account load
     * goes through it.
     */
    private PersonContract.IPersonPresenter presenter;
    Unbinder unbinder;

    /**
     * Created in initView with no data; showModules supplies the module list later.
     */
    private ModuleDragAdapter adapter;

    /**
     * One shared listener per flow. Each maps the clicked view's id to an order-status label.
     */
    private DFlowStatusClickListener dFlowClickListener = new DFlowStatusClickListener();
    private VFlowStatusClickListener vFlowClickListener = new VFlowStatusClickListener();

    /**
     * Runs from initViews right after binding, so every bound field is available here.
     */
    private void initView() {
        if (getActivity() instanceof IRefreshEnable) {
            ((IRefreshEnable) getActivity()).setEnabled(true);
        }
        mIvMessage.setOnClickListener( view -> {
            startActivity(new Intent(getContext(), MessageActivity.class));
        });
        mIvSetting.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), SettingActivity.class));
        });

        // Nested scrolling is turned off so the five-column grid scrolls with its parent instead
        // of on its own.
        mRecyclerIcon.setNestedScrollingEnabled(false);
        mRecyclerIcon.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mRecyclerIcon.setItemAnimator(new DefaultItemAnimator());
        adapter = new ModuleDragAdapter(null);
        adapter.setOnItemClickListener(new ModuleDragItemClickListener(getActivity()));
        adapter.bindToRecyclerView(mRecyclerIcon);

        // The payment-records entry shows if either the YHT virtual account balance or
        // multi-distribution is enabled.
        payRecordsRl.setVisibility(UserConfig.isUseVirtualAccountBalanceByYHT() ||
                UserConfig.isMultiDistribution() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the five buttons handled by DFlowStatusClickListener and hides the three that only the
     * other flow uses. The all-orders text gets the same listener. Both setup methods set the
     * visibility of all eight buttons, so switching flows after a store change leaves no stale
     * buttons visible.
     */
    private void setupDistributionStatusButtons() {
        mBtnStatusUncheck.setVisibility(View.VISIBLE);
        mBtnStatusUncheck.setOnClickListener(dFlowClickListener);
        mBtnStatusChecked.setVisibility(View.VISIBLE);
        mBtnStatusChecked.setOnClickListener(dFlowClickListener);
        mBtnStatusSubmit.setVisibility(View.VISIBLE);
        mBtnStatusSubmit.setOnClickListener(dFlowClickListener);
        mBtnStatusExamine.setVisibility(View.VISIBLE);
        mBtnStatusExamine.setOnClickListener(dFlowClickListener);
        mBtnStatusReceive.setVisibility(View.VISIBLE);
        mBtnStatusReceive.setOnClickListener(dFlowClickListener);
        mTxtAllOrder.setOnClickListener(dFlowClickListener);
        mBtnStatusJiedan.setVisibility(View.GONE);
        mBtnStatusFahuo.setVisibility(View.GONE);
        mBtnStatusYanhuo.setVisibility(View.GONE);
    }

    /**
     * Mirror of the method above for VFlowStatusClickListener: uncheck, checked, jiedan, fahuo and
     * yanhuo are shown, and the submit, examine and receive buttons are hidden.
     */
    private void setupChainStatusButtons() {
        mBtnStatusUncheck.setVisibility(View.VISIBLE);
        mBtnStatusUncheck.setOnClickListener(vFlowClickListener);
        mBtnStatusChecked.setVisibility(View.VISIBLE);
        mBtnStatusChecked.setOnClickListener(vFlowClickListener);
        mBtnStatusJiedan.setVisibility(View.VISIBLE);
        mBtnStatusJiedan.setOnClickListener(vFlowClickListener);
        mBtnStatusFahuo.setVisibility(View.VISIBLE);
        mBtnStatusFahuo.setOnClickListener(vFlowClickListener);
        mBtnStatusYanhuo.setVisibility(View.VISIBLE);
        mBtnStatusYanhuo.setOnClickListener(vFlowClickListener);
        mTxtAllOrder.setOnClickListener(vFlowClickListener);
        mBtnStatusSubmit.setVisibility(View.GONE);
        mBtnStatusExamine.setVisibility(View.GONE);
        mBtnStatusReceive.setVisibility(View.GONE);
    }

    /**
     * Matches R.id.btn_status_uncheck for the unchecked status. A click from any
     * unmatched id, including the all-orders text, passes an empty status.
     */
    private static class DFlowStatusClickListener implements View.OnClickListener {

        /**
         * Opens OrderActivity with BillSource.DEFAULT and the label mapped from the clicked id.
         */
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
            /** 启动订单列表*/
            OrderActivity.start(v.getContext(), BillSource.DEFAULT, status);
        }
    }

    // vFlow模式
    private static class VFlowStatusClickListener implements View.OnClickListener {

        /**
         * Unlike the other flow, this one opens PurchaseListActivity and passes the label under
         * the "SelectStatus" extra. An unmatched id, such as the all-orders text, sends an empty
         * string.
         */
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
            /** 启动订单列表*/
            Intent intent = new Intent(v.getContext(), PurchaseListActivity.class);
            intent.putExtra("SelectStatus", status);
            v.getContext().startActivity(intent);
        }
    }

    /**
     * Distribution users need one right; other users pass a comma-joined pair of rights in a
     * single checkRight call. With the right, the account section is visible in two cases. The
     * first is when none of only-shop, YHT virtual balance or multi-distribution holds and the
     * user is a chain shop. The second is multi-distribution combined with a group account.
     * Example: a chain shop with all three flags off is shown, while multi-distribution without a
     * group account is hidden.
     */
    private void updateAccountSection() {
        final boolean hasAccountRight = UserConfig.isDistribution() ? RightUtils.checkRight("mendianbao.zongbuzhanghu.query") : RightUtils.checkRight("mendianbao.zhanghu.query,mendianbao.dandianzhanghu.query");
        final boolean isChainAccountVisible = hasAccountRight && (!(UserConfig.isOnlyShop() || UserConfig.isUseVirtualAccountBalanceByYHT() || !UserConfig.isChainShop() || UserConfig.isMultiDistribution())
                || (UserConfig.isMultiDistribution() && UserConfig.isGroupAccount()));
        // Both entries start disabled and are re-enabled only on the branch below that loads real
        // balances, so taps cannot open details for masked amounts.
        mClFrozen.setEnabled(false);
        mTxtPersonBalanceDetail.setEnabled(false);
        mRlAccount.setVisibility(isChainAccountVisible ? View.VISIBLE : View.GONE);
        // The SAP entry needs both the show-SAP setting and its own query right.
        mTxtSap.setVisibility(UserConfig.isShowSap() && RightUtils.checkRight("mendianbao.zaoyangduizhangdan.query") ? View.VISIBLE : View.GONE);
        // Balances are requested only when prices may be shown and the section is visible.
        // Otherwise every amount is masked with "*".
        if (UserConfig.isShowPrice() && isChainAccountVisible) {
            mClFrozen.setEnabled(true);
            mTxtPersonBalanceDetail.setEnabled(true);
            presenter.refreshAccount();
        } else {
            mTxtPersonAccountBalance.setText("*");
            mTxtAccountCredit.setText("*");
            mTxtAccountFrozen.setText("*");
            mTxtPersonBalance.setText("*");
            mTxtAccountGift.setText("*");
        }
        // The gift row requires recharge-for-gift and the chain module, and it is excluded for
        // multi-distribution users without a group account.
        setVisible(R.id.cl_gift, UserConfig.isRechargeForGiftAmount() && UserConfig.isChainModule() && !(UserConfig.isMultiDistribution() && !UserConfig.isGroupAccount()));
    }

    private void openQa() {
        startActivity(new Intent(requireContext(), QAActivity.class));
    }

    /**
     * Called from showShopInfo and after a store switch, so it re-applies every section from the
     * current UserConfig. Distribution users lose the account, order and SAP sections. Other users
     * get the account section, plus an order area that needs both SCM auth and auth state.
     */
    @Override
    protected void initData() {
        if (UserConfig.isDistribution()) {
            mRlAccount.setVisibility(View.GONE);
            mRlayoutOrder.setVisibility(View.GONE);
            mTxtSap.setVisibility(View.GONE);
        } else {
            updateAccountSection();
            mRlayoutOrder.setVisibility(UserConfig.isScmAuth() && UserConfig.isAuthState() ? View.VISIBLE : View.GONE);
            // A chain shop outside voucher flow gets the DFlow buttons. Every other case,
            // including non-chain shops, gets the VFlow buttons.
            if (UserConfig.isChainShop() && !UserConfig.isVoucherFlow()) {
                setupDistributionStatusButtons();
            } else {
                setupChainStatusButtons();
            }
        }
    }

    @Override
    public void showUserInfo(UserBean bean) {
        if(null == bean) return;
        if(null!=mTxtChild)mTxtChild.setText(bean.getUserID());
        // The logo URL is IMAGEHOST plus the shop's logo path. It is loaded into an 86dp square
        // converted to pixels, center-cropped, with temp_icon as both placeholder and error image.
        Picasso.with(getActivity())
                .load(HttpConfig.IMAGEHOST + bean.getShop().getLogoImage())
                .error(R.drawable.temp_icon)
                .placeholder(R.drawable.temp_icon)
                .centerCrop()
                .resize(AutoSizeUtils.dp2px(Utils.getContext(),86),AutoSizeUtils.dp2px(Utils.getContext(),86))
                .into(mIconPerson);
    }

    @Override
    public void showModules(List<AllActionActivity.ModuleWrapper> data) {
        // Replaces the grid's whole data set with the presenter's module list.
        adapter.setNewData(data);
    }

    @Override
    public void showShopInfo(ShopBean bean) {
        // Shows the organisation name, then re-runs initData so the visible sections follow the
        // newly loaded shop.
        if(null != mTxtPersonName) mTxtPersonName.setText(bean.getOrgName());
        initData();
    }

    @Override
    public void showSaleAccounts(List<SaleAccount> data) {

    }

    /**
     * Fields map to views as follows: avalid to the account balance, balance to the person
     * balance, line of credit, frozen amount and gift balance to their own views, each formatted
     * by PriceUtils. A null balance leaves the earlier text, such as "*", untouched.
     */
    @Override
    public void showAccountBalance(AccountBalance balance) {
        if (balance != null) {
            final String available = balance.getAvalid();
            final String retail = balance.getBalance();
            final String frozen = balance.getFrozenAmount();
            final String availableCredit = balance.getLineofCredit();
            final String gift = balance.getGiftBalance();

            mTxtPersonAccountBalance.setText(PriceUtils.formatMoney(available));
            mTxtPersonBalance.setText(PriceUtils.formatMoney(retail));
            mTxtAccountCredit.setText(PriceUtils.formatMoney(availableCredit));
            mTxtAccountFrozen.setText(PriceUtils.formatMoney(frozen));
            mTxtAccountGift.setText(PriceUtils.formatMoney(gift));
        }
    }

    @Override
    public void showUnreadCount(Integer unreadCount) {
        // Only an exact 0 hides the badge. Any other count is shown as its decimal text.
        if (Integer.valueOf(0).equals(unreadCount)) {
            mTxtNumUncheck.setVisibility(View.GONE);
        } else {
            mTxtNumUncheck.setVisibility(View.VISIBLE);
            mTxtNumUncheck.setText(String.valueOf(unreadCount));
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus rejects registering the
        // same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; whether this reloads anything is decided by the presenter.
        presenter.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; the cast fails otherwise.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before initViews, so view callbacks triggered during setup can
        // reach it.
        presenter = PersonPresenter.create();
        presenter.register(this);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent. Binding must come before initView, which uses the bound fields.
        View rootView = View.inflate(activity, R.layout.fragment_person_dh, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Subscribe(sticky = true)
    public void onEvent(PersonUpdate update) {
        // The sticky event is removed so it is not delivered again on the next registration in
        // onStart. Accounts reload only when prices are shown and the account section is visible.
        EventBus.getDefault().removeStickyEvent(update);
        if (UserConfig.isShowPrice() && mRlAccount != null && mRlAccount.getVisibility() == View.VISIBLE) {
            presenter.refreshAccount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering to a destroyed fragment. The unbinder is
        // cleared afterwards, so a repeated call skips the unbind.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * showShopInfo also re-runs initData, so this refreshes the user, the shop and every section
     * before asking the presenter to load the rest.
     */
    public void refreshAll() {
        showUserInfo(UserConfig.getUser());
        showShopInfo(UserConfig.getShop());
        presenter.loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0x01 is the request code that onViewClicked passes when opening CheckStoreActivity. A
        // result other than RESULT_OK leaves the page unchanged.
        switch (requestCode) {
            case 0x01:
                if (resultCode == Activity.RESULT_OK) {
                    // After a successful switch, the name and sections are rebuilt from
                    // UserConfig, and a sticky RefreshUser event is posted for any subscriber that
                    // registers later.
                    setForceLoad(true);
                    mTxtPersonName.setText(UserConfig.getOrgName());
                    initData();
                    EventBus.getDefault().postSticky(new RefreshUser());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.payRecordsRl,R.id.icon_person, R.id.btn_store, R.id.tv_person_balance_detail, R.id.cl_frozen, R.id.txt_mq, R.id.txt_sap})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.payRecordsRl: {
                PayRecordsActivity.start(requireContext());
                break;
            }
            case R.id.icon_person: {
                // Distribution and third-group users return here, so tapping the avatar opens
                // nothing for them.
                if (UserConfig.isDistribution() || UserConfig.isThirdGroup()) return;
                intent = new Intent().setData(ActivityConfig.Uri("shopInfo"));
                break;
            }
            case R.id.btn_store: {
                // Started for a result so that the store choice comes back through
                // onActivityResult with request code 0x01.
                startActivityForResult(new Intent(getContext(), CheckStoreActivity.class), 0x01);
                break;
            }
            case R.id.tv_person_balance_detail: {
                intent = new Intent(getContext(), BalanceListActivity.class);
                break;
            }
            case R.id.cl_frozen: {
                intent = new Intent(getContext(), FrozenInfoActivity.class);
                break;
            }
            case R.id.txt_mq: {
                openQa();
                break;
            }
            case R.id.txt_sap: {
                intent = new Intent(getContext(), SAPActivity.class);
                break;
            }
            default: {
                break;
            }
        }
        if (null != intent) {
            startActivity(intent);
        }
    }
}
