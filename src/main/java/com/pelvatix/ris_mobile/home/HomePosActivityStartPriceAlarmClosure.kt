/*
 * Schedules alarms at the given times by passing the list to AlarmManagerUtils.
 */
package com.pelvatix.ris_mobile.home

import com.pelvatix.ris_mobile.overall.AlarmManagerUtils

internal object HomePosActivityStartPriceAlarmClosure : (List<Long>) -> Unit {
    override fun invoke(time: List<Long>) {
        AlarmManagerUtils.scheduleAlarms(time)
    }
}
