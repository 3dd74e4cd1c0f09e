/*
 * Log record of type CRASH carrying crash type, error type, message and stack in the BaseLog data
 * map.
 */
package com.pelvatix.ris_mobile.ris_base.util

class CrashLog(
    crashType: Int,
    errorType: String,
    errorMessage: String,
    errorStack: String
) : BaseLog(
    "CRASH",
    mapOf(
        "crashType" to crashType,
        "errorType" to errorType,
        "errorMessage" to errorMessage,
        "errorStack" to errorStack
    )
)
