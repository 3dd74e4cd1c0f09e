/*
 * Shows a bottom-anchored cart panel for the assembly details held by the activity-scoped
 * GoodViewModel. The list and its item count are redrawn only when assemblyChangeEventData emits,
 * through an observer registered in initData. Deleting is allowed only for details whose
 * traceSourceSwitch is 1. The clear button does no clearing itself: it hands control to the
 * caller's onSuccess callback and closes.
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
import com.pelvatix.ris_mobile.mobile.adapter.AssemblyCartAdapter
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.DeviceInfoUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.dpToPx
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import java.util.concurrent.TimeUnit

class AssemblyCartDialog(private val activity: Activity, private val onSuccess: () -> Unit) : BaseDialog(activity) {

    private lateinit var goodViewModel: GoodViewModel

    private lateinit var assemblyCartAdapter: AssemblyCartAdapter

    private fun initialize() {
        // initView must run first, because the observer added in initData uses
        // assemblyCartAdapter, and LiveData can deliver its current value as soon as it is
        // observed.
        initView()
        initData()
    }

    private fun initData() {
        val viewModelFactory = ViewModelProvider.NewInstanceFactory()
        val vm = ViewModelProvider(context.toAppCompatActivity(), viewModelFactory).get<GoodViewModel>()

        // The callback reads vm rather than goodViewModel, which is assigned only after observing,
        // so an immediate delivery does not touch an unset lateinit.
        context.toAppCompatActivity().observeLiveData(vm.assemblyChangeEventData) {
            assemblyCartAdapter.setNewData(vm.assemblyDetailsData.value)
            findViewById<AppCompatTextView>(R.id.product_num).text =
                context.getString(R.string.home_son_cart_good_num, vm.assemblyDetailsData.value?.size.toString())
        }

        goodViewModel = vm
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initView() {
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM
        params.marginStart = dpToPx(16).toInt()
        params.marginEnd = dpToPx(16).toInt()
        params.topMargin = dpToPx(100).toInt()
        // Uses the same bottom placement as the give cart: 16dp at the sides, 100dp at the top and
        // 80dp plus the navigation bar height below; the host must be a HomePosActivity.
        params.bottomMargin = dpToPx(80).toInt() + DeviceInfoUtil.getNavigationBarHeight(activity as HomePosActivity)
        findViewById<FrameLayout>(R.id.root).layoutParams = params

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        assemblyCartAdapter = AssemblyCartAdapter()
        recyclerView.adapter = assemblyCartAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Closes any open swipe menu when the finger lifts, and returns false so scrolling still
        // works.
        recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val viewCache = SwipeMenuLayout.getViewCache()
                viewCache?.quickClose()
            }
            false
        }
        assemblyCartAdapter.setOnItemChildClickListener { _, view, position ->
            val orderDetail = assemblyCartAdapter.data[position] as OrderDetailModel
            when (view.id) {
                R.id.iv_trash_good -> {
                    // There is no notify call here; the row disappears only when the initData
                    // observer fires.
                    if (orderDetail.traceSourceSwitch == 1) {//删除追溯码
                        goodViewModel.removeAssemblyDetail(orderDetail)
                    } else {
                        // Other details stay in the list and only get a toast.
                        ToastUtil.show("只能移除溯源码商品", recyclerView.context)
                    }
                }
            }
        }

        val clearProduct = findViewById<AppCompatTextView>(R.id.clear_product)
        // One click per second passes, and the caller decides what clearing means through
        // onSuccess.
        clearProduct.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onSuccess.invoke()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_assembly_cart_product)
        setWrapHeightBottom()
        bindTouchDismiss()
        setFullScreenLayout()
        initialize()
    }
}
