/*
 * Immutable record of a subject code and name, four further strings, and a Double value.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject

data class TransInfo(
    val subject_code: String,
    val subject_name: String,
    val code: String,
    val desc: String,
    val key: String,
    val type: String,
    val value: Double,
)
