package com.pelvatix.supplychain.mendianbao.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdateNumEvent;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A count typed on a scanned inventory line is kept as typed and stored converted by the goods'
 * unit factor: divided when the shop counts in inventory unit "4", else multiplied. A count
 * cleared on a voucher line is posted as 0.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanSuccessViewTest {

    private InventoryDetail type(String inventoryUnit, String count) throws Exception {
        ShopBean shop = new ShopBean();
        shop.setInventoryUnit(inventoryUnit);
        UserBean user = new UserBean();
        user.setShop(shop);
        IUserService users = (IUserService) Proxy.newProxyInstance(IUserService.class.getClassLoader(),
                new Class[]{IUserService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getUser")) return user;
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        Field field = UserConfig.class.getDeclaredField("sUserService");
        field.setAccessible(true);
        field.set(UserConfig.getInstance(), users);

        InventoryDetail detail = new InventoryDetail();
        detail.setUnitper(12d);
        countField(detail).setText(count);
        return detail;
    }

    /** The count field of the only row of a sheet showing the item. */
    private <T> EditText countField(T item) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScanSuccessView<T> view = new ScanSuccessView<>(activity);
        activity.setContentView(view);
        view.setData(new ArrayList<>(Collections.singletonList(item)));
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);

        RecyclerView list = view.findViewById(R.id.rv_scan);
        return list.getChildAt(0).findViewById(R.id.edt_goodNum);
    }

    @Test
    public void countIsDividedByTheFactorInInventoryUnitFour() throws Exception {
        InventoryDetail detail = type("4", "5");
        assertEquals(5d, detail.getShowInventoryNum(), 0);
        assertEquals(0.42d, detail.getInventoryNum(), 0);
    }

    @Test
    public void countIsMultipliedByTheFactorOtherwise() throws Exception {
        assertEquals(60d, type("1", "5").getInventoryNum(), 0);
    }

    @Test
    public void clearingAVoucherCountPostsZero() {
        AddVoucherDetail detail = new AddVoucherDetail();
        detail.setGoodsNum(5d);
        countField(detail).setText("");
        assertEquals("0", EventBus.getDefault().getStickyEvent(UpdateNumEvent.class).getmNum());
    }
}
