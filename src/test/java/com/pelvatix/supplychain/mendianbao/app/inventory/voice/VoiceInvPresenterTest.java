package com.pelvatix.supplychain.mendianbao.app.inventory.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.app.order.StoreServer;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A step stocktaking loads the house's goods with its error limits, and a count outside a goods'
 * limits (ratio times its past counts) is reported by name and blocks the save.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceInvPresenterTest {

    private StoreServer server;
    private List<InventoryDetail> shown;
    private Object[] warning;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aCountOutsideTheGoodsLimitsIsReported() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/invetory/queryInvetoryGoods", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"goodsID\":1,\"goodsName\":\"牛肉\"}]}}");
        answers.put("/inventory/queryInventoryErrorCorrectionList", "{\"code\":\"000\",\"data\":{"
                + "\"minWinLostAmount\":\"-1000\",\"maxWinLostAmount\":\"1000\","
                + "\"minInventoryAmount\":\"0\",\"maxInventoryAmount\":\"100000\",\"detailList\":["
                + "{\"goodsID\":1,\"minInventoryNum\":\"10\",\"maxInventoryNum\":\"20\",\"minRatio\":\"0.5\","
                + "\"maxRatio\":\"1.5\",\"hisInventoryFlag\":true,\"controlMethod\":\"1\"}]}}");
        server = new StoreServer(answers);
        ARouter.init(RuntimeEnvironment.getApplication());
        VoiceInvPresenter presenter = VoiceInvPresenter.newInstance();
        presenter.register((VoiceInvContract.IVoiceInvView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{VoiceInvContract.IVoiceInvView.class}, (p, m, a) -> {
                    if (m.getName().equals("showDetails")) shown = (List<InventoryDetail>) a[0];
                    if (m.getName().equals("showErrorWarning")) warning = a;
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        UserOrg house = new UserOrg();
        house.setOrgID(8L);
        house.setOrgName("冷库");
        presenter.setOrg(house);
        presenter.setInventoryType(1);
        presenter.setStepType(1);

        presenter.loadInventoryData(3L);
        server.await(() -> shown != null);
        assertEquals(1, shown.size());

        // Past counts 10..20 at ratios 0.5..1.5 allow 5 to 30.
        shown.get(0).setInventoryNum(30);
        assertTrue(presenter.validateInventory());
        shown.get(0).setInventoryNum(31);
        assertFalse(presenter.validateInventory());
        assertEquals("冷库", warning[0]);
        assertEquals("牛肉,", warning[1]);
        assertEquals(true, warning[4]);
    }
}
