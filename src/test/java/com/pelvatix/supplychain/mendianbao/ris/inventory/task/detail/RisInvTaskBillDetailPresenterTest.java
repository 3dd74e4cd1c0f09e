/*
 * Tests RisInvTaskBillDetailPresenter with a static default OkHttpClient whose interceptor answers
 * every request, plus a proxy view that supplies getBatchInfo and getOwner. One test runs
 * saveDetails, then reads both the request body and the message delivered through onDeleteSuccess.
 * The other runs loadDetails on a bill whose reply has no detail list and checks that showList
 * gets an empty list rather than a dialog. Both poll the main looper until a view callback
 * arrives.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.task.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.pelvatix.supplychain.mendianbao.bean.ris.BatchInfoBean;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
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
 * A stocktaking bill of a task: confirming sends the bill's batch and its counted lines to the
 * inventory service, and the screen hears "确认成功".
 */
@RunWith(RobolectricTestRunner.class)
public class RisInvTaskBillDetailPresenterTest {

    /**
     * Path plus body of each request; only the first entry is checked.
     */
    private final List<String> sent = new ArrayList<>();
    /**
     * Strings handed to onDeleteSuccess, which is where the confirm result arrives in this test.
     */
    private final List<String> messages = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        // Clearing the static client after each test keeps its interceptor from answering for
        // other tests.
        setClient(null);
    }

    private static void setClient(OkHttpClient client) throws Exception {
        Field field = Class.forName("com.pelvatix.supplychain.base.http.RetrofitFactory$ClientFactory")
                .getDeclaredField("sDefaultClient");
        field.setAccessible(true);
        field.set(null, client);
    }

    @Test
    public void confirmingABillSendsItsCounts() throws Exception {
        // The inventory back end, answered in this test: it keeps each request and accepts it.
        setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer body = new Buffer();
            // The body is copied into a Buffer so the JSON can be kept as text next to the path.
            chain.request().body().writeTo(body);
            sent.add(chain.request().url().encodedPath() + " " + body.readUtf8());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":\"000\"}")).build();
        }).build());
        BatchInfoBean batch = new BatchInfoBean();
        batch.setInventoryBillBatchID("B77");
        // "F12" is the bill ID the request must carry, and "B77" is set as the batch ID.
        batch.setInventoryBillID("F12");
        // Moved to RESUMED in its initializer, so the owner is already in its active state when
        // getOwner hands it out.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                // The instance initializer runs after the registry field's initializer because
                // Java runs them in textual order, so registry is not null here.
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        RisInvTaskBillDetailPresenter presenter = RisInvTaskBillDetailPresenter.newInstance(
                (RisInvTaskBillDetailContract.IRisInventoryView) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class[]{RisInvTaskBillDetailContract.IRisInventoryView.class}, (p, m, a) -> {
                            switch (m.getName()) {
                                case "getBatchInfo": return batch;
                                case "getOwner": return owner;
                                case "onDeleteSuccess": messages.add((String) a[0]); return null;
                                // Any boolean method answers true, and every other call returns
                                // null.
                                default: return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                            }
                        }));
        InventoryDetail cola = new InventoryDetail();
        cola.setGoodsCode("6901");
        // A fractional count checks that the value travels as a JSON number: the body must hold
        // "inventoryNum":7.5.
        cola.setInventoryNum(7.5);

        // The save type "2" is expected back as "saveType":"2" in the body.
        presenter.saveDetails(Collections.singletonList(cola), "2");
        // Up to 300 rounds of 10 ms, about three seconds, idling the main looper each round so the
        // view callback can run.
        for (int i = 0; i < 300 && messages.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("确认成功", messages.get(0));
        String request = sent.get(0);
        // Passing the request as the assertion message prints the whole body when a check fails.
        assertTrue(request, request.startsWith("/stocks/risInventory/saveOrUpdateRisInventoryBill "));
        assertTrue(request, request.contains("\"inventoryBillID\":\"F12\""));
        assertTrue(request, request.contains("\"saveType\":\"2\""));
        assertTrue(request, request.contains("\"inventoryNum\":7.5"));
    }

    @Test
    public void aBillWithoutLinesShowsAnEmptyList() throws Exception {
        // The bill exists but has no lines yet, so the server leaves its detail list out.
        setClient(new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder().request(chain.request())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"),
                        "{\"code\":\"000\",\"data\":{\"record\":{\"bill\":{\"billNo\":\"F12\"}}}}")).build()).build());
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        // showList and showDialog both add their first argument, so an error dialog would land
        // here and fail the equality below instead of going unseen.
        List<Object> shown = new ArrayList<>();
        RisInvTaskBillDetailPresenter presenter = RisInvTaskBillDetailPresenter.newInstance(
                (RisInvTaskBillDetailContract.IRisInventoryView) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class[]{RisInvTaskBillDetailContract.IRisInventoryView.class}, (p, m, a) -> {
                            switch (m.getName()) {
                                case "getOwner": return owner;
                                case "showList":
                                case "showDialog": shown.add(a[0]); return null;
                                default: return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                            }
                        }));

        presenter.loadDetails("F12");
        for (int i = 0; i < 300 && shown.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        // The first thing shown must be an empty list; a null list or a dialog fails.
        assertEquals(Collections.emptyList(), shown.get(0));
    }
}
