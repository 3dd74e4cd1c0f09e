/*
 * Shows the home screen: a banner, a notice ticker with a one-time announcement dialog, a warning
 * block, a tool strip and a four-column module grid. The fragment creates and registers its
 * presenter in onCreate. The presenter's show callbacks then fill the views that initView and
 * ButterKnife have wired up. Reloads come from refresh, which waits on refreshPending while the
 * fragment is hidden. They also come from a sticky HomePageUpdate event, received while the
 * fragment is registered on EventBus between onStart and onDestroy.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.jobs.MoveViewJob;
import com.pelvatix.supplychain.base.BaseLoadFragment;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.bean.WarningBean;
import com.pelvatix.supplychain.mendianbao.bean.event.update.HomePageUpdate;
import com.pelvatix.supplychain.mendianbao.dialog.AnnounceDialog;
import com.pelvatix.supplychain.mendianbao.model.BannerResp;
import com.pelvatix.supplychain.mendianbao.model.NoticeMessage;
import com.pelvatix.supplychain.mendianbao.root.IRefreshEnable;
import com.pelvatix.supplychain.mendianbao.standardmain.ModuleAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain.StandardMainActivity;
import com.pelvatix.supplychain.mendianbao.standardmain.search.SearchActionActivity;
import com.pelvatix.supplychain.mendianbao.util.encryption.Utils;
import com.pelvatix.supplychain.mendianbao.widget.MessageView;
import com.pelvatix.supplychain.mendianbao.widget.banner.BannerView;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StandardHomeFragment extends BaseLoadFragment implements StandardHomeFragmentContract.IHomeView, View.OnClickListener {
    /**
     * Bound by StandardHomeFragment_ViewBinding when ButterKnife.bind runs in onCreateView, and
     * set back to null by unbind in onDestroyView; outside that window these fields are null.
     */
    FrameLayout mRlOverMarket;
    RelativeLayout mRlLowMarket;
    LinearLayout mLlMarket;
    TextView mTxtOutTwentyDetails;
    TextView mTxtOutFiftyDetails;
    TextView mTxtOutTwenty;
    TextView mTxtOutFifty;

    private StandardHomeFragmentContract.IHomePresenter presenter;
    private BannerView bannerView;
    private LinearLayout toolsContainer;
    private ModuleAdapter moduleAdapter;
    private MessageView messageView;
    /**
     * Set when refreshIfVisible is called while the fragment is hidden; onHiddenChanged consumes
     * it and runs one refresh when the fragment is shown again.
     */
    private boolean refreshPending;
    Unbinder unbinder;

    public static StandardHomeFragment newInstance() {
        return new StandardHomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is registered before any view exists, so its load methods must not deliver
        // results until onCreateView has built the views they update.
        presenter = StandardHomeFragmentPresenter.create();
        presenter.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_standard_home, container, false);
        // initView looks views up in the freshly inflated rootView, so it must follow the inflate.
        // The ButterKnife-bound warning fields stay null until the bind below, so showWarning
        // depends on that bind having run.
        initView();
        presenter.start();
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroy() {
        bannerView.onDestroyHandler();
        // Pairs with the registration in onStart, so the fragment stops receiving HomePageUpdate
        // events once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields through StandardHomeFragment_ViewBinding.unbind; a second
        // call would throw IllegalStateException.
        unbinder.unbind();
    }

    @Subscribe(sticky = true)
    public void onEvent(HomePageUpdate update) {
        // Removing the sticky event stops EventBus from delivering it again on the next register
        // in onStart, so one update triggers one home-page reload.
        EventBus.getDefault().removeStickyEvent(update);
        presenter.loadHomePage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown, the host activity's refresh control is re-enabled if
        // the activity implements IRefreshEnable.
        if (!isHidden() && getActivity() instanceof IRefreshEnable) {
            ((IRefreshEnable) getActivity()).setEnabled(true);
        }
        // Runs the refresh that refreshIfVisible deferred, clearing the flag first so it runs only
        // once.
        if (refreshPending && !isHidden()) {
            refreshPending = false;
            refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MoveViewJob.getInstance(null, 0, 0, null, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects registering the same subscriber twice, and onStart can run many times
        // over the fragment's life, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void showDialog(UseCaseException ex) {
        // Errors reported while the fragment is hidden are dropped instead of shown as a dialog.
        if (!isHidden()) {
            super.showDialog(ex);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(MDBApplication.getAppContext(), msg);
    }

    @Override
    public void showNotices(List<NoticeMessage> notices) {
        // An empty or missing list hides the ticker; otherwise only the first notice is considered
        // for the announcement dialog.
        if (CommonUitls.isCollectionEmpty(notices)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setData(notices);
            showAnnounce(notices.get(0));
        }
    }

    private void showAnnounce(NoticeMessage message) {
        // The ID of the last announced message is kept in GlobalPreference, defaulting to -1 when
        // none is stored. Take a message with source "11" and ID 42 against a stored -1: it opens
        // the dialog and stores 42, so the next load with the same first message shows nothing.
        Long messageId = GlobalPreference.getParam("announce_messageID", -1L);
        if (("11".equals(message.getSource()) && !messageId.equals(message.getMessageID())) ) {
            new AnnounceDialog(getActivity(), message).show();
            GlobalPreference.putParam("announce_messageID", message.getMessageID());
        }
    }

    @Override
    public void showWarning(WarningBean bean) {
        mTxtOutTwenty.setText(bean.getAmount() + "");
        mTxtOutFifty.setText(bean.getComparePre() + "");
        // When both counts are zero, the quiet layout is shown centred; any nonzero count shows
        // the over-price layout aligned to the start. For example, amount 3 and comparePre 0 shows
        // the over-price layout with only the first details line visible.
        if (bean.getAmount() == 0 && bean.getComparePre() == 0) {
            mRlOverMarket.setVisibility(View.GONE);
            mRlLowMarket.setVisibility(View.VISIBLE);
            mLlMarket.setGravity(Gravity.CENTER);
        } else {
            mRlOverMarket.setVisibility(View.VISIBLE);
            mRlLowMarket.setVisibility(View.GONE);
            mLlMarket.setGravity(Gravity.START);
        }
        // The lines read "N kinds of ingredients have purchase prices over by 20%-50%" and "over
        // by 50%", and each is hidden when its count is zero.
        mTxtOutTwentyDetails.setText("有" + bean.getAmount() + "种食材采购价格超出20%-50%");
        mTxtOutFiftyDetails.setText("有" + bean.getComparePre() + "种食材采购价格超出50%");

        mTxtOutTwentyDetails.setVisibility(bean.getAmount() == 0 ? View.GONE : View.VISIBLE);
        mTxtOutFiftyDetails.setVisibility(bean.getComparePre() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showBanner(BannerResp resp) {
        // The duration string is parsed with parseYuanAmount and scaled by 1000 with
        // multiplyTo2Decimals before truncation to long; a result of zero or less keeps the
        // banner's current cut time.
        long cutTime = CommonUitls.multiplyTo2Decimals(1000.0, CommonUitls.parseYuanAmount(resp.getDuration())).longValue();
        if (cutTime > 0) {
            bannerView.setBannerCutTime(cutTime);
        }
        bannerView.update(resp.getImgs());
    }

    @Override
    public void showTools(String[] tsArray) {
        // Old tool views are removed first so repeated loads replace the strip instead of
        // appending to it.
        toolsContainer.removeAllViews();
        StandardMainActivity.addDataViews(tsArray, toolsContainer, getActivity());
    }

    @Override
    public void showModules(List<AllActionActivity.ModuleWrapper> moduleList) {
        moduleAdapter.setNewData(moduleList);
    }

    @Override
    public void onClick(View v) {
        Intent it = null;
        // Search opens only when UserConfig.isRight() holds. Both warning-details views open a
        // fixed web page through an ACTION_VIEW intent, and any other click leaves the intent null
        // and starts nothing.
        if (v.getId() == R.id.ll_search && UserConfig.isRight()) {
            it = new Intent(getContext(), SearchActionActivity.class);
        }else if(v.getId() == R.id.txt_warning_details || v.getId() == R.id.ll_warning_details){
            it = new Intent();
            it.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("https://mp.weixin.qq.com/s/sJmkIgVCFiZYinLtvPqrpQ");
            it.setData(content_url);
        }

        if (null != it) {
            startActivity(it);
        }
    }

    private void initView() {
        setOnClickListener(R.id.ll_search, this);
        bannerView = findView(R.id.bannerView);
        RecyclerView moduleLayout = findView(R.id.module_layout);
        // Nested scrolling is off and four columns are used. For normal shops the presenter caps
        // the list at eleven modules plus a trailing more item, which fills exactly three rows.
        moduleLayout.setNestedScrollingEnabled(false);
        moduleLayout.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        moduleLayout.setItemAnimator(new DefaultItemAnimator());
        moduleAdapter = new ModuleAdapter(null);
        moduleLayout.setAdapter(moduleAdapter);
        moduleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicks are ignored while Utils.allowRequest() returns false, and a position with no
            // item is ignored too.
            if (!Utils.allowRequest()) return;
            final AllActionActivity.ModuleWrapper entity = (AllActionActivity.ModuleWrapper) adapter.getItem(position);
            if (null == entity) {
                return;
            }
            // For normal shops the presenter appends a ModuleBean built with "AllAction". An item
            // whose filter is "AllAction" opens AllActionActivity with TYPE set to EDIT; all
            // others go through AllActionActivity.openModule.
            if (TextUtils.equals(entity.t.getFilter(), "AllAction")) {
                Intent it = new Intent(requireContext(), AllActionActivity.class);
                it.putExtra("TYPE", "EDIT");
                startActivity(it);
            } else {
                AllActionActivity.openModule(entity, requireActivity());
            }
        });
        toolsContainer = findView(R.id.llayout_tools_container);
        if (getActivity() instanceof IRefreshEnable) {
            ((IRefreshEnable) getActivity()).setEnabled(true);
        }
        messageView = findView(R.id.messageView);
        setOnClickListener(R.id.txt_warning_details, this);
        setOnClickListener(R.id.ll_warning_details, this);

        // The warning block shows only when RightUtils grants "mendianbao.jiageyujing.query";
        // refresh repeats this check so a change in rights shows up on reload.
        findViewById(R.id.ll_goods_warning).setVisibility(RightUtils.checkRight("mendianbao.jiageyujing.query") ? View.VISIBLE : View.GONE);
    }

    private void refresh() {
        presenter.loadBanners();
        presenter.loadNotices();
        presenter.loadHomePage();
        // The warning request is sent only under the same right that makes its block visible; the
        // other three loads always run and are independent of each other.
        if (RightUtils.checkRight("mendianbao.jiageyujing.query")) {
            presenter.loadWarning();
        }
        findViewById(R.id.ll_goods_warning).setVisibility(RightUtils.checkRight("mendianbao.jiageyujing.query") ? View.VISIBLE : View.GONE);
    }

    public void refreshIfVisible() {
        if (!isHidden()) {
            refresh();
        } else {
            // refresh once the fragment is shown again
            refreshPending = true;
        }
    }
}
