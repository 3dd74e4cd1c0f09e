/*
 * Checks that the route tables loaded at application start map paths to activities, and service
 * paths and interfaces to their implementations. screenOpensByPath navigates each path with the
 * application as context and reads the started intent from the application's shadow.
 * servicesAreFoundByPathAndByType fetches providers by path and by interface type. Neither test
 * loads tables itself, so both depend on the application's startup having done it.
 */
package com.pelvatix.supplychain.mendianbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.mdb_baking.home.BakingHomeActivity;
import com.pelvatix.mdb_bill.provider.BillService;
import com.pelvatix.mdb_im.provider.ChatService;
import com.pelvatix.mdb_im.provider.IChatService;
import com.pelvatix.mdb_im.provider.IUploadService;
import com.pelvatix.mdb_im.provider.UploadService;
import com.pelvatix.mdb_mall.order.OrderActivity;
import com.pelvatix.mdb_mall.provider.MallService;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.provider.IBillService;
import com.pelvatix.supplychain.base.provider.IHomeService;
import com.pelvatix.supplychain.base.provider.IMallService;
import com.pelvatix.supplychain.base.provider.IPayService;
import com.pelvatix.supplychain.base.provider.IReportService;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.base.provider.UserService;
import com.pelvatix.supplychain.basic.provider.GoodsService;
import com.pelvatix.supplychain.mendianbao.app.delivery.DeliveryListActivity;
import com.pelvatix.supplychain.mendianbao.login.LoginActivity;
import com.pelvatix.supplychain.mendianbao.source.HomeService;
import com.pelvatix.supplychain.mendianbao.source.PayService;
import com.pelvatix.supplychain.mendianbao.standardmain.order.search.DOrderSearchActivity;
import com.pelvatix.supplychain.report.audit.AuditReportActivity;
import com.pelvatix.supplychain.report.service.ReportService;
import com.pelvatix.supplychain.utility.activity.UtilitiesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * MDBApplication hands ARouter the route tables of this build, so paths open their screens and
 * services are found by path and by type.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTablesTest {

    /** One screen of each group whose screens are built. */
    @Test
    public void screenOpensByPath() {
        // Each row is a path and the expected class name; one row per group shows that group's
        // table was loaded.
        String[][] screens = {
                {"/baking/home", BakingHomeActivity.class.getName()},
                {"/mall/order", OrderActivity.class.getName()},
                {"/report/AuditReport", AuditReportActivity.class.getName()},
                {"/utility/shuidianqi", UtilitiesActivity.class.getName()},
                {"/main/login", LoginActivity.class.getName()},
                {"/goods/D/search", DOrderSearchActivity.class.getName()},
                {"/check/DeliveryListActivity", DeliveryListActivity.class.getName()},
        };
        for (String[] screen : screens) {
            // Navigating with the application as context starts the activity from it, which is why
            // the application's shadow holds the intent.
            ARouter.getInstance().build(screen[0]).navigation(RuntimeEnvironment.getApplication());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The path is the failure message. An unmatched path starts nothing, leaving next
            // null, and the test fails on getComponent.
            assertEquals(screen[0], screen[1], next.getComponent().getClassName());
        }
    }

    @Test
    public void servicesAreFoundByPathAndByType() {
        // A provider path yields the service instance itself, not an intent.
        Object user = ARouter.getInstance().build("/auth/user").navigation();
        assertTrue(user instanceof UserService);
        // assertSame shows that lookup by type returns the very object found by path, so one
        // provider instance serves both.
        assertSame(user, ARouter.getInstance().navigation(IUserService.class));
        assertTrue(ARouter.getInstance().navigation(IBillService.class) instanceof BillService);
        assertTrue(ARouter.getInstance().navigation(IChatService.class) instanceof ChatService);
        assertTrue(ARouter.getInstance().navigation(IUploadService.class) instanceof UploadService);
        assertTrue(ARouter.getInstance().navigation(IGoodsService.class) instanceof GoodsService);
        assertTrue(ARouter.getInstance().navigation(IHomeService.class) instanceof HomeService);
        assertTrue(ARouter.getInstance().navigation(IPayService.class) instanceof PayService);
        assertTrue(ARouter.getInstance().navigation(IMallService.class) instanceof MallService);
        assertTrue(ARouter.getInstance().navigation(IReportService.class) instanceof ReportService);
    }
}
