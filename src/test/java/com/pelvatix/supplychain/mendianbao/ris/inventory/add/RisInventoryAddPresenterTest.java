/*
 * Tests RisInventoryAddPresenter against a fake inventory back end, planted as the shared default
 * OkHttpClient. Each request's path and body are appended to sent. The view is a dynamic proxy
 * that records onSubmitSuccess IDs in submitted and UseCaseException dialogs in dialogs. A test
 * sets answer, calls submitDetail, then polls with await until a view callback lands, because the
 * reply reaches the view only as the main looper is idled.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.mendianbao.bean.ris.BatchInfoBean;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryDetailResp;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A stocktaking batch of the retail store: the batch goes to the inventory service as it is, and
 * "submit" (not "only save") hands the new batch ID on to open its detail; a refused batch shows
 * the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class RisInventoryAddPresenterTest {

    private final List<String> sent = new ArrayList<>();
    private final List<String> submitted = new ArrayList<>();
    private final List<UseCaseException> dialogs = new ArrayList<>();
    /**
     * JSON body for the next reply, read when each request arrives, so changing it between two
     * calls on one presenter changes only the later reply.
     */
    private String answer;

    @After
    public void tearDown() throws Exception {
        // Putting null back into the static field keeps this test's interceptor out of clients
        // built later through the same factory.
        setClient(null);
    }

    private static void setClient(OkHttpClient client) throws Exception {
        // The nested ClientFactory class and its sDefaultClient field are reached by reflection,
        // and field.set(null, ...) works because the field is static.
        Field field = Class.forName("com.pelvatix.supplychain.base.http.RetrofitFactory$ClientFactory")
                .getDeclaredField("sDefaultClient");
        field.setAccessible(true);
        field.set(null, client);
    }

    private RisInventoryAddPresenter presenter() throws Exception {
        // The inventory back end, answered in this test: it keeps each request and replies with
        // the JSON set in answer.
        setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer body = new Buffer();
            // Every request here is expected to carry a body, which is copied into a Buffer so its
            // JSON can be kept as text.
            chain.request().body().writeTo(body);
            sent.add(chain.request().url().encodedPath() + " " + body.readUtf8());
            // Every reply is HTTP 200, so success or refusal is carried only by the code inside
            // the JSON.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), answer)).build();
        }).build());
        return RisInventoryAddPresenter.newInstance((RisInventoryAddContract.IRisInventoryView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{RisInventoryAddContract.IRisInventoryView.class}, (p, m, a) -> {
                    if (m.getName().equals("onSubmitSuccess")) submitted.add((String) a[0]);
                    if (m.getName().equals("showDialog") && a[0] instanceof UseCaseException) dialogs.add((UseCaseException) a[0]);
                    // Boolean-returning view methods answer true, and all other calls get null,
                    // which void methods ignore.
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
    }

    private static RisInventoryDetailResp batch() {
        RisInventoryDetailResp model = new RisInventoryDetailResp();
        BatchInfoBean info = new BatchInfoBean();
        info.setBatchNo("PD20261214");
        info.setSaveType("1");
        model.setBatchInfo(info);
        // The first test checks that both batchNo and groupID appear unchanged in the sent JSON.
        model.setGroupID("3");
        return model;
    }

    @Test
    public void submittingABatchOpensTheNewBatch() throws Exception {
        answer = "{\"code\":\"000\",\"data\":{\"batchInfo\":{\"inventoryBillBatchID\":\"B77\"}}}";
        // false asks for a full submit, whose reply carries batchInfo.inventoryBillBatchID "B77"
        // for onSubmitSuccess.
        presenter().submitDetail(batch(), false);
        await(() -> !submitted.isEmpty());

        assertTrue(sent.get(0).startsWith("/stocks/risInventory/addRisInventoryBatch "));
        assertTrue(sent.get(0).contains("\"batchNo\":\"PD20261214\""));
        assertTrue(sent.get(0).contains("\"groupID\":\"3\""));
        assertEquals("B77", submitted.get(0));
    }

    @Test
    public void onlySavingStaysOnTheScreenAndARefusalIsShown() throws Exception {
        answer = "{\"code\":\"000\",\"data\":{}}";
        RisInventoryAddPresenter presenter = presenter();
        presenter.submitDetail(batch(), true);
        await(() -> !submitted.isEmpty());
        // Only-save with a reply whose data has no batchInfo still calls onSubmitSuccess, but with
        // an empty string instead of an ID.
        assertEquals("", submitted.get(0));

        answer = "{\"code\":\"500\",\"msg\":\"盘点批次已存在\"}";
        presenter.submitDetail(batch(), false);
        await(() -> !dialogs.isEmpty());
        assertEquals("盘点批次已存在", dialogs.get(0).getMsg());
        // Still one: the refused submit adds a dialog, not a second onSubmitSuccess.
        assertEquals(1, submitted.size());
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 10 ms sleeps, about three seconds, idling the main looper each
        // round so posted callbacks run; on timeout it returns quietly and the following get(0)
        // fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
