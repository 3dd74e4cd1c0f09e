/*
 * Covers the shop info screen against a StoreServer that answers the shop query and the update.
 * The first test opens the screen from PersonFragment's avatar, waits for the shop name to load,
 * then uses the same button twice: once to enter edit mode and once to save. It then checks the
 * form-encoded update body. The second test opens the screen directly to check how a fractional
 * per-capita value is shown. Both tests set the user's module code to the chain type before any
 * screen is built.
 */
package com.pelvatix.supplychain.mendianbao.app.shopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.personal.PersonFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * My shop, opened from the personal page's avatar: it shows the shop the server holds, and after
 * 编辑 and 保存修改 it posts the edited shop back and closes. A per-capita amount with decimals shows as its
 * whole part.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoActivityTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void shopFromThePersonalPageIsEditedAndSaved() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // This service reports success under resultcode rather than code; PCCL is the whole number
        // 80 here.
        answers.put("/shopapi/queryShop.svc", "{\"resultcode\":\"000\",\"data\":{\"shop\":[{\"brandName\":\"小南国\","
                + "\"shopName\":\"南京东路店\",\"orgCode\":\"S005\",\"tel\":\"021-1234\",\"address\":\"南京东路1号\",\"PCCL\":\"80\","
                + "\"shopNotice\":\"欢迎光临\",\"businessModel\":\"1\",\"operationMode\":\"0\",\"openingHours\":\"09:00-22:00\","
                + "\"cityID\":\"21\",\"cityName\":\"上海\",\"areaName\":\"外滩\",\"cuisineName1\":\"本帮菜\"}]}}");
        answers.put("/shop/updateShopBaseInfo.ajax", "{\"resultcode\":\"000\",\"resultmsg\":\"ok\"}");
        server = new StoreServer(answers);
        UserConfig.getUser().setAppOrModuleCode(UserConfig.GROUP_TYPE_CHAIN);

        // A plain AppCompatActivity hosts the fragment; commitNow attaches it at once, so the
        // avatar can be found straight away.
        AppCompatActivity person = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        person.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonFragment()).commitNow();
        View avatar = person.findViewById(R.id.icon_person);
        // Running the main looper lets layout happen; without it the avatar has zero size and the
        // check below fails.
        ShadowLooper.idleMainLooper();
        assertTrue(avatar.isShown() && avatar.getWidth() > 0 && avatar.getHeight() > 0);
        avatar.performClick();
        // Resolving the started intent proves that the avatar link reaches ShopInfoActivity.
        Intent link = shadowOf(person).getNextStartedActivity();
        assertEquals(ShopInfoActivity.class.getName(),
                person.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        ShopInfoActivity shop = Robolectric.buildActivity(ShopInfoActivity.class, link).setup().get();
        TextView name = shop.findViewById(R.id.tv_shop_name);
        // The name is filled only after the shop query answers.
        server.await(() -> "南京东路店".contentEquals(name.getText()));
        assertEquals("南京东路店", name.getText().toString());

        ShadowLooper.idleMainLooper();
        // The same btn_save view reads 编辑 at first; the first click enters edit mode and the
        // second click saves.
        TextView edit = shop.findViewById(R.id.btn_save);
        assertEquals("编辑", edit.getText().toString());
        assertTrue(shown(edit));
        edit.performClick();
        ((EditText) shop.findViewById(R.id.et_shop_tel)).setText("021-5678");
        shop.findViewById(R.id.btn_save).performClick();
        // The screen finishes only after the update answer, so this wait also covers the request.
        server.await(shop::isFinishing);
        String saved = server.bodiesOf("/shop/updateShopBaseInfo.ajax").get(0);
        // The update carries the edited phone together with the unchanged shop name.
        assertTrue(saved, saved.contains("tel=021-5678") && saved.contains("shopName=南京东路店"));
        assertTrue(shop.isFinishing());
    }

    @Test
    public void aPerCapitaWithDecimalsShowsItsWholePart() throws Exception {
        // PCCL 80.5 has a fractional part.
        server = new StoreServer(Collections.singletonMap("/shopapi/queryShop.svc", "{\"resultcode\":\"000\",\"data\":{\"shop\":["
                + "{\"shopName\":\"南京东路店\",\"PCCL\":\"80.5\",\"businessModel\":\"1\",\"operationMode\":\"0\"}]}}"));
        UserConfig.getUser().setAppOrModuleCode(UserConfig.GROUP_TYPE_CHAIN);

        ShopInfoActivity shop = Robolectric.buildActivity(ShopInfoActivity.class).setup().get();
        TextView name = shop.findViewById(R.id.tv_shop_name);
        server.await(() -> "南京东路店".contentEquals(name.getText()));
        // 80.5 must show as 80 rather than 81, so the fraction is dropped, not rounded up.
        assertEquals("80", ((EditText) shop.findViewById(R.id.et_pccl)).getText().toString());
    }

    /**
     * isShown alone is true for a view of zero size; requiring a width and a height means it has
     * actually been laid out.
     */
    private static boolean shown(View v) {
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
    }
}
