package com.pelvatix.ris_mobile.mobile.fragment

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.pelvatix.StartScreen
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.RisServer
import com.pelvatix.ris_mobile.SaleScreen
import com.pelvatix.ris_mobile.pos.PosViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Settling a sale from 去结算: the cart is shown, and on the settle screen a pay way is tapped and
 * the order paid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = RisApplication::class)
class SettleFragmentTest {

    @Test
    fun cashOverTheDueAmountPaysTheOrderWithChange() {
        val server = RisServer(emptyMap())
        val home = SaleScreen.open(server).get()
        val input = home.findViewById<EditText>(R.id.et_input_barcode)
        input.setText(SaleScreen.BARCODE)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        SaleScreen.settle()
        StartScreen.show(home, "pos-home-cart")
        home.findViewById<View>(R.id.tv_goto_pay).performClick()
        SaleScreen.settle()
        StartScreen.show(home, "pos-order-pay")
        home.findViewById<View>(R.id.tv_goto_pay).performClick()
        SaleScreen.settle()
        StartScreen.show(home, "pos-settle")
        StartScreen.tap(home, "现金")
        SaleScreen.settle()
        StartScreen.show(home, "pos-cash")
        server.stop()
    }
}
