package com.pelvatix.supplychain.mendianbao.app.shopfood.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.supplychain.mendianbao.StoreServer;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop's notes of one type (taste or making) are asked for by that type and kept for the
 * add screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TasteAndMakeAddPresenterTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void notesOfTheViewsTypeAreLoaded() throws Exception {
        server = new StoreServer(Collections.singletonMap("/shopapi/queryFoodRemark.svc",
                "{\"code\":\"000\",\"data\":{\"records\":[{\"notesName\":\"少辣\"},{\"notesName\":\"免葱\"}]}}"));
        TasteAndMakeAddPresenter presenter = TasteAndMakeAddPresenter.create();
        presenter.register((TasteAndMakeAddContract.IAddView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{TasteAndMakeAddContract.IAddView.class}, (p, m, a) ->
                        m.getName().equals("getNotesType") ? "1" : m.getReturnType() == boolean.class ? Boolean.TRUE : null));

        presenter.start();
        server.await(() -> !presenter.getFoodNotes().isEmpty());

        assertEquals(2, presenter.getFoodNotes().size());
        assertEquals("少辣", presenter.getFoodNotes().get(0).getNotesName());
        String sent = server.bodiesOf("/shopapi/queryFoodRemark.svc").get(0);
        assertTrue(sent, sent.contains("notesType=1") && sent.contains("shopID=5"));
    }
}
