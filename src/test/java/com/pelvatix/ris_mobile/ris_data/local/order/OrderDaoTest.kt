/*
 * Exercises the Room DAOs of RisDatabase for orders, order details and member pay records against
 * an in-memory database. The database is rebuilt before each test and closed after it. The test
 * writes two orders on either side of a cut-off time and reads the first one back through each DAO
 * by order number. It then asks orderDao for orders before the cut-off and deletes them along with
 * the detail and pay rows of that period. The helpers at the bottom fill every column with fixed
 * values, so rows differ only in order number, time and amounts.
 */
package com.pelvatix.ris_mobile.ris_data.local.order

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.pelvatix.ris_mobile.ris_data.local.RisDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Application
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The local sales order tables on SQLite: an order with its lines and member pay records is saved,
 * read back, and removed by day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDaoTest {

    private lateinit var db: RisDatabase

    @Before
    fun open() {
        // The in-memory builder keeps nothing on disk between tests. allowMainThreadQueries lets
        // the DAO calls below run on the test thread, which Room otherwise rejects.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RisDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() {
        // Closing releases the in-memory database, so none of its rows reach the next test.
        db.close()
    }

    @Test
    fun orderWithDetailsAndPayRecordsIsSavedReadBackAndDeletedByDay() {
        // Cut-off time in milliseconds. A001 is created one millisecond before it and A002 one
        // millisecond after, so only A001 counts as older.
        val day = 1_700_000_000_000L
        db.orderDao().insertOrder(order("A001", createTime = day - 1, total = 25.5))
        db.orderDao().insertOrder(order("A002", createTime = day + 1, total = 8.0))
        db.orderDetailDao().insertOrderDetailList(listOf(detail("A001", day - 1, 2.0, 12.75), detail("A002", day + 1, 1.0, 8.0)))
        db.orderMemberPayRecordDao().insertOrderMemberPayRecord(payRecord("A001", "T1", day - 1, 25.5))
        db.orderMemberPayRecordDao().insertOrderMemberPayRecord(payRecord("A002", "T2", day + 1, 8.0))

        // Reads the order back by its number. The !! fails the test if no row is found.
        val saved = db.orderDao().queryOrderSearchOrderNo("A001")!!
        assertEquals(25.5, saved.orderTotalAmt, 0.0)
        // orderStatus 6 is the value order() writes, and the same 6 is passed to
        // queryOrderBeforeDay below.
        assertEquals(6, saved.orderStatus)
        val lines = db.orderDetailDao().getOrderDetail("A001")!!
        // Only the A001 detail comes back even though both details share goodsID 10, so the lookup
        // goes by order number.
        assertEquals(1, lines.size)
        assertEquals(2.0, lines[0].goodsQty, 0.0)
        // The Double columns are compared with a zero delta. 12.75 and 25.5 are exact in binary,
        // so this holds.
        assertEquals(12.75, lines[0].goodsPrice, 0.0)
        val pays = db.orderMemberPayRecordDao().queryOrderMemberPayRecord("A001")!!
        assertEquals("T1", pays.single().transID)
        assertEquals(25.5, pays.single().consumptionAmount, 0.0)
        // payRecord sets no itemID, so a value above zero shows the table assigns one on insert.
        assertEquals(true, pays.single().itemID > 0)

        // Asks for orders created before day with status 6: A001 at day - 1 qualifies, and A002 at
        // day + 1 does not.
        val old = db.orderDao().queryOrderBeforeDay(day, 6)!!.map { it.orderNO }
        assertEquals(listOf("A001"), old)
        // Orders are deleted by the list of numbers just found, while details and pay records are
        // deleted by the cut-off time. All three calls must use the same day for the removed rows
        // to belong together.
        db.orderDao().deleteOrder(old)
        db.orderDetailDao().deleteOrderDetail(day)
        db.orderMemberPayRecordDao().deleteOrderMemberPayRecords(day)

        assertNull(db.orderDao().queryOrderSearchOrderNo("A001"))
        // After the delete, the detail and pay lookups return empty lists, not null.
        assertEquals(0, db.orderDetailDao().getOrderDetail("A001")!!.size)
        assertEquals(0, db.orderMemberPayRecordDao().queryOrderMemberPayRecord("A001")!!.size)
        // The newer order and its rows are still there, which shows the deletes stop at the
        // cut-off.
        assertEquals(8.0, db.orderDao().queryOrderSearchOrderNo("A002")!!.orderTotalAmt, 0.0)
        assertEquals(1, db.orderDetailDao().getOrderDetail("A002")!!.size)
        assertEquals(1, db.orderMemberPayRecordDao().queryOrderMemberPayRecord("A002")!!.size)
    }

    /**
     * Fills every column of Order. Only orderNO, createTime and the amounts vary, and actionTime
     * and uploadTime are set to createTime.
     */
    private fun order(orderNo: String, createTime: Long, total: Double) = Order(
        orderNO = orderNo, groupID = 1L, groupName = "G", brandID = 2L, brandName = "B", shopID = 3L, shopName = "S",
        goodsTotalQty = 1.0, orderTotalAmt = total, actualRecvAmt = total, actualPayAmt = total, overAmt = 0.0, changeAmt = 0.0,
        discountAmt = 0.0, wipeZeroAmt = 0.0, moneyWipeZeroType = 0, orderStatus = 6, billType = 0, billSource = 1,
        orderRemark = null, operatorID = "op", operatorName = "op", clientType = 1, deviceName = "P01", workdate = 20231114L,
        vserialno = 1, createTime = createTime, createBy = "op", action = 1, actionTime = createTime, actionBy = "op",
        uploadState = 2, uploadTime = createTime, memberMobile = null, memberName = null, cardNo = null, goodsTotalPackage = 0,
        assistantID = 0L, assistantName = null, assistantMobile = null
    )

    /**
     * One detail line whose totals are qty x price: 2.0 x 12.75 = 25.5, which matches the total of
     * order A001.
     */
    private fun detail(orderNo: String, createTime: Long, qty: Double, price: Double) = OrderDetail(
        orderNO = orderNo, groupID = 1L, groupName = "G", shopID = 3L, shopName = "S", goodsID = 10L, productName = "面包",
        productID = 11L, goodsCode = "g", productCode = "p", categoryID = 5L, categoryCode = "c", categoryName = "烘焙",
        goodsQty = qty, goodsPrice = price, goodsTotalAmt = qty * price, goodsPayPrice = price, goodsPayAmt = qty * price,
        goodsSalePrice = price, goodsSaleAmt = qty * price, isDiscount = 0, discountAmt = 0.0, saleUnit = "个", convertRate = 1.0,
        standardUnit = "个", standardPrice = price, standardNum = qty, workdate = 20231114L, isRefundedDiscount = 0, isGift = 0,
        action = 1, createBy = "op", actionBy = "op", createTime = createTime, actionTime = createTime, barcode = null,
        goodsPackage = 0, isWeigh = 0, grade = "", modifyStartDate = 0L, modifyEndDate = 0L, detailRemark = null, pluCode = null,
        relationProductID = null, relationProductName = null, relationProductCode = null, relationProductSpecID = null,
        relationPluCode = null, stockConvertRate = null, productType = null, itemPrivilege = 1, taxFreeflag = 0,
        taxRevenueCode = null, taxRevenueName = null, isUsedTax = 0, outputtaxValue = 0.0, combinationDiscountAmount = 0.0,
        deductionOfInventory = 0, orderNotes = null, productNoteAmount = null, productNoteAllList = null,
        productNoteSelectList = null, weighType = 1, memberPrice = price, productImgPath = "", isOpenScore = 1,
        traceSourceSwitch = 0, sourceCode = null, fifoID = null, barCodeInputType = 1, productDiscountType = null,
        convertRatio = 1.0, relationProductDetailID = null, setMenuDetails = null, setMenuNameDetails = null, sequenceID = null,
        combinationType = 0, standardQty = qty
    )

    /**
     * A pay record whose consumption and deduction amounts both equal the order total. No itemID
     * is given, so the table fills it in.
     */
    private fun payRecord(orderNo: String, transID: String, createTime: Long, amount: Double) = OrderMemberPayRecord(
        groupID = 1L, groupName = "G", shopID = 3L, shopName = "S", orderNo = orderNo, memberMobile = "13800000000",
        cardNO = "C1", transID = transID, consumptionAmount = amount, deductionMoneyAmount = amount,
        createTime = createTime, actionTime = createTime, createBy = "op", actionBy = "op"
    )
}
