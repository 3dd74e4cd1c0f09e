/*
 * Response wrapper whose coupon list is nullable, so callers must null-check it before iterating.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class QueryMemberCouponResp(val zhyQueryCouponInfos : List<ZhyQueryCouponInfo>?)
