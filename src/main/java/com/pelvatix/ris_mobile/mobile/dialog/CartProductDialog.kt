/*
 * Shows the POS cart as a bottom dialog that lists order lines and lets the user delete a line,
 * add or subtract one unit, or clear the cart. Both view models come from the hosting activity's
 * ViewModelProvider, so the dialog reads and changes the activity's cart state rather than keeping
 * its own. Each row tap first passes the tapped line to posViewModel.setGoodDetail, and the tapped
 * view's id then picks the action; branches that do not return fall through to
 * posViewModel.deleteGood.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.home.HomePosActivity
import com.pelvatix.ris_mobile.mobile.adapter.CartGoodsAdapter
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.DeviceInfoUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.checkOrderBlacklist
import com.pelvatix.ris_mobile.util.dp
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * initView casts activity to HomePosActivity, so the dialog must be created with that activity.
 */
class CartProductDialog(val activity: Activity) : BaseDialog(activity) {
    private lateinit var goodViewModel: GoodViewModel
    private lateinit var posViewModel: PosViewModel
    private lateinit var cartGoodsAdapter: CartGoodsAdapter

    /**
     * Built lazily, so the warning dialog exists only once a blacklisted good is first added.
     */
    private val blacklistWarnDialog by lazy { BlacklistWarnDialog(activity) }

    private fun initData() {
        goodViewModel = ViewModelProvider(
            context.toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[GoodViewModel::class.java].apply {
            // Each orderDetailsData emission replaces the adapter's whole list.
            context.toAppCompatActivity().observeLiveData(orderDetailsData) {
                cartGoodsAdapter.setNewData(it)
            }
        }
        posViewModel = ViewModelProvider(
            context.toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[PosViewModel::class.java].apply {
            context.toAppCompatActivity().observeLiveData(orderChanged) {
                // A null order or goods list clears the adapter, and the count falls back to 0;
                // with three lines, "3" is put into home_cart_good_num.
                cartGoodsAdapter.setNewData(it?.order?.goodList)
                // 更新商品种类数量
                val num = context.getString(
                    R.string.home_cart_good_num,
                    // 组合商品种类
                         (it?.order?.goodList?.size ?: 0).toString()
                )

                findViewById<AppCompatTextView>(R.id.product_num).text = num
            }
        }
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initView() {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, anchored to the bottom.
        val layoutParams = FrameLayout.LayoutParams(-1, -2)
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.marginStart = 16.dp.toInt()
        layoutParams.marginEnd = 16.dp.toInt()
        layoutParams.topMargin = 100.dp.toInt()
        // Adds the navigation bar height so the card stays 80dp above the system navigation bar.
        layoutParams.bottomMargin = 80.dp.toInt() + DeviceInfoUtil.getNavigationBarHeight(activity as HomePosActivity)
        findViewById<FrameLayout>(R.id.root).layoutParams = layoutParams
        findViewById<RecyclerView>(R.id.recyclerview).apply {
            cartGoodsAdapter = CartGoodsAdapter()
            adapter = cartGoodsAdapter
            layoutManager = LinearLayoutManager(context)
            // On finger release the cached SwipeMenuLayout gets its quickClose() call; returning false
            // leaves the event to the RecyclerView, so scrolling and clicks still work.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    SwipeMenuLayout.getViewCache()?.quickClose()
                }
                false
            }
            cartGoodsAdapter.setOnItemChildClickListener { _, view, position ->
                lateinit var orderDetail: OrderDetailModel
                // Assumes every adapter item is an OrderDetailModel; the cast throws otherwise.
                cartGoodsAdapter.data[position].let {
                    orderDetail = it as OrderDetailModel
                    posViewModel.setGoodDetail(orderDetail)
                }
                when (view.id) {
                    R.id.iv_trash_good -> { // 删除
                        // Deleting the only remaining line cancels the whole order instead of
                        // removing one row.
                        if (cartGoodsAdapter.data.size == 1) {
                            posViewModel.cancelAll(false)
                            return@setOnItemChildClickListener
                        } else if (posViewModel.currentOrder.orderLock) {
                            ToastUtil.showToast("订单已执行整单优惠或部分支付，不可删除商品", App.context)
                            return@setOnItemChildClickListener
                        }
                        // The row is removed from the adapter first; weighed goods then go to
                        // deleteWeighGood, while other goods fall through to deleteGood below.
                        cartGoodsAdapter.data.removeAt(position)
                        cartGoodsAdapter.notifyItemRemoved(position)
                        if (orderDetail.isWeigh == 1) { // 称重商品
                            posViewModel.deleteWeighGood()
                            return@setOnItemChildClickListener
                        }
                    }
                    R.id.iv_plus -> { // +
                        // Blacklisted goods still reach orderVerify after the warning dialog's
                        // callback fires; both paths add exactly one unit through addGoods.
                        orderDetail.checkOrderBlacklist({
                            posViewModel.orderVerify(orderDetail, BigDecimal.ONE,
                                {
                                    posViewModel.addGoods(orderDetail)
                                })
                        }, { pageName, refuseReasons ->
                            blacklistWarnDialog
                                .showWarning(pageName, orderDetail, refuseReasons) { _ ->
                                posViewModel.orderVerify(orderDetail, BigDecimal.ONE,
                                    {
                                        posViewModel.addGoods(orderDetail)
                                    })
                            }
                        })
                        return@setOnItemChildClickListener
                    }
                    R.id.iv_minus -> { // -
                        // With quantity 3, addGoods gets -1 and the line drops to 2; at quantity 1
                        // the branch falls through, so the line is deleted rather than reaching 0.
                        if (orderDetail.goodsQty > BigDecimal.ONE) { // 大于一个
                            posViewModel.addGoods(orderDetail, -1)
                            return@setOnItemChildClickListener
                        }
                        // 等于一个
                    }
                    else -> return@setOnItemChildClickListener
                }
                // Reached only by the trash branch for non-weighed goods and by the minus branch
                // at quantity 1 or less.
                posViewModel.deleteGood()
            }
        }
        // throttleFirst ignores repeat taps within one second, so one burst of taps cancels the
        // order and dismisses only once.
        findViewById<AppCompatTextView>(R.id.clear_product).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                posViewModel.cancelAll(false)
                dismiss()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cart_product)
        // Window setup runs before initView, which then replaces the root view's layout params
        // with the margins above.
        setWrapHeightBottom()
        setFullScreenLayout()
        bindTouchDismiss()
        initView()
        // Must follow initView: the observers can fire with the current LiveData value as soon as
        // they are registered, and they write to cartGoodsAdapter, which initView creates.
        initData()
    }
}
