package com.pelvatix.supplychain.mendianbao.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshRis;
import com.pelvatix.supplychain.mendianbao.businesscenter.home.business.BusinessDetailActivity;
import com.pelvatix.supplychain.mendianbao.standardmain.order.FastPurchaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ordering home (回到首页 after an order) shows its home tab with the banner of the shop's page,
 * over its tabs with their words; a shop with its own page shows the store page, whose 订货&采购 opens 闪订,
 * or for a manager the manager's page, or for a point-of-sale shop its report page.
 */
@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void homeShowsItsBanner() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/user/queryUserRight", "{\"code\":\"000\",\"data\":{"
                + "\"userHolder\":{\"id\":9,\"userId\":\"u9\",\"userName\":\"店长\",\"groupId\":3,\"businessModel\":1},"
                + "\"shopList\":[{\"orgID\":5,\"shopID\":5,\"orgName\":\"一号店\",\"orgTypeID\":1}]}}");
        answers.put("/org/getOrgParamsV3", "{\"code\":\"000\",\"data\":{}}");
        // one answer serves both banner calls: the page list (records) and the page's banner (imgs)
        answers.put("/shopmall/api/outer/1.0/apiRouter", "{\"code\":\"000\",\"success\":true,\"data\":{"
                + "\"records\":[{\"pageCode\":\"P1\"}],\"duration\":\"3\",\"imgs\":[\"http://img.example/b1.png\"]}}");
        server = new StoreServer(answers);
        UserConfig.getUser().setRoleType("1");

        RootActivity home = Robolectric.buildActivity(RootActivity.class).setup().visible().get();
        ViewPager[] pages = new ViewPager[1];
        server.await(() -> home.findViewById(R.id.bannerView) != null
                && (pages[0] = (ViewPager) ((ViewGroup) home.findViewById(R.id.bannerView)).getChildAt(0)).getAdapter().getCount() == 1);

        assertEquals(1, pages[0].getAdapter().getCount());
        View banner = home.findViewById(R.id.bannerView);
        assertTrue(banner.isShown() && banner.getWidth() > 0 && banner.getHeight() > 0);
        // the home page is there once, its search bar under the banner
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.flayout_container)).getChildCount());
        View search = home.findViewById(R.id.ll_search);
        assertTrue(search.isShown() && search.getWidth() > 0 && search.getHeight() > 0);
        for (int tab : new int[]{R.id.rbtn_home, R.id.rbtn_data, R.id.rbtn_person}) {
            TextView word = home.findViewById(tab);
            assertTrue(word.isShown() && word.getWidth() > 0 && word.getText().length() > 0);
        }
        assertEquals("P1", new org.json.JSONObject(server.bodiesOf("/shopmall/api/outer/1.0/apiRouter").get(1)).getJSONObject("data").getString("code"));
    }

    /** The home screen of a customised shop, signed in with the given role. */
    private RootActivity openCustomHome(String role) throws Exception {
        return openCustomHome(role, 1).get();
    }

    /** The home screen of a customised shop of the given organisation type, signed in with the given role. */
    private ActivityController<RootActivity> openCustomHome(String role, int orgType) throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/user/queryUserRight", "{\"code\":\"000\",\"data\":{"
                + "\"userHolder\":{\"id\":9,\"userId\":\"u9\",\"userName\":\"店长\",\"groupId\":3,\"businessModel\":1},"
                + "\"shopList\":[{\"orgID\":5,\"shopID\":5,\"orgName\":\"一号店\",\"orgTypeID\":1}]}}");
        answers.put("/org/getOrgParamsV3", "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);
        UserConfig.getUser().setRoleType(role);
        UserConfig.getUser().setShopCustom("1");
        UserConfig.getShop().setShopCustomOrg("1");
        UserConfig.getShop().setOrgDuty("");
        UserConfig.getShop().setOrgTypeID(orgType);
        return Robolectric.buildActivity(RootActivity.class).setup().visible();
    }

    @Test
    public void customShopPageOpensFastPurchase() throws Exception {
        RootActivity home = openCustomHome("shopStorer");
        server.await(() -> home.findViewById(R.id.rl_order) != null);
        ShadowLooper.idleMainLooper();
        View order = home.findViewById(R.id.rl_order);
        assertTrue(order.isShown() && order.getWidth() > 0 && order.getHeight() > 0);
        assertTrue(((TextView) home.findViewById(R.id.txt_order)).getText().toString().matches("快速(订货|采购)"));
        // ARouter starts screens from the application it was first given, in this JVM another test's.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        order.performClick();

        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FastPurchaseActivity.class.getName(), route.getComponent().getClassName());
        View supplier = Robolectric.buildActivity(FastPurchaseActivity.class, route).setup().visible().get().findViewById(R.id.txt_supplierName);
        assertTrue(supplier.isShown());
    }

    /** A manager's home is the manager's page, whose business card's figure boxes open their detail. */
    @Test
    public void managerFigureBoxOpensItsDetail() throws Exception {
        RootActivity home = openCustomHome("manager");
        server.await(() -> home.findViewById(R.id.manager_business) != null);

        View steam = home.findViewById(R.id.rl_steam);
        assertTrue(steam.isShown() && steam.getWidth() > 0 && steam.getHeight() > 0);
        steam.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(BusinessDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** Failures of subscribers to a refresh that the bus caught and reported. */
    public static class BusFailures {
        final List<Throwable> seen = new ArrayList<>();

        @Subscribe
        public void onFailure(SubscriberExceptionEvent event) {
            if (event.causingEvent instanceof RefreshRis) {
                seen.add(event.throwable);
            }
        }
    }

    /** A point-of-sale shop's home is its report page, which takes a refresh waiting from before it opens. */
    @Test
    public void risPageTakesAWaitingRefresh() throws Exception {
        BusFailures failures = new BusFailures();
        EventBus.getDefault().register(failures);
        EventBus.getDefault().postSticky(new RefreshRis());
        ActivityController<RootActivity> controller = null;
        try {
            controller = openCustomHome("manager", -1);
            RootActivity home = controller.get();
            server.await(() -> home.findViewById(R.id.txt_time) != null);

            assertEquals("今日营业", ((TextView) home.findViewById(R.id.txt_title)).getText().toString());
            assertNull(EventBus.getDefault().getStickyEvent(RefreshRis.class));
            assertEquals("[]", failures.seen.toString());
        } finally {
            // the report pages leave the bus when the home closes
            if (controller != null) controller.pause().stop().destroy();
            EventBus.getDefault().unregister(failures);
            EventBus.getDefault().removeStickyEvent(RefreshRis.class);
        }
    }
}
