/*
 * Starts RejectBillAddActivity with a null first argument and one attachment, then taps the
 * toolbar's second right image. The preview screen is built from the intent that tap recorded, and
 * its single row must show the attachment's first value as the file name. No StoreServer is set
 * up, so nothing here depends on answers.
 */
package com.pelvatix.supplychain.mendianbao.app.order.image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.rejectbill.add.RejectBillAddActivity;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The attachment button of a return bill shows its attached pictures by name.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderImagePreviewActivityTest {

    @Test
    public void attachmentsAreShown() {
        ArrayList<AppendixData.Info> annexes = new ArrayList<>();
        // Only the first value, "破损.jpg", is asserted, as the name shown in the row.
        annexes.add(new AppendixData.Info("破损.jpg", "p1.jpg"));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RejectBillAddActivity.start(caller, null, annexes);
        RejectBillAddActivity bill = Robolectric.buildActivity(RejectBillAddActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ((ToolbarNew) bill.findViewById(R.id.toolbar)).getSecondRightImg().performClick();

        OrderImagePreviewActivity preview = Robolectric.buildActivity(OrderImagePreviewActivity.class, shadowOf(bill).getNextStartedActivity()).setup().get();
        RecyclerView pictures = preview.findViewById(R.id.recycler_view);
        // setup() also makes the window visible, and the test expects the one row to be laid out
        // without an explicit measure.
        assertEquals(1, pictures.getChildCount());
        assertEquals("破损.jpg", ((TextView) pictures.getChildAt(0).findViewById(R.id.txt_file_name)).getText().toString());
    }
}
