/*
 * Checks a report result before use: checkSuccess returns it unchanged only when its result code
 * is "000" and otherwise throws a UseCaseException; getData then unwraps the payload.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.BusinessReportResult;

public class PreconditionBoss {
    public static <T, E extends BusinessReportResult<T>> E checkSuccess(E result) {
        // A missing result is reported at ERROR level, unlike the FAIL level used for non-success
        // codes.
        if (result == null) {
            throw UseCaseException.newBuilder()
                    .setLevel(UseCaseException.Level.ERROR)
                    .setCode("001")
                    .setMsg("没有返回任何数据")
                    .create();
        }
        if (!"000".equals(result.getResultCode())) {
            // these result codes mean the session has expired
            boolean isExpired = "0011111100000001".equals(result.getResultCode()) || "FP10005".equals(result.getResultCode());
            // The result is kept as the tag; expired sessions get a fixed message and the
            // UserConfig::logoff action.
            throw UseCaseException.newBuilder()
                    .setLevel(UseCaseException.Level.FAIL)
                    .setCode(result.getResultCode())
                    .setMsg(isExpired ? "登录已过期，请重新登录" : result.getMsg())
                    .setTag(result)
                    .setAction(isExpired ? UserConfig::logoff : null)
                    .create();
        }
        return result;
    }

    /**
     * Does no null or code check, so it relies on checkSuccess having passed.
     */
    public static <T> T getData(BusinessReportResult<T> result) {
        return result.getData();
    }
}
