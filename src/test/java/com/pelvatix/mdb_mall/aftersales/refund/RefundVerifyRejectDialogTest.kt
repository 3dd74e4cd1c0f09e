/*
 * Checks the dialog's two modes through the callback it is given, and records each answer in
 * answers as a reason and freight pair. Mode 0 rejects and gives no answer until a reason is
 * typed. Mode 1 approves and answers with an empty reason, and with 1 when the freight is refunded
 * or 0 when it is kept.
 */
package com.pelvatix.mdb_mall.aftersales.refund

import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelvatix.mdb_mall.R
import com.pelvatix.supplychain.base.model.mall.OrderResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RefundVerifyRejectDialogTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val answers = mutableListOf<Pair<String, Int>>()

    private fun open(mode: Int, resp: OrderResp): RefundVerifyRejectDialog {
        val dialog = RefundVerifyRejectDialog(activity, resp, mode) { reason, freight -> answers.add(reason to freight) }
        dialog.show()
        // Lets the show and any posted setup finish before views are looked up.
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun aRejectionNeedsAReason() {
        val dialog = open(0, OrderResp(refundBillNo = "TH001"))

        dialog.findViewById<TextView>(R.id.txt_confirm)!!.performClick()
        // Confirming with an empty reason produces no answer.
        assertTrue(answers.isEmpty())

        dialog.findViewById<EditText>(R.id.edit_reason)!!.setText("商品无质量问题")
        dialog.findViewById<TextView>(R.id.txt_confirm)!!.performClick()
        assertEquals(listOf("商品无质量问题" to 0), answers)
    }

    @Test
    fun anApprovalTellsWhetherTheFreightGoesBack() {
        val dialog = open(1, OrderResp(refundBillNo = "TH002", freight = 8.0))

        dialog.findViewById<RadioButton>(R.id.rb_no_refund_freight)!!.isChecked = true
        dialog.findViewById<TextView>(R.id.txt_confirm)!!.performClick()

        // The approval carries no reason text, and 0 because the freight is kept.
        assertEquals(listOf("" to 0), answers)
    }

    @Test
    fun anApprovalGivesTheFreightBackByDefault() {
        val dialog = open(1, OrderResp(refundBillNo = "TH003", freight = 8.0))

        dialog.findViewById<TextView>(R.id.txt_confirm)!!.performClick()

        // With no choice made the freight is refunded, so the flag is 1.
        assertEquals(listOf("" to 1), answers)
    }
}
