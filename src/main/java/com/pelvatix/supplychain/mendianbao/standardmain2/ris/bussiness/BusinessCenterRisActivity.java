/*
 * Shows six report pages in tabs under a toolbar and gives them a fixed reporting period through
 * public getters. The period is a single day string taken when the activity object is created, and
 * both start and end return it. The screen can be opened through start(activity) or through its
 * router path.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.bussiness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.applet.RisAppletFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.business.RisBusinessFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.goods.RisGoodsFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.home.RisHomeFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.member.RisMemberFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.shop.RisShopFragment;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The retail business center: the report pages of the RIS home on a screen of their own, for
 * today (date type "0"). The pages read the dates from here and leave the shop picker out.
 */
@Route(path = "/main/rissaleamount")
public class BusinessCenterRisActivity extends BaseLoadActivity {
    /**
     * Computed once per instance, so a screen left open past midnight keeps reporting the day it
     * was created, while a recreated activity takes the new day.
     */
    private final String date = CalendarUtils.dateToSimpleStr(new Date());

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BusinessCenterRisActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_center_ris);
        Toolbar toolbar = findView(R.id.toolbar);
        toolbar.setTitle("营业数据");
        toolbar.showLeft(v -> finish());
        toolbar.hideSearchBar();
        // Titles pair with the pages by index.
        List<String> titles = Arrays.asList("首页", "商品", "小程序自提", "门店订单", "会员", "营业构成");
        List<BaseLazyFragment> fragments = new ArrayList<>();
        // All six pages are created up front, before any is shown, and each gets the same
        // argument, "business".
        fragments.add(RisHomeFragment.newInstance("business"));
        fragments.add(RisGoodsFragment.newInstance("business"));
        fragments.add(RisAppletFragment.newInstance("business"));
        fragments.add(RisShopFragment.newInstance("business"));
        fragments.add(RisMemberFragment.newInstance("business"));
        fragments.add(RisBusinessFragment.newInstance("business"));
        ViewPager viewPager = findView(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the instance already built for this index; no new fragment is created
                // here.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        TabLayout tabLayout = findView(R.id.tab_layout);
        // setupWithViewPager creates one tab per page from getPageTitle and keeps the selected tab
        // and the visible page in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    public String getDateType() {
        // A constant that does not depend on the date field.
        return "0";
    }

    public String getStartDate() {
        return date;
    }

    public String getEndDate() {
        return date;
    }

    @Override
    public String getPageName() {
        // The same text as the toolbar title.
        return "营业数据";
    }
}
