/*
 * Detects repeat clicks by storing the last accepted click time on the view under
 * R.id.view_click_time. A rejected click leaves the stored time alone, so with period 500, clicks
 * at 0, 300 and 600 ms return false, true, false.
 */
package com.pelvatix.supplychain.mendianbao.util;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.mendianbao.R;

public class FastClickCheckUtil {

    /**
     * 判断View两次点击间隔是否大于设定的时长
     *
     * @param view   检测的View
     * @param period 点击间隔时长, 单位毫秒
     * @return 是否间隔超过{@param period}, 超过返回false, 未超过返回true
     */
    public static boolean isFastClick(@NonNull View view, long period) {
        long currentTimeMillis = System.currentTimeMillis();
        if (view.getTag(R.id.view_click_time) == null
                || currentTimeMillis - (long) view.getTag(R.id.view_click_time) >= period) {
            // 第一次点击或间隔大于等于设定时间
            view.setTag(R.id.view_click_time, currentTimeMillis);
            return false;
        } else {
            // 两次点击的间隔小于检测时长
            return true;
        }
    }

}
