/*
 * Resolves base addresses for backend services from an environment type. initConfig maps an
 * environment name to debugType and then calls App.initRxErrorHandler. Every host getter reads the
 * private envType getter afresh and picks a per-environment URL with a when, falling back to the
 * production address. Hosts are recomputed on each read, so nothing is cached.
 */
package com.pelvatix.ris_mobile.ris_core.config

import com.pelvatix.ris_mobile.App

object HostConfig {
    /**
     * Null until initConfig runs; read only in the first branch of the envType getter.
     */
    var debugType: EnvType? = null

    private val envType: EnvType
        get() {
            // Starts at PRODUCT; each branch below compares fixed string literals, so with these
            // literals none matches and the getter returns PRODUCT.
            var envType = EnvType.PRODUCT

            // the build type is fixed to "release" in this build
            if (debugType != null && "release" != "release") {
                envType = debugType!!
            } else if ("release" == "debug") {
                envType = EnvType.DOHKO
            } else if ("release" == "vip") {
                envType = EnvType.VIP
            } else if ("release" == "zhy") {
                envType = EnvType.ZHY
            }
            return envType
        }

    @JvmStatic
    fun initConfig(env: String) {
        // Unlisted or empty names, and case variants such as "DOHKO", map to PRODUCT.
        when (env) {

            "dohko" -> debugType = EnvType.DOHKO
            "vip" -> debugType = EnvType.VIP
            "zhy" -> debugType = EnvType.ZHY
            else -> debugType = EnvType.PRODUCT
        }
        // Runs after debugType is assigned, whichever branch matched.
        App.initRxErrorHandler()
    }


    /*****************业务接口HOST  */


    //scm
    val SCM: String get() {
        val envType = envType
        val host: String
        // Three named environments have their own host; PRODUCT and any other value use the
        // production one.
        when (envType) {
            EnvType.DOHKO -> host = "http://dohko.supplychain.hw.vendor.example"
            EnvType.VIP -> host = "http://vip.scm.vendor.example"
            EnvType.ZHY -> host = "http://zhytest.scm.vendor.example"
            else -> host = "http://scm.vendor.example"
        }
        return host
    }

    //22city
    val CITY22: String
        get() {
            val envType = envType
            val host: String
            // PRODUCT is matched explicitly here, and DOHKO shares the else address with any
            // unlisted value.
            when (envType) {
                EnvType.VIP -> host = "http://vip.partner.example"
                EnvType.ZHY -> host = "http://zhytest-pos.vendor.example"
                EnvType.PRODUCT -> host = "http://zhy-pos.vendor.example"
                EnvType.DOHKO -> host = "http://test.partner.example"
                else -> host = "http://test.partner.example"
            }
            return host
        }

    //MIS
    val MIS: String get() {
        val envType = envType
        var host = ""
        // Only DOHKO differs; VIP and ZHY share the production host, as in MESSAGE, MQTT, INVOICE,
        // LOG, STORE_WEB and the shop center hosts.
        when (envType) {
            EnvType.DOHKO -> host = "http://dohko.mis.client.api.vendor.example"
            else -> host = "http://mis.client.api.vendor.example"
        }
        return host
    }

    //MESSAGE
    val MESSAGE: String get() {
        val envType = envType
        val host: String
        when (envType) {
            EnvType.DOHKO -> host = "http://dohko.msg.api.vendor.example"
            else -> host = "http://msg.api.vendor.example"
        }
        return host
    }

    //mqtt
    val MQTT: String get() {
        val envType = envType
        val host: String
        when (envType) {
            // A tcp broker address on port 1883 rather than an http base.
            EnvType.DOHKO -> host = "tcp://dohko.dcs-moquette.vendor.example:1883"
            else -> host = "tcp://alibj-dcs-moquette.vendor.example:1883"
        }
        return host
    }

    //invoice
    val INVOICE: String get() {
        val envType = envType
        var host = ""
        when (envType) {
            // A full page URL rather than a base host.
            EnvType.DOHKO -> host = "https://dohko.m.vendor.example/invoice/make.htm"
            else -> host = "https://m.vendor.example/invoice/make.htm"
        }
        return host
    }

    //log
    val LOG: String get() {
        val envType = envType
        val host: String
        when (envType) {
            // Unlike the other hosts, this base ends with a slash.
            EnvType.DOHKO -> host = "http://dohko.log.ris.vendor.example/"
            else -> host = "http://log.ris.vendor.example/"
        }
        return host
    }


    /**
     * 灵活开票
     */
    val THIRD_INVOICE: String get() {

        val envType = this.envType

        // Each URL ends with an open query ending in "&", so further parameters can be appended
        // directly; DOHKO and ZHY both pass env=zhytest, every other value env=zhy.
        when (envType) {
            EnvType.DOHKO -> return "http://dohko.scm.exts.vendor.example/zhyElectronicInvoice?env=zhytest&"
            EnvType.ZHY -> return "http://shop.scm.exts.vendor.example/zhyElectronicInvoice?env=zhytest&"
            else -> return "https://shop-scm-exts.vendor.example/zhyElectronicInvoice?env=zhy&"
        }
    }

    val STORE_WEB: String get() {
        val envType = this.envType
        val host: String
        when (envType) {
            EnvType.DOHKO -> host = "http://dohko.retail.elescale.vendor.example"
            else -> host = "http://retailelescale.scm.vendor.example"
        }
        return host
    }

    val SHOP_CENTER_ORG: String get() {
        val envType = this.envType
        val host: String
        when (envType) {
            // Non-DOHKO hosts use https here, while DOHKO uses http.
            EnvType.DOHKO -> host = "http://dohko.org-api.shopcenter.vendor.example"
            else -> host = "https://org-api-shopcenter.vendor.example"
        }
        return host
    }

    val SHOP_CENTER_AUTH: String get() {

        val envType = this.envType
        val host: String
        when (envType) {
            EnvType.DOHKO -> host = "http://dohko.auth-api.shopcenter.vendor.example"
            else -> host = "https://auth-api-shopcenter.vendor.example"
        }
        return host

    }


}
