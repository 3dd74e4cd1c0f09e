/*
 * Shows one purchase bill, passed in the launch intent, with its goods lines, and offers reversal
 * of its review or goods inspection. onCreate sets up the views, reads the bill and hands it to
 * the presenter. The presenter queries the bill detail and calls back showPurchase and
 * showGoodsList. Button actions go back through the presenter or open the inspection screen. After
 * a successful reversal or an OK inspection result, it posts a sticky RefreshBaking event and
 * finishes.
 */
package com.pelvatix.mdb_baking.bill.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatix.mdb_baking.R
import com.pelvatix.mdb_baking.bill.goods.BakingBillGoodsActivity
import com.pelvatix.mdb_baking.event.RefreshBaking
import com.pelvatix.mdb_baking.util.status
import com.pelvatix.mdb_baking.util.toShow
import com.pelvatix.mdb_baking.util.visibility
import com.pelvatix.mdb_bill.enum_.PurBillStatus
import com.pelvatix.supplychain.base.BaseLoadActivity
import com.pelvatix.supplychain.base.config.ActivityConfig
import com.pelvatix.supplychain.base.model.PurchaseBill
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail
import com.pelvatix.supplychain.util.CommonUitls
import kotlinx.android.synthetic.main.baking_activity_bill_detail.*
import org.greenrobot.eventbus.EventBus

class BakingBillActivity : BaseLoadActivity(), IBakingBillContract.IBakingBillView {

  /**
   * Built when the field initializes, with this activity already registered as the view.
   */
  private val mPresenter: IBakingBillContract.IBakingBillPresenter =
    BakingBillPresenter.newInstance(this)
  private val mAdapter: BakingBillAdapter by lazy { BakingBillAdapter() }

  /**
   * Assigned in onCreate before selectPurchase, so it is set by the time showPurchase reads it;
   * "1" turns on the inspection button.
   */
  private lateinit var isExamineGoods: String  // 是否验货

  private fun initView() {
    toolbar.showLeft {
      finish()
    }

    rv_bill_detail.layoutManager = LinearLayoutManager(this@BakingBillActivity)
    rv_bill_detail.adapter = mAdapter
    // Opens the goods screen for the tapped detail line.
    mAdapter.setOnItemClickListener { adapter, view, position ->
      BakingBillGoodsActivity.start(this@BakingBillActivity, mAdapter.getItem(position)!!)
    }

    txt_reject.setOnClickListener {
      // 驳回暂无操作
    }
    txt_revert.setOnClickListener {
      mPresenter.doReverse()
    }
    txt_inspection.setOnClickListener {
      // Taken from the bill the presenter stored after a successful detail query, so a tap before
      // that does nothing.
      val billId = mPresenter.getPurchase()?.billID ?: return@setOnClickListener
      // Request code 1 is sent, but onActivityResult only checks resultCode.
      startActivityForResult(
        Intent().setData(ActivityConfig.Uri("purchasecheck"))
          .putExtra("intent_bill_id", billId), 1
      )
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Any OK result, from any request, triggers the refresh event and closes this screen.
    if (resultCode == Activity.RESULT_OK) {
      EventBus.getDefault().postSticky(RefreshBaking())
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.baking_activity_bill_detail)
    initView()

    // The `!!` throws if the activity was started without KEY_PURCHASE; start() always supplies
    // it.
    val purchase = intent.getParcelableExtra<PurchaseBill>(KEY_PURCHASE)!!
    // A null flag becomes empty, which keeps the inspection button hidden.
    isExamineGoods = purchase.isExamineGoods ?: ""
    mPresenter.selectPurchase(purchase)
  }

  override fun showGoodsList(records: List<PurchaseDetail>) {
    mAdapter.setNewData(records)
  }

  @SuppressLint("SetTextI18n")
  override fun showPurchase(pur: PurchaseBill) {
    txt_demand.text = pur.demandName
    txt_bill_no.text = pur.billNo
    txt_bill_category.text = "【${pur.billCategoryName}】"
    txt_bill_date.text = pur.billDate.toShow()
    txt_bill_create_by.text = pur.billCreateBy
    txt_bill_execute_date.text = "${pur.billExecuteDate.toShow()}到货"
    txt_bill_cost.text = "配送费 ¥${CommonUitls.formatNumber(pur.deliveryCostAmount, 2)}"
    txt_bill_total.text = "合计 ¥${CommonUitls.formatNumber(pur.totalPrice, 2)}"
    // The remark row is hidden when the remark is null or empty, though its text is still
    // assigned.
    rlayout_remark.visibility = (!pur.billRemark.isNullOrEmpty()).visibility()
    txt_bill_remark.text = "备注：${pur.billRemark}"
    txt_bill_status.text = pur.status().value
    // Reversal is offered only while the bill is in UN_RECEIVE status.
    val isRevert = pur.status() == PurBillStatus.UN_RECEIVE   // 是否未收货
    val isTakeGoods = "1" == isExamineGoods  // 是否验货

    // The reject button is always hidden.
    txt_reject.visibility = false.visibility()
    txt_revert.visibility = isRevert.visibility()
    txt_inspection.visibility = isTakeGoods.visibility()
    // The action bar appears only when the revert or inspection button is visible, so the two
    // false case hides it entirely.
    clayout_action.visibility = (isRevert || isTakeGoods).visibility()
  }

  override fun showRevertComplete() {
    // Posted as sticky so a subscriber that registers later still receives it.
    EventBus.getDefault().postSticky(RefreshBaking())
    showToast("反审核成功")
    finish()
  }

  companion object {
    private const val KEY_PURCHASE = "key_purchase"
    fun start(context: Context, purchase: PurchaseBill) {
      val starter = Intent(context, BakingBillActivity::class.java)
        .putExtra(KEY_PURCHASE, purchase)
      context.startActivity(starter)
    }
  }
}
