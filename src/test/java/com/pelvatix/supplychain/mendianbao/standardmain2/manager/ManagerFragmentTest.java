package com.pelvatix.supplychain.mendianbao.standardmain2.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.businesscenter.home.business.BusinessDetailActivity;
import com.pelvatix.supplychain.mendianbao.root.RootActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A manager of a customised shop opens the home screen on the manager's page and taps a figure
 * box of the business card to open its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerFragmentTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void figureBoxOpensItsDetail() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/user/queryUserRight", "{\"code\":\"000\",\"data\":{"
                + "\"userHolder\":{\"id\":9,\"userId\":\"u9\",\"userName\":\"店长\",\"groupId\":3,\"businessModel\":1},"
                + "\"shopList\":[{\"orgID\":5,\"shopID\":5,\"orgName\":\"一号店\",\"orgTypeID\":1}]}}");
        answers.put("/org/getOrgParamsV3", "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);
        UserConfig.getUser().setRoleType("manager");
        UserConfig.getUser().setShopCustom("1");
        UserConfig.getShop().setShopCustomOrg("1");
        UserConfig.getShop().setOrgDuty("");
        UserConfig.getShop().setOrgTypeID(1);

        RootActivity home = Robolectric.buildActivity(RootActivity.class).setup().visible().get();
        server.await(() -> home.findViewById(R.id.manager_business) != null);

        View steam = home.findViewById(R.id.rl_steam);
        assertTrue(steam.isShown() && steam.getWidth() > 0 && steam.getHeight() > 0);
        steam.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(BusinessDetailActivity.class.getName(), opened.getComponent().getClassName());
    }
}
