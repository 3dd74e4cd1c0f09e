package com.pelvatix.supplychain.mendianbao.model.procurement;

/**
 * 千元用量查询与更新请求。
 */
public class GoodsDosageInData {
}
