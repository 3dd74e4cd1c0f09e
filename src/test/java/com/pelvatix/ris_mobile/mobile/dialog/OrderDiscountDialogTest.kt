/*
 * Robolectric tests of OrderDiscountDialog opened on a bare AppCompatActivity. The store and user
 * are written into the global App.service.basicData, and each test sets its own values. Each test
 * fills the current order through the PosViewModel obtained from that activity's ViewModelProvider
 * before it builds the dialog.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/**
 * The whole-order discount dialog refuses a cleared rate with the limit toast, and opens on an order
 * discounted down to nothing with its price field empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
class OrderDiscountDialogTest {

    @Test
    fun clearedRateIsRefusedWithAToast() {
        App.service.basicData.store = StoreModel(groupID = 1, orgID = 2, posCode = "07")
        App.service.basicData.user = UserModel(loginName = "cashier", maxFullDiscountRate = BigDecimal("50"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val posViewModel = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java]
        // One discountable line (isDiscount = 1) of 2 × 25.00, so the order total is 50.00.
        posViewModel.getCurrentOrder().goodList = mutableListOf(
            OrderDetailModel(goodsID = 1, productName = "蛋糕", goodsQty = BigDecimal("2"), goodsSalePrice = BigDecimal("25.00"), isDiscount = 1)
        )
        val dialog = OrderDiscountDialog(activity)
        dialog.show()

        // The rate field is focused and emptied, then confirm is tapped.
        dialog.findViewById<EditText>(R.id.et_discount).apply { requestFocus() }.setText("")
        dialog.findViewById<View>(R.id.rv_confirm).performClick()

        // Only the toast's prefix is checked, so the limit number in the message is not pinned;
        // the dialog must stay open.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您最多可折扣"))
        assertTrue(dialog.isShowing)
    }

    @Test
    fun opensOnAnOrderDiscountedToNothing() {
        App.service.basicData.store = StoreModel(groupID = 1, orgID = 2, posCode = "07")
        // Unlike the first test, no maximum discount rate is given.
        App.service.basicData.user = UserModel(loginName = "cashier")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val posViewModel = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java]
        val order = posViewModel.getCurrentOrder()
        order.goodList = mutableListOf(
            OrderDetailModel(goodsID = 1, productName = "蛋糕", goodsQty = BigDecimal("2"), goodsSalePrice = BigDecimal("25.00"), isDiscount = 1)
        )
        // An order-discount subject of 50.00 equals the goods total of 2 × 25.00, leaving nothing
        // to pay.
        order.subjectList = mutableListOf(
            OrderSubjectModel(paySubjectCode = SubjectType.ORDERDISCOUNT.value, paySubjectReceivedAmount = BigDecimal("50.00"))
        )
        val dialog = OrderDiscountDialog(activity)
        dialog.show()

        assertTrue(dialog.isShowing)
        assertEquals("", dialog.findViewById<EditText>(R.id.et_change_amount).text.toString())
    }
}
