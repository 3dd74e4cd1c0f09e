/*
 * Shows one status tab of after-sales bills in a paged, pull-to-refresh list and sends actions on
 * them through a presenter. onCreate reads the status argument and creates and registers the
 * presenter. The presenter also listens for refresh and load-more on the refresh layout, and it
 * calls back into showAfterSalesList, hideLoading and the result methods. Tapping a row opens the
 * detail screen. The positive and negative buttons open RefundVerifyRejectDialog, whose callback
 * forwards to the presenter, and each result method shows a toast and calls presenter.start(). A
 * RefreshAfterSales event triggers a forced lazy load.
 */
package com.pelvatix.mdb_mall.aftersales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.aftersales.detail.AfterSalesDetailActivity
import com.pelvatix.mdb_mall.aftersales.refund.RefundVerifyRejectDialog
import com.pelvatix.mdb_mall.event.RefreshAfterSales
import com.pelvatix.mdb_mall.view.EmptyView
import com.pelvatix.supplychain.base.BaseLazyFragment
import com.pelvatix.supplychain.base.LineItemDecoration
import com.pelvatix.supplychain.base.dialog.BaseDialog
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.util.ToastUtils
import com.pelvatix.supplychain.util.ViewUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AfterSalesFragment : BaseLazyFragment(), IAfterSalesContract.IAfterSalesView {
    /**
     * Returns the host activity's search text through a cast of requireActivity(), so the fragment
     * must be hosted by AfterSalesActivity or this throws ClassCastException.
     */
    override fun getRefundReason(): String {
        return (requireActivity() as AfterSalesActivity).getSearchText()
    }

    private lateinit var presenter: IAfterSalesContract.IAfterSalesPresenter
    private lateinit var adapter: AfterSalesAdapter
    /**
     * Status handed to the presenter by getListType; onCreate sets it from the "status" argument
     * and uses 0 when there are no arguments.
     */
    private var status = 0

    companion object {
        /**
         * The status goes into the arguments bundle rather than a constructor parameter, so the
         * fragment can be re-created with the same status.
         */
        fun newInstance(status: Int): AfterSalesFragment {
            val bundle = Bundle()
                    .apply { putInt("status", status) }
            return AfterSalesFragment().apply { arguments = bundle }
        }
    }

    private fun onItemClick(adapter: AfterSalesAdapter, quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null item for the position makes the click do nothing.
        val item: OrderResp = adapter.getItem(position) ?: return
        AfterSalesDetailActivity.start(view.context as AfterSalesActivity, item.refundBillNo, item.refundStatusText())
    }

    /**
     * The button and the bill state pick the dialog. Positive on status 1 updates the status with
     * the chosen type, positive on type 3 with status 2 or type 1 with status 4 submits, and
     * negative rejects with the entered reason. For example, positive on a type 3 bill with status
     * 4 matches no branch, and nothing is shown.
     */
    private fun onItemChildClick(adapter: AfterSalesAdapter, fragment: AfterSalesFragment, quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: OrderResp = adapter.getItem(position) ?: return
        val builder: BaseDialog
        when (view.id) {
            R.id.txt_positive -> {
                when {
                    // This branch is checked first, so a status 1 bill takes it whatever its type.
                    item.refundBillStatus == 1 -> {
                        builder = RefundVerifyRejectDialog(
                                view.context as AfterSalesActivity,
                                item,
                                1,
                                { _, type ->
                                    fragment.presenter.updateAfterSalesStatus(item, type)
                                }
                        )
                    }
                    item.refundBillType == 3 && item.refundBillStatus == 2 -> {
                        builder = RefundVerifyRejectDialog(
                                view.context as AfterSalesActivity,
                                item,
                                2,
                                { _, _ ->
                                    fragment.presenter.submitAfterSales(item)
                                }
                        )
                    }
                    item.refundBillType == 1 && item.refundBillStatus == 4 -> {
                        builder = RefundVerifyRejectDialog(
                                view.context as AfterSalesActivity,
                                item,
                                2,
                                { _, _ ->
                                    fragment.presenter.submitAfterSales(item)
                                }
                        )
                    }
                    else -> return
                }
            }
            R.id.txt_negative -> {
                builder = RefundVerifyRejectDialog(
                        view.context as AfterSalesActivity,
                        item,
                        0,
                        { reason, _ ->
                            fragment.presenter.rejectAfterSales(item, reason)
                        }
                )
            }
            else -> return
        }
        builder.show()
    }

    override fun showAfterSalesList(list: List<OrderResp>, isLoadMore: Boolean) {
        // Load-more appends only non-empty pages. A refresh replaces all data and adds the empty
        // view only when none is set yet, so repeated empty refreshes do not stack views.
        if (isLoadMore) {
            if (list.isNotEmpty()) {
                adapter.addData(list)
            }
        } else {
            if (list.isEmpty() && (adapter.emptyViewCount == 0)) {
                adapter.setEmptyView(EmptyView(requireContext()).setEmptyText("暂无订单~").setEmptyIcon(R.drawable.mall_ic_order_empty))
            }
            adapter.setNewData(list)
        }
        // a full page of 20 means more may follow
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(list.size == 20)
    }

    override fun showErrorMessage(refundBillNo: String) {
        ToastUtils.showToast(requireContext(), "全部退款成功")
        // Restarting the presenter reloads the list so it shows the bill's new state.
        presenter.start()

    }

    @Subscribe
    fun handleRefreshAfterSales(refreshAfterSales: RefreshAfterSales) {
        // Runs for RefreshAfterSales posts, which arrive only while the fragment is registered
        // between initViews and onDestroyView; the force flag is set before lazyLoad is called.
        setForceLoad(true)
        lazyLoad()
    }

    override fun hideLoading() {
        // Ends whichever header or footer animation is running before the base class hides its
        // loading state.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).closeHeaderOrFooter()
        super.hideLoading()
    }

    override fun initData() {
        presenter.start()
    }

    override fun initViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This registration is paired with unregister in onDestroyView, so each new view registers
        // once.
        EventBus.getDefault().register(this)
        // With a null inflater, mRootView stays null.
        mRootView = inflater?.inflate(R.layout.mall_fragment_order, container, false)
        return mRootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = arguments?.getInt("status") ?: 0
        // The presenter exists before any view, so onViewCreated can pass it to the refresh layout
        // as the listener.
        presenter = AfterSalesPresenter()
        presenter.register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(presenter)
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
                .apply {
                    // Adds an 8dp gap, converted to pixels, between rows.
                    addItemDecoration(LineItemDecoration(ViewUtils.dp2px(requireContext(), 8f)))
                    // The fragment's adapter field is assigned here because showAfterSalesList
                    // uses it. The plain `adapter =` below sets the RecyclerView's own adapter,
                    // because `this` inside apply is the RecyclerView.
                    this@AfterSalesFragment.adapter = AfterSalesAdapter().apply {
                        setOnItemClickListener { quickAdapter, itemView, position -> onItemClick(this, quickAdapter, itemView, position) }
                        setOnItemChildClickListener { quickAdapter, itemView, position -> onItemChildClick(this, this@AfterSalesFragment, quickAdapter, itemView, position) }
                    }
                    adapter = this@AfterSalesFragment.adapter
                }
    }

    override fun getListType(): Int {
        // The presenter reads this value to choose which list to load.
        return status
    }

    override fun showRefundSuccess(refundBillNo: String) {
        ToastUtils.showToast(requireContext(), "退款成功")
        presenter.start()
    }

    override fun showRefundFailure(subBillNo: String) {
        ToastUtils.showToast(requireContext(), "审核成功")
        presenter.start()
    }

    override fun showAuditResult(subBillNo: String) {
        ToastUtils.showToast(requireContext(), "驳回成功")
        presenter.start()
    }
}
