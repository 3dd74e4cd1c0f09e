/*
 * Builds the gift-picking screen from an intent carrying one gift rule and checks that adding is
 * capped by the rule. The list is laid out by hand so its view holders exist. The add button of
 * each gift row is clicked once, and the toolbar's right text confirms. The result is read from
 * the sticky event the screen posts.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.PurchaseGiftUpdateEvent;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Picking gifts for an order: a rule allows at most its gift number in total, and 确定 hands the
 * picked numbers back to the order as a sticky PurchaseGiftUpdateEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseGiftActivityTest {

    @Test
    public void picksAreCappedByTheRuleAndHandedBack() {
        PurchaseGift rule = new PurchaseGift();
        rule.setRelatedGoodsName("可乐");
        // A gift number of 1 allows one pick in total across both gifts.
        rule.setGiftNum(1);
        PurchaseGift.GiftInfo cup = new PurchaseGift.GiftInfo();
        cup.setGoodsName("纸杯");
        PurchaseGift.GiftInfo straw = new PurchaseGift.GiftInfo();
        straw.setGoodsName("吸管");
        rule.setGifts(new ArrayList<>(Arrays.asList(cup, straw)));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseGiftActivity.class);
        intent.putParcelableArrayListExtra("gifts", new ArrayList<>(Arrays.asList(rule)));
        intent.putExtra("editable", true);
        PurchaseGiftActivity activity = Robolectric.buildActivity(PurchaseGiftActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_gift);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        // rows: the rule title, then its two gifts
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_add).performClick();
        // With the cup already at 1 the cap is reached, so this click is expected to leave the
        // straw at 0.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_add).performClick();
        ((ToolbarNew) activity.findViewById(R.id.toolbar)).getTxtRight().performClick();

        // removeStickyEvent both returns and clears the event, so it does not linger on the
        // default bus for later tests.
        PurchaseGiftUpdateEvent event = EventBus.getDefault().removeStickyEvent(PurchaseGiftUpdateEvent.class);
        // A delta of 0 works because 1.0 and 0.0 are exact as doubles.
        assertEquals(1.0, event.getGiftList().get(0).getGifts().get(0).getAdjustmentNum(), 0.0);
        assertEquals(0.0, event.getGiftList().get(0).getGifts().get(1).getAdjustmentNum(), 0.0);
    }
}
