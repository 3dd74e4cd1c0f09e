/*
 * Holds one event's name, remark, way, item ID and Gift list.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral

data class Event(val eventName: String,
                 val eventRemark: String,
                 val eventWay: String,
                 val gifts: List<Gift>,
                 val itemID: String)
