/*
 * The test runs GenerateOrderNoUseCase twice on the same empty order, using the session from
 * testCoreService. The first run must give the order a number with the session's shop and terminal
 * prefix, the session's work date and the cashier's account. The second run must leave that number
 * as it was.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import android.app.Application
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.testCoreService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A new order gets its number from the shop and terminal codes, and the session's work date and
 * cashier; an order already numbered keeps its number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenerateOrderNoUseCaseTest {

    @Test
    fun aNewOrderIsNumberedOnce() {
        val useCase = GenerateOrderNoUseCase(testCoreService(), GlobalScope)
        val order = OrderModel()

        // The use case reports success as Right("Success"), and the order is filled in place.
        assertEquals(Either.Right("Success"), runBlocking { useCase.run(OrderInitParams(order, false)) })
        // "S01" is the store's orgCode and "07" its posCode. Only this prefix is checked; the rest
        // of the number is not.
        assertTrue(order.orderNO, order.orderNO.startsWith("S0107"))
        assertEquals("20240102", order.workdate)
        assertEquals("A9", order.operatorID)

        val number = order.orderNO
        // A second run on the already numbered order must not issue a new number.
        runBlocking { useCase.run(OrderInitParams(order, false)) }
        assertEquals(number, order.orderNO)
    }
}
