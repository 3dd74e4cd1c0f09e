/*
 * Runs ScanCodePresenter against a StoreServer that answers the dictionary list and insert paths
 * from a shared map. The presenter's view is a proxy that logs method names and hands out a
 * LifecycleOwner already at RESUMED. Each round loads the list, waits for showDictionaries,
 * inserts a reason and waits for onDictionaryAdded. Between rounds the list answer in the map is
 * changed to include the first added reason. The two insert bodies must carry th02 and then th03,
 * the code after those in the list loaded just before.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The return reasons of the scan return screen: the list is loaded to pick from, and a reason the
 * user adds gets the next free code.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCodePresenterTest {

    private static final String LIST = "/dictionary/queryDictionaryList";
    private static final String INSERT = "/basic/dictionary/insertDictionary";
    /**
     * The only reason listed at first, with code th01.
     */
    private static final String TH01 = "{\"itemCode\":\"th01\",\"itemValue\":\"临期\"}";

    private final List<String> calls = new ArrayList<>();
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        // The server is only set inside the test, so it can still be null if construction failed.
        if (server != null) server.stop();
    }

    @Test
    public void twoAddedReasonsGetTwoCodes() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put(LIST, "{\"code\":\"000\",\"data\":{\"records\":[" + TH01 + "]}}");
        answers.put(INSERT, "{\"code\":\"000\"}");
        server = new StoreServer(answers);
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                // The owner is at RESUMED from its initializer onward, before the presenter ever
                // receives it.
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ScanCodePresenter presenter = ScanCodePresenter.newInstance();
        // getOwner returns the resumed owner, boolean methods return true, and other methods
        // return null.
        presenter.register((ScanCodeContract.IScanCodeView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ScanCodeContract.IScanCodeView.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    if (m.getName().equals("getOwner")) return owner;
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));

        presenter.loadDictionaries();
        server.await(() -> calls.contains("showDictionaries"));
        // After th01, the first added reason is expected to get th02.
        presenter.insertDictionaryItem("破损");
        server.await(() -> calls.contains("onDictionaryAdded"));
        // The server now holds the added reason.
        answers.put(LIST, "{\"code\":\"000\",\"data\":{\"records\":[" + TH01
                + ",{\"itemCode\":\"th02\",\"itemValue\":\"破损\"}]}}");
        // Clearing the log makes the next wait need a new showDictionaries rather than the one
        // already recorded.
        calls.clear();
        presenter.loadDictionaries();
        server.await(() -> calls.contains("showDictionaries"));
        // With th01 and th02 now listed, this reason is expected to get th03.
        presenter.insertDictionaryItem("过期");
        server.await(() -> calls.contains("onDictionaryAdded"));

        // Insert bodies in request order, one per added reason.
        List<String> inserts = server.bodiesOf(INSERT);
        assertEquals(2, inserts.size());
        assertTrue(inserts.get(0), inserts.get(0).contains("\"itemCode\":\"th02\""));
        assertTrue(inserts.get(1), inserts.get(1).contains("\"itemCode\":\"th03\""));
    }
}
