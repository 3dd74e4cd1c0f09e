/*
 * Shows one purchase line's goods name, last-week quantity with its unit, and remark, and can hand
 * the line back with an edited remark. The PurchaseDetail comes in through the KEY_GOODS extra.
 * The save button writes the remark text into that same object and returns it under the same key
 * as an OK result, then finishes.
 */
package com.pelvatix.mdb_baking.bill.goods

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelvatix.mdb_baking.R
import com.pelvatix.supplychain.base.BaseLoadActivity
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail
import kotlinx.android.synthetic.main.baking_activity_bill_goods.*

class BakingBillGoodsActivity: BaseLoadActivity() {

    companion object {
        const val KEY_GOODS = "key_goods"
        private const val KEY_EDIT = "key_edit"
        /**
         * Sets the edit flag to false, so the remark field opens disabled.
         */
        fun start(context: Context, detail: PurchaseDetail) {
            val intent = Intent(context, BakingBillGoodsActivity::class.java)
            intent.putExtra(KEY_GOODS, detail)
            intent.putExtra(KEY_EDIT, false)
            context.startActivity(intent)
        }

        /**
         * Leaves the edit flag unset, so onCreate's default of true makes the remark editable; the
         * saved detail comes back to the caller's onActivityResult with this request code.
         */
        fun startForResult(context: Activity, detail: PurchaseDetail, requestCode: Int) {
            val intent = Intent(context, BakingBillGoodsActivity::class.java)
            intent.putExtra(KEY_GOODS, detail)
            context.startActivityForResult(intent, requestCode)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.baking_activity_bill_goods)
        val detail = intent.getParcelableExtra<PurchaseDetail>(KEY_GOODS)
        // The user setting picks the unit: order unit when purchases are shown by order, otherwise
        // purchase unit. For example, lastWeekNum 12 with unit "kg" renders as "12kg".
        val unit = if (UserConfig.isPurchaseShowOrder()) detail.orderUnit else detail.purchaseUnit
        txt_last_num.text = "${detail.lastWeekNum}${unit}"
        txt_detail_remark.setText(detail.detailRemark)
        // A missing extra counts as editable.
        val editable = intent.getBooleanExtra(KEY_EDIT, true)
        txt_detail_remark.isEnabled = editable
        txt_save.setOnClickListener {
            detail.detailRemark = txt_detail_remark.text.toString()
            val intent = Intent()
            intent.putExtra(KEY_GOODS, detail)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        toolbar.title = detail.goodsName
        toolbar.showLeft {
            finish()
        }
    }

}
