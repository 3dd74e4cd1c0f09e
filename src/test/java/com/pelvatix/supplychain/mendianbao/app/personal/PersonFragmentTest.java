/*
 * Drives PersonFragment inside a bare AppCompatActivity against a StoreServer that answers fixed
 * JSON per request path and records each body it receives. The first test checks that the page
 * shows the shop name, the available and frozen amounts from the balance answer and one
 * sale-account row. It then checks that clicking that row's frozen area starts
 * SaleFrozenListActivity. The second test builds SaleTransactionListPresenter with a proxy view
 * and records the thread of every hideLoading call. tearDown uses both fields without a null
 * check, so each test sets server and screen before it acts.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.personal.sale.frozen.SaleFrozenListActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.sale.transaction.SaleTransactionListContract;
import com.pelvatix.supplychain.mendianbao.app.personal.sale.transaction.SaleTransactionListPresenter;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The personal page of a chain shop: it shows the shop, the account balance the server holds for
 * it and, as the shop has a promotion account, its sale accounts, whose frozen amounts open their
 * entries. A sale account's entries end their loading on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonFragmentTest {

    /**
     * Answer server for the test's requests; bodiesOf lets a test read what the code sent to a
     * given path.
     */
    private StoreServer server;
    /**
     * Controller of the host activity, kept so tearDown can take it through pause, stop and
     * destroy.
     */
    private ActivityController<AppCompatActivity> screen;

    @After
    public void tearDown() throws Exception {
        // the page leaves the event bus when it closes
        screen.pause().stop().destroy();
        // The server is stopped only after the activity has been destroyed.
        server.stop();
    }

    @Test
    public void pageShowsTheShopsBalanceAndSaleAccounts() throws Exception {
        // Only two paths get answers; the balance record has avalid 120.5 and frozenAmount 29.5,
        // which the assertions below look for in the page's text.
        Map<String, String> answers = new HashMap<>();
        answers.put("/stocks/payment/queryEachAllotMoney", "{\"code\":\"000\",\"data\":{\"records\":[{\"avalid\":\"120.5\","
                + "\"balance\":\"150\",\"frozenAmount\":\"29.5\",\"lineofCredit\":\"0\",\"giftBalance\":\"0\"}]}}");
        answers.put("/bill/saleAccount/queryShopList", "{\"code\":\"000\",\"data\":{\"records\":[{\"demandName\":\"华东配送\","
                + "\"balanceAmount\":\"80\",\"availableAmount\":\"70\",\"frozenAmount\":\"10\"}]}}");
        server = new StoreServer(answers);
        // The group type and shop name go into UserConfig before the fragment is added; the name
        // is later asserted exactly as set here.
        UserConfig.getUser().setAppOrModuleCode(UserConfig.GROUP_TYPE_CHAIN);
        UserConfig.getShop().setOrgName("南京东路店");
        // the shop has a promotion account, so the page asks for its sale accounts
        UserConfig.getUser().setIsOpenPromotionAccount("1");

        // setup runs create, start and resume on a plain AppCompatActivity, which only serves as
        // host for the fragment.
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = screen.get();
        // commitNow adds the fragment synchronously, so its views can be looked up on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonFragment()).commitNow();
        TextView available = activity.findViewById(R.id.txt_person_account_balance);
        RecyclerView saleAccounts = activity.findViewById(R.id.rv_sale_account);
        // Waits until both answers have reached the views: the balance text contains 120.5 and the
        // sale-account list holds one row.
        server.await(() -> available.getText().toString().contains("120.5") && saleAccounts.getAdapter().getItemCount() == 1);

        assertEquals("南京东路店", ((TextView) activity.findViewById(R.id.txt_person_name)).getText().toString());
        assertTrue(available.getText().toString(), available.getText().toString().contains("120.5"));
        assertTrue(((TextView) activity.findViewById(R.id.txt_account_frozen)).getText().toString().contains("29.5"));
        // The first body sent to the balance path must carry groupID 3 and demandID 5, values this
        // test does not set itself.
        String asked = server.bodiesOf("/stocks/payment/queryEachAllotMoney").get(0);
        assertTrue(asked, asked.contains("\"groupID\":3") && asked.contains("\"demandID\":5"));
        assertEquals(1, saleAccounts.getAdapter().getItemCount());
        // The frozen area of the first row must be shown and laid out with a nonzero size before
        // it is clicked, so the click hits a view the user could reach.
        View frozen = saleAccounts.getChildAt(0).findViewById(R.id.cl_frozen);
        assertTrue(frozen.isShown() && frozen.getWidth() > 0 && frozen.getHeight() > 0);
        frozen.performClick();
        // Robolectric records started activities instead of launching them; the next recorded one
        // must target SaleFrozenListActivity.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaleFrozenListActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void saleAccountEntriesHideTheirLoadingOnTheMainThread() throws Exception {
        // Only the detail-list path is answered, with one record of balanceType 2.
        Map<String, String> answers = new HashMap<>();
        answers.put("/bill/saleAccount/queryDetailList", "{\"code\":\"000\",\"data\":{\"records\":[{\"balanceType\":\"2\"}]}}");
        server = new StoreServer(answers);
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // A copy-on-write list, because hideLoading may be called from a thread other than the
        // test's.
        List<Thread> hiddenOn = new CopyOnWriteArrayList<>();
        // The view is a dynamic proxy: getOwner returns the host activity, methods returning
        // boolean return true, all others return null, and every hideLoading call also records the
        // current thread.
        SaleTransactionListPresenter presenter = new SaleTransactionListPresenter((SaleTransactionListContract.ISaleTransactionListView)
                Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{SaleTransactionListContract.ISaleTransactionListView.class}, (p, m, a) -> {
                    if (m.getName().equals("hideLoading")) hiddenOn.add(Thread.currentThread());
                    return m.getName().equals("getOwner") ? screen.get() : m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        presenter.getRequest();

        presenter.loadTransactions();
        // Returns once the first hideLoading call has been recorded.
        server.await(() -> !hiddenOn.isEmpty());

        // Exactly one hideLoading call, and it ran on the main looper's thread.
        assertEquals(1, hiddenOn.size());
        assertEquals(Looper.getMainLooper().getThread(), hiddenOn.get(0));
    }
}
