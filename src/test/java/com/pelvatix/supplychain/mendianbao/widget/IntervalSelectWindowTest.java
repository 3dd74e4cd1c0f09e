package com.pelvatix.supplychain.mendianbao.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pelvatix.supplychain.dateselector.DMode;
import com.pelvatix.supplychain.mendianbao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The interval picker hands back every day from the start to the end date, both included, as an
 * interval.
 */
@RunWith(RobolectricTestRunner.class)
public class IntervalSelectWindowTest {

    @Test
    public void confirmGivesEveryDayOfTheInterval() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IntervalSelectWindow window = new IntervalSelectWindow(activity);
        List<Object> answer = new ArrayList<>();
        window.setOnDateSelectListener((mode, dates) -> {
            answer.add(mode);
            answer.add(new ArrayList<>(dates));
        });
        window.initDate("2024-2-28", "2024-3-2");

        window.getContentView().findViewById(R.id.txt_ok).performClick();

        assertEquals(DMode.INTERVAL, answer.get(0));
        assertEquals(Arrays.asList("2024-2-28", "2024-2-29", "2024-3-1", "2024-3-2"), answer.get(1));
    }

    @Test
    public void weekBarInAWrappingParentIsThirtyDpHigh() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IntervalSelectWindow window = new IntervalSelectWindow(activity);
        View weekBar = ((ViewGroup) window.getContentView()).getChildAt(0);

        weekBar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));

        assertEquals(Math.round(30 * activity.getResources().getDisplayMetrics().density), weekBar.getMeasuredHeight());
    }
}
