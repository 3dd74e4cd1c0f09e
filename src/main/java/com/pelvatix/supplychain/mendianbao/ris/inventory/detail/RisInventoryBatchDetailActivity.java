/*
 * Shows one inventory batch, passed in as a Parcelable extra, in two tabs: all goods, and portion
 * bills. A header line above the tabs is built from the batch's type, checked count, counting time
 * in minutes and win/loss amount. Selecting the second tab rebuilds that header through
 * updateTitle. Selecting any other tab asks the all-goods fragment to refresh its summary instead.
 * setTitleText, updateTitle and getBatchInfo are public, so other code can refresh the header or
 * read the batch.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.ris.BatchInfoBean;
import com.pelvatix.supplychain.mendianbao.businesscenter.home.dishabnormal.FragmentViewpagerAdapter;
import com.pelvatix.supplychain.mendianbao.ris.inventory.detail.all.RisInvDetailAllGoodsFragment;
import com.pelvatix.supplychain.mendianbao.ris.inventory.detail.bill.RisInvDetailBillFragment;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RisInventoryBatchDetailActivity extends BaseLoadActivity {
    private BatchInfoBean batchInfo;

    /**
     * The extra key must match the one onCreate reads with getParcelableExtra.
     */
    public static void start(Context context, BatchInfoBean batchInfoBean) {
        Intent intent = new Intent(context, RisInventoryBatchDetailActivity.class);
        intent.putExtra("batchInfoBean", batchInfoBean);
        context.startActivity(intent);
    }

    /**
     * Parses both timestamps and, if either fails to parse, returns an empty string. Otherwise it
     * divides the millisecond difference by 60000 to get minutes. For example, creation at
     * 10:00:00 and action at 10:15:30 differ by 930000 ms, which gives 15.5 before
     * formatCurrencyDouble formats it. If last precedes first, the result is negative.
     */
    public static String formatDuration(String strFirst, String strLast) {
        Date first = CalendarUtils.parseDate(strFirst);
        Date last = CalendarUtils.parseDate(strLast);
        String labTime = "";
        if (first != null && last != null) {
            double duration =
                    CommonUitls.divide(CommonUitls.subtract(last.getTime(), first.getTime())
                            .doubleValue(), 60000.0).doubleValue();
            labTime = CommonUitls.formatCurrencyDouble(duration);
        }
        return labTime;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ris_inventory_batch_detail);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#EAEDF2"));
        // setupTabs and the header code dereference batchInfo, so this activity has to be opened
        // with the extra that start supplies.
        batchInfo = getIntent().getParcelableExtra("batchInfoBean");

        findViewById(R.id.txt_title).setOnClickListener(v -> finish());
        setupTabs();
    }

    private void setupTabs() {

        List<Fragment> fragments = new ArrayList<>();
        // Tab order is fixed: index 0 is the all-goods fragment keyed by inventory ID, and index 1
        // is the bill fragment keyed by bill batch ID. The titles below follow the same order, and
        // onTabSelected depends on index 1 being the bill tab.
        fragments.add(RisInvDetailAllGoodsFragment.newInstance(batchInfo.getInventoryID()));
        fragments.add(RisInvDetailBillFragment.newInstance(batchInfo.getInventoryBillBatchID()));

        List<String> titles = new ArrayList<>();
        titles.add("全部品项");
        titles.add("分量单");

        FragmentViewpagerAdapter mAdapter = new FragmentViewpagerAdapter(getSupportFragmentManager(), titles, fragments);

        ViewPager viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The bill tab gets a header rebuilt from the batch. The instanceof check guards
                // the cast before the first fragment is told to update its summary.
                if (tab.getPosition() == 1) {
                    updateTitle();
                } else {
                    if (fragments.get(0) instanceof RisInvDetailAllGoodsFragment) {
                        RisInvDetailAllGoodsFragment fragment = (RisInvDetailAllGoodsFragment) fragments.get(0);
                        fragment.updateSummary();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * status is appended to the type label and also decides whether count is shown at all; the
     * duration and the amount come from the batch, not from the arguments.
     */
    public void setTitleText(String count, String status) {
        TextView txtTitle = findViewById(R.id.txt_titleContent);

        String type = "";
        String inventoryType = batchInfo.getInventoryType();
        // Type codes 5, 6 and 7 map to their labels, and any other code leaves the label empty. A
        // null inventoryType would throw here, because a switch on a String dereferences it.
        switch (inventoryType) {
            case "5":
                type = "单品盘点";
                break;
            case "6":
                type = "类别盘点";
                break;
            case "7":
                type = "全场盘点";
                break;
        }
        String title = type + status;

        String first = batchInfo.getCreateTime();
        String last = batchInfo.getActionTime();
        String duration = formatDuration(first, last);

        String winLost;
        // When prices are hidden for this user, "*" replaces the amount, and the span below then
        // covers that single character.
        if (UserConfig.isShowPrice()) {
            winLost = "¥" + CommonUitls.formatCurrencyDouble(batchInfo.getWinLostAmount());
        } else {
            winLost = "*";
        }

        // the count is only shown together with a status label
        String shownCount = !TextUtils.isEmpty(status) ? count : "";
        SpannableString spannableString = new SpannableString(title
                + shownCount + "  盘点耗时 " + duration + " 分钟  "
                + "盈亏金额 " + winLost);


        // The count is enlarged and darkened starting right after the title. For example, a type 6
        // title of 4 plus 8 characters with count "3" gives the span 12 to 13.
        spannableString.setSpan(new RelativeSizeSpan(1.2f),
                title.length(), title.length() + shownCount.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3D4049")),
                title.length(), title.length() + shownCount.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 7 is the length of the "  盘点耗时 " label before the duration
        spannableString.setSpan(new RelativeSizeSpan(1.2f),
                title.length() + shownCount.length() + 7, title.length() + shownCount.length() + 7 + duration.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3D4049")),
                title.length() + shownCount.length() + 7, title.length() + shownCount.length() + 7 + duration.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The amount is the last segment, so its span is measured back from the end; "¥12.00"
        // marks the final 6 characters.
        spannableString.setSpan(new RelativeSizeSpan(1.2f),
                spannableString.length() - winLost.length(), spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3D4049")),
                spannableString.length() - winLost.length(), spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtTitle.setText(spannableString);
    }

    public BatchInfoBean getBatchInfo() {
        return batchInfo;
    }

    /**
     * Types 5 and 6 supply a label, so goodsNum is shown after it. Type 7, and any other code,
     * leaves the label empty, so setTitleText drops the count as well.
     */
    public void updateTitle() {
        String suffixCount = "";
        String inventoryType = batchInfo.getInventoryType();
        switch (inventoryType) {
            case "5":
                suffixCount = "  已盘点品项 ";
                break;
            case "6":
                suffixCount = "  已盘点类别 ";
                break;
            case "7":
                break;
        }
        setTitleText(batchInfo.getGoodsNum(), suffixCount);
    }
}
