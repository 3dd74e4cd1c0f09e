/*
 * Drives TurnoverBoxDetailActivity against a StoreServer that answers the box query path with
 * canned JSON and records each request body. The first test opens the screen with a scanned code
 * in the intent and waits for the box panel to show. It then checks the sent body, the header
 * texts and one row bound by hand from the adapter. The second test lets the first query fail and
 * queries again through the activity's own TurnoverBoxViewModel. It then recreates the activity to
 * check that the found box is shown again and that the failure dialog does not come back.
 */
package com.pelvatix.supplychain.mendianbao.app.turnoverbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A scanned turnover box: the screen asks the WMS for the box of the scanned code and shows whose
 * box it is, its number and the goods packed in it.
 */
@RunWith(RobolectricTestRunner.class)
public class TurnoverBoxDetailActivityTest {

    /**
     * Each test starts it with its own replies, and tearDown stops it, so no server outlives its
     * test.
     */
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aScannedBoxShowsItsGoods() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // A reply with code "000" and a box holding one goods whose goodsDesc is empty; the row
        // checks below read the name, the count "4" and the hidden description from this record.
        answers.put("/boxing/queryByBoxSnOrSerialNumber", "{\"code\":\"000\",\"data\":{\"demandName\":\"一号店\","
                + "\"boxingNo\":\"ZZX001\",\"boxingDetails\":[{\"goodsName\":\"鸡翅\",\"goodsDesc\":\"\","
                + "\"barcode\":\"6903\",\"standardUnit\":\"kg\",\"goodsNum\":\"4\"}]}}");
        server = new StoreServer(answers);
        // as ScanEnumDialog does with the scanned code
        Intent intent = new Intent().putExtra("scanNumber", "ZZX001");

        // setup() runs create, start and resume, and visible() attaches the window, so the screen
        // can start its query for the scanNumber extra.
        TurnoverBoxDetailActivity activity = Robolectric.buildActivity(TurnoverBoxDetailActivity.class, intent).setup().visible().get();
        View boxInfo = activity.findViewById(R.id.box_info);
        // Waiting for the box panel to show puts the assertions after the reply has been applied.
        server.await(() -> boxInfo.getVisibility() == View.VISIBLE);

        // get(0) is the first request recorded for this path.
        String sent = server.bodiesOf("/boxing/queryByBoxSnOrSerialNumber").get(0);
        // Besides the scanned code as goodsKeyWord, the body must carry groupID 3 and demandId 5;
        // passing the body as the message shows it when the check fails.
        assertTrue(sent, sent.contains("\"goodsKeyWord\":\"ZZX001\"") && sent.contains("\"groupID\":\"3\"")
                && sent.contains("\"demandId\":\"5\""));
        assertEquals("一号店", ((TextView) activity.findViewById(R.id.txt_box_name)).getText().toString());
        assertEquals("ZZX001", ((TextView) activity.findViewById(R.id.txt_area_code)).getText().toString());
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        TurnoverBoxAdapter adapter = (TurnoverBoxAdapter) recycler.getAdapter();
        assertEquals(1, adapter.getItemCount());
        // The row is created and bound by hand under a throwaway FrameLayout parent, so its views
        // can be read without laying out the RecyclerView.
        BaseViewHolder row = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        assertEquals("鸡翅", ((TextView) row.getView(R.id.txt_turnover_name)).getText().toString());
        assertEquals("4", ((TextView) row.getView(R.id.txt_total)).getText().toString());
        // an empty description is hidden rather than shown as "()"
        assertTrue(row.getView(R.id.txt_turnover_des).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aBoxFoundAfterAFailedScanStaysShownWhenTheScreenTurns() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // No reply is registered for the query path yet, so the scan of ZZX000 fails, and the test
        // waits for the TipsDialog that reports it.
        server = new StoreServer(answers);
        Intent intent = new Intent().putExtra("scanNumber", "ZZX000");
        ActivityController<TurnoverBoxDetailActivity> controller =
                Robolectric.buildActivity(TurnoverBoxDetailActivity.class, intent).setup().visible();
        server.await(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog);

        // The reply is put into the same map the server was built with, after the failed query.
        answers.put("/boxing/queryByBoxSnOrSerialNumber", "{\"code\":\"000\",\"data\":{\"demandName\":\"一号店\","
                + "\"boxingNo\":\"ZZX001\",\"boxingDetails\":[]}}");
        // A ViewModelProvider owned by the activity returns the TurnoverBoxViewModel kept in its
        // ViewModelStore, so this query for ZZX001 runs through the instance the screen already
        // holds.
        new ViewModelProvider(controller.get(), new TBViewModelFactory()).get(TurnoverBoxViewModel.class)
                .queryBoxByCode("ZZX001");
        View shown = controller.get().findViewById(R.id.box_info);
        server.await(() -> shown.getVisibility() == View.VISIBLE);
        // Remembers the latest dialog, the one from the failed scan unless another followed, to
        // compare after the recreate.
        Dialog before = ShadowDialog.getLatestDialog();

        // recreate() destroys and rebuilds the activity as on a rotation; the ViewModelStore is
        // kept across it.
        TurnoverBoxDetailActivity turned = controller.recreate().get();
        // Waits until the rebuilt screen has filled in the box number before checking.
        server.await(() -> ((TextView) turned.findViewById(R.id.txt_area_code)).getText().length() > 0);

        assertEquals(View.VISIBLE, turned.findViewById(R.id.box_info).getVisibility());
        assertEquals("ZZX001", ((TextView) turned.findViewById(R.id.txt_area_code)).getText().toString());
        // the failure of the first scan is not told again
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}
