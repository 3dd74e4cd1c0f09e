/*
 * Signs in through a StoreServer whose answers cover rights, org parameters, homepage functions
 * and the banner router, then builds StandardMainActivity and checks which fragments and views the
 * home ends up with. signIn must run before any activity is built, since it sets the role, creates
 * the server and grants permissions. count reads the fragment manager, so a test can tell how many
 * pages of a kind were added.
 */
package com.pelvatix.supplychain.mendianbao.standardmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.shop.HomeActivity;
import com.pelvatix.supplychain.mendianbao.standardmain.home.StandardHomeFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VOrderFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The standard home: a manager's home tab holds the banner and modules of one home page; an
 * order-only user (订货员), sent on from the login's home, has one ordering page.
 */
@RunWith(RobolectricTestRunner.class)
public class StandardMainActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * The role goes both into the sign-in answer's userHolder and into UserConfig, so the answer
     * and the local user agree.
     */
    private void signIn(String role) throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/user/queryUserRight", "{\"code\":\"000\",\"data\":{"
                + "\"userHolder\":{\"id\":9,\"userId\":\"u9\",\"userName\":\"店长\",\"groupId\":3,\"businessModel\":1,\"roleType\":\"" + role + "\"},"
                + "\"shopList\":[{\"orgID\":5,\"shopID\":5,\"orgName\":\"一号店\",\"orgTypeID\":1}]}}");
        answers.put("/org/getOrgParamsV3", "{\"code\":\"000\",\"data\":{}}");
        // The homepage functions come as one comma-separated value. Its first entry is the module
        // the manager test expects at the top of the list.
        answers.put("/auth/queryAccountHomepageInfoList.svc", "{\"code\":\"000\",\"data\":{\"records\":["
                + "{\"paramName\":\"function\",\"paramValues\":\"carManage,pandian\"}]}}");
        answers.put("/shopmall/api/outer/1.0/apiRouter", "{\"code\":\"000\",\"success\":true,\"data\":{"
                + "\"records\":[{\"pageCode\":\"P1\"}],\"duration\":\"3\",\"imgs\":[\"http://img.example/b1.png\"]}}");
        server = new StoreServer(answers);
        UserConfig.getUser().setRoleType(role);
        // the user has granted what the home asks for at its start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Counts added fragments that are instances of page; isInstance also counts subclasses. One
     * home tab gives 1, and 2 would mean the page was added twice.
     */
    private static long count(StandardMainActivity main, Class<? extends Fragment> page) {
        return main.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).count();
    }

    @Test
    public void managerHomeShowsBannerAndModulesOfOneHomePage() throws Exception {
        signIn("manager");
        StandardMainActivity main = Robolectric.buildActivity(StandardMainActivity.class).setup().visible().get();
        // Waits first for the banner pager to hold its one image, then separately for the module
        // list to get rows, because the two fill from different answers.
        server.await(() -> main.findViewById(R.id.bannerView) != null
                && ((ViewPager) ((ViewGroup) main.findViewById(R.id.bannerView)).getChildAt(0)).getAdapter().getCount() == 1);
        RecyclerView modules = main.findViewById(R.id.module_layout);
        server.await(() -> modules.getChildCount() > 0);

        assertEquals(1, count(main, StandardHomeFragment.class));
        View banner = main.findViewById(R.id.bannerView);
        assertTrue(banner.isShown() && banner.getWidth() > 0 && banner.getHeight() > 0);
        TextView car = modules.getChildAt(0).findViewById(R.id.module_name);
        // contentEquals compares against the CharSequence from getText without turning it into a
        // String first.
        assertTrue(car.isShown() && "车辆管理".contentEquals(car.getText()));
    }

    @Test
    public void orderOnlyUserHasOneOrderingPage() throws Exception {
        signIn("mdb_dinghuoyuan");
        // The module code and auth state are set before HomeActivity runs, since it decides where
        // to send this user.
        UserConfig.getUser().setAppOrModuleCode(UserConfig.GROUP_TYPE_KUCUN);
        UserConfig.getShop().setAuthState(1);
        // Built without visible, because only the intent it starts is needed.
        HomeActivity login = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the awaited intent is kept in
        // a one-slot array the lambda can fill.
        server.await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(StandardMainActivity.class.getName(), next[0].getComponent().getClassName());

        // Built from the intent HomeActivity sent, so the main screen gets the same extras a real
        // start would.
        StandardMainActivity main = Robolectric.buildActivity(StandardMainActivity.class, next[0]).setup().visible().get();
        server.await(() -> count(main, VOrderFragment.class) > 0);
        assertEquals(1, count(main, VOrderFragment.class));
        assertTrue(main.findViewById(R.id.rbtn_order).isShown());
    }
}
