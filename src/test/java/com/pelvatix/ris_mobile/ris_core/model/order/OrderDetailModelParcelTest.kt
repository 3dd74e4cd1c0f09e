package com.pelvatix.ris_mobile.ris_core.model.order

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * A sale line passed to another screen (as the refund screen gets the order's lines) comes back
 * from the parcel whole: its time stamp, set-meal group and the paid amount the server gave.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailModelParcelTest {

    @Test
    fun lineComesBackFromAParcelWhole() {
        val line = OrderDetailModel(goodsID = 1, productName = "蛋糕", goodsQty = BigDecimal("2"), goodsSalePrice = BigDecimal("25.00")).apply {
            goodTimeStamp = 1700000000000
            setMealGroupId = 5
            goodsPayAmt = BigDecimal("45.00")
        }

        val parcel = Parcel.obtain()
        parcel.writeParcelable(line, 0)
        parcel.setDataPosition(0)
        val back = parcel.readParcelable<OrderDetailModel>(OrderDetailModel::class.java.classLoader)!!
        parcel.recycle()

        assertEquals(BigDecimal("2"), back.goodsQty)
        assertEquals(1700000000000, back.goodTimeStamp)
        assertEquals(5L, back.setMealGroupId)
        assertEquals(BigDecimal("45.00"), back.goodsPayAmt)
    }
}
