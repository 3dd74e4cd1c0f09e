/*
 * Shows a tabbed report screen of six child pages in a ViewPager under a header whose title and
 * time line describe a selected day, week or month. The selected period is kept as string tags on
 * mTxtTime (type, start, end) and defaults to today; the CalendarDialog writes these tags, then
 * the header is redrawn and every page is force-reloaded. RisPresenter, made in onCreate and
 * started in onCreateView, supplies the user whose brand logo fills the icon, and a sticky
 * RefreshRis event refreshes only the home page and the header.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.dateselector.CalendarDialog;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshRis;
import com.pelvatix.supplychain.mendianbao.businesscenter.home.dishabnormal.FragmentViewpagerAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain2.IStoreFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.applet.RisAppletFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.business.RisBusinessFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.goods.RisGoodsFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.home.RisHomeFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.member.RisMemberFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.shop.RisShopFragment;
import com.pelvatix.supplychain.mendianbao.widget.CircleImageView;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RisFragment extends IStoreFragment implements RisContract.IRisView {

    /**
     * Set in onCreateView and released in onDestroyView; a binding may be unbound only once.
     */
    Unbinder unbinder;
    /**
     * Child pages in tab order, rebuilt by initView for each new view.
     */
    private List<BaseLazyFragment> fragments;
    /**
     * Created on the first title tap and reused afterwards, so its date-select listener is
     * attached only once.
     */
    private CalendarDialog calendarDialog;
    private RisPresenter presenter;
    /**
     * Bound views; mTxtTime also carries the selected period in its date_type, date_start and
     * date_end tags.
     */
    CircleImageView mImageIcon;
    TabLayout mTabLayout;
    TextView mTxtTime;
    TextView mTxtTitle;
    ViewPager mViewPager;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_standard_ris, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, this.rootView);
        // Registered once the views are bound: the sticky RefreshRis handler touches mTxtTime.
        EventBus.getDefault().register(this);
        initView();
        RisPresenter risPresenter = this.presenter;
        risPresenter.start();
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so nothing may call refreshDateLabels or the date
        // getters until the next onCreateView.
        this.unbinder.unbind();
        // Balances the register in onCreateView. The subscription lives as long as the view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery hands over a RefreshRis posted earlier during register in onCreateView,
     * before initView replaces the child list, so this.fragments may then hold the previous view's
     * pages or be null.
     */
    @Subscribe(sticky = true)
    public void onEvent(RefreshRis refreshRis) {
        // Removing the sticky copy keeps the same event from being delivered again when the
        // fragment registers for a later view.
        EventBus.getDefault().removeStickyEvent(refreshRis);
        List<BaseLazyFragment> list = this.fragments;
        if (!CommonUitls.isCollectionEmpty(list)) {
            for (BaseLazyFragment baseLazyFragment : list) {
                // Only the home page is refreshed; other pages keep their data until a date change
                // or getData reloads them.
                if (baseLazyFragment instanceof RisHomeFragment) {
                    ((RisHomeFragment) baseLazyFragment).refresh();
                }
            }
        }
        refreshDateLabels(this.mTxtTitle, this.mTxtTime);
    }

    // Date type tag on the time view: "0" day, "1" week, "2" month.
    private final void refreshDateLabels(TextView titleView, TextView timeView) {
        // The end date, formatted as yyyy.MM.dd, is compared with today, yesterday, the current or
        // previous week end, or the current or previous month end; a match shows a named heading,
        // otherwise the range text becomes the title. Missing tags fall back to type "0" and
        // today.
        String dateType;
        Date startDate;
        Date endDate;
        String title;
        if (timeView.getTag(R.id.date_type) == null) {
            dateType = "0";
        } else {
            dateType = (String) timeView.getTag(R.id.date_type);
        }
        if (timeView.getTag(R.id.date_start) == null) {
            startDate = new Date();
        } else {
            // Tags are parsed with yyyyMMdd, so every value written to date_start and date_end
            // must use that pattern.
            startDate = CalendarUtils.parseDate((String) timeView.getTag(R.id.date_start), "yyyyMMdd");
        }
        String startText = CalendarUtils.formatDate(startDate, "yyyy.MM.dd");
        if (timeView.getTag(R.id.date_end) == null) {
            endDate = new Date();
        } else {
            endDate = CalendarUtils.parseDate((String) timeView.getTag(R.id.date_end), "yyyyMMdd");
        }
        String endText = CalendarUtils.formatDate(endDate, "yyyy.MM.dd");
        String rangeFormat = "%s-%s";
        if (TextUtils.equals("0", dateType)) {
            if (isToday(endText)) {
                titleView.setText("今日营业");
                // Today pairs with the current time as HH:mm, shown as an up-to time, so the line
                // reflects when the labels were last redrawn rather than the stored end.
                timeView.setText(String.format("截止%s", CalendarUtils.formatTime(new Date(), "HH:mm")));
                timeView.setVisibility(View.VISIBLE);
                return;
            } else if (isYesterday(endText)) {
                titleView.setText("昨日营业");
                timeView.setText(startText);
                timeView.setVisibility(View.VISIBLE);
                return;
            } else {
                title = startText;
            }
        } else if (TextUtils.equals("1", dateType)) {
            // Week matching compares the end date with CalendarUtils.getWeekDate at offset 0;
            // isLastWeek uses offset -1, so older weeks fall through to the plain range title.
            if (isThisWeek(endText)) {
                titleView.setText("本周营业");
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(String.format(rangeFormat, startText, endText));
                return;
            } else if (isLastWeek(endText)) {
                titleView.setText("上周营业");
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(String.format(rangeFormat, startText, endText));
                return;
            } else {
                title = String.format(rangeFormat, startText, endText);
            }
        } else if (!TextUtils.equals("2", dateType)) {
            // A date type other than "0", "1" or "2" leaves both labels as they were.
            return;
        } else {
            if (isThisMonth(endText)) {
                titleView.setText("本月营业");
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(String.format(rangeFormat, startText, endText));
                return;
            } else if (isLastMonth(endText)) {
                titleView.setText("上月营业");
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(String.format(rangeFormat, startText, endText));
                return;
            } else {
                title = String.format(rangeFormat, startText, endText);
            }
        }
        // Other periods put the range itself in the title and hide the time line.
        titleView.setText(title);
        timeView.setVisibility(View.GONE);
    }

    public static final boolean isToday(@Nullable String dateText) {
        // Compares strings at day precision, so the time of day is ignored, and an empty or null
        // text is never today.
        return !TextUtils.isEmpty(dateText) && TextUtils.equals(dateText, CalendarUtils.formatDate(new Date(), "yyyy.MM.dd"));
    }

    private static final boolean isYesterday(String dateText) {
        Calendar calendar = Calendar.getInstance();
        // Field 6 is Calendar.DAY_OF_YEAR; adding -1 rolls across month and year ends, so on the
        // first day of a year yesterday is the last day of the previous year.
        calendar.add(6, -1);
        return !TextUtils.isEmpty(dateText) && TextUtils.equals(dateText, CalendarUtils.formatDate(calendar.getTime(), "yyyy.MM.dd"));
    }

    private static final boolean isThisWeek(String dateText) {
        return !TextUtils.isEmpty(dateText) && TextUtils.equals(dateText, CalendarUtils.formatDate(CalendarUtils.getWeekDate(new Date(), 0, 7), "yyyy.MM.dd"));
    }

    private static final boolean isLastWeek(String dateText) {
        return !TextUtils.isEmpty(dateText) && TextUtils.equals(dateText, CalendarUtils.formatDate(CalendarUtils.getWeekDate(new Date(), -1, 7), "yyyy.MM.dd"));
    }

    private static final boolean isThisMonth(String dateText) {
        Calendar calendar = Calendar.getInstance();
        // Field 5 is Calendar.DAY_OF_MONTH; setting it to the actual maximum gives the month's
        // last day, 28 to 31 depending on month and leap year.
        calendar.set(5, calendar.getActualMaximum(5));
        return !TextUtils.isEmpty(dateText) && TextUtils.equals(dateText, CalendarUtils.formatDate(calendar.getTime(), "yyyy.MM.dd"));
    }

    private static final boolean isLastMonth(String dateText) {
        Calendar calendar = Calendar.getInstance();
        // Field 2 is Calendar.MONTH. Stepping back before taking the maximum works from long
        // months: from the 31st of March, add gives February's 28th or 29th, and set keeps its
        // last day.
        calendar.add(2, -1);
        calendar.set(5, calendar.getActualMaximum(5));
        return !TextUtils.isEmpty(dateText) && TextUtils.equals(dateText, CalendarUtils.formatDate(calendar.getTime(), "yyyy.MM.dd"));
    }

    private final void initView() {
        refreshDateLabels(this.mTxtTitle, this.mTxtTime);
        // Tab titles, in the same order as the pages added below; the adapter receives both lists
        // together.
        ArrayList arrayList = new ArrayList();
        arrayList.add("首页");
        arrayList.add("商品");
        arrayList.add("小程序自提");
        arrayList.add("门店订单");
        arrayList.add("会员");
        arrayList.add("营业构成");
        // A fresh list on every view creation replaces the pages of any earlier view; each page
        // starts with an empty-string argument.
        this.fragments = new ArrayList();
        List<BaseLazyFragment> list = this.fragments;
        list.add(RisHomeFragment.newInstance(""));
        list.add(RisGoodsFragment.newInstance(""));
        list.add(RisAppletFragment.newInstance(""));
        list.add(RisShopFragment.newInstance(""));
        list.add(RisMemberFragment.newInstance(""));
        list.add(RisBusinessFragment.newInstance(""));
        FragmentViewpagerAdapter fragmentViewpagerAdapter = new FragmentViewpagerAdapter(getChildFragmentManager(), arrayList, list);
        this.mViewPager.setAdapter(fragmentViewpagerAdapter);
        this.mTabLayout.setupWithViewPager(this.mViewPager);
    }

    /**
     * The three getters expose the stored period, returning today or type "0" when no date has
     * been picked.
     */
    public String getStartDate() {
        if (this.mTxtTime.getTag(R.id.date_start) == null) {
            return CalendarUtils.dateToSimpleStr(new Date());
        }
        return (String) this.mTxtTime.getTag(R.id.date_start);
    }

    public String getEndDate() {
        if (this.mTxtTime.getTag(R.id.date_end) == null) {
            return CalendarUtils.dateToSimpleStr(new Date());
        }
        return (String) this.mTxtTime.getTag(R.id.date_end);
    }

    public String getDateType() {
        if (this.mTxtTime.getTag(R.id.date_type) == null) {
            return "0";
        }
        return (String) this.mTxtTime.getTag(R.id.date_type);
    }

    @Override
    public void showToast(@Nullable String str) {
        // Uses the application context instead of getContext(), which is null while the fragment
        // is detached.
        ToastUtils.showToast(MDBApplication.getAppContext(), str);
    }

    public static final RisFragment newInstance() {
        return new RisFragment();
    }

    /**
     * Same reload as the first half of getData but without redrawing labels; the date listener
     * redraws them itself just before calling this.
     */
    private final void reloadChildFragments() {
        List<BaseLazyFragment> list = this.fragments;
        if (!CommonUitls.isCollectionEmpty(list)) {
            for (BaseLazyFragment baseLazyFragment : list) {
                baseLazyFragment.setForceLoad(true);
                baseLazyFragment.lazyLoad();
            }
        }
    }

    private final void showDatePicker() {
        if (this.calendarDialog == null) {
            this.calendarDialog = new CalendarDialog(getContext());
            this.calendarDialog.setOnDateSelectListener((type, list) -> {
                // Each branch writes the tags before the redraw and reload below; list.get(0)
                // throws on an empty selection, and an unmatched type keeps the old tags but still
                // redraws and reloads.
                switch (type) {
                    case DAY:
                        this.mTxtTime.setTag(R.id.date_type, "0");
                        this.mTxtTime.setTag(R.id.date_start, CalendarUtils.dateToSimpleStr(list.get(0)));
                        this.mTxtTime.setTag(R.id.date_end, CalendarUtils.dateToSimpleStr(list.get(0)));
                        break;
                    case WEEK:
                        this.mTxtTime.setTag(R.id.date_type, "1");
                        this.mTxtTime.setTag(R.id.date_start, CalendarUtils.dateToSimpleStr(list.get(0)));
                        this.mTxtTime.setTag(R.id.date_end, CalendarUtils.dateToSimpleStr(list.get(list.size() - 1)));
                        break;
                    case MONTH: {
                        // The month range ends on the last day of the selected month.
                        Date monthStart = list.get(0);
                        this.mTxtTime.setTag(R.id.date_type, "2");
                        this.mTxtTime.setTag(R.id.date_start, CalendarUtils.dateToSimpleStr(monthStart));
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(monthStart);
                        // Example: a selection starting on the 1st of February gets an end tag of
                        // the 29th in a leap year and the 28th otherwise.
                        instance.set(5, instance.getActualMaximum(5));
                        this.mTxtTime.setTag(R.id.date_end, CalendarUtils.dateToSimpleStr(instance.getTime()));
                        break;
                    }
                    default:
                        break;
                }
                refreshDateLabels(this.mTxtTitle, this.mTxtTime);
                // Reload comes after the tags change, so any page that reads getStartDate,
                // getEndDate or getDateType while loading sees the new period.
                reloadChildFragments();
            });
        }
        this.calendarDialog.show();
    }

    @Override
    public void showUserInfo(@Nullable UserBean userBean) {
        if (userBean != null) {
            // The logo URL is HttpConfig.IMAGEHOST followed by the brand logo path; one drawable
            // serves as placeholder and error image, and the image is center-cropped to an 86 dp
            // square.
            Picasso.with(getContext()).load(HttpConfig.IMAGEHOST + userBean.getBrandLogoImg()).error(R.drawable.icon_shopstore_setting).placeholder(R.drawable.icon_shopstore_setting).centerCrop().resize(AutoSizeUtils.dp2px(Utils.getContext(), 86.0f), AutoSizeUtils.dp2px(Utils.getContext(), 86.0f)).into(this.mImageIcon);
        }
    }

    @Override
    public void getData() {
        List<BaseLazyFragment> list = this.fragments;
        if (!CommonUitls.isCollectionEmpty(list)) {
            for (BaseLazyFragment baseLazyFragment : list) {
                baseLazyFragment.setForceLoad(true);
                baseLazyFragment.lazyLoad();
            }
        }
        refreshDateLabels(this.mTxtTitle, this.mTxtTime);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Made once per fragment instance, before onCreateView, so views created later reuse the
        // same presenter.
        this.presenter = RisPresenter.create(this);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.icon_person) {
            ARouter.getInstance().build("/main/person").navigation();
        } else if (id == R.id.txt_title) {
            showDatePicker();
        }
    }
}
