/*
 * Shows a single mall order and drives every action on it from a screen whose bottom buttons
 * change with the order's state. The activity registers itself with a presenter, which loads the
 * order into showOrderDetail and the shop parameter into showShopInfo; the bottom bar is redrawn
 * only from showShopInfo. Clicks call presenter actions, and each success callback reloads the
 * order and posts RefreshOrder on EventBus. The fields preparing, changed and countDownTime are
 * shared by the click handlers, the countdown timer and the render methods. On back, the current
 * OrderResp is posted so other listeners can pick up local changes.
 */
package com.pelvatix.mdb_mall.order.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.githang.statusbar.StatusBarCompat
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.aftersales.apply.AfterSalesApplyActivity
import com.pelvatix.mdb_mall.event.RefreshOrder
import com.pelvatix.mdb_mall.order.OrderCancelDialog
import com.pelvatix.mdb_mall.order.detail.view.OrderDetailAddressHeader
import com.pelvatix.mdb_mall.order.detail.view.OrderDetailHeader
import com.pelvatix.mdb_mall.order.detail.view.OrderRemarkHeader
import com.pelvatix.mdb_mall.util.setGone
import com.pelvatix.mdb_mall.util.setVisible
import com.pelvatix.supplychain.base.BaseLoadActivity
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.base.model.mall.ProductInfo
import com.pelvatix.supplychain.base.model.mall.ShopParamResp
import com.pelvatix.supplychain.util.CommonUitls
import com.pelvatix.supplychain.util.ToastUtils
import com.pelvatix.supplychain.util.ViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the view side of the order-detail contract; resp is lateinit, so every handler that
 * reads it assumes showOrderDetail has already run, and only updateBottomButtons and onBackPressed
 * check this.
 */
class OrderDetailActivity : BaseLoadActivity(), IOrderDetailContract.IOrderDetailView {
    companion object {
        /**
         * Sets FLAG_ACTIVITY_NEW_TASK so a context that is not an Activity can launch it; the
         * other overloads do not set the flag, so they need an Activity context.
         */
        @JvmStatic
        fun start(context: Context, subBillNo: String) {
            val starter = Intent(context, OrderDetailActivity::class.java).putExtra("billNo", subBillNo)
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(starter)
        }

        /**
         * countDownTime is in milliseconds; onCreate subtracts 1000 from it before use.
         */
        @JvmStatic
        fun start(context: Context, subBillNo: String, countDownTime: Long) {
            context.startActivity(Intent(context, OrderDetailActivity::class.java)
                .putExtra("billNo", subBillNo).putExtra("countDownTime", countDownTime))
        }

        /**
         * isPreparing opens the screen straight into edit mode for stock quantities.
         */
        @JvmStatic
        fun start(context: Context, subBillNo: String, isPreparing: Boolean, countDownTime: Long) {
            context.startActivity(Intent(context, OrderDetailActivity::class.java)
                .putExtra("billNo", subBillNo).putExtra("isPreparing", isPreparing).putExtra("countDownTime", countDownTime))
        }

        /**
         * change presets the changed flag, so pressing back posts resp even when nothing is edited
         * here.
         */
        @JvmStatic
        fun start(context: Context, subBillNo: String, preparing: Boolean, changed: Boolean) {
            context.startActivity(Intent(context, OrderDetailActivity::class.java).putExtra("billNo", subBillNo)
                .putExtra("isPreparing", preparing).putExtra("change", changed))
        }
    }

