/*
 * Drives RisTemplateInvDetailActivity with a TemporaryInventoryBean in its intent and a
 * StoreServer that answers the goods query and the add request. Rows are bound by hand from the
 * list's BaseQuickAdapter and edited through their EditText views. Child taps go through the
 * adapter's child-click listener. finishCount confirms through the dialog and waits for the screen
 * to close. The tests check the sent addInvetory body, batch rows added by the add button, a
 * decimal batch split and the keyboard type of the count field.
 */
package com.pelvatix.supplychain.mendianbao.ris.templateinv.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fasterxml.jackson.databind.JsonNode;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.bean.TemporaryInventoryBean;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.FinishActivity;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Counting a template stocktaking: the template's goods come with their ledger quantity as the
 * first count, a counted quantity typed on a row gives its gain or loss, and finishing sends the
 * count without the goods that were neither in stock nor counted.
 */
@RunWith(RobolectricTestRunner.class)
public class RisTemplateInvDetailActivityTest {

    private StoreServer server;

    /**
     * EventBus.getDefault() is shared by all tests in the process, and a sticky FinishActivity
     * left in it would be handed to any screen that registers later, so tearDown removes it after
     * each test.
     */
    @After
    public void tearDown() throws Exception {
        server.stop();
        EventBus.getDefault().removeStickyEvent(FinishActivity.class);
    }

    @Test
    public void aFinishedCountSendsItsGainsAndLosses() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // Three goods for the template: 面粉 with a ledger of 10 at average price 3, 早餐套餐 with
        // isCombination "0" and no ledger, and 白糖 with a ledger of 0.
        answers.put("/invetory/queryInvetoryGoods", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":1,\"categoryID\":7,\"goodsCode\":\"A1\",\"goodsName\":\"面粉\",\"accountNum\":10,\"stockAveragePrice\":3},"
                + "{\"goodsID\":2,\"categoryID\":7,\"goodsCode\":\"A2\",\"goodsName\":\"早餐套餐\",\"isCombination\":\"0\"},"
                + "{\"goodsID\":3,\"categoryID\":7,\"goodsCode\":\"A3\",\"goodsName\":\"白糖\",\"accountNum\":0}]}}");
        answers.put("/invetory/addInvetory", "{\"code\":\"000\"}");
        server = new StoreServer(answers);
        // as RisTemplateInvAddActivity.goToInventoryDetail builds a new template count
        TemporaryInventoryBean inventory = new TemporaryInventoryBean();
        inventory.setHouseID("5");
        inventory.setHouseName("一号店");
        inventory.setInventoryDate("20261214");
        inventory.setTemplateID("22");
        // Checking way 8 comes back in the sent body as inventoryType 8.
        inventory.setCheckedWay(8);
        Intent intent = new Intent().putExtra("TemporaryInventoryBean", inventory);

