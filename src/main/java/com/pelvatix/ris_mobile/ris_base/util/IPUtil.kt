/*
 * Validates IPv4 addresses and port numbers with anchored regexes, and probes reachability by
 * running one system ping and scanning its output for a TTL field; the methods share no state.
 */
package com.pelvatix.ris_mobile.ris_base.util

import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.util.regex.Pattern

object IPUtil {

    fun isIPAddress(s: String): Boolean {
        val pattern =
            Pattern.compile("^(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}$")
        val match = pattern.matcher(s)
        return match.matches()
    }

    fun isInSameLAN(ipAddress: String): Boolean {
        var reachable = false
        try {
            // Sends one echo request with a one-second deadline; an IOException leaves the result
            // false.
            val process = Runtime.getRuntime().exec("ping -c 1 -w 1 $ipAddress")
            val returns = LineNumberReader(InputStreamReader(process.inputStream)).use { reader ->
                val stringBuilder = StringBuilder()
                do {
                    val line = reader.readLine() ?: break
                    stringBuilder.append(line)
                } while (true)
                stringBuilder.toString()
            }
            for (s in returns.split(" ".toRegex()).dropLastWhile { it.isEmpty() }) {
                if (s.contains("ttl")) {
                    if (s.contains("32") || s.contains("64") || s.contains("128") || s.contains("255")) {
                        reachable = true
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return reachable
    }

    fun isPort(s: String): Boolean {
        // Accepts 0 to 65535 without leading zeros.
        val pattern =
            Pattern.compile("^([0-9]|[1-9]\\d|[1-9]\\d{2}|[1-9]\\d{3}|[1-5]\\d{4}|6[0-4]\\d{3}|65[0-4]\\d{2}|655[0-2]\\d|6553[0-5])$")
        val match = pattern.matcher(s)
        return match.matches()
    }
}
