package com.pelvatix.supplychain.mendianbao.model.tms;

/**
 * 运输司机。
 */
public class TmsDriverRes {
}
