package com.pelvatix.ris_mobile.mobile.dialog

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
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
 * A single-good discount typed as a rate gives the price after discount and the rate in 折.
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
        posViewModel.setGoodDetail(
            OrderDetailModel(goodsID = 1, productName = "蛋糕", goodsQty = BigDecimal("2"), goodsSalePrice = BigDecimal("25.00"))
        )
        val dialog = GoodDiscountDialog(activity)
        dialog.show()

        dialog.findViewById<EditText>(R.id.et_discount).apply { requestFocus() }.setText("80")
        assertEquals("40.00", dialog.findViewById<EditText>(R.id.et_change_amount).text.toString())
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
        dialog.findViewById<View>(R.id.rv_confirm).performClick()

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您最多可折扣"))
        assertTrue(dialog.isShowing)
    }
}
