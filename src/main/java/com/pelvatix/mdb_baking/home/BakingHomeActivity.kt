/*
 * Drives the baking-order home screen: a presenter created in onCreate does the loading and calls
 * back through the view methods, and this activity renders those results into its sections. User
 * actions (pull-to-refresh, status tiles, list items, the add button, template picks) either go
 * back to the presenter or open the bill list, add or detail screens. The presenter is started on
 * every onResume. Between onStart and onStop the activity is registered on EventBus, so a sticky
 * RefreshBaking event arriving then forces a reload.
 */
package com.pelvatix.mdb_baking.home

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvatix.mdb_baking.R
import com.pelvatix.mdb_baking.bill.add.BakingBillAddActivity
import com.pelvatix.mdb_baking.bill.detail.BakingBillActivity
import com.pelvatix.mdb_baking.bill.list.BakingBillListActivity
import com.pelvatix.mdb_baking.event.RefreshBaking
import com.pelvatix.mdb_baking.home.view.template.TemplateWindow
import com.pelvatix.mdb_baking.util.format
import com.pelvatix.mdb_baking.util.setVisibility
import com.pelvatix.mdb_baking.util.visibility
import com.pelvatix.mdb_bill.enum_.PurBillStatus
import com.pelvatix.supplychain.base.BaseLoadActivity
import com.pelvatix.supplychain.base.config.ActivityConfig
import com.pelvatix.supplychain.base.dialog.TipsDialog
import com.pelvatix.supplychain.base.model.baking.BakingStatus
import com.pelvatix.supplychain.base.model.baking.BillControlData
import com.pelvatix.supplychain.base.model.baking.InventoryHistoryResp
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate
import com.pelvatix.supplychain.base.util.RightUtils
import com.pelvatix.supplychain.util.ToastUtils
import com.pelvatix.supplychain.util.ViewUtils
import kotlinx.android.synthetic.main.baking_activity_home.*
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.Date

@Route(path = "/baking/home")
class BakingHomeActivity : BaseLoadActivity(), IBakingHomeContract.IBakingHomeView {

    /**
     * Assigned in onCreate before initView, so no listener can reach the presenter before it
     * exists.
     */
    private lateinit var mPresenter: IBakingHomeContract.IBakingHomePresenter

    /**
     * 全面屏适配
     */
    private fun funScreen() {
        // 透明状态栏
        if (Build.VERSION.SDK_INT in 19..20) {
            // FLAG_TRANSLUCENT_STATUS is passed with true only on API 19 and 20; from API 21 it is
            // passed with false and a transparent statusBarColor is used instead, since that
            // window property only exists from API 21.
            ViewUtils.setStatusBarFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }
        // 内容延伸到状态栏下
        if (Build.VERSION.SDK_INT >= 19) {
            // Lets the layout extend under the status bar, so the layout itself must leave room
            // for it.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        // android 5.0（lollipop）及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewUtils.setStatusBarFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    private fun initView() {
        // Pull-to-refresh passes false to both loads, while the sticky event passes true; the
        // spinner is turned off in hideLoading.
        srlayout_content.setOnRefreshListener {
            mPresenter.reloadBaking(false)
            mPresenter.loadInventoryState(false)
        }

        txt_back.setOnClickListener { finish() }

        sv_un_done.setOnClickListener {
            // 全部未完成
            BakingBillListActivity.start(this, PurBillStatus.UNKNOWN.key)
        }
        sv_wait_receive.setOnClickListener {
            // 待接单
            BakingBillListActivity.start(this, PurBillStatus.UN_RECEIVE.key)
        }
        sv_wait_delivery.setOnClickListener {
            // 待发货
            BakingBillListActivity.start(this, PurBillStatus.UN_DELIVERY.key)
        }
        sv_wait_inspection.setOnClickListener {
            // 待收货
            BakingBillListActivity.start(this, PurBillStatus.UN_INSPECTION.key)
        }
        clayout_uncheck.onItemActionListener = { mPresenter.checkPurchase(it) }
        clayout_uncheck.onItemClickListener = { BakingBillAddActivity.start(this, it) }
        // Blocks adding while any unsubmitted bill has a billDate earlier than today formatted as
        // yyyyMMdd.
        clayout_uncheck.onAddClickListener = {
            // 新增判断是否有历史未完成
            val list = clayout_uncheck.getBill()
                .filter { it.billDate < format(Date(), "yyyyMMdd") }
            if (list.isNotEmpty()) {
                TipsDialog.newBuilder(this)
                    .setTitle("提示")
                    .setMessage("您有昨日及之前未提交的订单，请继续'填写'/'提交'或者'舍弃'才能新增订单")
                    .setButton({ v, index ->
                        v.dismiss()
                        // Index 0 is the first label, the discard button; it deletes every stale
                        // bill in one call, with billIDs joined by commas (IDs 12 and 15 become
                        // "12,15"). Any other button only closes the dialog.
                        if (index == 0)
                            mPresenter.deletePurchase(list.joinToString(",", transform = { "${it.billID}" }))
                    }, "舍弃，新增订单", "先处理未提交订单")
                    .create().show()
            } else {
                // Reached only when no stale bill exists; templates are loaded with true.
                mPresenter.loadBakingTemplate(true)
            }
        }
        clayout_checked.onItemClickListener = { BakingBillActivity.start(this, it) }
    }

    /**
     * Ends the pull-to-refresh spinner whenever the base class hides its loading state, so every
     * load path clears it.
     */
    override fun hideLoading() {
        super.hideLoading()
        srlayout_content.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.baking_activity_home)
        funScreen()
        mPresenter = BakingHomePresenter.newInstance(this)
        initView()
    }

