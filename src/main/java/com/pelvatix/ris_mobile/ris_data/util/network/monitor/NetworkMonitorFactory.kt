/*
 * Returns a new MonitorHttpEventListener from each create, so each call gets its own listener.
 */
package com.pelvatix.ris_mobile.ris_data.util.network.monitor

import okhttp3.Call
import okhttp3.EventListener

class NetworkMonitorFactory : EventListener.Factory {
    override fun create(call: Call): EventListener {
        return MonitorHttpEventListener()
    }

}
