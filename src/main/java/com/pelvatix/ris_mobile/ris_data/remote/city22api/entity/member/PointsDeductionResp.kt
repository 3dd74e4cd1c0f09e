/*
 * Carries the points deduction result for a bill as three BigDecimal amounts.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

import java.math.BigDecimal

/**
 * Every field is declared non-nullable, unlike the list responses that follow.
 */
data class PointsDeductionResp(
    /**
     *  会员卡积分最合理使用多少 (会员可能有一部分积分，但与单据金额不契合 或 需要扣除比例问题)
     */
    val pointMaxDeductAmount: BigDecimal,
    /**
     *  建议可以扣除多少积分
     */
    val reducePoint: BigDecimal,
    /**
     * 积分折合的现金，用于前端显示
     */
    val cardPointAsMoney: BigDecimal
)
