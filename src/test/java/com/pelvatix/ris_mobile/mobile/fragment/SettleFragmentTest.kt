package com.pelvatix.ris_mobile.mobile.fragment

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import com.pelvatix.StartScreen
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.RisServer
import com.pelvatix.ris_mobile.SaleScreen
import com.pelvatix.ris_mobile.util.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog

/**
 * Settling a sale from 去结算: the cart lists its lines, the settle screen its pay ways; cash over
 * the amount due pays the order and shows the change, and 打印小票 sends the receipt to the
 * device's built-in printer in the same session the screen was opened in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RobolectricConfig(application = RisApplication::class)
class SettleFragmentTest {

    @Test
    fun cashPaysTheOrderWithChangeAndItsReceiptPrints() {
        ShadowBuild.setModel("T2")
        // Receipts printed by hand (打印机's 自动打印 off), on the receipt template a sync stored.
        Config.isPrintAuto = 0
        Config.printerModel58 = """[{"id":"orderNo","label":"单号：","fontSize":"1_1_0","children":[],"values":[]}]"""
        val server = RisServer(emptyMap())
        val home = SaleScreen.open(server).get()
        val input = home.findViewById<EditText>(R.id.et_input_barcode)
        repeat(2) {
            input.setText(SaleScreen.BARCODE)
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            SaleScreen.settle()
        }
        StartScreen.tap(home, "去结算")
        SaleScreen.settle()
        assertTrue(StartScreen.show(home, "pos-order-pay").containsAll(listOf("可乐", "7.00", "结算")))
        StartScreen.tap(home, "结算")
        SaleScreen.settle()
        assertTrue(StartScreen.show(home, "pos-settle").containsAll(listOf("现金", "会员储值")))

        StartScreen.tap(home, "现金")
        SaleScreen.settle()
        StartScreen.tap(home, "清空")
        StartScreen.tap(home, "+10")
        StartScreen.tap(home, "确定")
        SaleScreen.settle()
        val nav = Navigation.findNavController(home, R.id.home_fragment)
        assertEquals(R.id.paySuccessFragment, nav.currentDestination?.id)
        StartScreen.show(home, "pos-pay-success")
        assertEquals("3.00", home.findViewById<TextView>(R.id.tv_change_amount_value).text.toString())

        StartScreen.tap(home, "打印小票")
        SaleScreen.settle()
        server.stop()
        assertTrue(ShadowLog.getLogsForTag("InnerPrinter").isNotEmpty())
    }
}
