/*
 * The test runs QueryRepairOrderUseCase against the test service's local database, first with the
 * database empty and then with three stored payments. A payment is returned only when both
 * conditions hold: its subject code is WECHATREPAIR, and its orderPayKey is not empty.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import android.app.Application
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.model.order.returnOrderSubject
import com.pelvatix.ris_mobile.ris_core.testCoreService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Scan payments to be completed by hand are the stored repair-subject payments that carry an order
 * pay key; with none stored the use case reports NotDataError.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QueryRepairOrderUseCaseTest {

    @Test
    fun onlyRepairPaymentsWithAPayKeyAreReturnedElseNotDataError() = runBlocking(Dispatchers.IO) {
        // the database is used off the main thread, as the use case runs it
        val service = testCoreService()
        val useCase = QueryRepairOrderUseCase(service, GlobalScope)

        // With nothing stored, the result is Left(NotDataError) rather than an empty Right.
        assertEquals(Either.Left(Failure.NotDataError), useCase.run(Unit))

        // R1 meets both conditions. R2 has the repair code but an empty key, and R3 has a key but
        // another subject code, so only R1 may come back.
        service.localDataStore.orderSubjectDao.insertOrderSubjects(listOf(
            OrderSubjectModel(orderNo = "R1", paySubjectCode = SubjectType.WECHATREPAIR.value, orderPayKey = "K1").returnOrderSubject(),
            OrderSubjectModel(orderNo = "R2", paySubjectCode = SubjectType.WECHATREPAIR.value, orderPayKey = "").returnOrderSubject(),
            OrderSubjectModel(orderNo = "R3", paySubjectCode = "1001", orderPayKey = "K3").returnOrderSubject()
        ))
        // The cast throws ClassCastException if the use case returned a Left.
        val found = useCase.run(Unit) as Either.Right
        assertEquals(listOf("R1"), found.b.map { it.orderNo })
    }
}
