/*
 * Tests the schedule screen and its entry tile against a StoreServer with fixed answers per path.
 * The first test puts a proxy IUserService into UserConfig and RightUtils by reflection, granting
 * only the schedule query right, and checks the module's access; the original services are put
 * back in finally. The other two tests open ScheduleMainActivity and wait for the crew rows. They
 * enter edit mode from the toolbar's right text, pick the first shift type, put it on the first
 * member's Tuesday cell and leave edit mode. Then they read the first body sent to the save path.
 * Dates come from CalendarUtils for the current week, so answers and assertions match whenever the
 * tests run.
 */
package com.pelvatix.supplychain.mendianbao.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * 排班 from its tile: this week's crew schedules are queried for the dates the header shows, the
 * shift types end with one 清除, and a shift type picked in edit mode and put on a day is saved as the crew's order data,
 * also after a further page of crew has loaded. The tile opens to a user who holds the schedule right.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MDBApplication.class)
public class ScheduleMainActivityTest {

    /**
     * Path the schedule is saved to; both edit tests read the first body recorded for it.
     */
    private static final String SAVE = "/hr/work/order/edit.htm";
    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        // The null check is needed because theScheduleRightOpensTheTile never creates a server.
        if (server != null) server.stop();
    }

    @Test
    public void theScheduleRightOpensTheTile() throws Exception {
        // A bare user with an empty ShopBean, returned by the proxy's getUser.
        UserBean user = new UserBean();
        user.setUserID("manager");
        user.setShop(new ShopBean());
        // Proxy service: getUser returns the user above, and checkRight is true only when its
        // argument is mendianbao.paiban.query. Other boolean methods return false, and everything
        // else returns null.
        IUserService users = (IUserService) Proxy.newProxyInstance(IUserService.class.getClassLoader(),
                new Class[]{IUserService.class}, (p, m, a) -> m.getName().equals("getUser") ? user
                        : m.getName().equals("checkRight") ? Boolean.valueOf("mendianbao.paiban.query".equals(a[0]))
                        : m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        // Both private service fields are read and replaced by reflection, so the access check
        // sees the proxy instead of the application's service.
        Field service = UserConfig.class.getDeclaredField("sUserService");
        Field rightsService = RightUtils.class.getDeclaredField("mUserService");
        service.setAccessible(true);
        rightsService.setAccessible(true);
        // The original services are kept so finally can restore them; otherwise later tests in the
        // same process could still see the proxy.
        Object appService = service.get(UserConfig.getInstance());
        Object appRightsService = rightsService.get(RightUtils.getInstance());
        service.set(UserConfig.getInstance(), users);
        rightsService.set(RightUtils.getInstance(), users);
        try {
            // With the schedule query right as the only right granted, the schedule module must
            // pass the access check.
            assertTrue(AllActionActivity.checkModuleAccess(ModuleBean.newInstance("schedule"), false, null));
        } finally {
            service.set(UserConfig.getInstance(), appService);
            rightsService.set(RightUtils.getInstance(), appRightsService);
        }
    }

    @Test
    public void tileShowsTheWeekAndAPickedShiftIsSaved() throws Exception {
        // Monday and Tuesday of the current week as yyyyMMdd, used both in the answer and in the
        // checks of the query and the save.
        String monday = CalendarUtils.format(CalendarUtils.getDateOfWeek(0, 1), "yyyyMMdd");
        String tuesday = CalendarUtils.format(CalendarUtils.getDateOfWeek(0, 2), "yyyyMMdd");
        Map<String, String> answers = new HashMap<>();
        // One shift type, W7 with alias 早, for the edit below; the job query answers with no
        // records.
        answers.put("/hr/valid/works.htm", "{\"code\":\"000\",\"data\":{\"records\":[{\"alias\":\"早\",\"workId\":\"W7\",\"color\":\"#FFCC00\",\"sum\":\"8\"}]}}");
        answers.put("/hr/job/query.htm", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        // One crew member: Monday carries the alias 晚, and Tuesday is flagged with no alias.
        answers.put("/hr/work/order/query.htm", "{\"code\":\"000\",\"data\":{\"records\":[{\"employeeId\":\"E1\",\"name\":\"李四\","
                + "\"workDateList\":[{\"workDate\":\"" + monday + "\",\"flag\":\"true\",\"alias\":\"晚\"},{\"workDate\":\"" + tuesday + "\",\"flag\":\"true\"}]}]}}");
        answers.put(SAVE, "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);
        UserConfig.getUser().setUserName("店长");

        // The tile's URI must resolve to ScheduleMainActivity through the manifest, and the same
        // intent then starts it.
        Intent tile = new Intent().setData(Uri.parse(new ModuleBean("schedule", "排班", 0).getUri()));
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tile, 0);
        assertEquals(ScheduleMainActivity.class.getName(), screen.activityInfo.name);
        ScheduleMainActivity activity = Robolectric.buildActivity(ScheduleMainActivity.class, tile).setup().visible().get();
        RecyclerView rows = activity.findViewById(R.id.rv_schedule);
        server.await(() -> rows.getChildCount() == 1);
        // The query body is URL-decoded before matching; it must ask for page 1 starting at this
        // week's Monday.
        String query = URLDecoder.decode(server.bodiesOf("/hr/work/order/query.htm").get(0), "UTF-8");
        assertTrue(query, query.contains("startDate=" + monday) && query.contains("pageNo=1"));
        assertEquals("李四", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        // txt_day_1 is the Monday cell, so it shows the answer's alias 晚.
        assertEquals("晚", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_day_1)).getText().toString());

        // The toolbar's right text is clicked once to start editing and again to save; the wait
        // below ends when it reads 编辑 again.
        TextView edit = ((ToolbarNew) activity.findViewById(R.id.toolbar)).getTxtRight();
        edit.performClick();
        ViewGroup types = activity.findViewById(R.id.tag_flow_layout);
        // Two children: the single shift type from the answer, then the clearing entry.
        assertEquals(2, types.getChildCount());
        assertEquals("清除", ((TextView) ((ViewGroup) types.getChildAt(1)).getChildAt(0)).getText().toString());
        // Picks W7, then puts it on the Tuesday cell of the first row.
        types.getChildAt(0).performClick();
        rows.getChildAt(0).findViewById(R.id.txt_day_2).performClick();
        edit.performClick();
        server.await(() -> "编辑".equals(edit.getText().toString()));

        // The saved body must name the operator from UserConfig and hold orderDatas with an entry
        // whose workDate is Tuesday and workId is W7; the regex accepts the two keys in either
        // order.
        String saved = URLDecoder.decode(server.bodiesOf(SAVE).get(0), "UTF-8");
        assertTrue(saved, saved.contains("operator=店长") && saved.contains("\"orderDatas\":[")
                && saved.matches("(?s).*\"workDate\":\"" + tuesday + "\"[^}]*\"workId\":\"W7\".*|.*\"workId\":\"W7\"[^}]*\"workDate\":\"" + tuesday + "\".*"));
        // The changed entry must be flagged with changeFlag true.
        assertTrue(saved, saved.contains("\"changeFlag\":\"true\""));
    }

    @Test
    public void anEditOnTheFirstPageIsSavedAfterTheNextPageLoads() throws Exception {
        String tuesday = CalendarUtils.format(CalendarUtils.getDateOfWeek(0, 2), "yyyyMMdd");
        StringBuilder crew = new StringBuilder();
        // Twenty crew members, E1 to E20, each with Tuesday flagged, make up the first answer; the
        // wait below expects all twenty in the adapter.
        for (int i = 1; i <= 20; i++) {
            crew.append(i == 1 ? "" : ",").append("{\"employeeId\":\"E").append(i).append("\",\"name\":\"员工").append(i)
                    .append("\",\"workDateList\":[{\"workDate\":\"").append(tuesday).append("\",\"flag\":\"true\"}]}");
        }
        Map<String, String> answers = new HashMap<>();
        answers.put("/hr/valid/works.htm", "{\"code\":\"000\",\"data\":{\"records\":[{\"alias\":\"早\",\"workId\":\"W7\",\"color\":\"#FFCC00\",\"sum\":\"8\"}]}}");
        answers.put("/hr/job/query.htm", "{\"code\":\"000\",\"data\":{\"records\":[]}}");
        answers.put("/hr/work/order/query.htm", "{\"code\":\"000\",\"data\":{\"records\":[" + crew + "]}}");
        answers.put(SAVE, "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);
        UserConfig.getUser().setUserName("店长");

        ScheduleMainActivity activity = Robolectric.buildActivity(ScheduleMainActivity.class).setup().visible().get();
        RecyclerView rows = activity.findViewById(R.id.rv_schedule);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        ViewGroup types = activity.findViewById(R.id.tag_flow_layout);
        // Waits for all 20 rows and both shift-type children before editing, so the clicks find
        // their views.
        server.await(() -> adapter.getData().size() == 20 && types.getChildCount() == 2);
        TextView edit = ((ToolbarNew) activity.findViewById(R.id.toolbar)).getTxtRight();
        edit.performClick();
        types.getChildAt(0).performClick();
        // The edit goes on E1's Tuesday cell before any further page is loaded.
        rows.getChildAt(0).findViewById(R.id.txt_day_2).performClick();

        // The map handed to the server is changed so that the next query answers with one more
        // member, E21; the wait below expects the adapter to grow to 21.
        answers.put("/hr/work/order/query.htm", "{\"code\":\"000\",\"data\":{\"records\":[{\"employeeId\":\"E21\",\"name\":\"员工21\"}]}}");
        // The private presenter field is read by reflection so that loadMore can be called
        // directly.
        Field presenter = ScheduleMainActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        ((ScheduleMainPresenter) presenter.get(activity)).loadMore();
        server.await(() -> adapter.getData().size() == 21);
        // Saving after the second load must still send E1's W7 edit, so an edit made on the first
        // page survives the appended page.
        edit.performClick();
        server.await(() -> "编辑".equals(edit.getText().toString()));

        String saved = URLDecoder.decode(server.bodiesOf(SAVE).get(0), "UTF-8");
        assertTrue(saved, saved.contains("\"employeeId\":\"E1\"") && saved.contains("\"workId\":\"W7\""));
    }
}
