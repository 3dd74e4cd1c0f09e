package com.pelvatix.supplychain.mendianbao.app.inventory.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.pelvatix.supplychain.base.UseCaseException;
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

/**
 * The multi-unit stocktaking: the goods to count come from the server less the combined goods,
 * and a count with an assist unit but no auxiliary quantity is not saved until that is filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitsInventoryPresenterTest {

    private StoreServer server;
    private List<InventoryDetail> shown;
    private UseCaseException dialog;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private UnitsInventoryPresenter presenter() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/invetory/queryInvetoryGoods", "{\"code\":\"000\",\"inventoryID\":0,\"data\":{\"records\":["
                + "{\"goodsID\":1,\"goodsName\":\"面粉\",\"assistUnit\":\"袋\",\"accountNum\":4},"
                + "{\"goodsID\":2,\"goodsName\":\"汉堡套餐\",\"isCombination\":\"0\"}]}}");
        answers.put("/invetory/addInvetory", "{\"code\":\"000\",\"inventoryID\":7,\"inventoryUuid\":\"u7\"}");
        server = new StoreServer(answers);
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
        UnitsInventoryPresenter presenter = UnitsInventoryPresenter.newInstance();
        presenter.register((UnitsInventoryContract.IUnitsInventoryView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{UnitsInventoryContract.IUnitsInventoryView.class}, (p, m, a) -> {
                    if (m.getName().equals("showDetails")) shown = (List<InventoryDetail>) a[0];
                    if (m.getName().equals("showDialog")) dialog = (UseCaseException) a[0];
                    if (m.getName().equals("getOwner")) return owner;
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        presenter.getInventory();
        presenter.switchTab(3);
        server.await(() -> shown != null);
        return presenter;
    }

    @Test
    public void goodsToCountLeaveOutCombinedGoods() throws Exception {
        presenter();

        assertEquals(1, shown.size());
        assertEquals("面粉", shown.get(0).getGoodsName());
        assertEquals(4, shown.get(0).getAccountNum(), 1e-9);
        String body = server.bodiesOf("/invetory/queryInvetoryGoods").get(0);
        assertTrue(body, body.contains("\"checkedWay\":3") && body.contains("\"unitType\":\"5\""));
    }

    @Test
    public void aCountWithoutItsAuxiliaryQuantityIsNotSaved() throws Exception {
        UnitsInventoryPresenter presenter = presenter();
        InventoryDetail flour = shown.get(0);
        flour.setInventoryNum(5);

        presenter.setEditMode(1, false);
        assertTrue(dialog.getMessage(), dialog.getMessage().contains("面粉"));
        assertTrue(server.bodiesOf("/invetory/addInvetory").isEmpty());

        flour.setInventoryAuxiliaryNum(2);
        presenter.setEditMode(1, false);
        server.await(() -> !server.bodiesOf("/invetory/addInvetory").isEmpty());
        String body = server.bodiesOf("/invetory/addInvetory").get(0);
        assertTrue(body, body.contains("\"inventoryNum\":5.0") && body.contains("\"inventoryStatus\":1"));
    }
}
