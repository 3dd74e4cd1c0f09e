/*
 * Runs SubjectOrderDiscountUseCase on a one-line order of 20.00 through a local discount helper
 * that wraps each run in runBlocking, so each call finishes before the next. Each test first
 * shapes service.basicData.subjects, whose lack of the order-discount subject makes the run fail.
 * It then reads the Either result, the order's subjectList and the line's goodsCouponList.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import android.app.Application
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.ris_core.service.subject.params.SubjectTransOrderParams
import com.pelvatix.ris_mobile.ris_core.testCoreService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * A bill discount needs the order-discount subject in the synced basic data; entering it again
 * replaces the earlier discount instead of adding to it, the order's subject taking the synced
 * subject's code and key as they are.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubjectOrderDiscountUseCaseTest {

    @Test
    fun discountNeedsItsSubjectAndReplacesTheEarlierOne() {
        val service = testCoreService()
        val useCase = SubjectOrderDiscountUseCase(service, GlobalScope)
        val order = OrderModel(orderNO = "D1")
        // The only line has isDiscount = 1, and the discount lands on it as a coupon, as the last
        // check reads.
        order.goodList = mutableListOf(OrderDetailModel(goodsID = 1, goodsQty = BigDecimal.ONE, goodsSalePrice = BigDecimal("20.00"), isDiscount = 1))
        fun discount(amount: String) = runBlocking { useCase.run(SubjectTransOrderParams(order, SubjectType.ORDERDISCOUNT.value, BigDecimal(amount))) }

        assertEquals(Either.Left(Failure.SubjectNotExistError), discount("5"))

        // Once the subject is in basicData the same call goes through.
        service.basicData.subjects.add(SubjectModel(subjectCode = SubjectType.ORDERDISCOUNT.value, subjectKey = SubjectType.ORDERDISCOUNT.value, subjectName = "整单折扣"))
        // Discounts of 5 then 3: the second result's preferentialAmount is 3, one subject stays on
        // the order, and the line's one coupon holds 3, not 8.
        discount("5")
        val result = discount("3") as Either.Right

        assertEquals(BigDecimal("3"), result.b.preferentialAmount)
        assertEquals(1, order.subjectList.size)
        assertEquals(BigDecimal("3"), order.goodList[0].goodsCouponList.single().discountAmt)
    }

    @Test
    fun aSyncedSubjectWithItsOwnKeyIsReplacedByItsCode() {
        val service = testCoreService()
        val useCase = SubjectOrderDiscountUseCase(service, GlobalScope)
        val order = OrderModel(orderNO = "D2")
        order.goodList = mutableListOf(OrderDetailModel(goodsID = 1, goodsQty = BigDecimal.ONE, goodsSalePrice = BigDecimal("20.00"), isDiscount = 1))
        fun discount(amount: String) = runBlocking { useCase.run(SubjectTransOrderParams(order, SubjectType.ORDERDISCOUNT.value, BigDecimal(amount))) }
        // A sync gives each subject a key of its own beside its code.
        service.basicData.subjects.add(SubjectModel(subjectCode = SubjectType.ORDERDISCOUNT.value, subjectKey = "K2", subjectName = "整单折扣"))

        // After 5 then 3, the order has one subject. Its code is the type's value, its key is the
        // synced K2, and orderDiscountTotal is 3.
        discount("5")
        discount("3")

        val subject = order.subjectList.single()
        assertEquals(SubjectType.ORDERDISCOUNT.value, subject.paySubjectCode)
        assertEquals("K2", subject.paySubjectKey)
        assertEquals(BigDecimal("3"), order.orderDiscountTotal)
    }
}
