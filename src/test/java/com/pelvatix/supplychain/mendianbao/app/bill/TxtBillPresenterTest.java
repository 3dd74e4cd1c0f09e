/*
 * Drives the text bill presenter through a view built as a dynamic proxy that logs every method
 * name into calls and copies each list handed to showGoodsList into shown, so assertions read what
 * the presenter last displayed. Each test calls openPresenter first, which initialises ARouter and
 * puts a proxied IUserService into UserConfig so the presenter sees a signed-in user with a shop.
 * Each test then calls getBill before driving addDetails, submit and removeEmptyDetails. The
 * second test passes the resulting list to AddBillAdapter to check how a line with no quantity is
 * drawn.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The text bill: goods added twice stay one line with its first quantity, a line without a
 * quantity blocks sending and is flagged, shown marked in the goods list, and saving keeps only
 * the lines with a quantity.
 */
@RunWith(RobolectricTestRunner.class)
public class TxtBillPresenterTest {

    /**
     * Names of the view methods the presenter invokes, in order; JUnit creates a new test instance
     * per test, so this list starts empty in each one.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * A new list holding the same BillDetail objects the presenter passed, so changes the
     * presenter makes to those objects stay visible here.
     */
    private List<BillDetail> shown;

    /**
     * Sets only the goods ID and the quantity; a quantity of 0 builds the kind of line the
     * presenter holds back on submit.
     */
    private static BillDetail line(long goodsID, double num) {
        BillDetail detail = new BillDetail();
        detail.setGoodsID(goodsID);
        detail.setGoodsNum(num);
        return detail;
    }

    /** A presenter for a signed-in shop user whose view records its calls and the goods list it shows. */
    private TxtBillPresenter openPresenter() throws Exception {
        ARouter.init(RuntimeEnvironment.getApplication());
        UserBean user = new UserBean();
        user.setShop(new ShopBean());
        // The proxy answers getUser with a user that has a shop, any boolean method with false,
        // and everything else with null; a primitive boolean return needs a non-null value, or the
        // proxy call throws NullPointerException.
        IUserService users = (IUserService) Proxy.newProxyInstance(IUserService.class.getClassLoader(),
                new Class[]{IUserService.class}, (p, m, a) -> m.getName().equals("getUser") ? user
                        : m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        // The service sits in a private field on the UserConfig singleton, so reflection opens it
        // and puts the proxy in place.
        Field userService = UserConfig.class.getDeclaredField("sUserService");
        userService.setAccessible(true);
        userService.set(UserConfig.getInstance(), users);

        return TxtBillPresenter.newInstance((BillContract.ITxtBillView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{BillContract.ITxtBillView.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    if (m.getName().equals("showGoodsList")) shown = new ArrayList<>((List<BillDetail>) a[0]);
                    // Boolean view methods answer true so the presenter gets a usable value; other
                    // methods return null.
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
    }

    @Test
    public void addedGoodsMakeOneLineEachAndEmptyLinesAreHeldBack() throws Exception {
        TxtBillPresenter presenter = openPresenter();
        presenter.getBill();

        // Goods 1 with quantity 2 and goods 2 with quantity 0, passed as a mutable ArrayList
        // rather than the fixed-size Arrays.asList view.
        presenter.addDetails(new ArrayList<>(Arrays.asList(line(1, 2), line(2, 0))));
        // Goods 1 arrives again with 5, but the bill still has two lines and the first keeps 2,
        // not 5 or 7.
        presenter.addDetails(new ArrayList<>(Arrays.asList(line(1, 5))));
        assertEquals(2, shown.size());
        assertEquals(2, shown.get(0).getGoodsNum(), 0.0001);

        // With goods 2 at zero, submit asks the view to confirm through showZeroNumConfirm and
        // never reaches showLoading; the zero line's isEdit then reads false.
        presenter.submit();
        assertTrue(calls.contains("showZeroNumConfirm"));
        assertFalse(calls.contains("showLoading"));
        assertFalse(shown.get(1).isEdit());

        // Dropping empty lines leaves only goods 1.
        presenter.removeEmptyDetails();
        assertEquals(1, shown.size());
        assertEquals(1, shown.get(0).getGoodsID());
    }

    @Test
    public void aLineWithoutQuantityIsMarkedInTheGoodsList() throws Exception {
        TxtBillPresenter presenter = openPresenter();
        presenter.getBill();
        presenter.addDetails(new ArrayList<>(Arrays.asList(line(1, 2), line(2, 0))));
        presenter.submit();

        // A real activity gives the RecyclerView a context and a window so it can lay out its
        // rows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        AddBillAdapter adapter = new AddBillAdapter(activity, null);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The list comes from the submit above, where goods 2 was flagged; idling the main looper
        // lets the rows bind before a child is read.
        adapter.refresh(shown);
        shadowOf(Looper.getMainLooper()).idle();

        // Child 1 is the zero-quantity goods 2 row, and its background must come from
        // bg_item_add_error.
        assertEquals(R.drawable.bg_item_add_error,
                shadowOf(list.getChildAt(1).getBackground()).getCreatedFromResId());
    }
}
