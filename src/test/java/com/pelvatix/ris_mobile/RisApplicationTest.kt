/*
 * Checks the application start under Robolectric: App.context is the test application,
 * App.service's City22 client starts on HostConfig.CITY22 with an empty token, and
 * App.initShopInfo() later copies the basic-data token and the store's group into that client.
 */
package com.pelvatix.ris_mobile

import com.pelvatix.ris_mobile.ris_core.config.HostConfig
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The point-of-sale start: RisApplication creates the core service with clients on the configured
 * hosts, and once a shop is signed in its clients carry the token and group.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
class RisApplicationTest {

    @Test
    fun startBuildsTheCoreAndShopSignInRebuildsItsClients() {
        assertSame(RuntimeEnvironment.getApplication(), App.context)
        // The same CloudConfig is read before and after initShopInfo, so the later assertions see
        // whichever client initShopInfo leaves on it.
        val cloud = App.service.coreConfig.cloudConfig
        assertEquals(HostConfig.CITY22, cloud.city22Client.config.baseUrl)
        assertEquals("", cloud.city22Client.config.accessToken)

        App.service.basicData.store = StoreModel(groupID = 88, orgID = 3, posCode = "07")
        App.service.basicData.token = "tk"
        App.initShopInfo()

        assertEquals("tk", cloud.city22Client.config.accessToken)
        // The group travels as text: groupID 88 becomes "88".
        assertEquals("88", cloud.city22Client.config.groupID)
    }
}