    private lateinit var header: OrderDetailHeader
    private lateinit var headerRemark: OrderRemarkHeader
    private lateinit var headerAddress: OrderDetailAddressHeader
    private lateinit var adapter: OrderDetailAdapter
    internal lateinit var presenter: IOrderDetailContract.IOrderDetailPresenter
    private lateinit var subBillNo: String
    /**
     * True while quantities are being edited; the header and the adapter are bound with it, and it
     * selects the button labels in showPreparingButtons.
     */
    private var preparing: Boolean = false
    internal lateinit var resp: OrderResp
    /**
     * Set by any action or timer tick; onBackPressed posts resp only when it is true.
     */
    private var changed: Boolean = false
    private lateinit var orderDetailFunWindow: OrderDetailFunWindow
    /**
     * The seven bottom-bar views, shown or hidden together by setBottomVisibility before single
     * buttons are adjusted.
     */
    private lateinit var group_bottom: List<View>
    /**
     * Remaining dispatch wait in milliseconds, kept in step with resp.countDownTime by the timer
     * so a reload resumes from the time left.
     */
    private var countDownTime: Long = 0 // 倒计时
    /**
     * Stays 0 until showShopInfo runs; the value 1 makes the print-bill action available, either
     * as a button or in the more-actions popup.
     */
    private var paramValue = 0 // 门市参数
    private var countDownTimer: MyCountDownTimer? = null

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Which branch runs depends on resp.subBillStatus: status 2 either submits the edited
     * quantities or enters preparing mode, status 3 writes off the order, and status 6 opens the
     * after-sales form.
     */
    private fun onPositiveClick(view: View) {
        if (resp.subBillStatus == 2) {
            if (preparing || resp.modified) {
                submitChanges(true)
            } else {
                preparing = true
                showOrderDetail(resp)
            }
        } else if (resp.subBillStatus == 3) {
            presenter.writeOff(resp.userID)
        } else if (resp.subBillStatus == 6) {
            AfterSalesApplyActivity.start(this, subBillNo)
        }
    }

    private fun onNegativeClick(view: View) {
        // In preparing mode the negative button leaves edit mode; the keyboard is hidden because
        // quantities are typed into the list. In every other case it asks to cancel the order.
        if (resp.subBillStatus == 2 && preparing) {
            ViewUtils.hideSoftInput(view)
            preparing = false
            showOrderDetail(resp)
        } else {
            showCancelOrderDialog()
        }
    }

    private fun onOrderTakeClick(view: View) {
        presenter.dispatchOrder(subBillNo)
    }

    private fun onPrintBillClick(view: View) {
        presenter.printBill(subBillNo, resp.brandID)
    }

    private fun onFinishOrderClick(view: View) {
        OrderFinishReminderDialog(this) { presenter.finishOrder(resp.userID) }.show()
    }

    private fun onMoreClick(view: View) {
        // The popup is measured with unspecified specs to learn its height, then placed so its
        // bottom edge sits 9 px above tv_more. For example, tv_more at y=1800 with a popup height
        // of 300 gives y=1491.
        val location = IntArray(2)
        findViewById<TextView>(R.id.tv_more).getLocationOnScreen(location)
        orderDetailFunWindow.contentView.measure(0, 0)
        val height = orderDetailFunWindow.contentView.measuredHeight
        orderDetailFunWindow.showAtLocation(findViewById<View>(R.id.tv_more), Gravity.NO_GRAVITY, location[0], location[1] - height - 9)
    }

