/*
 * Tests single-good discounts through a PosViewModel scoped to a bare AppCompatActivity. Two tests
 * open GoodDiscountDialog on that activity after putting a good into the ViewModel: one types a
 * rate and reads the computed price, the other confirms an empty rate and expects a toast. The
 * third calls setGoodDiscount directly three times and reads the order's ORDERGOOD subject. Each
 * test sets the store and user itself, because basic data lives on the shared App.service;
 * goodMaxDiscountRate 50 is the user's limit.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.view.View
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/**
 * A single-good discount typed as a rate gives the price after discount and the rate in 折; taking
 * one good's discount back leaves the other goods' discounts on the order's single-good subject.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
class GoodDiscountDialogTest {

    @Test
    fun rateGivesThePriceAfterDiscount() {
        App.service.basicData.store = StoreModel(groupID = 1, orgID = 2, posCode = "07")
        App.service.basicData.user = UserModel(loginName = "cashier", goodMaxDiscountRate = BigDecimal("50"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val posViewModel = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java]
        // A line of 2 at 25.00, which is 50.00 in total.
        posViewModel.setGoodDetail(
            OrderDetailModel(goodsID = 1, productName = "蛋糕", goodsQty = BigDecimal("2"), goodsSalePrice = BigDecimal("25.00"))
        )
        val dialog = GoodDiscountDialog(activity)
        dialog.show()

        dialog.findViewById<EditText>(R.id.et_discount).apply { requestFocus() }.setText("80")
        // A rate of 80 on 50.00 gives 50.00 × 80 / 100 = 40.00.
        assertEquals("40.00", dialog.findViewById<EditText>(R.id.et_change_amount).text.toString())
        // The rate is shown in tenths: 80 appears as 8折.
        assertEquals("折扣（8折)", dialog.findViewById<TextView>(R.id.tv_discount_title).text.toString())
    }

    @Test
    fun clearedRateIsRefusedWithAToast() {
        App.service.basicData.store = StoreModel(groupID = 1, orgID = 2, posCode = "07")
        App.service.basicData.user = UserModel(loginName = "cashier", goodMaxDiscountRate = BigDecimal("50"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val posViewModel = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java]
        posViewModel.setGoodDetail(
            OrderDetailModel(goodsID = 1, productName = "蛋糕", goodsQty = BigDecimal("2"), goodsSalePrice = BigDecimal("25.00"))
        )
        val dialog = GoodDiscountDialog(activity)
        dialog.show()

        dialog.findViewById<EditText>(R.id.et_discount).apply { requestFocus() }.setText("")
        // Confirming with the rate field empty is the case under test.
        dialog.findViewById<View>(R.id.rv_confirm).performClick()

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您最多可折扣"))
        // The refusal keeps the dialog open for another entry.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun takingOneGoodsDiscountBackKeepsTheOthersOnTheSubject() {
        App.service.basicData.store = StoreModel(groupID = 1, orgID = 2, posCode = "07")
        App.service.basicData.user = UserModel(loginName = "cashier", goodMaxDiscountRate = BigDecimal("50"))
        val code = SubjectType.ORDERGOOD.value
        // The subject's key and code are both the ORDERGOOD value, so the order's subject can be
        // found below by paySubjectCode.
        App.service.basicData.subjects.add(SubjectModel(subjectKey = code, subjectCode = code, subjectName = "单品优惠"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val posViewModel = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java]
        val cake = OrderDetailModel(goodsID = 1, productName = "蛋糕", goodsQty = BigDecimal("2"), goodsSalePrice = BigDecimal("25.00"))
            .apply { goodTimeStamp = 1 }
        val bread = OrderDetailModel(goodsID = 2, productName = "面包", goodsQty = BigDecimal.ONE, goodsSalePrice = BigDecimal("12.00"))
            .apply { goodTimeStamp = 2 }
        val order = posViewModel.getCurrentOrder()
        order.goodList = mutableListOf(cake, bread)

        // Cake: rate 80 takes 10.00 off 50.00. Bread: rate 75 takes 3.00 off 12.00. That brings
        // the subject to 13.00, and resetting the cake to 100 with 0.00 off must leave 3.00.
        posViewModel.setGoodDiscount(cake, BigDecimal("80"), BigDecimal("10.00"), 1, SubjectType.ORDERGOOD)
        // Each change settles on the main looper before the next, so the three apply in order.
        idle()
        posViewModel.setGoodDiscount(bread, BigDecimal("75"), BigDecimal("3.00"), 1, SubjectType.ORDERGOOD)
        idle()
        posViewModel.setGoodDiscount(cake, BigDecimal("100"), BigDecimal.ZERO, 1, SubjectType.ORDERGOOD)
        idle()

        // single() also proves that the goods share one ORDERGOOD entry rather than having one
        // each.
        val subject = order.subjectList.single { it.paySubjectCode == code }
        // compareTo ignores scale, so 3.0 and 3.00 both pass.
        assertEquals(0, BigDecimal("3.00").compareTo(subject.paySubjectReceivedAmount))
    }

    /**
     * Ten rounds of a main-looper idle plus 50 ms of real time, about half a second, for work done
     * on other threads.
     */
    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}
