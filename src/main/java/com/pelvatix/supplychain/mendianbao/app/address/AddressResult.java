/*
 * Turns a bill service result into either nothing or a thrown UseCaseException, so a stream that
 * calls checkResult stops with an error the observer can show.
 */
package com.pelvatix.supplychain.mendianbao.app.address;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.bill.BillHttpResult;

/**
 * Checks of the bill service's address answers.
 */
public final class AddressResult {

    private AddressResult() {
    }

    /**
     * Ends the stream with an error unless the result came back and reports success (code "000" or
     * the success flag), as Precondition.checkSuccess does for BaseResp.
     */
    public static void checkResult(BillHttpResult result) {
        // A null result becomes level ERROR with code "001".
        if (result == null)
            throw UseCaseException.newBuilder()
                    .setLevel(UseCaseException.Level.ERROR)
                    .setCode("001")
                    .setMsg("没有返回任何数据")
                    .create();
        // Failure needs both tests to fail: code "000" with the flag false passes, and so does
        // code "500" with the flag true. The thrown exception carries the result's code, message
        // and trace ID, and the result itself as its tag.
        if (!"000".equals(result.getCode()) && !result.isSuccess())
            throw UseCaseException.newBuilder()
                    .setLevel(UseCaseException.Level.FAIL)
                    .setCode(result.getCode())
                    .setMsg(result.getMsg())
                    .setTag(result)
                    .setTraceID(result.getTraceID())
                    .create();
    }
}
