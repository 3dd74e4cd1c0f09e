/*
 * Drives the sale screen end to end against a RisServer whose canned answers are keyed by route
 * plus a number after '#'. Each test opens SaleScreen on that server and scans SaleScreen.BARCODE
 * into the barcode box with the Search action. It then moves from screen to screen by label with
 * StartScreen.tap, and StartScreen.show names the step being looked at. Each tap or typed action
 * is followed by SaleScreen.settle() before the screen is looked at again. Config, basicData
 * authority and the device model are set before SaleScreen.open, and every test stops the server
 * before its last checks.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.pelvatix.ris_mobile.App
import com.pelvatix.StartScreen
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.RisServer
import com.pelvatix.ris_mobile.SaleScreen
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.enums.user.UserAuthorityCode
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.util.Config
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.math.BigDecimal

/**
 * Settling a sale from 去结算: the cart lists its lines, the settle screen its pay ways; cash over
 * the amount due pays the order and shows the change, and with 自动打印 on (the default) the receipt
 * reaches the device's built-in printer in the same session the screen was opened in; an order
 * discount typed back to a rate of 100 takes the order's discount off; member pay finds the
 * typed card, has it verified by the member's code in the verify dialog and sends the consume
 * request.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RobolectricConfig(application = RisApplication::class)
class SettleFragmentTest {

    @Test
    fun cashPaysTheOrderWithChangeAndItsReceiptPrints() {
        // Build.MODEL reads T2 for this test and is set before the screen opens; whether the
        // receipt printed is judged at the end by anything logged under the InnerPrinter tag.
        ShadowBuild.setModel("T2")
        // The receipt template a sync stored.
        Config.printerModel58 = """[{"id":"orderNo","label":"单号：","fontSize":"1_1_0","children":[],"values":[]}]"""
        val server = RisServer(emptyMap())
        val home = SaleScreen.open(server).get()
        val input = home.findViewById<EditText>(R.id.et_input_barcode)
        // Two scans of the same barcode make the cart's 7.00, the amount the cash step pays
        // against. The other tests scan once, which gives half of that, 3.50.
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
        // 清空 empties the tendered amount before +10, so exactly 10 is tendered. Against 7.00 due
        // that leaves the 3.00 change checked below and moves navigation to paySuccessFragment.
        StartScreen.tap(home, "清空")
        StartScreen.tap(home, "+10")
        StartScreen.tap(home, "确定")
        SaleScreen.settle()
        val nav = Navigation.findNavController(home, R.id.home_fragment)
        assertEquals(R.id.paySuccessFragment, nav.currentDestination?.id)
        StartScreen.show(home, "pos-pay-success")
        assertEquals("3.00", home.findViewById<TextView>(R.id.tv_change_amount_value).text.toString())

        server.stop()
        assertTrue(ShadowLog.getLogsForTag("InnerPrinter").isNotEmpty())
    }

    @Test
    fun anOrderDiscountSetBackToFullPriceIsTakenOffTheOrder() {
        val server = RisServer(emptyMap())
        // Order discount is the only authority granted, and it is set before the screen opens.
        App.service.basicData.authority = setOf(UserAuthorityCode.ORDER_DISCOUNT.value)
        val home = SaleScreen.open(server).get()
        // The limit is set after the screen has opened, on the user basicData returns at that
        // point.
        App.service.basicData.user().maxFullDiscountRate = BigDecimal("50")
        val code = SubjectType.ORDERDISCOUNT.value
        // The order-discount subject must be in basicData; SubjectOrderDiscountUseCaseTest shows
        // the use case answering SubjectNotExistError without it.
        App.service.basicData.subjects.add(SubjectModel(subjectKey = code, subjectCode = code, subjectName = "整单优惠"))
        val input = home.findViewById<EditText>(R.id.et_input_barcode)
        input.setText(SaleScreen.BARCODE)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        SaleScreen.settle()
        StartScreen.tap(home, "去结算")
        SaleScreen.settle()
        // currentOrder is read once from the PosViewModel in home's store and checked after each
        // discount, so both checks look at the same order object.
        val order = ViewModelProvider(home, ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java].currentOrder
        // 整单优惠 from the order's menu, a rate typed in, 确定
        fun discount(rate: String) {
            home.findViewById<View>(R.id.iv_account_menu).performClick()
            StartScreen.tap(home, "整单优惠")
            SaleScreen.settle()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.et_discount).apply { requestFocus() }.setText(rate)
            dialog.findViewById<View>(R.id.rv_confirm).performClick()
            SaleScreen.settle()
        }

        // At rate 80 on the single 3.50 line the order discount is 3.50 × (100 − 80) / 100 = 0.70.
        // compareTo is used so the total's scale does not matter.
        discount("80")
        assertEquals(0, BigDecimal("0.70").compareTo(order.orderDiscountTotal))
        // Typing 100 afterwards brings the order discount back to zero rather than leaving the
        // 0.70.
        discount("100")
        server.stop()
        assertEquals(0, BigDecimal.ZERO.compareTo(order.orderDiscountTotal))
    }

    @Test
    fun memberPayGoesThroughItsVerifyDialogToTheConsumeRequest() {
        // Members are typed in, and a typed card is verified by the member's dynamic code.
        Config.isAllowManualEntry = 1
        Config.isVerifyMemberShip = 1
        val router = "/shopmall/api/outer/1.0/apiRouter"
        val card = """{"cardNO":"8800123","cardLevelID":"L1","cardID":5,"cardTypeID":3,"customerID":9,"customerMobile":"13800000000",""" +
            """"customerName":"王","cardBalance":52.5,"moneyBalance":52.5}"""
        // The answer keyed 101260 carries the card in cardInfoResultList, and the one keyed 101266
        // returns transaction T1. server.bodies keeps what was sent under the same keys, and the
        // last checks read it.
        val server = RisServer(mapOf(
            "$router#101260" to """{"code":"000","data":{"cardInfoResultList":[$card]}}""",
            "$router#101266" to """{"code":"000","data":{"transID":"T1"}}"""
        ))
        App.service.basicData.authority = setOf(UserAuthorityCode.MEMBER_PAYMENT.value)
        val home = SaleScreen.open(server).get()
        val input = home.findViewById<EditText>(R.id.et_input_barcode)
        input.setText(SaleScreen.BARCODE)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        SaleScreen.settle()
        StartScreen.tap(home, "去结算")
        SaleScreen.settle()
        StartScreen.tap(home, "结算")
        SaleScreen.settle()
        StartScreen.tap(home, "会员储值")
        SaleScreen.settle()
        val search = home.findViewById<EditText>(R.id.acet_search)
        search.setText("8800123")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        SaleScreen.settle()
        StartScreen.show(home, "pos-member-cards")
        // The first row is the one card the answer held; clicking it leads to the member pay step.
        home.findViewById<RecyclerView>(R.id.rv_list).getChildAt(0).performClick()
        SaleScreen.settle()
        StartScreen.show(home, "pos-member-pay")
        StartScreen.tap(home, "确认支付")
        SaleScreen.settle()

        // The member shows the dynamic code to the verify dialog's camera.
        val scanner = ShadowDialog.getLatestDialog().findViewById<DecoratedBarcodeView>(R.id.barcodeView).barcodeView
        // The scanner's private callback field is read by reflection and handed a QR_CODE result
        // with the text 8800123 directly, as the camera's decoder would hand it.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(scanner) as BarcodeCallback
        callback.barcodeResult(BarcodeResult(Result("8800123", null, null, BarcodeFormat.QR_CODE), null))
        SaleScreen.settle()
        server.stop()
        // The consume body's data carries the card number and consumptionAmount 3.5, the single
        // 3.50 line of this order.
        val consume = JSONObject(server.bodies["$router#101266"]!!).getJSONObject("data")
        assertEquals("8800123", consume.getString("cardNO"))
        assertEquals(3.5, consume.getDouble("consumptionAmount"), 0.0)
    }
}
