/*
 * Runs RecipientsPresenter against a StoreServer that answers the organisation and child-org
 * paths. The view is a dynamic proxy that records each list passed to showOrgs. The test loads the
 * orgs and waits for the first shown list. It then checks that the child orgs were asked for once
 * and that the shop itself is shown when that list is empty.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.recipients;

import static org.junit.Assert.assertEquals;

import com.pelvatix.supplychain.base.model.user.UserOrg;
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
 * The recipients screen's organisations: the shop's own deliver org is loaded, then its child
 * orgs, and the list is shown to pick from.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipientsPresenterTest {

    private static final String ORGS = "/basic/organization/getOrg";
    private static final String CHILDREN = "/basic/organization/getShopStalls";

    /**
     * Copies of every list handed to showOrgs, in call order.
     */
    private final List<List<UserOrg>> shown = new ArrayList<>();
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        // A test that fails before building the server leaves it null.
        if (server != null) server.stop();
    }

    @Test
    public void theShopIsShownWhenItHasNoChildOrgs() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put(ORGS, "{\"code\":\"000\",\"data\":{\"records\":[{\"orgID\":\"5\",\"groupID\":\"3\","
                + "\"orgTypeID\":\"1\",\"orgName\":\"本店\"}]}}");
        answers.put(CHILDREN, "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        server = new StoreServer(answers);
        RecipientsPresenter presenter = RecipientsPresenter.create();
        // The proxy answers every method of the view interface: boolean methods get TRUE and all
        // others get null.
        presenter.register((RecipientsContract.ITransferOutView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{RecipientsContract.ITransferOutView.class}, (p, m, a) -> {
                    // The list is copied, so later changes to the presenter's list can't alter
                    // what was recorded.
                    if (m.getName().equals("showOrgs")) shown.add(new ArrayList<>((List<UserOrg>) a[0]));
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));

        presenter.loadOrgs(true);
        server.await(() -> !shown.isEmpty());

        // One request for child orgs, and one showOrgs call with the shop as its first entry.
        assertEquals(1, server.bodiesOf(CHILDREN).size());
        assertEquals(1, shown.size());
        assertEquals("本店", shown.get(0).get(0).getOrgName());
    }
}
