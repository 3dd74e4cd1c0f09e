package com.pelvatix.supplychain.mendianbao.model;

/**
 * 业务员查询请求。
 */
public class SalesmanReq {
}
