/*
 * Sets up a user service that grants nothing, opens the scan menu dialog, clicks its turnover box
 * entry and follows the started intent to TurnoverBoxDetailActivity. It then posts a box into the
 * screen's view model and checks that the screen shows it. The reflection step must run before the
 * dialog is built so that the menu is filled for that user.
 */
package com.pelvatix.supplychain.mendianbao.dialog.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.turnoverbox.TBViewModelFactory;
import com.pelvatix.supplychain.mendianbao.app.turnoverbox.TurnoverBoxDetailActivity;
import com.pelvatix.supplychain.mendianbao.app.turnoverbox.TurnoverBoxViewModel;
import com.pelvatix.supplychain.mendianbao.bean.turnover.BoxingDetail;
import com.pelvatix.supplychain.mendianbao.bean.turnover.DataTurnoverBox;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The scan menu's turnover box entry (no right needed) opens the box screen, which shows the box
 * its view model loads.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanEnumDialogTest {

    @Test
    public void turnoverBoxEntryOpensTheBoxScreen() throws Exception {
        UserBean user = new UserBean();
        // getUser returns an empty UserBean and every boolean question answers false, so the user
        // holds no rights; the box entry must still be listed.
        IUserService users = (IUserService) Proxy.newProxyInstance(IUserService.class.getClassLoader(),
                new Class[]{IUserService.class}, (p, m, a) -> m.getName().equals("getUser") ? user
                        : m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        // The proxy is written into UserConfig's sUserService field through reflection, so the
        // dialog's user checks go to it.
        Field userService = UserConfig.class.getDeclaredField("sUserService");
        userService.setAccessible(true);
        userService.set(UserConfig.getInstance(), users);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScanEnumDialog dialog = new ScanEnumDialog(activity);
        dialog.show();
        RecyclerView recycler = dialog.findViewById(R.id.enum_recycler);
        ScanEnumAdapter adapter = (ScanEnumAdapter) recycler.getAdapter();
        int box = -1;
        // The entry is found by its name, and the last match wins; if none matches, box stays -1.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if ("周转箱查询".equals(adapter.getData().get(i).getName())) box = i;
        }
        // The click listener is called directly with a null view; the test only needs the
        // position.
        adapter.getOnItemClickListener().onItemClick(adapter, null, box);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TurnoverBoxDetailActivity.class.getName(), started.getComponent().getClassName());

        TurnoverBoxDetailActivity screen = Robolectric.buildActivity(TurnoverBoxDetailActivity.class, started).setup().get();
        // Asking the screen's own store for this class gives back the model the screen observes,
        // so a value posted here reaches its views.
        TurnoverBoxViewModel model = new ViewModelProvider(screen, new TBViewModelFactory()).get(TurnoverBoxViewModel.class);
        DataTurnoverBox data = new DataTurnoverBox();
        data.setDemandName("一号店");
        data.setBoxingNo("BX-001");
        BoxingDetail detail = new BoxingDetail();
        detail.setGoodsName("鸡翅");
        // The second detail is blank, and it still counts as a row.
        data.setBoxingDetails(Arrays.asList(detail, new BoxingDetail()));
        model.getBoxLiveData().postValue(data);
        // postValue delivers on the main looper, so it has to be idled before the views are read.
        ShadowLooper.idleMainLooper();

        assertEquals("BX-001", ((TextView) screen.findViewById(R.id.txt_area_code)).getText().toString());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
