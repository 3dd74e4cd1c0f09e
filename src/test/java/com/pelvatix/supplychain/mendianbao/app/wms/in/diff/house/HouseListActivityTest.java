package com.pelvatix.supplychain.mendianbao.app.wms.in.diff.house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.wms.out.returngoods.ScanOutReturnFilterDialog;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The return filter's 仓库 opens the warehouse list; the warehouse tapped comes back to the filter.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseListActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void pickedWarehouseGoesBackToTheFilter() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/organization/getHouse", "{\"code\":\"000\",\"data\":{\"records\":[{\"houseId\":\"2\",\"houseName\":\"中央仓\"}]}}");
        server = new StoreServer(answers);

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ScanOutReturnFilterDialog filter = new ScanOutReturnFilterDialog(screen);
        filter.show();
        TextView warehouse = filter.findViewById(R.id.txt_warehouse);
        warehouse.performClick();
        HouseListActivity houses = Robolectric.buildActivity(HouseListActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView list = houses.findViewById(R.id.recyclerView);
        server.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("中央仓", warehouse.getText().toString());
        assertEquals("2", warehouse.getTag());
    }
}
