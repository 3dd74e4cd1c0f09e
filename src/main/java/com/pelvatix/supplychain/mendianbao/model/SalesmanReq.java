package com.pelvatix.supplychain.mendianbao.model;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * 业务员查询请求。 It carries no fields and is sent as an empty JSON object.
 */
@JsonSerialize
public class SalesmanReq {
}
