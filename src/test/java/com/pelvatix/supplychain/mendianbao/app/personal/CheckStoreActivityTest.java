/*
 * Checks the store-switch search against orgs stored in the local database for a signed-in user.
 * The test first points the process-wide UserConfig back at the router's user service. It then
 * stores a user and three orgs, opens the screen and types 东 into the search box. Results arrive
 * asynchronously, so the test polls the list and idles the main looper each round, until the rows
 * match the expected headers and names or the rounds run out.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.DaoSessionManager;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Switching stores: the search finds the signed-in user's orgs by name, grouped as stores and distribution centres. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MDBApplication.class)
public class CheckStoreActivityTest {

    @Test
    public void searchFindsOrgsByName() throws Exception {
        // UserConfig is one for the process and other tests put their own user service in it:
        // hand it the app's service again and drop the user that service may still hold
        IUserService users = ARouter.getInstance().navigation(IUserService.class);
        // Reflection writes sUserService on the singleton instance, so whatever service an earlier
        // test left there is replaced.
        java.lang.reflect.Field service = UserConfig.class.getDeclaredField("sUserService");
        service.setAccessible(true);
        service.set(UserConfig.getInstance(), users);
        users.clear();
        UserBean user = new UserBean();
        user.setUserID("admin");
        DaoSessionManager.getDaoSession().getUserBeanDao().insertOrReplace(user);
        DaoSessionManager.getDaoSession().getShopBeanDao().insertOrReplace(org(11, "东门店", 1));
        DaoSessionManager.getDaoSession().getShopBeanDao().insertOrReplace(org(12, "东区配送中心", 4));
        DaoSessionManager.getDaoSession().getShopBeanDao().insertOrReplace(org(13, "西门店", 1));

        CheckStoreActivity screen = Robolectric.buildActivity(CheckStoreActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt_search)).setText("东");
        ViewGroup list = screen.findViewById(R.id.ll_store_list);
        // Expected rows in order: the 门店 header with 东门店, then the 配送中心 header with 东区配送中心. 西门店 is
        // absent because its name lacks 东.
        List<String> found = Arrays.asList("门店", "东门店", "配送中心", "东区配送中心");
        List<String> shown = new ArrayList<>();
        // Up to 50 rounds of 100 ms, about five seconds, ending early once the shown rows equal
        // the expected ones.
        for (int i = 0; i < 50 && !found.equals(shown); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // The list is re-read from scratch each round, so rows from an earlier, partial result
            // are not kept.
            shown.clear();
            for (int j = 0; j < list.getChildCount(); j++) {
                shown.add(((TextView) list.getChildAt(j)).getText().toString());
            }
        }
        assertEquals(found, shown);
    }

    private static ShopBean org(long orgID, String name, int orgTypeID) {
        ShopBean org = new ShopBean();
        org.setOrgID(orgID);
        org.setOrgName(name);
        org.setOrgTypeID(orgTypeID);
        return org;
    }
}