        RisTemplateInvDetailActivity activity = Robolectric.buildActivity(RisTemplateInvDetailActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        server.await(() -> list.getAdapter().getItemCount() > 0);

        // The template ID 22 from the bean is sent with the goods query.
        assertTrue(server.bodiesOf("/invetory/queryInvetoryGoods").get(0).contains("\"templateID\":\"22\""));
        assertEquals("一号店", ((TextView) activity.findViewById(R.id.txt_houseName)).getText().toString());
        BaseQuickAdapter<?, BaseViewHolder> adapter = (BaseQuickAdapter<?, BaseViewHolder>) list.getAdapter();
        // Three goods came back, but two rows are listed.
        assertEquals(2, adapter.getItemCount());
        BaseViewHolder flour = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(flour, 0);
        // The ledger quantity of 10 is prefilled as the count.
        assertEquals("10", ((EditText) flour.getView(R.id.edt_inventoryNum)).getText().toString());

        ((EditText) flour.getView(R.id.edt_inventoryNum)).setText("8");
        // Counting 8 against the ledger of 10 gives 8 - 10 = -2.
        assertEquals("盈亏数量：-2", ((TextView) flour.getView(R.id.txt_winLostNum)).getText().toString());
        activity.findViewById(R.id.txt_confirm).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Idling lets the dialog lay out, so the check below finds the verify button shown with a
        // real size before clicking it.
        ShadowLooper.idleMainLooper();
        TextView verify = confirm.findViewById(R.id.dialog_verify);
        assertTrue(verify.isShown() && verify.getWidth() > 0 && verify.getHeight() > 0);
        verify.performClick();
        server.await(activity::isFinishing);

        String sent = server.bodiesOf("/invetory/addInvetory").get(0);
        // Worked numbers: count 8.0, gain or loss 8 - 10 = -2.0, and amount -2 × price 3 = -6.0;
        // inventoryType carries checking way 8.
        assertTrue(sent, sent.contains("\"inventoryStatus\":1") && sent.contains("\"inventoryType\":8")
                && sent.contains("\"inventoryNum\":8.0") && sent.contains("\"winLostNum\":-2.0")
                && sent.contains("\"winLostAmount\":-6.0"));
        // 白糖, with a ledger of 0 and no count, is left out of the body.
        assertFalse(sent, sent.contains("\"goodsID\":3"));
        assertEquals("盘点单据生成成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAddedBatchRowLeftUncountedSendsNoAmount() throws Exception {
        RisTemplateInvDetailActivity activity = openBatchCount();
        BaseQuickAdapter<InventoryDetail, BaseViewHolder> adapter = adapterOf(activity);
        // Row 0 gets batch B1, and the add button appends row 1, which gets B2 and no count.
        BaseViewHolder first = bind(activity, adapter, 0);
        ((EditText) first.getView(R.id.edt_batchNumber)).setText("B1");
        tap(adapter, first, R.id.txt_add, 0);
        ((EditText) bind(activity, adapter, 1).getView(R.id.edt_batchNumber)).setText("B2");

        finishCount(activity);

        String sent = server.bodiesOf("/invetory/addInvetory").get(0);
        // The second entry of invetoryDetails is the added B2 row, which sends 0 for both amounts.
        JsonNode added = JsonUtils.getMapper().readTree(sent).findValue("invetoryDetails").get(1);
        assertEquals(sent, "B2", added.get("batchNumber").asText());
        assertEquals(sent, 0.0, added.get("inventoryAmount").asDouble(), 0);
        assertEquals(sent, 0.0, added.get("displayAmount").asDouble(), 0);
    }

    @Test
    public void batchesThatTogetherMatchTheLedgerInDecimalsCanBeFinished() throws Exception {
        RisTemplateInvDetailActivity activity = openBatchCount();
        BaseQuickAdapter<InventoryDetail, BaseViewHolder> adapter = adapterOf(activity);
        // ledger 0.3 counted as 0.1 in batch B1 and 0.2 in a new batch B2
        BaseViewHolder first = bind(activity, adapter, 0);
        ((EditText) first.getView(R.id.edt_batchNumber)).setText("B1");
        ((EditText) first.getView(R.id.edt_inventoryNum)).setText("0.1");
        tap(adapter, first, R.id.txt_add, 0);
        BaseViewHolder second = bind(activity, adapter, 1);
        ((EditText) second.getView(R.id.edt_batchNumber)).setText("B2");
        ((EditText) second.getView(R.id.edt_inventoryNum)).setText("0.2");

        // As doubles, 0.1 + 0.2 is 0.30000000000000004, not 0.3, so finishing must accept batch
        // counts whose sum differs from the ledger only by that rounding.
        finishCount(activity);

        assertEquals("盘点单据生成成功", ShadowToast.getTextOfLatestToast());
        // Exactly one add request is sent.
        assertEquals(1, server.bodiesOf("/invetory/addInvetory").size());
    }

    @Test
    public void aCountedQuantityIsTypedOnANumberKeyboardWithDecimals() throws Exception {
        RisTemplateInvDetailActivity activity = openBatchCount();
        EditText quantity = bind(activity, adapterOf(activity), 0).getView(R.id.edt_inventoryNum);
        EditorInfo keyboard = new EditorInfo();
        // onCreateInputConnection fills the EditorInfo with the field's input type, the one a
        // keyboard would receive.
        quantity.onCreateInputConnection(keyboard);

        // A number keyboard that allows a decimal point.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, keyboard.inputType);
    }

    /**
     * Opens a temporary count (checking way 9) of one goods kept by batch, with a ledger of 0.3.
     */
    private RisTemplateInvDetailActivity openBatchCount() throws Exception {
        // One goods kept by batch, 面粉, with a ledger of 0.3 at price 3; no template ID is set for
        // this count.
        Map<String, String> answers = new HashMap<>();
        answers.put("/invetory/queryInvetoryGoods", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":1,\"categoryID\":7,\"goodsCode\":\"A1\",\"goodsName\":\"面粉\",\"isBatch\":\"1\",\"accountNum\":0.3,\"stockAveragePrice\":3}]}}");
        answers.put("/invetory/addInvetory", "{\"code\":\"000\"}");
        server = new StoreServer(answers);
        TemporaryInventoryBean inventory = new TemporaryInventoryBean();
        inventory.setHouseID("5");
        inventory.setHouseName("一号店");
        inventory.setInventoryDate("20261214");
        inventory.setCheckedWay(9);
        Intent intent = new Intent().putExtra("TemporaryInventoryBean", inventory);
        RisTemplateInvDetailActivity activity = Robolectric.buildActivity(RisTemplateInvDetailActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        server.await(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Finishes the count through its confirm dialog and waits for the screen to close.
     */
    private void finishCount(RisTemplateInvDetailActivity activity) throws Exception {
        activity.findViewById(R.id.txt_confirm).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Idling the main looper lets the dialog finish showing before its verify button is
        // clicked.
        ShadowLooper.idleMainLooper();
        confirm.findViewById(R.id.dialog_verify).performClick();
        server.await(activity::isFinishing);
    }

    /**
     * An unchecked cast to the row type InventoryDetail, which the batch tests bind.
     */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<InventoryDetail, BaseViewHolder> adapterOf(RisTemplateInvDetailActivity activity) {
        return (BaseQuickAdapter<InventoryDetail, BaseViewHolder>) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    private static BaseViewHolder bind(RisTemplateInvDetailActivity activity, BaseQuickAdapter<InventoryDetail, BaseViewHolder> adapter, int position) {
        // Each call makes a fresh holder, so a row appended to the data after an earlier bind can
        // be bound by its position.
        BaseViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * A tap on a row's child view, as the list hands it to the screen.
     */
    private static void tap(BaseQuickAdapter<InventoryDetail, BaseViewHolder> adapter, BaseViewHolder row, int viewId, int position) {
        // Calls the adapter's child-click listener directly with the tapped view and position, as
        // a click on that child would reach the screen.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, row.getView(viewId), position);
    }
}
