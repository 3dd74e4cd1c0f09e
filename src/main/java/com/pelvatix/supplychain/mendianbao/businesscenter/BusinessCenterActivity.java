/*
 * Hosts six report pages in a ViewPager with matching tabs and serves as the shared source of
 * their query dates. The date range is fixed to the day the activity object is created, and the
 * date type is constant. Every page that asks this activity therefore gets the same one-day query.
 * isToday lets callers check whether a date string matches the current day in the same formatting.
 * The class is also reachable through its ARouter path.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.pelvatix.supplychain.mendianbao.businesscenter.constitute.BusinessConstituteFragment;
import com.pelvatix.supplychain.mendianbao.businesscenter.eatin.EatInFragment;
import com.pelvatix.supplychain.mendianbao.businesscenter.food.FoodBusinessFragment;
import com.pelvatix.supplychain.mendianbao.businesscenter.home.HomeFragment;
import com.pelvatix.supplychain.mendianbao.businesscenter.member.MemberFragment;
import com.pelvatix.supplychain.mendianbao.businesscenter.takeout.TakeoutFragment;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 营业中心：首页、菜品、堂食、外卖、会员、营业构成各页，都读这里的日期类型（"0" 日）和起止日期（今天）。
 */
@Route(path = "/main/newsaleamount")
public class BusinessCenterActivity extends BaseLoadActivity {
    /**
     * Formatted once, when the activity object is built; both getBeginDate and getEndDate return
     * this value for the activity's whole life.
     */
    private final String date = CalendarUtils.formatDate(new Date());

    public static void start(Context context) {
        context.startActivity(new Intent(context, BusinessCenterActivity.class));
    }

    /**
     * 结束日期是否为今天（与各页的日期同一格式）。
     */
    public static boolean isToday(String date) {
        // Null or empty input gives false; otherwise it is an exact string match with the current
        // day formatted by the same call, so a date written in another format never matches.
        return !TextUtils.isEmpty(date) && TextUtils.equals(date, CalendarUtils.formatDate(new Date()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_center_ris);
        Toolbar toolbar = findView(R.id.toolbar);
        toolbar.setTitle("营业中心");
        toolbar.showLeft(v -> finish());
        toolbar.hideSearchBar();
        // Titles pair with the pages by index.
        List<String> titles = Arrays.asList("首页", "菜品", "堂食", "外卖", "会员", "营业构成");
        // Each page is created once and kept in this list; getItem hands back these same
        // instances.
        List<BaseLazyFragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(FoodBusinessFragment.newInstance());
        fragments.add(EatInFragment.newInstance());
        fragments.add(TakeoutFragment.newInstance());
        fragments.add(MemberFragment.newInstance());
        fragments.add(BusinessConstituteFragment.newInstance());
        ViewPager viewPager = findView(R.id.view_pager);
        // FragmentPagerAdapter keeps pages it has already added in the fragment manager, so
        // getItem is called for a position only when no fragment exists for it yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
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
        // Tabs are built from getPageTitle, so the tab labels come from titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    public String getDateType() {
        // Fixed value, with no setter, so every page gets the same date type.
        return "0";
    }

    public String getBeginDate() {
        return date;
    }

    public String getEndDate() {
        return date;
    }

    @Override
    public String getPageName() {
        return "营业中心";
    }
}
