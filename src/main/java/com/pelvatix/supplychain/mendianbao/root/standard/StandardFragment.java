/*
 * Standard home screen: a radio-button tab bar over one container that holds up to four child
 * fragments, home (1), data (2), person (3) and order (4). Tab clicks go through the listener to
 * selectTab, which adds each child once under its index as tag, hides the previous child, shows
 * the target and syncs the checked radio. The typed child fields keep references so that
 * refreshTabState can reach each child. refreshTabState reads UserConfig and RightUtils to decide
 * which tabs are visible and which tab opens, then asks each active child to reload. initView must
 * run on the inflated layout before either method touches the radios.
 */
package com.pelvatix.supplychain.mendianbao.root.standard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.jobs.MoveViewJob;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.personal.DhPersonFragment;
import com.pelvatix.supplychain.mendianbao.app.personal.PersonFragment;
import com.pelvatix.supplychain.mendianbao.root.RootContract;
import com.pelvatix.supplychain.mendianbao.standardmain.data.StandardDataFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.home.StandardHomeFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.DOrderFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VOrderFragment;
import com.pelvatix.supplychain.mendianbao.widget.ProgressDialog;
import com.pelvatix.supplychain.util.StatusBarUtils;

public class StandardFragment extends RootContract.IHomeFragment implements StandardContract.IStandardHomeView {

    private StandardContract.IStandardHomePresenter presenter;
    private RadioGroup tabGroup;
    private RadioButton homeRadio;
    private RadioButton orderRadio;
    private RadioButton dataRadio;
    /**
     * Index of the shown tab; it starts at 0, so the first selectTab call with any index from 1 to
     * 4 goes ahead.
     */
    private int currentTab;
    private Fragment currentFragment;

    /**
     * These references are set only when selectTab creates a child, so each stays null until its
     * tab is first opened, and refreshTabState skips null ones.
     */
    private StandardHomeFragment homeFragment;
    private StandardDataFragment dataFragment;
    private PersonFragment personFragment;
    private DhPersonFragment dhPersonFragment;
    private VOrderFragment voucherOrderFragment;
    private DOrderFragment detailOrderFragment;

    /**
     * Holds no members, and its private constructor throws, so it cannot be instantiated.
     */
    public final class PageType {
        private PageType(){
            throw new IllegalStateException("Utility class");
        }


    }

