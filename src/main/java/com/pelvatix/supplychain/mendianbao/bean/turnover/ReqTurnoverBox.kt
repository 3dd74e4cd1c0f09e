/*
 * Request body for a turnover-box lookup by code; groupID and demandId default to UserConfig's
 * group and org IDs, read when the object is built.
 */
package com.pelvatix.supplychain.mendianbao.bean.turnover

import com.pelvatix.supplychain.base.config.UserConfig

class ReqTurnoverBox {
    /**
     * 通过周转箱编码或箱码查询周转箱明细
     */
    data class QueryBoxByCode(
            var goodsKeyWord: String,
            var groupID: String? = "${UserConfig.getGroupID()}",
            var demandId: String? = "${UserConfig.getOrgID()}"
    )
}
