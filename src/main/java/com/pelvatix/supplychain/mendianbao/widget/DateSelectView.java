/*
 * Shows a seven-column row of weekday headings and, below it, a swipeable strip of DateView pages.
 * update() stores the selected date and builds a new ViewPager whose adapter holds three pages,
 * for the offsets index-1, index and index+1, with the middle one shown. Swiping moves index by
 * one. When the scroll settles, all three pages are rebuilt around the new index and the pager
 * jumps back to the middle, so the strip can be swiped without end. The highlight list, selected
 * date and listener are given to each page as it is built, so the setters take effect on the next
 * update() or swipe.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.Utils;

import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DateSelectView extends LinearLayout {

    private Date selectedDate;
    private DateView.OnSelectedDateListener selectedDateListener;
    private ViewPager viewPager;
    /**
     * Running offset handed to DateView.update(). Each page gets index plus its position minus
     * one. update() does not reset it, so a rebuilt strip keeps the last offset reached.
     */
    private int index = 0;
    private TempAdapter adapter;
    private List<String> haveList;

    public DateSelectView(Context context) {
        this(context, null);
    }

    public DateSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The header row is built once here. The pager is only added by update(), so until then
        // the view shows the headings alone.
        LinearLayout line = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView textView = new TextView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = AutoSizeUtils.dp2px(Utils.getContext(),3);
            params.weight = 1;
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.base_text_black));
            textView.setTextSize(9);
            textView.setText(getWeekStr(i));
            line.addView(textView, params);
        }
        addView(line, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Maps column 0 to 日 and columns 1 to 6 to 一 through 六. Any other value returns null.
     */
    private String getWeekStr(int index) {
        String result = null;
        switch (index) {
            case 0:
                result = "日";
                break;
            case 1:
                result = "一";
                break;
            case 2:
                result = "二";
                break;
            case 3:
                result = "三";
                break;
            case 4:
                result = "四";
                break;
            case 5:
                result = "五";
                break;
            case 6:
                result = "六";
                break;
        }
        return result;
    }

    private void initDateLine() {
        viewPager = new ViewPager(getContext());
        addView(viewPager,new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(adapter = new TempAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are 0, 1 and 2 and the current page is always reset to 1, so position
                // minus one is -1, 0 or +1. For example, index 4 and a swipe to page 2 gives 5.
                // The jump back to page 1 also lands here and changes index by 0.
                index += (position - 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Rebuilding only when the pager is idle avoids swapping pages mid-animation.
                // Because getItemPosition returns POSITION_NONE, notifyDataSetChanged destroys and
                // re-creates all three pages with the new index before the jump back to the
                // middle.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    adapter.notifyDataSetChanged();
                    viewPager.setCurrentItem(1,false);
                }
            }
        });
        viewPager.setCurrentItem(1,false);
    }

    public void setHaveList(List<String> haveList) {
        this.haveList = haveList;
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setSelectedDateListener(DateView.OnSelectedDateListener selectedDateListener) {
        this.selectedDateListener = selectedDateListener;
    }

    /**
     * Removes the earlier pager so that repeated calls replace it rather than stacking a second
     * one.
     */
    public void update(Date date) {
        setSelectedDate(date);
        if (viewPager != null) {
            removeView(viewPager);
        }
        initDateLine();
    }

    class TempAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as changed forces notifyDataSetChanged to re-instantiate all of
            // them, which is what moves the strip to the new index.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            DateView dateLine = new DateView(getContext());
            dateLine.setHaveList(haveList);
            dateLine.setSelectedDate(selectedDate);
            dateLine.setSelectedDateListener(selectedDateListener);
            dateLine.update(index + (position - 1));
            container.addView(dateLine);
            return dateLine;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
