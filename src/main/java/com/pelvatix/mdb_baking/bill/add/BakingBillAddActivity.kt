/*
 * Screen for creating or editing a baking purchase bill. The two start overloads launch it with
 * either an existing PurchaseBill or a list of templates, and initData passes that extra to the
 * presenter. The presenter answers through the show* callbacks, which fill the header views and
 * the adapter. Footer buttons send the remark and the adapter's detail list back to the presenter.
 * Each save, submit or delete completion posts a sticky RefreshBaking event, and submit and delete
 * then close the screen.
 */
package com.pelvatix.mdb_baking.bill.add

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatix.mdb_baking.R
import com.pelvatix.mdb_baking.bill.goods.BakingBillGoodsActivity
import com.pelvatix.mdb_baking.event.RefreshBaking
import com.pelvatix.mdb_baking.util.toShow
import com.pelvatix.mdb_baking.util.visibility
import com.pelvatix.supplychain.base.BaseLoadActivity
import com.pelvatix.supplychain.base.dialog.TipsDialog
import com.pelvatix.supplychain.base.model.PurchaseBill
import com.pelvatix.supplychain.base.model.baking.BakingBillResp
import com.pelvatix.supplychain.base.model.baking.BakingTemplateData
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate
import com.pelvatix.supplychain.base.widget.SingleSelectWindow
import com.pelvatix.supplychain.util.CommonUitls
import com.pelvatix.supplychain.util.ToastUtils
import kotlinx.android.synthetic.main.baking_activity_bill_add.*
import org.greenrobot.eventbus.EventBus

class BakingBillAddActivity : BaseLoadActivity(), IBakingBillAddContract.IBakingBillAddView {

