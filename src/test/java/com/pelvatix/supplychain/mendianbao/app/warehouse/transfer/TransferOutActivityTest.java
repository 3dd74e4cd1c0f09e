/*
 * Runs the transfer-out voucher on TransferOutActivity. The receiving organisation is picked
 * first, because the cost query made for added goods carries its id. A goods item then arrives as
 * a sticky AddGoodsEvent and is priced through getCostPrice. Its quantity is typed on the row, a
 * reason is picked on TransferOutDetailActivity, and the voucher is saved. The second test drops
 * sendPrice from the cost answer and checks that the row still lists with a total of ¥0. tearDown
 * stops the server and removes sticky events, while each test destroys its own screen.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 调拨出库: the receiving organisation picked, a goods item added at the day's cost price, its
 * quantity typed in, a reason set on its detail screen and the voucher saved.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferOutActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void transferVoucherIsSaved() throws Exception {
        // getOrg answers with no records, and the stalls answer holds 二店, which the dialog shows
        // as its first item.
        Map<String, String> answers = new HashMap<>();
        answers.put("/esReport/homePageData/getDurationByDemandID", "{\"code\":\"000\",\"data\":{\"monthStart\":\"20200101\"}}");
        answers.put("/basic/organization/getOrg", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        answers.put("/basic/organization/getShopStalls", "{\"code\":\"000\",\"data\":{\"records\":[{\"orgID\":12,\"orgName\":\"二店\"}]}}");
        // outPrice 8 and sendPrice 9 differ, so the saved body shows which one drives the amount:
        // 3 units at 9 give a sendAmount starting with 27.
        answers.put("/stocks/voucher/getCostPrice", "{\"code\":\"000\",\"data\":{\"records\":[{\"goodsID\":\"11\","
                + "\"outPrice\":\"8\",\"sendPrice\":\"9\",\"balanceNum\":\"20\"}]}}");
        answers.put("/basic/dictionary/queryDictionary", "{\"code\":\"000\",\"data\":{\"records\":[{\"itemCode\":\"bs01\",\"itemValue\":\"借调\"}]}}");
        answers.put("/stocks/voucher/addVoucher", "{\"code\":\"000\",\"voucherID\":\"72\",\"data\":{}}");
        server = new StoreServer(answers);

        ActivityController<TransferOutActivity> screen = Robolectric.buildActivity(TransferOutActivity.class).setup();
        TransferOutActivity activity = screen.get();
        activity.findViewById(R.id.rLayout_inorg).performClick();
        // The organisation dialog appears only once its answers are in, so the test polls for it.
        server.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("二店", ((TextView) activity.findViewById(R.id.txt_inorg_name)).getText().toString());

        Goods goods = new Goods();
        goods.setGoodsID(11);
        goods.setGoodsName("五花肉");
        goods.setStandardUnit("kg");
        AddGoodsEvent picked = new AddGoodsEvent();
        picked.setGoodsList(Collections.singletonList(goods));
        EventBus.getDefault().postSticky(picked);
        RecyclerView rows = activity.findViewById(R.id.rList_goods);
        server.await(() -> rows.getAdapter().getItemCount() == 1);
        String price = server.bodiesOf("/stocks/voucher/getCostPrice").get(0);
        // The cost query carries the picked organisation 12 as allotID, together with a houseID of
        // 5 that this test never sets.
        assertTrue(price, price.contains("\"allotID\":\"12\"") && price.contains("\"houseID\":\"5\""));
        // Idling lays out the new row so the count field has a size and can take input.
        shadowOf(Looper.getMainLooper()).idle();
        EditText count = rows.findViewById(R.id.txt_item_goods_number);
        assertTrue(count.isShown() && count.getWidth() > 0 && count.getHeight() > 0);
        // The quantity is typed on the list row itself, and the detail screen is used only for the
        // reason.
        count.setText("3");

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        TransferOutDetailActivity detail = Robolectric.buildActivity(TransferOutDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Clears the recorded dialogs so the next wait ends on the reason dialog, not on the
        // organisation dialog still recorded.
        ShadowAlertDialog.reset();
        detail.findViewById(R.id.rl_reason).performClick();
        // The reason list comes from the dictionary answer, whose single item is 借调.
        server.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        detail.findViewById(R.id.btn_commit).performClick();
        // Idles so the detail's result reaches the list before the voucher is committed.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_commit).performClick();
        server.await(() -> server.bodiesOf("/stocks/voucher/addVoucher").size() == 1);
        String sent = server.bodiesOf("/stocks/voucher/addVoucher").get(0);
        // The body must carry type 10, the picked organisation, the typed quantity as 3.0, the
        // send price 9 and the picked reason's name. sendAmount is checked only by its start, so
        // decimals may follow 27.
        assertTrue(sent, sent.contains("\"voucherType\":\"10\"") && sent.contains("\"allotID\":\"12\"") && sent.contains("\"goodsNum\":3.0")
                && sent.contains("\"sendPrice\":\"9\"") && sent.contains("\"sendAmount\":\"27") && sent.contains("\"scrapReasonName\":\"借调\""));
        // Destroyed here, since the controller is local to the test.
        screen.destroy();
    }

    /** The cost price may come without a send price: the row is listed with a total of 0. */
    @Test
    public void goodsWithoutSendPriceAreListed() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/esReport/homePageData/getDurationByDemandID", "{\"code\":\"000\",\"data\":{\"monthStart\":\"20200101\"}}");
        answers.put("/basic/organization/getOrg", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        answers.put("/basic/organization/getShopStalls", "{\"code\":\"000\",\"data\":{\"records\":[{\"orgID\":12,\"orgName\":\"二店\"}]}}");
        // The cost record has no sendPrice, and no dictionary or save answers are needed because
        // nothing is saved.
        answers.put("/stocks/voucher/getCostPrice", "{\"code\":\"000\",\"data\":{\"records\":[{\"goodsID\":\"11\",\"outPrice\":\"8\",\"balanceNum\":\"20\"}]}}");
        server = new StoreServer(answers);

        ActivityController<TransferOutActivity> screen = Robolectric.buildActivity(TransferOutActivity.class).setup();
        TransferOutActivity activity = screen.get();
        activity.findViewById(R.id.rLayout_inorg).performClick();
        server.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Goods goods = new Goods();
        goods.setGoodsID(11);
        goods.setGoodsName("五花肉");
        AddGoodsEvent picked = new AddGoodsEvent();
        picked.setGoodsList(Collections.singletonList(goods));
        EventBus.getDefault().postSticky(picked);
        RecyclerView rows = activity.findViewById(R.id.rList_goods);
        server.await(() -> rows.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();

        // With no send price, the row's total shows as ¥0 and the row is still listed.
        assertEquals("¥0", ((TextView) rows.findViewById(R.id.txt_goods_all_price)).getText().toString());
        screen.destroy();
    }
}
