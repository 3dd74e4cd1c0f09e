/*
 * Shows a bottom-anchored cart panel listing the give details held by the activity-scoped
 * GoodViewModel, so it shares that list with the hosting screen. onCreate builds the views and
 * gets the view model once, and each show reloads the list and the total quantity from
 * giveDetailsData. A trash tap removes one detail through the view model, and the clear button
 * clears all of them and closes the dialog.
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
import androidx.lifecycle.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.home.HomePosActivity
import com.pelvatix.ris_mobile.mobile.adapter.AddPriceCartAdapter
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.DeviceInfoUtil
import com.pelvatix.ris_mobile.util.dpToPx
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class AddPriceCartDialog(private val activity: Activity) : BaseDialog(activity) {

    private lateinit var goodViewModel: GoodViewModel

    private lateinit var addPriceCartAdapter: AddPriceCartAdapter

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initViews() {
        // Pins the panel to the bottom with 16dp side margins and a 100dp top margin; the bottom
        // margin is 80dp plus the navigation bar height, and the cast requires the host to be a
        // HomePosActivity.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM
        params.marginStart = dpToPx(16).toInt()
        params.marginEnd = dpToPx(16).toInt()
        params.topMargin = dpToPx(100).toInt()
        params.bottomMargin = dpToPx(80).toInt() + DeviceInfoUtil.getNavigationBarHeight(activity as HomePosActivity)
        findViewById<FrameLayout>(R.id.root).layoutParams = params

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        addPriceCartAdapter = AddPriceCartAdapter()
        recyclerView.adapter = addPriceCartAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // When the finger lifts, this snaps shut whatever swipe menu SwipeMenuLayout has cached as
        // open; returning false lets the list still scroll and take clicks.
        recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val viewCache = SwipeMenuLayout.getViewCache()
                viewCache?.quickClose()
            }
            false
        }
        addPriceCartAdapter.setOnItemChildClickListener { _, view, position ->
            val orderDetail = addPriceCartAdapter.data[position] as OrderDetailModel
            when(view.id) {
                R.id.iv_trash_good -> {
                    goodViewModel.removeGiveDetail(orderDetail)
                    // Only this row is notified; the product_num total is recomputed only in
                    // refreshCart.
                    addPriceCartAdapter.notifyItemRemoved(position)
                }
            }
        }

        val clearProduct = findViewById<AppCompatTextView>(R.id.clear_product)
        // throttleFirst lets one click per second through, so a double tap does not clear twice.
        clearProduct.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            goodViewModel.clearGive()
            dismiss()
        }

        val viewModelFactory = ViewModelProvider.NewInstanceFactory()
        // This is scoped to the activity, so it is the same instance the rest of the screen uses.
        goodViewModel = ViewModelProvider(context.toAppCompatActivity(), viewModelFactory).get()
    }

    private fun refreshCart() {
        val details = goodViewModel.giveDetailsData.value
        addPriceCartAdapter.setNewData(details)
        // Sums quantities starting from zero, so 2 and 3 give 5; an empty list gives zero, and a
        // null list falls back to the text 0.
        val goodsQty = details?.map { it.goodsQty }?.fold(BigDecimal.ZERO) { acc, qty -> acc.add(qty) }
        findViewById<AppCompatTextView>(R.id.product_num).text = context.getString(R.string.home_cart_good_num, (goodsQty?.toScaledString(0) ?: "0"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cart_product)
        setWrapHeightBottom()
        bindTouchDismiss()
        setFullScreenLayout()
        initViews()
    }

    override fun show() {
        super.show()
        // This runs after super.show, so the views and goodViewModel set up in onCreate already
        // exist.
        refreshCart()
    }
}
