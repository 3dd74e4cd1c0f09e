package com.pelvatix.supplychain.mendianbao.model;

/**
 * 机构参数批量更新请求。
 */
public class UpdateParamsReq {
}