    /**
     * Maps each radio id to its tab index; any other id matches no case and selects nothing.
     */
    private class TypeOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            switch (checkedId) {
                case R.id.rbtn_home:
                    selectTab(1);
                    break;
                case R.id.rbtn_order:
                    selectTab(4);
                    break;
                case R.id.rbtn_data:
                    selectTab(2);
                    break;
                case R.id.rbtn_person:
                    selectTab(3);
                    break;
            }
        }
    }


    /**
     * Reverses the listener's mapping by the fragment's class; any other class, the home fragment
     * included, maps to the home radio.
     */
    private int getTabIdForFragment(Fragment fragment) {
        if(fragment instanceof StandardDataFragment) {
            return R.id.rbtn_data;
        } else if(fragment instanceof PersonFragment || fragment instanceof DhPersonFragment) {
            return R.id.rbtn_person;
        } else if(fragment instanceof VOrderFragment || fragment instanceof DOrderFragment) {
            return R.id.rbtn_order;
        } else {
            return R.id.rbtn_home;
        }

    }

    private void initView(){
        tabGroup = findViewById(R.id.group_type);
        tabGroup.setOnCheckedChangeListener(new TypeOnCheckedChangeListener());
        homeRadio = findViewById(R.id.rbtn_home);
        orderRadio = findViewById(R.id.rbtn_order);
        dataRadio = findViewById(R.id.rbtn_data);
        // The new-version icon shows only for users with a non-empty role for whom none of the
        // four other UserConfig flags is set.
        setVisible(R.id.iv_new_version, !UserConfig.getUserRole().equals("")&&!UserConfig.isOnlyOrder()&&!UserConfig.isDistribution()&&!UserConfig.isThirdGroup()&&!UserConfig.isZhouHeiYa());
        // Clicking the icon opens a progress dialog that a touch outside it cannot dismiss.
        setOnClickListener(R.id.iv_new_version, v -> {
            ProgressDialog progressDialog = new ProgressDialog(requireActivity(), true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        });
    }

    public static StandardFragment newInstance() {
        return new StandardFragment();
    }

    public void refreshTabState() {
        // The order tab is unavailable unless both SCM auth and auth state hold and neither the
        // distribution flag nor the last flag is set.
        boolean orderDisabled = !UserConfig.isScmAuth() || !UserConfig.isAuthState() || UserConfig.isDistribution()||UserConfig.isZhouHeiYa();
        setVisible(R.id.flayout_container, true);
        // Only-order users with ordering allowed open on the order tab: checking its radio fires
        // the listener, which calls selectTab(4). Everyone else gets the home tab directly.
        if(UserConfig.isOnlyOrder()&&!orderDisabled){
            tabGroup.check(UserConfig.isOnlyOrder()&&!orderDisabled?R.id.rbtn_order:R.id.rbtn_home);
        }else {
            selectTab(1);
        }
        // Home is hidden exactly when the order tab was opened above, so an only-order user with
        // ordering sees no home button.
        homeRadio.setVisibility(UserConfig.isOnlyOrder()&&!orderDisabled?View.GONE:View.VISIBLE);
        // Data is hidden for distribution, third-group and only-order users, whatever tab is open.
        dataRadio.setVisibility(UserConfig.isDistribution() ||UserConfig.isThirdGroup()||UserConfig.isOnlyOrder()? View.GONE : View.VISIBLE);

        // Each child is refreshed only if it exists and reports itself active; each child type has
        // its own reload call.
        if (null != homeFragment && homeFragment.isActive()) {
            homeFragment.refreshIfVisible();
        }
        if (null != dataFragment && dataFragment.isActive()) {
            dataFragment.getData();
        }
        if (null != personFragment && personFragment.isActive()) {
            personFragment.refreshUserAndShop();
        }
        if (null != dhPersonFragment && dhPersonFragment.isActive()) {
            dhPersonFragment.refreshAll();
        }
        // Visibility is set from orderDisabled first, so the rights check below can still hide the
        // tab.
        orderRadio.setVisibility(orderDisabled?View.GONE:View.VISIBLE);
        // The order tab stays only when the user may add orders of the active flow
        if (orderRadio.getVisibility() == View.VISIBLE) {
            // The flow test is the same one selectTab uses for tab 4, so the rights checked belong
            // to the fragment the order tab shows.
            if (UserConfig.isVoucherFlow() || !UserConfig.isChainShop()) {
                // Either purchase add right keeps the tab; if the voucher order fragment is
                // active, it reloads, and the method ends.
                if (RightUtils.checkRight("mendianbao.caigou.add") || RightUtils.checkRight("mendianbao.dandiancaigou.add")) {
                    if (null != voucherOrderFragment && voucherOrderFragment.isActive()) {
                        voucherOrderFragment.refreshData();
                    }

                    return;
                }
            } else {
                // The chain-shop detail flow needs one of the two order-form add rights instead.
                if (RightUtils.checkRight("mendianbao.mendianbaodinghuodan.add")
                        || RightUtils.checkRight("mendianbao.dandiandinghuodan.add")) {
                    if (null != detailOrderFragment && detailOrderFragment.isActive()) {
                        detailOrderFragment.requestRefresh();
                    }

                    return;
                }
            }
            // Reached only when the order tab is visible but the user lacks the add rights of its
            // flow.
            orderRadio.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the child for tabIndex 1 to 4 and creates it on first use; a call for the tab already
     * shown returns at once.
     */
    public void selectTab(int tabIndex) {

            if (tabIndex == currentTab){
                return;
            }
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // Tags are the index as text, for example "4" for orders, so a child added earlier is
            // found again instead of added twice.
            Fragment target = getChildFragmentManager().findFragmentByTag(String.valueOf(tabIndex));
            if(null != currentFragment) {
                ft.hide(currentFragment);
            }
            if(null == target) {
                switch (tabIndex) {
                    case 1:
                        target = StandardHomeFragment.newInstance();
                        homeFragment = (StandardHomeFragment) target;
                        break;
                    case 2:
                        target = StandardDataFragment.newInstance();
                        dataFragment = (StandardDataFragment) target;
                        break;
                    // Only-order users get the DhPersonFragment variant; after tag "3" exists,
                    // later calls reuse whichever variant was created first.
                    case 3:
                        if (UserConfig.isOnlyOrder()) {
                            dhPersonFragment = new DhPersonFragment();
                            target = dhPersonFragment;
                        } else {
                            personFragment = new PersonFragment();
                            target = personFragment;
                        }

                        break;
                    case 4:

                        // The voucher flow, or any non-chain shop, uses VOrderFragment, and chain
                        // shops on the detail flow use DOrderFragment. Both get a "from" argument
                        // of "home".
                        if (UserConfig.isVoucherFlow() || !UserConfig.isChainShop()) {
                            target = new VOrderFragment();
                            voucherOrderFragment = (VOrderFragment) target;
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "home");
                            target.setArguments(bundle);

                        } else {
                            target = new DOrderFragment();
                            detailOrderFragment = (DOrderFragment) target;
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "home");
                            target.setArguments(bundle);
                        }
                        break;

                }
                if(null != target) {
                    ft.add(R.id.flayout_container, target, String.valueOf(tabIndex));
                }

            }
            ft.show(target);
            // The home and data tabs draw under a translucent status bar; the other tabs use a
            // light status bar.
            if (tabIndex == 1 || tabIndex == 2) {
                StatusBarUtils.setTranslucentStatusBar(requireActivity());
            } else {
                StatusBarUtils.setLightStatusBar(requireActivity());
            }
            // Re-checking the radio fires the listener again, which returns early only because
            // currentTab is updated before the check.
            currentTab = tabIndex;
            currentFragment = target;
            tabGroup.check(getTabIdForFragment(target));
            // Commits synchronously even after the state has been saved, so a late tab switch does
            // not throw, but the change may be lost when the state is restored.
            ft.commitNowAllowingStateLoss();
            // Asks for insets to be dispatched again so the newly shown child applies them under
            // the status bar mode just set.
            ViewCompat.requestApplyInsets(findViewById(R.id.flayout_container));


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts translucent, the status bar mode used by the home and data tabs.
        StatusBarUtils.setTranslucentStatusBar(requireActivity());
        presenter = StandardPresenter.create(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_standard, container, false);
        // initView needs the inflated layout, so it runs only after rootView is assigned.
        initView();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MoveViewJob.getInstance(null, 0,0, null, null);
    }

    @Override
    protected void refreshContent() {
        // Each content refresh reads UserConfig again, so tab visibility and the opened tab follow
        // the current user.
        refreshTabState();
    }
}
