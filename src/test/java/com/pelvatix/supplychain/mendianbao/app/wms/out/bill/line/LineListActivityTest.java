package com.pelvatix.supplychain.mendianbao.app.wms.out.bill.line;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.wms.out.bill.ScanOutBillSelectDialog;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The outbound bill filter's 线路 opens the line list; the line tapped comes back with its shops.
 */
@RunWith(RobolectricTestRunner.class)
public class LineListActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void pickedLineGoesBackToTheFilter() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/basic/line/queryList", "{\"code\":\"000\",\"data\":{\"records\":[{\"lineName\":\"东线\",\"allotIDs\":\"5,6\"}]}}");
        server = new StoreServer(answers);

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ScanOutBillSelectDialog filter = new ScanOutBillSelectDialog(screen, "1", "");
        filter.show();
        TextView line = filter.findViewById(R.id.txt_allotIDs);
        line.performClick();
        LineListActivity lines = Robolectric.buildActivity(LineListActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView list = lines.findViewById(R.id.recyclerView);
        server.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("东线", line.getText().toString());
        assertEquals("5,6", filter.getAllotIDs());
    }
}
