package com.pelvatix.supplychain.mendianbao.app.accountdetail.accountdetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A day of the payout month list opens its detail screen with the day it was tapped on.
 */
@RunWith(RobolectricTestRunner.class)
public class PayoutDayDetailActivityTest {

    @Test
    public void opensWithTheTappedDay() {
        // As PayoutMonthListFragment hands it: the group's date, yyyyMMdd.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayoutDayDetailActivity.class);
        intent.putExtra("date", "20240110");
        PayoutDayDetailActivity activity = Robolectric.buildActivity(PayoutDayDetailActivity.class, intent).setup().get();

        TextView info = activity.findViewById(R.id.txt_info);
        assertEquals("20240110", info.getText().toString());
    }
}
