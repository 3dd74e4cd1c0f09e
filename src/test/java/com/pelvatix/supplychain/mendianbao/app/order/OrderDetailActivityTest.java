package com.pelvatix.supplychain.mendianbao.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An order picked from a list opens its detail screen with its bill id and source, and the screen
 * lists the order's lines.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Test
    public void anOrderOpensItsDetailWithItsLines() throws Exception {
        UserBean user = new UserBean();
        IUserService users = (IUserService) Proxy.newProxyInstance(IUserService.class.getClassLoader(),
                new Class[]{IUserService.class}, (p, m, a) -> m.getName().equals("getUser") ? user
                        : m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        Field userService = UserConfig.class.getDeclaredField("sUserService");
        userService.setAccessible(true);
        userService.set(UserConfig.getInstance(), users);

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        OrderDetailActivity.start(list, BillSource.BILL, 77L);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(77L, started.getLongExtra(OrderDetailActivity.INTENT_BILL_ID, 0));
        assertEquals(BillSource.BILL, started.getSerializableExtra(OrderDetailActivity.INTENT_BILL_FROM));

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, started).create().get();
        BillDetail wings = new BillDetail();
        wings.setGoodsName("鸡翅");
        wings.setGoodsNum(3);
        BillDetail rice = new BillDetail();
        rice.setGoodsName("大米");
        detail.showBillDetails(Arrays.asList(wings, rice));

        String text = ((TextView) detail.findViewById(R.id.txt_details)).getText().toString();
        assertTrue(text, text.startsWith("鸡翅  3.0"));
        assertTrue(text, text.contains("大米"));
    }
}
