/*
 * Shows the products chosen for a refund, taken from the OrderBackViewModel shared with the host
 * activity. The list is rebuilt from the view model's items LiveData whenever it emits. The search
 * bar navigates to NewRefundSearchDetailFragment, which adds products to the same view model. The
 * trash icon removes a product. Releasing a touch on the list closes any open swipe menu.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.adapter.NewRefundAdapter
import com.pelvatix.ris_mobile.order.OrderBackViewModel
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.widget.SpaceItemDecoration
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

class NewRefundSearchFragment : BaseFragment() {

    private lateinit var orderBackViewModel: OrderBackViewModel


    /**
     * 商品列表
     */
    private lateinit var newRefundAdapter: NewRefundAdapter

    /*
    * 搜索
    * @param view
    */
    private fun onSearchClick(view: View) {
        // No arguments are passed; the detail screen reaches the same activity-scoped
        // OrderBackViewModel to report its choice.
        findNavController().navigate(R.id.action_newRefundFragment_to_newRefundSearchDetailFragment)
    }


    /*
    * 删除
    * @param adapter
    * @param view
    * @param position
    */
    private fun onTrashClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's data, which mirrors the last value emitted by
        // orderBackViewModel.items.
        val currentDetail = newRefundAdapter.data[position]
        when (view.id) {
            R.id.iv_trash -> {
                // The row is not removed from the adapter here; the list changes only when the
                // view model emits new items.
                orderBackViewModel.removeProduct(currentDetail)
            }
        }
    }

    /*
    * 滑动菜单触摸事件
    * @param view
    * @param event
    */
    private fun onSwipeMenuTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // SwipeMenuLayout keeps a static reference to the currently opened menu; it may be
                // null when none is open.
                val viewCache = SwipeMenuLayout.getViewCache()
                viewCache?.quickClose()
            }
        }
        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
        // delivers child clicks after the menu closes.
        return false
    }

    /*
   * 初始化数据
   */
    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        orderBackViewModel =
            ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())[OrderBackViewModel::class.java]
        // Each emission replaces the whole adapter list with the new items.
        observeLiveData(orderBackViewModel.items) {
            newRefundAdapter.setNewData(it)
        }
    }


    /**
     * 初始化 View
     */
    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initView() {
        requireView().findViewById<AppCompatTextView>(R.id.txt_search).setOnClickListener {
            onSearchClick(it)
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_change_price).run {
            // 设置 adapter
            newRefundAdapter = NewRefundAdapter()

            adapter = newRefundAdapter
            addItemDecoration(SpaceItemDecoration(10))
            layoutManager = LinearLayoutManager(this.context)
            // ACTION_UP anywhere on the list closes an open swipe menu, including a menu on a row
            // other than the one touched.
            setOnTouchListener { v, event ->
                onSwipeMenuTouch(v, event)
            }
            newRefundAdapter.setOnItemChildClickListener { adapter, view, position ->
                onTrashClick(adapter, view, position)
            }
        }

    }

    /*
    * 初始化 Fragment
    */
    private fun setupFragment() {
        // initView must run first because the observer in initData writes to newRefundAdapter,
        // which is lateinit and is created only in initView.
        initView()
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_refund_search_goods, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFragment()
    }

    companion object {
        fun newInstance() = NewRefundSearchFragment()
    }


}
