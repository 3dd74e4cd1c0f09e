/*
 * Every call builds a fresh CoreService on the Robolectric application, so tests never share
 * session state. All seven clients share one HttpConfig aimed at localhost. The session's store
 * codes, work date and cashier account are set to fixed values, and the use-case tests assert
 * against them: orgCode S01 and posCode 07 in order numbers, work date 20240102 and account A9.
 */
package com.pelvatix.ris_mobile.ris_core

import com.pelvatix.ris_mobile.ris_core.config.CoreConfig
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import com.pelvatix.ris_mobile.ris_data.base.HttpConfig
import com.pelvatix.ris_mobile.ris_data.remote.CloudConfig
import com.pelvatix.ris_mobile.ris_data.remote.city22api.City22Client
import com.pelvatix.ris_mobile.ris_data.remote.logapi.LogClient
import com.pelvatix.ris_mobile.ris_data.remote.misapi.MisClient
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.MsgClient
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.ScmClient
import com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.auth.ShopCenterAuthClient
import com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.org.ShopCenterOrgClient
import org.robolectric.RuntimeEnvironment

/**
 * A core service for tests: clients point at this machine and are never called by the local use
 * cases under test; the session holds one store and one cashier.
 */
fun testCoreService(): CoreService {
    // This single config is shared by all seven clients below.
    val http = HttpConfig(baseUrl = "http://localhost/")
    val service = CoreService(
        RuntimeEnvironment.getApplication(),
        CoreConfig(
            CloudConfig(
                ShopCenterAuthClient(http), ShopCenterOrgClient(http), ScmClient(http), LogClient(http),
                City22Client(http), MisClient(http), MsgClient(http)
            )
        )
    )
    // orgCode "S01" followed by posCode "07" gives the "S0107" prefix that
    // GenerateOrderNoUseCaseTest expects. The workDate ends up as the order's workdate.
    service.basicData.store = StoreModel(groupID = 1, groupName = "集团", shopID = 2, shopName = "一号店", orgCode = "S01", posCode = "07", workDate = "20240102")
    // accountID "A9" is what a newly numbered order is expected to carry as its operatorID.
    service.basicData.user = UserModel(empName = "收银员", loginName = "cashier", accountID = "A9")
    return service
}
