/*
 * Round-trips a bill card through JSON the way the chat does. The sent item is serialized whole
 * and read back, its content is serialized again into a message item's string, and that string is
 * parsed as a bill message. Also checks how a 14-digit send time is shown and how a Calendar
 * formats with a pattern.
 */
package com.pelvatix.mdb_im.chat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvatix.mdb_im.bean.BillMessage
import com.pelvatix.mdb_im.bean.BillMessageItem
import com.pelvatix.mdb_im.bean.MessageItem
import com.pelvatix.mdb_im.format
import com.pelvatix.mdb_im.toJson
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class BillChatMessageTest {

    @Test
    fun aBillSentToTheChatArrivesAsABillCard() {
        val sent = BillMessageItem().apply {
            dataType = "bill"
            content = BillMessage().apply {
                billID = 42L
                billNo = "CG2024031500042"
                billDate = "20240315093000"
                goodsName = "面粉"
                goodsNum = "3"
                totalPrice = "45.00"
            }
            nickname = "一号店-张三"
            sendTime = "20240315093500"
        }

        // what the room hands over, read back as the chat presenter does
        val body = sent.toJson()
        val received = Gson().fromJson(body, BillMessageItem::class.java)
        val item = MessageItem().apply {
            dataType = received.dataType
            // The message item keeps content as a JSON string, so the nested bill is written out
            // again here and parsed once more below. Numbers and prices held as strings must come
            // through both passes unchanged.
            content = received.content.toJson()
            nickname = received.nickname
        }
        // The anonymous TypeToken subclass carries the BillMessage type to Gson.
        val card: BillMessage = Gson().fromJson(item.content, object : TypeToken<BillMessage>() {}.type)

        assertEquals("bill", item.dataType)
        assertEquals(42L, card.billID)
        assertEquals("CG2024031500042", card.billNo)
        assertEquals("3", card.goodsNum)
        assertEquals("45.00", card.totalPrice)
        assertEquals("一号店-张三", item.nickname)
    }

    @Test
    fun aMessageTimeIsShownInFull() {
        val item = MessageItem().apply { sendTime = "20240315093000" }

        // A yyyyMMddHHmmss send time is shown split as yyyy-MM-dd HH:mm:ss, seconds included.
        assertEquals("2024-03-15 09:30:00", item.timeString)
    }

    @Test
    fun aDayIsWrittenInThePatternAsked() {
        // Only year, month and day are set; the time of day stays from now, which the yyyyMMdd
        // pattern ignores.
        val day = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 15) }

        assertEquals("20240315", day.format("yyyyMMdd"))
    }
}
