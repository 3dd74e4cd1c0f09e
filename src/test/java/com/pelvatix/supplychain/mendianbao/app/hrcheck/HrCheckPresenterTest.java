package com.pelvatix.supplychain.mendianbao.app.hrcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvatix.supplychain.mendianbao.StoreServer;
import com.pelvatix.supplychain.mendianbao.model.HrDict;
import com.pelvatix.supplychain.mendianbao.model.HrListItem;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The attendance check: the first salary method of the group's dictionary is chosen and the month's
 * records for it are shown one row a day, in date order, without the days that may not be edited.
 */
@RunWith(RobolectricTestRunner.class)
public class HrCheckPresenterTest {

    private StoreServer server;
    private HrDict.SalaryMethodBean method;
    private List<HrListItem> shown;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void monthOfTheFirstSalaryMethodIsShownByDay() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/hr/dicdata.htm", "{\"code\":\"000\",\"data\":{\"salaryMethod\":["
                + "{\"itemCode\":\"hour\",\"itemValue\":\"计时\"},{\"itemCode\":\"month\",\"itemValue\":\"计月\"}]}}");
        answers.put("/hr/check/work/query", "{\"code\":\"000\",\"data\":{\"page\":{\"pageNum\":1},\"records\":["
                + "{\"employeeId\":\"e1\",\"name\":\"张三\",\"details\":["
                + "{\"workDate\":\"2026-12-03\",\"result\":{\"remarks\":\"迟到\",\"color\":\"#f00\"}},"
                + "{\"workDate\":\"2026-12-01\",\"editFlag\":\"false\"}]},"
                + "{\"employeeId\":\"e2\",\"name\":\"李四\",\"details\":[{\"workDate\":\"2026-12-02\",\"editFlag\":\"true\"}]}]}}");
        server = new StoreServer(answers);
        HrCheckPresenter presenter = HrCheckPresenter.newInstance();
        presenter.register((HrCheckContract.IHrCheckView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{HrCheckContract.IHrCheckView.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "setSalaryMethod": method = (HrDict.SalaryMethodBean) a[0]; break;
                        case "showItems": shown = (List<HrListItem>) a[0]; break;
                        case "getMonthString": return "2026-12";
                        case "getSalaryMethodKey": return method.getItemCode();
                    }
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));

        presenter.start();
        server.await(() -> shown != null);

        assertEquals("计时", method.getItemValue());
        assertTrue(server.bodiesOf("/hr/dicdata.htm").get(0).contains("pageType=job&groupID=3"));
        String sent = server.bodiesOf("/hr/check/work/query").get(0);
        assertTrue(sent, sent.contains("\"month\":\"2026-12\"") && sent.contains("\"salaryMethodKey\":\"hour\"")
                && sent.contains("\"orgID\":\"5\"") && sent.contains("\"pageNo\":\"1\""));
        assertEquals(2, shown.size());
        assertEquals("李四", shown.get(0).getName());
        assertEquals("2026-12-02", shown.get(0).getWorkDate());
        assertEquals("张三", shown.get(1).getName());
        assertEquals("迟到", shown.get(1).getRemarks());
    }
}
