/*
 * Groups the seven remote API clients into one holder. CloudService reads each client's service
 * through this holder on every access, so replacing a client here changes what later CloudService
 * calls reach.
 */
package com.pelvatix.ris_mobile.ris_data.remote

import com.pelvatix.ris_mobile.ris_data.remote.city22api.City22Client
import com.pelvatix.ris_mobile.ris_data.remote.logapi.LogClient
import com.pelvatix.ris_mobile.ris_data.remote.misapi.MisClient
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.MsgClient
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.ScmClient
import com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.auth.ShopCenterAuthClient
import com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.org.ShopCenterOrgClient

/**
 * All fields are var, so a single client can be replaced after the config is built without
 * rebuilding the others.
 */
data class CloudConfig(
    var shopCenterAuthClient: ShopCenterAuthClient,
    var shopCenterOrgClient: ShopCenterOrgClient,
    var scmClient: ScmClient,
    var logClient: LogClient,
    var city22Client: City22Client,
    var misClient: MisClient,
    var msgClient: MsgClient,
)
