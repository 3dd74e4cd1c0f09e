/*
 * Checks PreconditionBoss.checkSuccess and getData on BusinessReportResult values built here. Code
 * "000" returns the same object and its data, and a null result throws with code "001". Any other
 * code throws carrying the server's code and message, and two session codes replace the message
 * with a fixed login-expired text.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.mendianbao.model.BusinessReportResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The business-report screens pass every report through PreconditionBoss: only result code "000"
 * goes on, and an expired session reads as such whatever the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class PreconditionBossTest {

    /**
     * Sets all three fields; message and data may be null.
     */
    private static BusinessReportResult<String> result(String code, String msg, String data) {
        BusinessReportResult<String> result = new BusinessReportResult<>();
        result.setResultCode(code);
        result.setMsg(msg);
        result.setData(data);
        return result;
    }

    /**
     * Returns the exception checkSuccess throws; if none comes, fail ends the test and the return
     * null only satisfies the compiler.
     */
    private static UseCaseException failure(BusinessReportResult<String> result) {
        try {
            PreconditionBoss.checkSuccess(result);
        } catch (UseCaseException e) {
            return e;
        }
        fail("expected a UseCaseException");
        return null;
    }

    @Test
    public void successfulResultPassesThroughWithItsData() {
        BusinessReportResult<String> ok = result("000", null, "data");
        // assertSame, not assertEquals: checkSuccess must hand back the very object it was given.
        assertSame(ok, PreconditionBoss.checkSuccess(ok));
        assertEquals("data", PreconditionBoss.getData(ok));
    }

    @Test
    public void missingResultFailsWithCode001() {
        UseCaseException e = failure(null);
        assertEquals("001", e.getCode());
        assertEquals("没有返回任何数据", e.getMsg());
    }

    @Test
    public void otherCodesFailWithTheServerCodeAndMessage() {
        UseCaseException e = failure(result("E123", "库存不足", null));
        assertEquals("E123", e.getCode());
        assertEquals("库存不足", e.getMsg());
    }

    @Test
    public void expiredSessionCodesReadAsLoginExpired() {
        // The server message "x" is dropped for both codes, and only the fixed text comes back.
        assertEquals("登录已过期，请重新登录", failure(result("0011111100000001", "x", null)).getMsg());
        assertEquals("登录已过期，请重新登录", failure(result("FP10005", "x", null)).getMsg());
    }
}
