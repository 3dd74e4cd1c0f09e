/*
 * Sorts items by goodsAmt through compareValues; each argument is cast to
 * AverageAmountUtil.SubjectGoods, so any other type throws ClassCastException.
 */
package com.pelvatix.ris_mobile.ris_core.util

/**
 * 按 goodsAmt 升序比较 SubjectGoods
 */
class AverageAmountUtilAddOrderSubjectModelInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        return compareValues(
            (left as AverageAmountUtil.SubjectGoods).goodsAmt,
            (right as AverageAmountUtil.SubjectGoods).goodsAmt
        )
    }
}
