/*
 * Static checks and extractors for BaseResp server responses. The check methods either return the
 * response unchanged or throw a UseCaseException describing the failure. The get methods unwrap
 * its data, and the record helpers substitute empty values when data is missing.
 */
package com.pelvatix.supplychain.base.domain;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class Precondition {
    /**
     * A null response throws at ERROR level with code 001. Any real code other than "000" throws
     * at FAIL level with the server's code and the response as tag. When shouldLogoff is true,
     * that exception also carries an expiry message and UserConfig::logoff as its action.
     */
    public static <T, E extends BaseResp<T>> E checkCode(E resp) {
        if (resp == null) {
            throw UseCaseException.newBuilder()
                    .setLevel(UseCaseException.Level.ERROR)
                    .setCode("001")
                    .setMsg("没有返回任何数据")
                    .create();
        }
        if (!"000".equals(resp.getRealCode()))
            throw UseCaseException.newBuilder()
                    .setLevel(UseCaseException.Level.FAIL)
                    .setCode(resp.getRealCode())
                    .setMsg(resp.shouldLogoff() ? "登录已过期，请重新登录" : resp.getRealMsg())
                    .setTag(resp)
                    .setAction(resp.shouldLogoff() ? UserConfig::logoff : null)
                    .create();
        return resp;
    }

    public static <T, E extends BaseResp<T>> E checkSuccess(E resp) {
        if (resp == null)
            throw UseCaseException.newBuilder()
                    .setLevel(UseCaseException.Level.ERROR)
                    .setCode("001")
                    .setMsg("没有返回任何数据")
                    .create();
        // Looser than checkCode: a response passes when its code is "000" or isSuccess() is true.
        // For example, code "200" with isSuccess true passes here but not in checkCode. Failures
        // here also carry the trace ID.
        if (!"000".equals(resp.getRealCode()) && !resp.isSuccess())
            throw UseCaseException.newBuilder()
                    .setLevel(UseCaseException.Level.FAIL)
                    .setCode(resp.getRealCode())
                    .setMsg(resp.shouldLogoff() ? "登录已过期，请重新登录" : resp.getRealMsg())
                    .setTag(resp)
                    .setAction(resp.shouldLogoff() ? UserConfig::logoff : null)
                    .setTraceID(resp.getTraceID())
                    .create();
        return resp;
    }

    public static <T> T getData(BaseResp<T> resp) {
        return resp.getData();
    }

    /**
     * Never returns null: missing data or missing records give a new empty list.
     */
    public static <T> List<T> getRecordList(BaseResp<BaseData<T>> resp) {
        BaseData<T> data = resp.getData();
        if (data == null) return new ArrayList<>();
        List<T> records = data.getRecords();
        if (records == null) return new ArrayList<>();
        return records;
    }

    public static <T> BaseData<T> getRecords(BaseResp<BaseData<T>> resp) {
        if (resp.getData() == null) return new BaseData<>();
        return resp.getData();
    }
}
