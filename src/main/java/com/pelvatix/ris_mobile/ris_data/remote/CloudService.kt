/*
 * Gives callers each remote API service by reading it from the matching client in a CloudConfig.
 * The properties are getters rather than stored values, so each access goes through whichever
 * client the config holds at that moment.
 */
package com.pelvatix.ris_mobile.ris_data.remote

import com.pelvatix.ris_mobile.ris_data.remote.city22api.City22Service
import com.pelvatix.ris_mobile.ris_data.remote.logapi.LogService
import com.pelvatix.ris_mobile.ris_data.remote.misapi.MisService
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.MsgService
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.ScmService
import com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.auth.ShopCenterAuthService
import com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.org.ShopCenterOrgService

/**
 * Keeps only a reference to the config, so any reassignment made later on that same instance shows
 * up here.
 */
class CloudService(
    private val cloudConfig: CloudConfig
) {
    /**
     * This is evaluated on each read, so after shopCenterAuthClient is reassigned it returns the
     * new client's service.
     */
    val shopCenterAuthService: ShopCenterAuthService get() = cloudConfig.shopCenterAuthClient.shopCenterAuthService
    val shopCenterOrgService: ShopCenterOrgService get() = cloudConfig.shopCenterOrgClient.shopCenterOrgService
    val scmService: ScmService get() = cloudConfig.scmClient.scmService
    val logService: LogService get() = cloudConfig.logClient.logService
    val city22Service: City22Service get() = cloudConfig.city22Client.city22Service
    val misService: MisService get() = cloudConfig.misClient.misService
    val msgService: MsgService get() = cloudConfig.msgClient.msgService
}
