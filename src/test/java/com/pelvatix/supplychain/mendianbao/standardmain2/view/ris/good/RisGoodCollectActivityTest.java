package com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.model.manager.RisProductResp;
import com.pelvatix.supplychain.mendianbao.util.SharedUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The goods collect screen: its presenter shows the stored collection, caps it at five goods, and
 * confirming stores it where the goods rank reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MDBApplication.class)
public class RisGoodCollectActivityTest {

    private static RisProductResp.RowsBean product(String id) {
        RisProductResp.RowsBean row = new RisProductResp.RowsBean();
        row.setProductID(id);
        row.setProductName("商品" + id);
        return row;
    }

    @Test
    public void collectionIsShownCappedAtFiveAndStored() {
        String key = "RIS_GOODS_COLLECT" + UserConfig.getOrgID();
        SharedUtils shared = new SharedUtils(RuntimeEnvironment.getApplication());
        List<RisProductResp.RowsBean> stored = new ArrayList<>();
        stored.add(product("1"));
        shared.putList(key, stored);

        RisGoodCollectActivity activity = Robolectric.buildActivity(RisGoodCollectActivity.class).setup().get();
        RecyclerView collected = activity.findViewById(R.id.recycler_collect);
        assertEquals(1, collected.getAdapter().getItemCount());

        RisGoodCollectPresenter presenter = RisGoodCollectPresenter.create(activity);
        for (int i = 2; i <= 6; i++) {
            presenter.toggleSelection(product(String.valueOf(i)));
        }
        // The sixth goods is refused; tapping a collected one takes it out.
        assertEquals(5, presenter.getSelectedProducts().size());
        presenter.toggleSelection(product("1"));
        assertEquals(4, presenter.getSelectedProducts().size());
        assertEquals(4, collected.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(4, shared.getProductList(key).size());
    }

    @Test
    public void nextPageOfASearchKeepsTheSearchKey() throws Exception {
        String page = "/master/basic/orgproduct/getPage";
        StoreServer server = new StoreServer(Collections.singletonMap(page,
                "{\"code\":\"000\",\"data\":{\"totalPage\":2,\"rows\":[]}}"));
        try {
            UserConfig.getShop().setOrgTypeID(1);
            RisGoodCollectActivity activity = Robolectric.buildActivity(RisGoodCollectActivity.class).setup().get();
            RisGoodCollectPresenter presenter = RisGoodCollectPresenter.create(activity);
            presenter.search("可乐", false);
            server.await(() -> server.bodiesOf(page).size() == 2);
            presenter.loadNextPage();
            server.await(() -> server.bodiesOf(page).size() == 3);

            String next = server.bodiesOf(page).get(2);
            assertTrue(next, next.contains("\"page\":\"2\"") && next.contains("\"searchKey\":\"可乐\""));
        } finally {
            server.stop();
        }
    }
}
