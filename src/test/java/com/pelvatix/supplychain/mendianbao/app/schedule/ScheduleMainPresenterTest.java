package com.pelvatix.supplychain.mendianbao.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.model.CrewSchedule;
import com.pelvatix.supplychain.mendianbao.model.ScheduleDetail;

import java.lang.reflect.Proxy;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Crew scheduling: the week's schedules are queried for the dates the header shows and reach the
 * view; a shift picked for a day cell is saved as the crew's order data.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMainPresenterTest {

    private StoreServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void weekIsLoadedAndAPickedShiftIsSaved() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/hr/work/order/query.htm", "{\"code\":\"000\",\"data\":{\"records\":[{\"employeeId\":\"E1\",\"name\":\"李四\","
                + "\"workDateList\":[{\"workDate\":\"20261214\",\"flag\":\"true\"},{\"workDate\":\"20261215\",\"flag\":\"true\"}]}]}}");
        answers.put("/hr/work/order/edit.htm", "{\"code\":\"000\",\"data\":{}}");
        server = new StoreServer(answers);
        UserConfig.getUser().setUserName("店长");
        List<Object[]> calls = new ArrayList<>();
        ScheduleMainPresenter presenter = ScheduleMainPresenter.newInstance();
        presenter.register((ScheduleMainContract.IScheduleView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ScheduleMainContract.IScheduleView.class}, (p, m, a) -> {
                    calls.add(new Object[]{m.getName(), a});
                    switch (m.getName()) {
                        case "getStartDate": return "20261214";
                        case "getEndDate": return "20261220";
                        default: return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                    }
                }));

        presenter.refresh();
        server.await(() -> calls.stream().anyMatch(c -> c[0].equals("showSchedules")));
        String query = URLDecoder.decode(server.bodiesOf("/hr/work/order/query.htm").get(0), "UTF-8");
        assertTrue(query, query.contains("startDate=20261214") && query.contains("endDate=20261220") && query.contains("pageNo=1"));
        Object[] shown = (Object[]) calls.stream().filter(c -> c[0].equals("showSchedules")).findFirst().get()[1];
        CrewSchedule crew = ((List<CrewSchedule>) shown[0]).get(0);
        assertEquals("李四", crew.getName());

        ScheduleDetail early = new ScheduleDetail();
        early.setAlias("早");
        early.setWorkId("W7");
        presenter.applyDetail(crew.getDetailMap().get("20261215"), crew, early);
        presenter.save();
        server.await(() -> calls.stream().anyMatch(c -> c[0].equals("exitEditMode")));

        String saved = URLDecoder.decode(server.bodiesOf("/hr/work/order/edit.htm").get(0), "UTF-8");
        assertTrue(saved, saved.contains("operator=店长") && saved.contains("\"orderDatas\":[")
                && saved.matches("(?s).*\"workDate\":\"20261215\"[^}]*\"workId\":\"W7\".*|.*\"workId\":\"W7\"[^}]*\"workDate\":\"20261215\".*"));
        assertTrue(saved, saved.contains("\"changeFlag\":\"true\""));
    }
}
