/*
 * Resolves hostnames for OkHttp. Any name containing a fixed service domain maps to three fixed IP
 * literals, returned in list order. Other names, or a literal that fails to parse, fall back to
 * the system resolver.
 */
package com.pelvatix.ris_mobile.ris_data.util

import okhttp3.Dns
import timber.log.Timber
import java.net.InetAddress
import java.net.UnknownHostException
import kotlin.LazyThreadSafetyMode

class City22DNS : Dns {

    companion object {
        private val SERVICE_IP_LIST = listOf("203.0.113.10", "203.0.113.11", "203.0.113.12")

        /**
         * One shared instance, created on first access under a lock.
         */
        val INSTANCE: City22DNS by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            City22DNS()
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        if (hostname.contains("mobile.retail-api.example")) {
            try {
                return SERVICE_IP_LIST.map {
                    InetAddress.getByName(it)
                }
            } catch (e: UnknownHostException) {
                Timber.e("自定义DNS：$e")
            }
        }
        return Dns.SYSTEM.lookup(hostname)
    }
}