    /**
     * Being sticky, an event posted while the screen was stopped is still delivered when onStart
     * registers again; removing it keeps it from firing on every later registration.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: RefreshBaking) {
        EventBus.getDefault().removeStickyEvent(RefreshBaking::class.java)
        mPresenter.reloadBaking(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a bill screen reloads the data.
        mPresenter.start()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check keeps a second start from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    override fun showBill(unCheckStatus: BakingStatus?, unknownStatus: BakingStatus?) {
        // The count shown comes from unknownStatus while the list comes from unCheckStatus; a null
        // status becomes a count of 0 and an empty list.
        clayout_uncheck.showBill(unknownStatus?.num ?: 0, unCheckStatus?.recodes ?: ArrayList())
        // The checked section is hidden whenever the unknownStatus count is zero or unknownStatus
        // is null.
        clayout_checked.setVisibility((unknownStatus?.num ?: 0) > 0)
        // The checked list uses the same unknownStatus records that supply the count shown above.
        clayout_checked.showBill(unknownStatus?.recodes ?: ArrayList())
    }

    override fun showControl(data: BillControlData) {
        clayout_empty.showStatus(data)
    }

    override fun showInventoryState(data: InventoryHistoryResp) {
        clayout_inventory.showStatus(data)
        // The listener is replaced on each call; the permission check runs at click time, not when
        // the data arrives.
        clayout_inventory.setOnActionClickListener {
            // Both permission codes are passed as one comma-separated string.
            if (RightUtils.checkRight("mendianbao.pandian.query, mendianbao.dandianpandian.query")) {
                startActivity(Intent().setData(ActivityConfig.Uri("voice")))
            } else {
                ToastUtils.show(this, "您没有盘点权限")
            }
        }
    }

    override fun showStatus(wait: BakingStatus?, receive: BakingStatus?, delivery: BakingStatus?, inspection: BakingStatus?) {
        sv_un_done.show("全部待完结", wait?.num ?: 0)
        sv_wait_receive.show("待接单", receive?.num ?: 0)
        sv_wait_delivery.show("待发货", delivery?.num ?: 0)
        sv_wait_inspection.show("待收货", inspection?.num ?: 0)
    }

    override fun showTemplate(list: List<PurchaseTemplate>?) {
        // The template section is hidden when the list is null, and then gets an empty list.
        clayout_template.setVisibility(visibility(list != null))
        clayout_template.showTemplate(list ?: ArrayList())
        // An empty selection only shows a toast; a non-empty one opens the add screen with the
        // chosen templates.
        clayout_template.onActionClickListener = {
            if (it.isEmpty()) {
                showToast("请选择模版")
            } else {
                BakingBillAddActivity.start(this, it)
            }
        }
    }

    override fun showTemplateWindow(resp: List<PurchaseTemplate>) {
        val popupWindow = TemplateWindow(this)
        // With five or more templates the window height is capped at 320 dp converted to pixels;
        // fewer keep the default height.
        if (resp.size >= 5)
            popupWindow.setHeight(AutoSizeUtils.dp2px(this, 320f))
        popupWindow.templateView.showTemplate(resp)
        popupWindow.templateView.onActionClickListener = {
            if (it.isEmpty()) {
                showToast("请选择模版")
            } else {
                // The window is dismissed before the add screen opens, so it does not remain when
                // the user returns.
                popupWindow.dismiss()
                BakingBillAddActivity.start(this, it)
            }
        }
        // The window is anchored to the bottom of the decor view.
        popupWindow.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
    }

}
