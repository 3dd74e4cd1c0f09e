/*
 * Calls the view model's result handlers directly. Each handler is built from the view model (plus
 * the card and order for the consume) and a callback, then invoked with a response Gson parses
 * from a short JSON string. State is put on the PosViewModel first, either the pay record in
 * mutableScanPayRecord or the member through updateMemberData. The assertions then read that same
 * state or the callback's flag. Only the gift test goes through a RisServer, reading the request
 * body it recorded once the callback has run.
 */
package com.pelvatix.ris_mobile.pos

import com.google.gson.Gson
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.RisServer
import com.pelvatix.ris_mobile.ris_core.enums.order.PayStatus
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecord
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * The sale's view model: a scan payment that the channel still reports as running keeps its
 * record paying, a member consume that gave no transaction still lets the sale finish, and the
 * member gift request counts each line's goods apart from what was paid for them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
class PosViewModelTest {

    @Test
    fun aScanPaymentStillRunningKeepsItsRecordPaying() {
        val posViewModel = PosViewModel()
        posViewModel.currentOrder.orderNO = "A1"
        val record = OrderScanPayRecord(groupID = 1, groupName = "", shopID = 2, shopName = "", orderNo = "A1",
            orderPayKey = "A1", createBy = "", actionBy = "", action = 1, actionTime = 0, createTime = 0,
            uploadState = 0, uploadTime = 0)
        // The record is placed before the handler runs, and the asserts read this same object
        // afterwards. Its orderNo, the order's orderNO and the answer's orderKey all read A1.
        posViewModel.mutableScanPayRecord.value = record
        // the result query answers while the customer is still confirming on the phone
        val running = Gson().fromJson("""{"payInfo":{"orderKey":"A1","payOrderNo":"P1","payStatus":"ING"}}""",
            ScanPaymentResp::class.java)
        // The handler gets payStatus ING; the record ends as PAYING.value with the channel's
        // payOrderNo P1 set on it.
        PosViewModelCheckScanCodePaymentClosure1x2(posViewModel) {}.invoke(running)

        assertEquals(PayStatus.PAYING.value, record.payStatus)
        assertEquals("P1", record.payOrderNo)
    }

    @Test
    fun aConsumeWithoutTransactionStillFinishesTheSale() {
        var finished = false
        val card = Gson().fromJson("""{"cardID":"C1","cardNO":"8800123","cardTypeName":"金卡"}""", CardInfoResult::class.java)
        // The consume answer has cardID and cardNO but no transID, yet the callback still runs and
        // sets finished.
        val consumed = Gson().fromJson("""{"cardID":"C1","cardNO":"8800123"}""", MemberConsumeResp::class.java)
        PosViewModelGiveIntegralClosure(card, PosViewModel(), OrderModel()) { finished = true }.invoke(consumed)

        assertTrue(finished)
    }

    @Test
    fun theMemberGiftRequestCountsTheGoodsBought() {
        val router = "/shopmall/api/outer/1.0/apiRouter"
        val server = RisServer(mapOf("$router#112282" to """{"code":"000","data":{}}"""))
        val posViewModel = PosViewModel()
        // The member is set before getMemberGift. Its request goes to the route keyed 112282,
        // whose body server.bodies keeps.
        posViewModel.updateMemberData(Gson().fromJson("""{"cardID":"C1","cardNO":"8800123"}""", CardInfoResult::class.java))
        // two cakes at 15.00, paid 30.00
        posViewModel.currentOrder.goodList = mutableListOf(
            OrderDetailModel(goodsID = 1, goodsQty = BigDecimal("2"), goodsSalePrice = BigDecimal("15.00")).apply { goodsPayAmt = BigDecimal("30.00") }
        )
        var checked = false
        posViewModel.getMemberGift { checked = true }
        // await waits on the callback's flag, so the body has been recorded before it is read.
        server.await { checked }
        server.stop()

        val goods = JSONObject(server.bodies["$router#112282"]!!).getJSONObject("data").getJSONObject("orderInfo")
            .getJSONArray("goodsList").getJSONObject(0)
        // count 2.0 comes from goodsQty 2, and paidInAmount 30.0 from goodsPayAmt 30.00, the
        // line's paid amount, not from its sale price of 15.00.
        assertEquals(2.0, goods.getDouble("count"), 0.0)
        assertEquals(30.0, goods.getDouble("paidInAmount"), 0.0)
    }
}
