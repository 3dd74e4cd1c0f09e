/*
 * Shows return bills as tabs, one list fragment per bill status, after a query-permission check
 * that closes the page if it fails. The activity keeps one date range as yyyyMMdd strings and
 * pushes it into the visible fragment when the tab changes or the date filter picks a new range.
 * The toolbar add button opens one of two add screens, depending on a user setting. A new intent
 * tagged addSuccess posts sticky events that make the All and Unprocessed tabs reload.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.util.DialogUtils;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.base.widget.plugin.PluginWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.delivery.add.AddDeliveryActivity;
import com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya.ZhyAddDeliveryActivity;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryListEvent;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.JumpBean;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description : 统配退货单页面
 */
@Route(path = "/check/DeliveryListActivity")
public class DeliveryListActivity extends BaseLoadActivity {

    /**
     * Assigned by DeliveryListActivity_ViewBinding when ButterKnife.bind(this) runs in onCreate,
     * so they are null before that call.
     */
    TabLayout mTlTitle;
    ViewPager mViewPager;
    ToolbarNew mToolbar;

    /**
     * Filter range shared by all tabs; set to the last seven days at the end of initView and
     * replaced by the date filter.
     */
    private String startDate;
    private String endDate;
    /**
     * Index of the visible tab; the date filter updates only this fragment, and the others catch
     * up when they are selected.
     */
    private int currentIndex = 0;
    private List<DeliveryListFragment> fragments;
    /**
     * Built on first use of the filter and reused afterwards.
     */
    private PluginWindow datePopup;

    @Override public String getPageName() {
        return "统配退货";
    }

    @Override public String getPageID() {
        return "DeliveryListActivity";
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_list);
        ButterKnife.bind(this);
        // Without the query right only a dialog is shown and the toolbar and tabs are never set
        // up; confirming the dialog finishes the activity.
        if(!RightUtils.checkRight("mendianbao.tongpeituihuo.query")){
            DialogUtils.showDialog(DeliveryListActivity.this
                    , "无权限"
                    , "您没有查看统配退货单据的权限"
                    , "确定"
                    , (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    });
        }else{
            initToolbar();
            initView();
        }
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Only a TAG extra equal to addSuccess triggers a refresh; other new intents are
            // ignored.
            String tag = intent.getStringExtra("TAG");
            if (TextUtils.equals(tag, "addSuccess")) {
                // Type "" matches the All tab's empty bill status and "1" matches the Unprocessed
                // tab; DeliveryListFragment.onEvent reloads a fragment only for its own status, so
                // these two lists refresh.
                EventBus.getDefault().postSticky(new DeliveryListEvent(""));
                EventBus.getDefault().postSticky(new DeliveryListEvent("1"));
            }

        }
    }

    private void initToolbar() {
        mToolbar.setTitle("统配退货单");
        mToolbar.showLeft(view -> finish());
        mToolbar.showRight(R.drawable.base_menu_new, view -> {
            // Adding needs its own right, separate from the query right; a refusal only dismisses
            // the dialog and keeps the page open.
            if (!RightUtils.checkRight("mendianbao.tongpeituihuo.add")) {
                DialogUtils.showDialog(DeliveryListActivity.this
                        , "无权限"
                        , "您没有添加统配退货单据的权限"
                        , "确定"
                        , (dialog, which) -> dialog.dismiss());
            } else {
                // With this setting the alternative add screen opens with an empty bill id;
                // otherwise AddDeliveryActivity opens with from set to add.
                if (UserConfig.isRejectBillNoSource()) {
                    ZhyAddDeliveryActivity.start("", this);
                } else {
                    Intent intent = new Intent(DeliveryListActivity.this, AddDeliveryActivity.class);
                    intent.putExtra("from", "add");
                    startActivity(intent);
                }
            }
        });
        mToolbar.showSecondRight(R.drawable.base_filter_new, view -> {
            showDateFilter();
        });
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        mViewPager.setPageMargin(AutoSizeUtils.dp2px(Utils.getContext(), 10));

        // Fragments and tab titles are built in exactly this order, so an index in fragments, in
        // the adapter and in currentIndex refers to the same status.
        List<DeliveryStatus> statusList = Arrays.asList(
                new DeliveryStatus("全部", ""),
                new DeliveryStatus("未处理", "1"),
                new DeliveryStatus("已审核", "2"),
                new DeliveryStatus("审核通过", "4"),
                new DeliveryStatus("已驳回", "12"),
                new DeliveryStatus("商城已审核", "-1"),
                new DeliveryStatus("已推送商城", "14"),
                new DeliveryStatus("商城驳回", "17")
        );
        fragments = new ArrayList<>();
        JumpBean jumpBean = getIntent().getParcelableExtra("JumpBean");
        for (DeliveryStatus status : statusList) {
            // A JumpBean given to this activity goes only to the All tab, which then starts with
            // the JumpBean's dates instead of the default week.
            if (TextUtils.isEmpty(status.getBillStatus()) && jumpBean != null) {
                fragments.add(DeliveryListFragment.newInstanceWithJump(status, jumpBean));
            } else {
                fragments.add(DeliveryListFragment.newInstance(status));
            }
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), statusList, fragments);
        mViewPager.setAdapter(adapter);

        mTlTitle.setupWithViewPager(mViewPager);
        mTlTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Selecting a tab always pushes the activity's range, and the fragment reloads only if
            // its own range differs, for example the All tab started from a JumpBean.
            @Override public void onPageSelected(int position) {
                if (currentIndex != position) {
                    currentIndex = position;
                }
                fragments.get(position).updateDateRange(startDate, endDate);
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });

        // End is today and start is six days earlier, a seven-day inclusive range matching the
        // default each fragment computes in onCreate.
        endDate = CalendarUtils.format(new Date(), "yyyyMMdd");
        startDate = CalendarUtils.format(CalendarUtils.getDateBefore(new Date(), 6), "yyyyMMdd");
    }

    public void showDateFilter() {
        if (datePopup == null) {
            datePopup = PluginWindow.newBuilder(this)
                    .bindDateInterval()
                    .create()
                    .setOnSelectListener(selectResult -> {
                        datePopup.dismiss();
                        startDate = CalendarUtils.format(selectResult.getStartDate(), "yyyyMMdd");
                        endDate = CalendarUtils.format(selectResult.getEndDate(), "yyyyMMdd");

                        // Only the visible fragment reloads now; the others get the new range
                        // through onPageSelected when the user switches to them.
                        fragments.get(currentIndex).updateDateRange(startDate, endDate);
                    });
        }
        datePopup.show();
    }

    private class FragmentAdapter extends FragmentPagerAdapter {

        private List<DeliveryStatus> statuses;
        private List<DeliveryListFragment> fragments;

        FragmentAdapter(FragmentManager fm, List<DeliveryStatus> statuses, List<DeliveryListFragment> fragments) {
            super(fm);
            this.statuses = statuses;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return statuses.get(position).getStatusName();
        }

        /**
         * Left empty so a page scrolled out of range is not detached, keeping each fragment's view
         * and loaded list alive.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
