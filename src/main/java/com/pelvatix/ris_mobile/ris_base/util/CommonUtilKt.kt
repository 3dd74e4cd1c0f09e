/*
 * Extensions for display length and two-decimal amounts.
 */
package com.pelvatix.ris_mobile.ris_base.util

import java.math.BigDecimal

// 中文字符按2个长度计算
fun String.actualLength(): Int {
    var length = 0
    for (i in 0 until this.length) {
        val name = substring(i, i + 1)
        // Characters in U+4E00 to U+9FA5 count 2 and all others 1, so "ab中" gives 4.
        length += if (name.matches(Regex("[\\u4e00-\\u9fa5]"))) {
            2
        } else {
            1
        }
    }
    return length
}


//金额取整处理,只取到分
fun BigDecimal.transform(): String {
    // compareTo ignores scale, so 0.000 also gives "0.00"; otherwise 1.005 rounds half up to
    // "1.01".
    return if (this.compareTo(BigDecimal.ZERO) == 0) {
        "0.00"
    } else {
        this.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
    }
}
