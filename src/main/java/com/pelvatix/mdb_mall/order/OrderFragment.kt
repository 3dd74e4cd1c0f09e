/*
 * Shows the orders for one status tab in a paged, pull-to-refresh list and routes each row's
 * buttons to detail, write-off, after-sales, cancel or dispatch actions. The presenter is created
 * in onCreate with this fragment registered as its view, and it reads its query filters back
 * through the getters, which take the keyword, date and filter type from the host OrderActivity.
 * The presenter's results come back through showOrderList, showWriteOffSuccess and
 * showDispatchResult. The EventBus subscription is opened in initViews and closed in
 * onDestroyView, so row updates, reload requests and write-off requests arrive only while the view
 * exists.
 */
package com.pelvatix.mdb_mall.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.aftersales.apply.AfterSalesApplyActivity
import com.pelvatix.mdb_mall.event.RefreshOrder
import com.pelvatix.mdb_mall.event.WriteOffOrder
import com.pelvatix.mdb_mall.order.detail.OrderDetailActivity
import com.pelvatix.mdb_mall.view.CustomCountDownTextView
import com.pelvatix.mdb_mall.view.EmptyView
import com.pelvatix.supplychain.base.BaseLazyFragment
import com.pelvatix.supplychain.base.LineItemDecoration
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.util.ToastUtils
import com.pelvatix.supplychain.util.ViewUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OrderFragment  : BaseLazyFragment(), IOrderContract.IOrderView, OnRefreshLoadMoreListener {

    private lateinit var presenter: IOrderContract.IOrderPresenter
    private lateinit var adapter: OrderAdapter
    /**
     * Order status filter for this tab, read from the "status" argument and returned by
     * getOrderStatus; it is 0 when no arguments were set.
     */
    private var status = 0

    /**
     * Set only by a tap on txt_order_take, and read together with orderTakeView by
     * showDispatchResult, so a dispatch result needs an earlier tap.
     */
    private lateinit var orderResp : OrderResp
    private lateinit var orderTakeView: CustomCountDownTextView

    /**
     * Non-empty only when a write-off started from a WriteOffOrder event; row taps clear it.
     * showWriteOffSuccess uses it to choose between opening the detail page and reloading the row.
     */
    private var pendingWriteOffNo = ""
    companion object {
        fun newInstance(status: Int): OrderFragment {
            val bundle = Bundle()
            bundle.putInt("status", status)
            val fragment = OrderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt returns 0 for a missing key, and a null Bundle also falls back to 0.
        status = arguments?.getInt("status") ?: 0
        this.presenter = OrderPresenter().apply {
            register(this@OrderFragment)
        }

    }

    override fun initData() {
        presenter.start()
    }

    override fun initViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registering here and unregistering in onDestroyView ties the subscriptions to the view's
        // lifetime.
        EventBus.getDefault().register(this)
        mRootView = inflater?.inflate(R.layout.mall_fragment_order, container, false)
        return mRootView
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).apply {
            setOnRefreshLoadMoreListener(this@OrderFragment)
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            addItemDecoration(LineItemDecoration(ViewUtils.dp2px(this@OrderFragment.requireContext(), 8f)))
            // Inside RecyclerView.apply this assignment sets the list's own adapter, and the also
            // block below stores the same instance in the fragment field.
            adapter = OrderAdapter().apply {
                setOnItemChildClickListener { adapter, view, position ->
                    this.getItem(position)?.let { item ->
                        when (view.id) {
                            R.id.txt_positive -> {
                                // Status 2 opens the detail page with the countdown time, 3 starts
                                // a write-off, and 6 opens after-sales. Any other status ignores
                                // the tap.
                                if (item.subBillStatus == 2) {
                                    OrderDetailActivity.start(this@OrderFragment.requireActivity(), item.subBillNo, true, item.countDownTime)
                                } else if (item.subBillStatus == 3) {
                                    this@OrderFragment.pendingWriteOffNo = ""
                                    presenter.writeOff(item.subBillNo, item.userID)
                                } else if (item.subBillStatus == 6) {
                                    AfterSalesApplyActivity.start(this@OrderFragment.requireActivity(), item.subBillNo)
                                }
                            }
                            R.id.txt_negative -> {
                                // The dialog passes the chosen reason to cancelOrder for this
                                // row's bill.
                                val dialog = OrderCancelDialog(this@OrderFragment.requireActivity()) { reason ->
                                    this@OrderFragment.presenter.cancelOrder(item.subBillNo, item.userID, item.brandID, reason)
                                }
                                dialog.show()
                            }
                            R.id.txt_order_take -> {
                                this@OrderFragment.presenter.dispatchOrder(item.subBillNo)
                                // The order and its view are kept so showDispatchResult can start
                                // the countdown once the dispatch result arrives.
                                this@OrderFragment.orderResp = item
                                // The cast requires txt_order_take to be a
                                // CustomCountDownTextView.
                                this@OrderFragment.orderTakeView = view as CustomCountDownTextView
                            }
                        }
                    }
                }

                setOnItemClickListener { adapter, view, position ->
                    this.getItem(position)?.let {
                        // The cast requires the row's context to be the OrderActivity host.
                        OrderDetailActivity.start(view.context as OrderActivity, it.subBillNo, it.countDownTime)
                    }
                }
            }.also {
                this@OrderFragment.adapter = it
            }
        }
    }

    override fun getOrderKeyword(): String {
        // This getter and the ones below need the fragment attached to an OrderActivity, because
        // requireActivity throws when it is detached.
        return (requireActivity() as OrderActivity).searchText
    }

    override fun getDate(): String {
        return (requireActivity() as OrderActivity).date
    }

    override fun getOrderStatus(): Int {
        return status
    }

    override fun getDeliverType(): Int {
        val activity = requireActivity() as OrderActivity
        // Filter type -1 maps to deliver type 5 and 1 maps to 2; every other type maps to 0.
        return when(activity.getFilterType()) {
            -1 -> 5
            1 -> 2
            else -> 0
        }
    }

    override fun getSubBillTypes(): Int {
        val activity = requireActivity() as OrderActivity
        // Filter type -1 maps to 1; any other filter type is used as the bill types unchanged.
        return when(activity.getFilterType()) {
            -1 -> 1
            else -> activity.getFilterType()
        }

    }

    /**
     * A load-more page is appended, and an empty one is skipped. A refresh replaces all rows.
     */
    override fun showOrderList(result: MutableList<OrderResp>, isMore: Boolean) {
        if (isMore) {
            if (result.isNotEmpty()) {
                adapter.addData(result)
            }
        } else {
            if (result.isEmpty()) {
                val emptyViewCount = this.adapter.emptyViewCount
                // The empty view is installed only once, so repeated empty refreshes don't stack
                // views.
                if (emptyViewCount == 0) {
                    this.adapter.setEmptyView(EmptyView(requireContext()).setEmptyText("暂无订单~").setEmptyIcon(R.drawable.mall_ic_order_empty))
                }
            }

            this.adapter.setNewData(result)
        }
        // Load more stays enabled only after a full page of 20. For example, 20 rows enable it,
        // while 13 rows or an empty page disable it.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(result.size == 20)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.presenter.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.presenter.loadMore()
    }

    override fun showWriteOffSuccess(subBillNo: String) {
        ToastUtils.showToast(requireContext(), "核销成功")
        if (pendingWriteOffNo.isNotEmpty()) {
            OrderDetailActivity.start(requireActivity(),pendingWriteOffNo,false, true)//打开详情页面
        } else {
            this.presenter.reloadOrder(subBillNo)
        }
    }

    override fun hideLoading() {
        // Ends any running refresh or load-more animation before the base class hides its loading
        // state.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).closeHeaderOrFooter()
        super.hideLoading()
    }

    override fun showDispatchResult(result: Boolean, subBillNo: String) {
        if (result) {
            ToastUtils.showToast(requireContext(), getString(R.string.mall_toast_dispatch_order))
            this.presenter.reloadOrder(subBillNo)
            // Counts down 30,000 ms in 1,000 ms ticks, which gives 30 ticks, on the tapped view
            // for the stored order.
            orderTakeView.startCountDown(30 * 1000L, 1000L, orderResp)
        }else{
            ToastUtils.showError(this.context,"派单失败")
        }
    }

    @Subscribe
    fun handleOrderResp(orderResp: OrderResp) {
        // A visible tab replaces the first row with the same subBillNo, and an event with no match
        // is dropped. A hidden tab instead forces a full reload the next time it loads lazily.
        if (isFragmentVisible()) {
            var index = -1
            val allData = adapter.data
            allData.forEachIndexed { i, resp ->
                if (index < 0 && resp.subBillNo.equals(orderResp.subBillNo)) {
                    index = i
                    // This return only skips the current element, so the index < 0 check is what
                    // keeps the first match.
                    return@forEachIndexed
                }
            }
            if (index < 0) return
            adapter.setData(index, orderResp)
        } else {
            setForceLoad(true)
        }
    }

    @Subscribe
    fun handleRefreshOrder(refreshOrder: RefreshOrder) {
        // Forcing the load flag makes lazyLoad reload even after an earlier load.
        setForceLoad(true)
        lazyLoad()
    }

    @Subscribe
    fun handleWriteOff(writeOffOrder: WriteOffOrder) {
        // Only the visible tab handles the request, so one event doesn't start a write-off in
        // every tab.
        if (isFragmentVisible()) {
            pendingWriteOffNo = writeOffOrder.subBillNo
            presenter.writeOffOrder(writeOffOrder.subBillNo)
        }
    }
}