    /**
     * Counts down the dispatch wait on the given button. Each tick disables the button at 0.55
     * alpha and shows whole seconds, so 23400 ms reads "23S" because of integer division. On
     * finish the button is enabled again and both countdown fields are cleared.
     */
    private inner class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long, private var tvTimer: TextView) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            resp.countDownTime = 0
            countDownTime = 0
            changed = true
            tvTimer.text = "派单"
            tvTimer.alpha = 1F
            tvTimer.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            tvTimer.setEnabled(false)
            tvTimer.setAlpha(0.55f)
            tvTimer.setText("" + millisUntilFinished / 1000 + "S")
            // Writing the remainder into resp and into the field lets showOrderDetail and the
            // back-press event carry the time that is left.
            resp.countDownTime= millisUntilFinished
            countDownTime = millisUntilFinished
            changed = true
        }
    }

    private fun initView() {
        // 更多操作弹窗
        orderDetailFunWindow = OrderDetailFunWindow(this) { position ->
            if (position == 1) {
                presenter.printBill(subBillNo, resp.brandID)
            } else {
                OrderFinishReminderDialog(this, OrderDetailActivityInitViewClosure1x1(this)).show()
            }
            orderDetailFunWindow.dismiss()
        }
        group_bottom = listOf(
            findViewById(R.id.txt_negative),
            findViewById<TextView>(R.id.txt_positive)
            , findViewById(R.id.txt_order_take),
            findViewById(R.id.bg_bottom),
            findViewById(R.id.txt_finish_order),
            findViewById(R.id.txt_print_bill),
            findViewById(R.id.tv_more)
        )
        findViewById<ImageView>(R.id.img_back).setOnClickListener(this::onBackClick)

        header = OrderDetailHeader(this)
        headerRemark = OrderRemarkHeader(this)
        headerAddress = OrderDetailAddressHeader(this)
        // An empty phone number only shows a toast; any other value is handed to the dialer.
        headerAddress.onAddClickListener = { s -> if (s.isEmpty()) ToastUtils.showToast(this, "电话号码为空") else CommonUitls.dialPhone(this, s) }
        adapter = OrderDetailAdapter()
        // The headers are added in order: order header, divider, address, divider, a top-rounded
        // divider, remark. Together with the bottom-rounded footer, they frame the product rows in
        // a white rounded card.
        adapter.addHeaderView(header)
        adapter.addHeaderView(createDividerView())
        adapter.addHeaderView(headerAddress)
        adapter.addHeaderView(createDividerView())
        var topDivider = createDividerView()
        topDivider.setBackgroundResource(R.drawable.mall_bg_radius_top_8_solid_white)
        adapter.addHeaderView(topDivider)
        adapter.addHeaderView(headerRemark)
        var bottomDivider = createDividerView()
        bottomDivider.setBackgroundResource(R.drawable.mall_bg_radius_bottom_8_solid_white)
        adapter.setFooterView(bottomDivider)
        findViewById<RecyclerView>(R.id.recyclerView).setAdapter(adapter)
        findViewById<TextView>(R.id.txt_positive).setOnClickListener(this::onPositiveClick)
        findViewById<TextView>(R.id.txt_negative).setOnClickListener(this::onNegativeClick)
        findViewById<TextView>(R.id.txt_order_take).setOnClickListener(this::onOrderTakeClick)
        findViewById<TextView>(R.id.txt_print_bill).setOnClickListener(this::onPrintBillClick)
        findViewById<TextView>(R.id.txt_finish_order).setOnClickListener(this::onFinishOrderClick)
        findViewById<TextView>(R.id.tv_more).setOnClickListener(this::onMoreClick)
    }

    private fun submitChanges(alert: Boolean) {
        // Any row whose edited quantity exceeds the ordered quantity blocks the whole submit. For
        // example, ordered 3 and edited 4 shows the toast and sends nothing.
        if (adapter.data.any { it.oldProductNum < it.productNumEdit }) {
            ToastUtils.showToast(this, "存在备货数量大于下单数量商品，请修改后再提交")
            return
        }
        val products = ArrayList<ProductInfo>()
        var hasChanged = false
        // Changed rows are collected only when the order is not yet modified. With rows 3→3 and
        // 5→2, products holds one entry (id, 2).
        if (!resp.modified) {
            adapter.data.forEach {
                if (it.oldProductNum != it.productNumEdit) {
                    products.add(ProductInfo(it.id, it.productNumEdit))
                    hasChanged = true
                }
            }
        }
        // With alert set and real differences, the diff dialog confirms first; its callback
        // re-enters with alert false, which skips the dialog and submits.
        if (alert && hasChanged) {
            OrderDiffReminderDialog(this) { submitChanges(false) }.show()
        } else {
            presenter.prepareGoods(products, resp.userID)
        }
    }

    private fun showCancelOrderDialog() {
        OrderCancelDialog(this) { reason -> presenter.cancelOrder(resp.userID, resp.brandID, reason) }.show()
    }

    private fun createDividerView(): View {
        val result = View(this)
        // Each divider is 8dp tall and full width; callers can give it a rounded background.
        result.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(this, 8f))
        return result
    }

    private fun setBottomVisibility(visibility: Int) {
        group_bottom.forEach { view -> view.visibility = visibility }
    }

    //备货中 底部按钮
    private fun showPreparingButtons() {
        setBottomVisibility(View.VISIBLE)
        if (preparing) {
            findViewById<TextView>(R.id.txt_negative).text = "取消备货"
            findViewById<TextView>(R.id.txt_positive).text = "备货完成"
        } else {
            findViewById<TextView>(R.id.txt_negative).text = "取消订单"
            findViewById<TextView>(R.id.txt_positive).text = "备货"
        }
    }

    // 派单 倒计时 开启
    private fun updateOrderTakeVisibility() {
        val view = findViewById<TextView>(R.id.txt_order_take)
        if (resp.canDispatchOrder()) {
            if (resp.countDownTime > 0) {
                countDownTimer = MyCountDownTimer(resp.countDownTime, 1000, view)
                countDownTimer?.start()
            }
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    // 售后按钮与打印账单
    private fun updateReturnButtons() {
        // The after-sales button appears only for status 6 with returnable items left. When
        // paramValue is not 1 outside that case, the bottom background is hidden as well.
        if (resp.subBillStatus == 6 && resp.leftReturnableNum() > 0) {
            setVisible(findViewById<TextView>(R.id.txt_positive))
            if (paramValue == 1) {
                setVisible(findViewById<TextView>(R.id.txt_print_bill))
            } else {
                setGone(findViewById<TextView>(R.id.txt_print_bill))
            }
        } else {
            setGone(findViewById<TextView>(R.id.txt_positive))
            if (paramValue == 1) {
                setVisible(findViewById<TextView>(R.id.txt_print_bill))
            } else {
                setGone(findViewById<TextView>(R.id.txt_print_bill))
                setGone(findViewById<View>(R.id.bg_bottom))
            }
        }
    }

    private fun showAfterSalesButtons() {
        // The whole bar is made visible first so the following calls can hide single buttons; the
        // positive button is then restyled as an outlined "apply after-sales" button.
        setBottomVisibility(View.VISIBLE)
        findViewById<View>(R.id.txt_negative).visibility = View.GONE
        updateReturnButtons()
        findViewById<TextView>(R.id.txt_positive).text = "申请售后"
        findViewById<TextView>(R.id.txt_order_take).visibility = View.GONE
        findViewById<TextView>(R.id.txt_positive).setTextColor(ContextCompat.getColor(this, R.color.base_txt_list_title_new))
        findViewById<TextView>(R.id.txt_positive).background = ContextCompat.getDrawable(this, R.drawable.mall_bg_radius_16_stroke_0_5_d6d8dc)
    }

    private fun updateBottomButtons() {
        // Returns early because showShopInfo can arrive before the first order has loaded.
        if (!::resp.isInitialized) {
            return
        }
        val type = resp.subBillType
        // Orders with subBillType 1 and deliverType 5 get the dispatch button and the more-actions
        // popup; other orders go to the simpler branches below.
        if (type == 1 && resp.deliverType == 5) {
            if (resp.subBillStatus == 2) {
                showPreparingButtons()
                updateOrderTakeVisibility()
                // This is read after updateOrderTakeVisibility so that it reflects whether the
                // order can be dispatched now.
                val visibility = findViewById<TextView>(R.id.txt_order_take).visibility // 派单按钮
                // For dispatchable orders, finish and print move into the popup so the bar keeps
                // its width; the popup shows print only when paramValue is 1.
                if (visibility == View.VISIBLE && paramValue == 1) {
                    setVisible(findViewById<TextView>(R.id.tv_more)) //  更多操作
                    setGone(findViewById<TextView>(R.id.txt_finish_order))  //整单核销
                    setGone(findViewById<TextView>(R.id.txt_print_bill)) //打印账单
                    orderDetailFunWindow.setFinishOrderVisible(true)
                    orderDetailFunWindow.setPrintBillVisible(true)
                } else if (visibility == View.VISIBLE && paramValue == 0) {
                    setVisible(findViewById<TextView>(R.id.tv_more))
                    setGone(findViewById<TextView>(R.id.txt_finish_order))
                    setGone(findViewById<TextView>(R.id.txt_print_bill))
                    orderDetailFunWindow.setFinishOrderVisible(true)
                    orderDetailFunWindow.setPrintBillVisible(false)
                } else if (visibility == View.GONE && paramValue == 1) {
                    setVisible(findViewById<TextView>(R.id.tv_more))
                    setVisible(findViewById<TextView>(R.id.txt_finish_order))
                    setGone(findViewById<TextView>(R.id.txt_print_bill))
                    orderDetailFunWindow.setFinishOrderVisible(false)
                    orderDetailFunWindow.setPrintBillVisible(true)
                } else {
                    setGone(findViewById<TextView>(R.id.tv_more))
                    setGone(findViewById<TextView>(R.id.txt_print_bill))
                }
                return
            } else if (resp.subBillStatus == 6) {
                showAfterSalesButtons()
                setGone(findViewById<TextView>(R.id.txt_finish_order))
                setGone(findViewById<TextView>(R.id.tv_more))
                return
            } else if (resp.subBillStatus != 3) {
                setBottomVisibility(View.GONE)
                return
            }
            // Reached only with status 3: cancel and finish are shown, the positive button is
            // hidden, and dispatch follows canDispatchOrder.
            setBottomVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.txt_negative).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_negative).text = "取消订单"
            findViewById<TextView>(R.id.txt_positive).visibility = View.GONE
            updateOrderTakeVisibility()
            setVisible(findViewById(R.id.txt_finish_order))
            val visibility = findViewById<TextView>(R.id.txt_order_take).visibility
            if (paramValue == 1 && visibility == View.VISIBLE) {
                setVisible(findViewById<TextView>(R.id.tv_more))
                setGone(findViewById<TextView>(R.id.txt_print_bill))
                orderDetailFunWindow.setFinishOrderVisible(false)
                orderDetailFunWindow.setPrintBillVisible(true)
            } else {
                // A paramValue other than 0 or 1 returns here, leaving tv_more and print as
                // setBottomVisibility left them, which is visible.
                if (paramValue != 0) {
                    if (paramValue == 1) {
                        setGone(findViewById<TextView>(R.id.tv_more))
                        setVisible(findViewById<TextView>(R.id.txt_print_bill))
                    }
                    return
                }
                setGone(findViewById<TextView>(R.id.tv_more))
                setGone(findViewById<TextView>(R.id.txt_print_bill))
            }
            return
        } else if (resp.subBillStatus == 2) {
            showPreparingButtons()
            findViewById<TextView>(R.id.txt_order_take).visibility = View.GONE // 派单消失
            setGone(findViewById<TextView>(R.id.txt_finish_order))  //整单核销
            setGone(findViewById<TextView>(R.id.tv_more));
            if (paramValue == 1) {
                setVisible(findViewById<TextView>(R.id.txt_print_bill))
                return
            } else {
                setGone(findViewById(R.id.txt_print_bill));
                return
            }
        } else if (resp.subBillStatus != 3) {
            if (resp.subBillStatus == 6) {
                showAfterSalesButtons()
                setGone(findViewById(R.id.txt_finish_order));
                setGone(findViewById(R.id.tv_more));
            } else {
                setBottomVisibility(View.GONE)
            }
            return
        } else {
            setBottomVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.txt_positive).text = "核销"
            findViewById<TextView>(R.id.txt_negative).text = "取消订单"
            findViewById<TextView>(R.id.txt_order_take).visibility = View.GONE
            setGone(findViewById(R.id.txt_finish_order))
            setGone(findViewById(R.id.tv_more))
            if (paramValue == 1) {
                setVisible(findViewById<TextView>(R.id.txt_print_bill))
                return
            } else {
                setGone(findViewById(R.id.txt_print_bill));
                return
            }
        }
    }

    /**
     * Every success callback follows the same order: mark changed, leave edit mode, reload the
     * order, then notify other screens. Since this activity is also subscribed, the posted
     * RefreshOrder reaches handleRefreshOrder here as well.
     */
    override fun showActionSuccess(msg: String) {
        changed = true
        preparing = false
        ToastUtils.showToast(this, msg)
        presenter.start()
        EventBus.getDefault().post(RefreshOrder())
    }

    override fun showFinishSuccess(subBillNo: String) {
        changed = true
        preparing = false
        ToastUtils.showToast(this, "完成订单")
        presenter.start()
        EventBus.getDefault().post(RefreshOrder())
    }

    override fun getSubBillNo(): String {
        return subBillNo
    }

    /**
     * This is the only place the bottom buttons are redrawn, so they always reflect the latest
     * paramValue together with the resp that is stored.
     */
    override fun showShopInfo(shopParamResp: ShopParamResp) {
        paramValue = shopParamResp.paramValue
        updateBottomButtons()
    }

    override fun showDispatchResult(voucherPay: Boolean, subBillNo: String) {
        // On success the dispatch button is locked by a fresh 30000 ms countdown, ticking once per
        // second.
        if (voucherPay) {
            ToastUtils.showToast(this, getString(R.string.mall_toast_dispatch_order))
            val tvOrderTake = findViewById<TextView>(R.id.txt_order_take)
            countDownTimer = MyCountDownTimer(30000L, 1000, tvOrderTake)
            countDownTimer?.start()
        } else {
            ToastUtils.showToast(this, "派单失败")
        }
    }

    override fun showOrderDetail(resp: OrderResp) {
        this.resp = resp
        presenter.loadShopParam()
        // Takes the activity's countdown instead of the server value and clamps negatives to 0;
        // without a countDownTime extra, onCreate leaves -1000 here, so the result is 0.
        resp.countDownTime = if (countDownTime <= 0) 0 else countDownTime
        changed = true
        // The old timer is stopped before any new one is started, so two timers do not both write
        // to the button.
        countDownTimer?.cancel()
        // An order that is already modified leaves edit mode and is submitted with an empty
        // product list.
        if (resp.modified && preparing) {
            preparing = false
            presenter.prepareGoods(emptyList(), resp.userID)
        }
        header.bindOrder(resp, preparing)
        headerRemark.setData(resp)
        headerAddress.setData(resp)
        adapter.setData(resp.productInfos.toMutableList(), preparing, resp.subBillStatus)
    }

    @Subscribe
    fun handleRefreshOrder(refreshOrder: RefreshOrder) {
        presenter.start()
    }

    override fun showWriteOffSuccess(subBillNo: String) {
        changed = true
        preparing = false
        ToastUtils.showToast(this, "核销成功")
        presenter.start()
        EventBus.getDefault().post(RefreshOrder())
    }

    override fun onBackPressed() {
        if (::resp.isInitialized && changed) {
            // Posts the OrderResp itself, including the current countDownTime, so a listener can
            // update its own copy without a reload.
            EventBus.getDefault().post(resp)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_activity_order_detail)
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.base_bg_new))
        // Every start overload puts billNo, so the non-null assertion holds for launches that go
        // through them.
        subBillNo = intent.getStringExtra("billNo")!!
        preparing = intent.getBooleanExtra("isPreparing", false)
        changed = intent.getBooleanExtra("change", false)
        countDownTime = intent.getLongExtra("countDownTime", 0)
        // Removes one second from the passed countdown; for example, 25000 becomes 24000 before
        // the first render.
        countDownTime = countDownTime - 1000
        presenter = OrderDetailPresenter()
        presenter.register(this)
        presenter.start()
        EventBus.getDefault().register(this)
        initView()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Cancelling stops further ticks from writing to the button and to resp after the screen
        // is gone.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        super.onDestroy()
    }
}