    /**
     * Assigned in initData during onCreate, so onStart can rely on it being set.
     */
    private lateinit var mPresenter: IBakingBillAddContract.IBakingBillAddPresenter
    /**
     * Holds the template rows and the detail list that every footer action and the count label
     * read.
     */
    private val mAdapter: BakingBillAddAdapter by lazy { BakingBillAddAdapter() }
    /**
     * Built on the first showCategory call and reused afterwards, so the item list given on that
     * first call stays in it.
     */
    private var mTypeWindow: SingleSelectWindow<PurchaseCategoryType>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.baking_activity_bill_add)
        // initView runs first even though the presenter does not exist yet, because its listeners
        // only use mPresenter when clicked.
        initView()
        initData()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, including each return from BakingBillGoodsActivity.
        mPresenter.start()
    }

    private fun initData() {
        mPresenter = BakingBillAddPresenter.newInstance(this)

        // Each start overload puts only one of these extras, so normally only one branch runs.
        intent.getParcelableArrayListExtra<PurchaseTemplate>(KEY_TEMPLATE)?.let {
            mPresenter.selectTemplate(it)
        }
        intent.getParcelableExtra<PurchaseBill>(KEY_PURCHASE)?.let {
            mPresenter.selectPurchase(it)
        }
    }

    private fun initView() {
        // 标题栏
        toolbar.showLeft { onBackPressed() }

        // header
        hv_bill_type.setOnClickListener {
            mPresenter.loadPurchaseCategory(true)
        }

        // footer
        txt_save.setOnClickListener {
            // A nonzero billID means the bill already exists and is updated; 0 means a new bill,
            // which is saved instead.
            if (mPresenter.purchase.billID != 0L)
                mPresenter.updatePurchase(hv_bill_remark.value, mAdapter.getDetailList())
            else
                mPresenter.savePurchase(hv_bill_remark.value, mAdapter.getDetailList())
        }
        txt_commit.setOnClickListener {
            mPresenter.submitPurchase(hv_bill_remark.value, mAdapter.getDetailList())
        }
        txt_delete.setOnClickListener {
            TipsDialog.newBuilder(this)
                    .setTitle("提示")
                    .setMessage("您确定要取消订货吗？")
                    .setButton({ dialog, position ->
                        dialog.dismiss()
                        // Position 1 is the second button, "不订了", which confirms the cancellation
                        // and deletes the current bill.
                        if (position == 1)
                            mPresenter.deletePurchase(mPresenter.purchase.billID)
                    }, "继续订", "不订了")
                    .create()
                    .show()
        }
        txt_count.setOnClickListener {
            // Opening the popup with nothing ordered only shows a toast.
            if (CommonUitls.isCollectionEmpty(mAdapter.getDetailList())) {
                ToastUtils.showToast(this, "暂无已定品项")
                return@setOnClickListener
            }

            BakingBillAddWindow(this).apply {
                setDetailList(mAdapter.getDetailList())
                // The list is redrawn when the popup closes so the rows reflect its current state.
                setOnDismissListener {
                    mAdapter.notifyDataSetChanged()
                }
            }.showAsDropDownFix(clayout_action, Gravity.TOP)
        }

        mAdapter.setOnNumChangedListener { notifyCount() }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.let {
                // Only rows with itemType 1 are ChildItem; their goods open for editing with
                // request code 1, and the result returns through onActivityResult.
                if (it.itemType == 1)
                    BakingBillGoodsActivity.startForResult(this, (it as ChildItem).goods, 1)
            }
        }

        rcv_template.layoutManager = LinearLayoutManager(this)
        rcv_template.adapter = mAdapter
    }

    @SuppressLint("SetTextI18n")
    private fun notifyCount() {
        // With three detail entries the label reads "已订3种".
        txt_count.text = "已订${mAdapter.getDetailCount()}种"
    }

    override fun showCategory(types: List<PurchaseCategoryType>) {
        if (mTypeWindow == null) {
            mTypeWindow = SingleSelectWindow(this, types) {
                it.itemvalue
            }
            mTypeWindow?.setOnSingleSelectListener {
                mTypeWindow?.selected = it
                mPresenter.selectCategory(it)
            }
        }
        mTypeWindow?.showAsDropDownFix(hv_bill_type, Gravity.END)
    }

    override fun showDeleteComplete() {
        EventBus.getDefault().postSticky(RefreshBaking())
        showToast("删除成功")
        finish()
    }

    override fun showDialog(details: List<PurchaseDetail>, msg: String) {
        var str = msg
        val builder = StringBuilder()
        // Each detail goes on its own line after msg as name, two spaces, then code.
        details.forEach {
            builder.append("\n").append(it.goodsName).append("  ").append(it.goodsCode)
        }
        str += builder
        TipsDialog.newBuilder(this)
                .setTitle("提示")
                .setMessage(str)
                .setButton({ dialog, _ ->
                    dialog.dismiss()
                }, "确定")
                .create()
                .show()
    }

    override fun showPurchase(purchase: PurchaseBill) {
        // The delete button is shown only for a bill that already has an ID.
        txt_delete.visibility = visibility(mPresenter.purchase.billID != 0L)
        hv_supply.value = purchase.supplierName
        hv_bill_date.value = purchase.billDate.toShow()
        hv_execute_date.value = purchase.billExecuteDate.toShow()
        // Null category name and remark are shown as empty text.
        hv_bill_type.value = purchase.billCategoryName ?: ""
        hv_bill_remark.value = purchase.billRemark ?: ""
    }

    override fun showSaveComplete(resp: BakingBillResp) {
        // Sticky, so a subscriber that registers later still receives the refresh.
        EventBus.getDefault().postSticky(RefreshBaking())
        // The dialog cannot be dismissed without a choice.
        TipsDialog.newBuilder(this)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("您已暂存成功，继续提交订单吗？")
                .setButton({ dialog, position ->
                    dialog.dismiss()
                    // Position 1, "继续提交", runs checkPurchase with the current remark and details.
                    // "先不提交" closes the screen.
                    if (position == 1)
                        mPresenter.checkPurchase(hv_bill_remark.value, mAdapter.getDetailList())
                    else
                        finish()
                }, "先不提交", "继续提交")
                .create()
                .show()
    }

    override fun showSubmitComplete(resp: BakingBillResp) {
        EventBus.getDefault().postSticky(RefreshBaking())
        showToast("提交成功")
        finish()
    }

    override fun showTemplate(data: List<BakingTemplateData>) {
        mAdapter.refresh(data)
        notifyCount()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any OK result that carries data is handled here.
        if (data != null && resultCode == Activity.RESULT_OK) {
            val detail = data.getParcelableExtra<PurchaseDetail>("key_goods")
            // Only detailRemark is copied, and only into the first detail with the same goodsID. A
            // result with no matching goods changes nothing.
            mAdapter.getDetailList().firstOrNull { it.goodsID == detail.goodsID }?.let {
                it.detailRemark = detail.detailRemark
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onBackPressed() {
        // Any ordered item makes back ask for confirmation. Position 1, "确定", closes the screen
        // and "取消" stays.
        if (mAdapter.getDetailCount() > 0) {
            TipsDialog.newBuilder(this)
                    .setMessage("有未保存的信息，是否确定退出？")
                    .setButton({ dialog, position ->
                        dialog.dismiss()
                        if (position == 1)
                            finish()
                    }, "取消", "确定")
                    .create()
                    .show()
        } else {
            super.onBackPressed()
        }
    }

    companion object {

        private const val KEY_PURCHASE = "key_purchase"
        private const val KEY_TEMPLATE = "key_template"

        /**
         * Opens the screen for an existing bill.
         */
        fun start(context: Context, purchase: PurchaseBill) {
            Intent(context, BakingBillAddActivity::class.java).apply {
                putExtra(KEY_PURCHASE, purchase)
                context.startActivity(this)
            }
        }

        /**
         * Opens the screen to build a bill from templates.
         */
        fun start(context: Context, templates: List<PurchaseTemplate>) {
            Intent(context, BakingBillAddActivity::class.java).apply {
                // The list is copied into an ArrayList because putParcelableArrayListExtra takes
                // only that type.
                putParcelableArrayListExtra(KEY_TEMPLATE, ArrayList(templates))
                context.startActivity(this)
            }
        }
    }

}
