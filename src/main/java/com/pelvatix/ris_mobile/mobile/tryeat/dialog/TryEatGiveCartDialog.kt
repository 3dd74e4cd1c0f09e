/*
 * Bottom-anchored cart dialog that lists the goods of the current order, adapted by tryEatType,
 * with swipe-to-delete rows and a clear-all button. onCreate sets the layout, then calls initView
 * before initData, because initView creates the adapter that initData's LiveData observers fill.
 * Both view models come from the host activity's ViewModelProvider, so their state is shared with
 * that activity. Deletions go through GiveEatViewModel, and each orderChanges emission reloads the
 * list and the quantity label.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.home.HomePosActivity
import com.pelvatix.ris_mobile.mobile.tryeat.GiveEatViewModel
import com.pelvatix.ris_mobile.mobile.tryeat.adapter.TryEatGiveCartAdapter
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.DeviceInfoUtil
import com.pelvatix.ris_mobile.util.dpToPx
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import java.util.concurrent.TimeUnit

/**
 * 试吃/赠送商品弹框购物车
 */

class TryEatGiveCartDialog(val tryEatType: Int, private val activity: Activity) : BaseDialog(activity) {

    /**
     * Built in initView, so it must run before initData registers observers that call setNewData
     * on it.
     */
    private lateinit var tryEatGiveCartAdapter: TryEatGiveCartAdapter
    private lateinit var goodViewModel: GoodViewModel
    private lateinit var giveEatViewModel: GiveEatViewModel

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initView() {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.marginStart = 16.dpToPx().toInt()
        layoutParams.marginEnd = 16.dpToPx().toInt()
        layoutParams.topMargin = 100.dpToPx().toInt()
        // Keeps the card 80dp above the system navigation bar. The cast throws if the dialog is
        // shown from any activity other than HomePosActivity.
        layoutParams.bottomMargin = 80.dpToPx().toInt() + DeviceInfoUtil.getNavigationBarHeight(activity as HomePosActivity)
        findViewById<FrameLayout>(R.id.root).layoutParams = layoutParams
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        tryEatGiveCartAdapter = TryEatGiveCartAdapter(tryEatType)
        recyclerView.adapter = tryEatGiveCartAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // On finger lift, closes whichever swipe menu SwipeMenuLayout has cached as open.
        // Returning false leaves scrolling and clicks to the RecyclerView.
        recyclerView.setOnTouchListener { _, ev ->
            if (ev?.action == MotionEvent.ACTION_UP) {
                SwipeMenuLayout.getViewCache()?.quickClose()
            }
            false
        }
        tryEatGiveCartAdapter.setOnItemChildClickListener { _, view, position ->
            val data = tryEatGiveCartAdapter.data[position] as OrderDetailModel
            when (view.id) {
                R.id.iv_trash_good -> {
                    // Deleting the last remaining row clears the whole order instead of removing a
                    // single entry.
                    if (tryEatGiveCartAdapter.data.size == 1) {
                        giveEatViewModel.clearOrder()
                    } else {
                        // Weighed goods (isWeigh == 1) are removed by timestamp and all others
                        // through the selection. In both branches selectGood runs first, and the
                        // row is animated out before the view model drops it.
                        if (data.isWeigh == 1) {
                            giveEatViewModel.selectGood(data)
                            tryEatGiveCartAdapter.notifyItemRemoved(position)
                            giveEatViewModel.removeGoodByTimeStamp()
                        } else {
                            giveEatViewModel.selectGood(data)
                            tryEatGiveCartAdapter.notifyItemRemoved(position)
                            giveEatViewModel.removeSelectedGood()
                        }
                    }
                }
            }
        }
        // throttleFirst ignores further taps for one second after the first, so clearOrder and
        // dismiss run once per burst of taps.
        findViewById<AppCompatTextView>(R.id.clear_product).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            giveEatViewModel.clearOrder()
            dismiss()
        }
    }

    private fun initData() {
        // Keyed on the activity, so this returns the activity's existing instance if one exists.
        // NewInstanceFactory can only build view models with no-argument constructors.
        goodViewModel = ViewModelProvider(context.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())[GoodViewModel::class.java]
        context.toAppCompatActivity().observeLiveData(goodViewModel.orderDetailsData) {
            tryEatGiveCartAdapter.setNewData(it)
        }
        giveEatViewModel = ViewModelProvider(context.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())[GiveEatViewModel::class.java]
        context.toAppCompatActivity().observeLiveData(giveEatViewModel.orderChanges) {
            // Reads the current order from the view model rather than using the emitted value. The
            // label shows goodsTotalQty, for example 5, formatted through the home_cart_good_num
            // string.
            tryEatGiveCartAdapter.setNewData(giveEatViewModel.getCurrentOrder().goodList)
            findViewById<AppCompatTextView>(R.id.product_num).text = context.getString(R.string.home_cart_good_num, giveEatViewModel.getCurrentOrder().goodsTotalQty.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_try_eat_give_cart_product)
        setWrapHeightBottom()
        bindTouchDismiss()
        setFullScreenLayout()
        initView()
        initData()
    }
}
