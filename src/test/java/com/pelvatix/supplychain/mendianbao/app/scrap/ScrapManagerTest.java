/*
 * Checks ScrapManager, a singleton holding the lines of one date range, against a StoreServer that
 * answers queryList with one active line and one withdrawn line. Loading keeps both lines. A save
 * or a removal posts addScrap with only the active lines plus the change, and then reloads from
 * queryList. The singleton is cleared after each test so that the next one starts with nothing
 * loaded.
 */
package com.pelvatix.supplychain.mendianbao.app.scrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapDetail;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The scrap bill of a date range: the shop's scrap lines are loaded, an added line is sent with the
 * active lines of the range, and the list then follows the server's copy.
 */
@RunWith(RobolectricTestRunner.class)
public class ScrapManagerTest {

    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // one line still counted, one already withdrawn (status 2)
        answers.put("/stocks/scrap/queryList", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"itemID\":\"1\",\"itemName\":\"面粉\",\"num\":\"2\",\"status\":0},"
                + "{\"itemID\":\"9\",\"itemName\":\"鸡蛋\",\"num\":\"1\",\"status\":2}]}}");
        answers.put("/stocks/scrap/addScrap", "{\"code\":\"000\"}");
        server = new StoreServer(answers);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Clears the static instance through reflection so that a later getInstance builds a fresh
        // manager instead of reusing the lines and range loaded here.
        Field instance = ScrapManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void anAddedLineIsSentWithTheActiveLines() {
        ScrapManager manager = ScrapManager.getInstance();
        // Both lines come back from the load, the withdrawn one included; only the save below
        // leaves it out.
        assertEquals(2, manager.loadDetails("20261201", "20261214", true).blockingFirst().size());
        ScrapDetail oil = new ScrapDetail();
        oil.setItemID("2");
        oil.setNum("3");

        // Passed with position -1; the body then holds item 1 beside the new item 2, so the line
        // was added rather than put in place of another.
        List<ScrapDetail> reloaded = manager.saveDetail(oil, -1).blockingFirst();

        String sent = server.bodiesOf("/stocks/scrap/addScrap").get(0);
        assertTrue(sent, sent.contains("\"saveOrAudit\":\"0\"") && sent.contains("\"startDate\":\"20261201\"")
                && sent.contains("\"endDate\":\"20261214\"") && sent.contains("\"itemID\":\"1\"")
                && sent.contains("\"itemID\":\"2\""));
        assertFalse(sent, sent.contains("\"itemID\":\"9\""));
        // Two queries: the first load and the reload after the save, whose result is the list
        // returned here. It starts with 面粉 because the server still answers the same records.
        assertEquals(2, server.bodiesOf("/stocks/scrap/queryList").size());
        assertEquals("面粉", reloaded.get(0).getItemName());
    }

    @Test
    public void removingTheLastActiveLineSendsAnEmptyBill() {
        ScrapManager manager = ScrapManager.getInstance();
        List<ScrapDetail> loaded = manager.loadDetails("20261201", "20261214", true).blockingFirst();

        // Index 0 is 面粉, the only active line, so nothing is left: the bill goes out with
        // saveOrAudit 2 and empty details, instead of 0 as in the add test.
        manager.removeDetail(loaded.get(0), 0).blockingFirst();

        String sent = server.bodiesOf("/stocks/scrap/addScrap").get(0);
        assertTrue(sent, sent.contains("\"saveOrAudit\":\"2\"") && sent.contains("\"details\":[]"));
    }
}
