/*
 * Drives the store menu end to end against a StoreServer that signIn starts and tearDown stops.
 * signIn makes the account homepage call answer with every key of IconHelper.actionsByKey, so the
 * home grid fills with one tile per action. The tests tap tiles or open modules, then read the
 * intent each step started from the application's shadow. reached checks each intent against
 * NOT_IN_TREE and records the first intent for each screen class. everyActionOpensItsScreen then
 * launches every recorded screen, so each screen's own requests reach the server.
 */
package com.pelvatix.supplychain.mendianbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.mendianbao.injecter.IconHelper;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.ris.RisActionPrepareActivity;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;
import com.pelvatix.supplychain.mendianbao.dialog.scan.ScanEnumDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Every action of the store menu, tapped on the home screen's grid and on the all-functions page,
 * opens a screen of this build by its link or route, and each of those screens opens against the
 * store server; 收银 opened by its link from the home grid is named on its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuLinksTest {

    /** Actions whose screen the tree holds nothing of (README, "Not built"): their links resolve to nothing. */
    private static final Set<String> NOT_IN_TREE = new HashSet<>(Arrays.asList(
            "orderStatistics", "decrementBill", "fayundan", "fancang", "caigouKanban", "noteToday", "yingyeYugu",
            "yingyeYuguFenxi", "caipinfenlei", "employee", "dayinji", "zhiduodan", "lineArrangeList",
            "distriPurList", "disOrderQuery", "serviceHandle", "orderSupReject"));

    /**
     * Taps started from the activities are recorded on this application's shadow. Each
     * getNextStartedActivity call takes one intent off that record, so every tap is read straight
     * after it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** Each screen reached, with the first intent that reached it. */
    private final Map<String, Intent> screens = new TreeMap<>();
    /**
     * A new server is made in each signIn, and tearDown stops it, so no test sees another test's
     * requests or answers.
     */
    private StoreServer server;

    @Before
    public void signIn() throws Exception {
        // Joins every action key with commas (keys a and b give "a,b") into the single "function"
        // record. The grid's tile count must then equal actionsByKey.size(), which the tests wait
        // for.
        String allActions = String.join(",", IconHelper.actionsByKey.keySet());
        server = new StoreServer(Collections.singletonMap("/auth/queryAccountHomepageInfoList.svc",
                "{\"code\":\"000\",\"data\":{\"records\":[{\"paramName\":\"function\",\"paramValues\":\"" + allActions + "\"}]}}"));
        // The user and shop settings are set before any activity is built, so the home screen
        // reads them when it is created.
        UserConfig.getUser().setAppOrModuleCode(UserConfig.GROUP_TYPE_CHAIN);
        UserConfig.getUser().setHasRisAuth(true);
        UserConfig.getShop().setAuthState(1);
        UserConfig.getShop().setOrgDuty("");
        GlobalPreference.putParam("update_tip", 4);
        // ARouter starts routes from the application it was first given; a phone has one, but the
        // test JVM makes one a test, so it is pointed at this test's.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // The field is static, so the receiver passed to set is null.
        context.set(null, app);
    }

    @After
    public void tearDown() throws Exception {
        // stop also puts back the hosts, proxy properties, user services and Retrofit platform
        // that the server replaced.
        server.stop();
    }

    @Test
    public void everyActionOpensItsScreen() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GridView top = home.findViewById(R.id.module_top);
        // await idles the main looper for up to five seconds and returns quietly on timeout; the
        // assertEquals below then fails with both counts.
        server.await(() -> top.getAdapter() != null && top.getAdapter().getCount() == IconHelper.actionsByKey.size());
        assertEquals(IconHelper.actionsByKey.size(), top.getAdapter().getCount());
        for (int i = 0; i < top.getAdapter().getCount(); i++) {
            top.performItemClick(null, i, i);
            // The tile's filter is the action key, paired with whatever the tap started, or null
            // if it started nothing.
            reached(((ModuleBean) top.getAdapter().getItem(i)).getFilter(), shadowOf(app).getNextStartedActivity());
        }

        // A second pass over the same keys, through the all-functions page, so an action must open
        // its screen from both entries.
        AllActionActivity all = Robolectric.buildActivity(AllActionActivity.class).setup().get();
        for (String action : IconHelper.actionsByKey.keySet()) {
            AllActionActivity.openModule(new AllActionActivity.ModuleWrapper(ModuleBean.newInstance(action)), all);
            if ("saomaRuKu".equals(action)) {
                // 智能扫码 offers the scan kinds; a distribution centre with the right counts by voice.
                assertTrue(ShadowDialog.getLatestDialog() instanceof ScanEnumDialog);
                UserConfig.getShop().setOrgTypeID(4);
                AllActionActivity.openModule(new AllActionActivity.ModuleWrapper(ModuleBean.newInstance(action)), all);
                // Putting the org type back to -1 means the actions after this one open with the
                // same shop as before.
                UserConfig.getShop().setOrgTypeID(-1);
            }
            reached(action, shadowOf(app).getNextStartedActivity());
        }
        // These routes are reached only by path, and none is in NOT_IN_TREE, so each must resolve
        // to a screen.
        for (String path : Arrays.asList("/main/rissaleamount", "/main/newsaleamount", "/goods/V/search")) {
            ARouter.getInstance().build(path).navigation();
            reached(path, shadowOf(app).getNextStartedActivity());
        }

        // A module that names no page opens the unknown-module page with its name.
        ModuleBean unknown = new ModuleBean();
        unknown.setFilter("newModule");
        unknown.setName("新功能");
        AllActionActivity.openModule(new AllActionActivity.ModuleWrapper(unknown), all);
        Intent next = shadowOf(app).getNextStartedActivity();
        // screenOf resolves the intent whether it names a component or must be matched in the
        // manifest.
        assertEquals(UnknowActivity.class.getName(), screenOf(next));
        UnknowActivity page = Robolectric.buildActivity(UnknowActivity.class, next).setup().get();
        // The page is built with the started intent, so the module's name reaches it the same way
        // a tap would deliver it.
        assertTrue(((TextView) page.findViewById(R.id.txt_info)).getText().toString().contains("新功能"));

        // The TreeMap keeps class names sorted, so screens launch in the same order every run.
        // Each one gets the intent that first reached it, extras included.
        for (Map.Entry<String, Intent> screen : screens.entrySet()) {
            ActivityController<? extends Activity> controller = Robolectric
                    .buildActivity(Class.forName(screen.getKey()).asSubclass(Activity.class), screen.getValue()).setup();
            // Ten rounds of idling with 20 ms sleeps give each screen about 200 ms for answers,
            // which arrive on other threads, to be posted and handled. A screen that throws while
            // handling one fails the test here.
            for (int i = 0; i < 10; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            // Each screen is taken down before the next is built, so only one of them is running
            // at a time.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void tillTileShowsItsName() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GridView top = home.findViewById(R.id.module_top);
        server.await(() -> top.getAdapter() != null && top.getAdapter().getCount() == IconHelper.actionsByKey.size());
        for (int i = 0; i < top.getAdapter().getCount(); i++) {
            // Only the tile whose filter is ris-pos is tapped, so the next started intent is that
            // tile's.
            if ("ris-pos".equals(((ModuleBean) top.getAdapter().getItem(i)).getFilter())) top.performItemClick(null, i, i);
        }
        RisActionPrepareActivity till = Robolectric.buildActivity(RisActionPrepareActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("收银", ((ToolbarNew) till.findViewById(R.id.toolbar)).getTxtTitle().getText().toString());
    }

    /** The home grid lays out every tile at its size: 车辆管理 is shown without scrolling the grid. */
    @Test
    public void carTileShowsWithoutScrollingTheGrid() throws Exception {
        // visible() attaches the window, so the grid is measured and laid out and has child views
        // to inspect.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        GridView top = home.findViewById(R.id.module_top);
        server.await(() -> top.getAdapter() != null && top.getAdapter().getCount() == IconHelper.actionsByKey.size());
        // One more idle lets the layout requested by the filled adapter run.
        ShadowLooper.idleMainLooper();
        int i = 0;
        while (!"carManage".equals(((ModuleBean) top.getAdapter().getItem(i)).getFilter())) i++;
        // getChildAt counts from the first visible position, so index i is the tile's view only
        // while that position is 0, which the next line asserts.
        View car = top.getChildAt(i);
        assertEquals(0, top.getFirstVisiblePosition());
        assertEquals("车辆管理", ((TextView) car.findViewById(R.id.module_name)).getText().toString());
        assertTrue(car.isShown() && car.getWidth() > 0 && car.getHeight() > 0);
    }

    /** The action's tap started this intent: a screen of the build, or nothing for those the tree lacks. */
    private void reached(String action, Intent next) throws ClassNotFoundException {
        // A null intent, meaning the tap started nothing, counts as no screen.
        String screen = next == null ? null : screenOf(next);
        if (NOT_IN_TREE.contains(action)) {
            // The action key is the failure message, so a failure names the action that
            // misbehaved.
            assertNull(action, screen);
            return;
        }
        assertNotNull(action + " opens no screen", screen);
        // Class.forName throws if the resolved name is not on the test classpath, which also fails
        // the test.
        assertTrue(action, Activity.class.isAssignableFrom(Class.forName(screen)));
        System.out.println(action + " -> " + screen);
        // putIfAbsent keeps the first intent, so a screen reached by several actions is launched
        // only once.
        screens.putIfAbsent(screen, next);
    }

    private String screenOf(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        // An intent without a component is matched against the manifest with no flags; null means
        // nothing matches.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }
}
