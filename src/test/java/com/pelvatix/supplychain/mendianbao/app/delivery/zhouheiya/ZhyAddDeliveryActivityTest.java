/*
 * Opens the add-return-bill screen under Robolectric with an empty bill id and feeds it one
 * scanned goods through a sticky EventBus event. It then reads the goods list adapter and the
 * summary text. The assertions follow the post directly with no waiting or looper idling, so the
 * screen has to add the row while the event is being posted.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya.AddDeliveryGoodsEvent;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A new return bill opens empty, and the goods the scan screen hands back become its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhyAddDeliveryActivityTest {

    @Test
    public void scannedGoodsBecomeRows() {
        // As the return bill list opens a new bill: an empty bill id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhyAddDeliveryActivity.class).putExtra("billId", "");
        ZhyAddDeliveryActivity activity = Robolectric.buildActivity(ZhyAddDeliveryActivity.class, intent).setup().get();
        // A bill that has not been saved yet has nothing to delete, so the delete button must
        // start hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_delete).getVisibility());

        DeliveryGoods goods = new DeliveryGoods();
        goods.setGoodsName("鸭脖");
        goods.setIsTrace("1");
        // The goods is traced (isTrace 1) with two trace codes and a return quantity of 2, and the
        // summary below expects exactly these numbers.
        goods.setTraceCode("T1,T2");
        goods.setReturnNum(2);
        // The list is empty but not null, since the screen may iterate it when it builds the row.
        goods.setTraceAndReasonList(new ArrayList<>());
        EventBus.getDefault().postSticky(new AddDeliveryGoodsEvent(Collections.singletonList(goods)));

        RecyclerView list = activity.findViewById(R.id.rList_goods);
        assertEquals(1, list.getAdapter().getItemCount());
        // One goods line with return quantity 2 gives 共1个品项 (one item) and 退货数量2 (return quantity
        // 2).
        assertEquals("共1个品项，退货数量2", ((TextView) activity.findViewById(R.id.txt_count)).getText().toString());
    }
}
