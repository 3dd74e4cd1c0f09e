package com.pelvatix.mdb_mall.util

import android.text.SpannableString
import android.text.style.RelativeSizeSpan

import com.pelvatix.supplychain.util.CommonUitls

/**
 * 钱格式化
 */
fun formatMoney(money: Double, sizeMultiple: Float) = SpannableString("¥${CommonUitls.formatCurrency(money)}")
  .apply { setSpan(RelativeSizeSpan(sizeMultiple), 0, 1, 33) }
