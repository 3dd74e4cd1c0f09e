/*
 * Joins the store code, the POS code, a 17-digit server timestamp and a counter into one string.
 * Refund numbers share the same builder and the same counter.
 */
package com.pelvatix.ris_mobile.ris_core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Builds local bill numbers: store code, POS code, the server time to the millisecond and a
 * two-digit counter, so two bills made in the same millisecond on one POS still differ.
 * Refund bills carry a leading "T".
 */
object OrderUtil {
    private val counter = AtomicInteger(0)

    /**
     * The counter is taken modulo 100, so the values 7 and 107 both give "07".
     */
    fun createBillNo(orgCode: String, posCode: String): String =
        "$orgCode$posCode${timePart()}${String.format(Locale.CHINA, "%02d", counter.getAndIncrement() % 100)}"

    fun createRefundBillNo(orgCode: String, posCode: String): String = "T" + createBillNo(orgCode, posCode)

    /**
     * Creates a new formatter on each call, using the device's default time zone.
     */
    private fun timePart(): String =
        SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(Date(ServerTimeUtil.getCurrentTimeMillis()))
}
