/*
 * Sends a member query through MemberViewModel to a RisServer that answers the apiRouter path with
 * one card, waits for the success callback, then checks both the parsed card and the body that was
 * sent.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.RisServer
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Querying a member: the swiped card number is cleaned of its track separators before it is sent,
 * and the card the member service finds comes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
class MemberViewModelTest {

    @Test
    fun queriesTheMemberByTheCleanedCardNumber() {
        val server = RisServer(mapOf("/shopmall/api/outer/1.0/apiRouter" to
            """{"code":"000","data":{"cardInfoResultList":[{"cardNO":"8800123","cardLevelID":"L1","cardBalance":52.5}]}}"""))
        var found: QueryMemberCardInfoResp? = null
        // The input ";8800 123?" must go out as "8800123", without the leading ';', the space or
        // the trailing '?'. The error callback does nothing, so a failure leaves found null until
        // await gives up.
        MemberViewModel().queryMemberCardInfo(QueryMemberCardInfoReq(1, 2, cardNO = ";8800 123?"), { found = it }, {})
        server.await { found != null }
        server.stop()

        assertEquals("8800123", found!!.cardInfoResultList!!.single().cardNO)
        assertEquals(52.5, found!!.cardInfoResultList!!.single().cardBalance, 0.0)
        // single() also proves that exactly one request reached the server.
        assertTrue(server.bodies.values.single().contains("\"cardNO\":\"8800123\""))
    }
}
