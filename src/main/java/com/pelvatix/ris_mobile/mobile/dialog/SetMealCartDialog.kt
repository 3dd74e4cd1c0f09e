/*
 * Shows the set-meal cart as a bottom panel that lists the selected items of every meal group,
 * with a count and a clear button. The goods view model is shared with the host activity, and its
 * change event reloads the adapter from the group data and recounts the selected items. Clearing
 * does not touch the cart here: it calls onSuccess and closes. initLayout runs before
 * initViewModel, so the adapter exists when the first event arrives.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.home.HomePosActivity
import com.pelvatix.ris_mobile.mobile.adapter.SetMealCartAdapter
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.util.DeviceInfoUtil
import com.pelvatix.ris_mobile.util.dp
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import kotlinx.android.synthetic.main.dialog_assembly_cart_product.*
import java.util.concurrent.TimeUnit

/**
 * 套餐购物车弹窗
 */
class SetMealCartDialog(
        private val activity: Activity,
        private val onSuccess: () -> Unit,
) : BaseDialog(activity) {

    private lateinit var goodViewModel: GoodViewModel
    private lateinit var setMealCartAdapter: SetMealCartAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_assembly_cart_product)
        setWrapHeightBottom()
        bindTouchDismiss()
        setFullScreenLayout()
        init()
    }

    /**
     * 清空
     */
    private fun onClearClicked(view: View) {
        onSuccess.invoke()
        dismiss()
    }

    // RecyclerView 触摸回调，抬起时关闭已展开的侧滑菜单
    private fun onRecyclerTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Closes whichever swipe menu the library has cached as open, so lifting a finger
            // folds back an expanded row.
            SwipeMenuLayout.getViewCache()?.quickClose()
        }
        // Returning false leaves the event unconsumed, so scrolling and item taps still work.
        return false
    }

    private fun init() {
        initLayout()
        initViewModel()
    }

    private fun initViewModel() {
        goodViewModel = ViewModelProvider(context.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(GoodViewModel::class.java)
        context.toAppCompatActivity().observeLiveData(goodViewModel.setMealGoodsChangeEventData) {
            setMealCartAdapter.setNewData(goodViewModel.getSetMealGroupsData().value)
            product_num.text = context.getString(R.string.home_son_cart_good_num, goodViewModel.getSetMealGroupsData().value?.let {
                // The count is the total of selectList entries across all groups; for example,
                // groups with 2 and 3 selections show 5.
                val setMealCarts = it.flatMap { foodGroup -> foodGroup.selectList }
                setMealCarts.size
            }.toString())
        }
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initLayout() {
        root.also {
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.BOTTOM
            params.marginStart = 16.dp.toInt()
            params.marginEnd = 16.dp.toInt()
            params.topMargin = 100.dp.toInt()
            // Requires the activity to be a HomePosActivity, otherwise the cast throws. The bottom
            // margin clears 80dp plus the navigation bar height.
            params.bottomMargin = 80.dp.toInt() + DeviceInfoUtil.getNavigationBarHeight(context = activity as HomePosActivity)
            it.layoutParams = params
        }
        recyclerview.also { recycler ->
            setMealCartAdapter = SetMealCartAdapter(recycler.context)
            recycler.adapter = setMealCartAdapter
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.setOnTouchListener { v, event ->
                onRecyclerTouch(v, event)
            }
        }

        // Throttled to the first click per second, so onSuccess is not invoked twice.
        clear_product.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onClearClicked(it) }
    }
}
