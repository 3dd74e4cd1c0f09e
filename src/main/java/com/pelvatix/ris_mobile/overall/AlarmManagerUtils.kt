/*
 * Schedules exact wake-up alarms that all broadcast the same refresh-price intent action, keeping
 * the alarm manager and the created pending intents in process-wide state. scheduleAlarms must run
 * first, because it sets the alarm manager that getAlarmManager and the cancel methods read;
 * before that call, cancelling does nothing.
 */
package com.pelvatix.ris_mobile.overall

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.pelvatix.ris_mobile.App

object AlarmManagerUtils {
    private var alarmManager: AlarmManager? = null
    private val pendingIntents = mutableListOf<PendingIntent>()
    private val pendingCancelIntent: PendingIntent? = null

    /**
     * 初始化定时器
     */
    fun scheduleAlarms(times: List<Long>) {
        // Fetched again on each scheduling call; the non-null assertions below rely on this
        // assignment.
        alarmManager = App.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Each time's request code is its first index in the list, so equal times share one
        // request code and FLAG_UPDATE_CURRENT hands back the same PendingIntent.
        times.forEach { time ->
            val pendingIntent = PendingIntent.getBroadcast(
                App.context,
                times.indexOf(time),
                Intent("com.pelvatix.ris_mobile.alarm_refresh_price"),
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            pendingIntents.add(pendingIntent)
            // API 23 and above use the idle-allowing variant, so the alarm can still fire while
            // the device is dozing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getAlarmManager()!!.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    time,
                    pendingIntent
                )
            } else {
                getAlarmManager()!!.setExact(
                    AlarmManager.RTC_WAKEUP,
                    time,
                    pendingIntent
                )
            }
        }
    }

    /**
     * 获取定时器
     */
    fun getAlarmManager(): AlarmManager? {
        return alarmManager
    }

    /**
     * 回收定时器
     */
    fun cancelAll() {
        pendingIntents.forEach { pendingIntent ->
            getAlarmManager()?.cancel(pendingIntent)
        }
    }

    /**
     * 回收刷新延时后的定时器
     */
    fun cancelPendingRefresh() {
        pendingCancelIntent?.let {
            getAlarmManager()?.cancel(it)
        }
    }


}
