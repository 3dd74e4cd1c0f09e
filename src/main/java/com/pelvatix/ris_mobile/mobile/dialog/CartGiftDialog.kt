/*
 * Shows the gifts chosen for exchange as a list anchored to the bottom, with remove, plus and
 * minus controls on each item and a clear-all button. Each edit goes to the activity-scoped
 * IntegralViewModel rather than to the adapter. The list and the selected count are redrawn only
 * when integralChangeLiveData emits. onCreate builds the views before it starts observing, because
 * the observer writes to the adapter that initView creates.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.home.HomePosActivity
import com.pelvatix.ris_mobile.mobile.adapter.CartGiftAdapter
import com.pelvatix.ris_mobile.mobile.viewmodel.IntegralViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.util.DeviceInfoUtil
import com.pelvatix.ris_mobile.util.dp
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import kotlinx.android.synthetic.main.dialog_cart_product.*
import java.util.concurrent.TimeUnit

class CartGiftDialog(private val activity: Activity) : BaseDialog(activity) {

    internal lateinit var cartGiftAdapter: CartGiftAdapter

    /**
     * Keyed to the activity's ViewModelStore, so other code using the same activity and class gets
     * this same instance and its gift selection.
     */
    internal val viewModel: IntegralViewModel =
        ViewModelProvider(activity.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())[IntegralViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cart_product)
        setWrapHeightBottom()
        bindTouchDismiss()
        setFullScreenLayout()
        // initView must come before initData: the observer fills cartGiftAdapter, which stays
        // unset until initView creates it.
        initView()
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Each integral change redraws the list and total from viewModel.getSelectedGifts(), the single
        // source of the selection.
        context.toAppCompatActivity().observeLiveData(viewModel.integralChangeLiveData) {
            cartGiftAdapter.setNewData(viewModel.getSelectedGifts())
            // Sums quantities, not rows: two gifts with exchangeNum 2 and 3 give a count of 5.
            val productNum = viewModel.getSelectedGifts().sumBy { it.exchangeNum }
            product_num.text = "已选商品（${productNum})"
        }
    }


    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initView() {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.marginStart = 16.dp.toInt()
        layoutParams.marginEnd = 16.dp.toInt()
        layoutParams.topMargin = 100.dp.toInt()
        // The panel sits 80dp above the bottom plus the navigation bar height. The cast requires
        // the dialog to be hosted by HomePosActivity.
        layoutParams.bottomMargin = 80.dp.toInt() + DeviceInfoUtil
            .getNavigationBarHeight((activity as HomePosActivity))
        root.layoutParams = layoutParams
        recyclerview.apply {
            cartGiftAdapter = CartGiftAdapter()
            recyclerview.adapter = cartGiftAdapter
            recyclerview.layoutManager = LinearLayoutManager(recyclerview.context)
            // When the finger lifts, any open swipe menu closes. Returning false leaves the event
            // to the RecyclerView, so scrolling and clicks still work.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    SwipeMenuLayout.getViewCache()?.quickClose()
                }
                false
            }
            cartGiftAdapter.setOnItemChildClickListener { _, view, position ->
                cartGiftAdapter.getItem(position)?.let { product ->
                    when (view.id) {
                        R.id.iv_trash_good -> {
                            viewModel.removeGift(product)
                        }
                        R.id.iv_plus -> {
                            // Changes the quantity by one. The adapter is not touched here; only
                            // the observer in initData redraws it.
                            viewModel.addGift(product, 1) {}
                        }
                        R.id.iv_minus -> {
                            viewModel.addGift(product, -1) {}
                        }
                    }
                }
            }
        }



        // Empties the selection in the view model and closes the dialog, dropping further taps
        // within one second.
        clear_product.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            viewModel.clearGiftList()
            dismiss()
        }


    }
}
