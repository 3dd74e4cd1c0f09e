/*
 * Searches goods by the typed text and adds the chosen one to a refund order held in an
 * activity-scoped OrderBackViewModel, then returns to the previous screen. Setup runs initView and
 * then initData from onViewCreated. Each edit of the search box re-runs
 * GoodViewModel.filterSearchByConcatTmp and replaces the result list; it also shows or hides the
 * clear icon. Tapping the plus icon on a result turns that GoodModel into an order line with
 * quantity one and adds it to the shared view model. Only the first such tap in this fragment's
 * lifetime takes effect.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.adapter.PriceSearchGoodsAdapter
import com.pelvatix.ris_mobile.order.OrderBackViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.search.view.EmptyView
import com.pelvatix.ris_mobile.util.DensityUtils
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class NewRefundSearchDetailFragment : BaseFragment() {

    lateinit var searchGoodAdapter: PriceSearchGoodsAdapter
    lateinit var goodViewModel: GoodViewModel
    private lateinit var orderBackViewModel: OrderBackViewModel
    /**
     * Set on the first plus tap and never reset, so later taps on this fragment instance return
     * early and cannot add a second product before the navigation back completes.
     */
    private var productAdded = false

    private fun afterSearchTextChanged(s: String) {
        updateClearIcon(s)
    }

    private fun onSearchTextChanged(s: String) {
        searchGood(s)
    }

    private fun requestSearchFocus() {
        requireView().findViewById<AppCompatEditText>(R.id.et_search).requestFocus()
    }

    /*
    * 增加商品
    * @param adapter
    * @param view
    * @param position
    */
    private fun onGoodItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's current data, so it refers to the latest search
        // results that setNewData installed.
        val item = searchGoodAdapter.data[position]
        // The conversion runs for any child click, before the view id is checked; only the plus
        // icon uses the result.
        val order = (item as GoodModel).goodTransform()
        when (view.id) {
            //点击加号
            R.id.iv_plus -> {
                if (productAdded) return
                productAdded = true
                // Every added product starts at quantity 1, whatever quantity goodTransform
                // produced.
                order.goodsQty = BigDecimal.ONE
                orderBackViewModel.addProduct(order)
                // Adding and popping happen together, so the list screen sees the new product as
                // soon as it returns.
                findNavController().popBackStack()
            }
        }
    }

    /*
    * 返回
    * @param view
    */
    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    /*
    * 清空搜索
    * @param view
    */
    private fun onClearClick(view: View) {
        // Setting empty text fires the TextWatcher, which clears the result list through
        // searchGood and hides this icon through updateClearIcon.
        requireView().findViewById<AppCompatEditText>(R.id.et_search).setText("")
    }

    /*
    * 更新清空按钮状态
    * @param s
    */
    private fun updateClearIcon(s: String) {
        requireView().findViewById<AppCompatImageView>(R.id.iv_clear).run {
            if (s.isEmpty()) {
                hide()
            } else {
                show()
            }
        }
    }

    /*
    * 搜索商品
    * @param s
    */
    private fun searchGood(s: String) {
        goodViewModel.filterSearchByConcatTmp(s) {
            // An empty query always shows no results, whatever the filter callback returns, so
            // clearing the box empties the list instead of showing every good.
            if (s.isEmpty()) {
                searchGoodAdapter.setNewData(emptyList())
            } else {
                searchGoodAdapter.setNewData(it)
            }
        }
    }

    /*
    * 初始化数据
    */
    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        // Both view models are scoped to the host activity, so ViewModelProvider returns the same
        // OrderBackViewModel instance that NewRefundSearchFragment observes.
        goodViewModel =
            ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())[GoodViewModel::class.java]
        orderBackViewModel =
            ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())[OrderBackViewModel::class.java]

    }


    /**
     * 初始化 View
     */
    @SuppressLint("CheckResult")
    private fun initView() {
        requireView().findViewById<AppCompatImageView>(R.id.iv_back).run {

            show()
            // throttleFirst passes the first click and drops any further clicks within the next
            // second, so a double tap cannot pop the back stack twice.
            clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                onBackClick(it)
            }

        }

        // 清空
        requireView().findViewById<AppCompatImageView>(R.id.iv_clear)
            .clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                onClearClick(it)
            }

        requireView().findViewById<RecyclerView>(R.id.recyclerview).run {
            // 设置 adapter
            searchGoodAdapter = PriceSearchGoodsAdapter()
            adapter = searchGoodAdapter

            // 更新 adapter
            searchGoodAdapter.emptyView = EmptyView(requireContext()).setEmptyText("暂无数据")
            // The footer is a blank 80 dp spacer, so the last result can scroll clear of the
            // bottom edge.
            searchGoodAdapter.addFooterView(createFooterView())

            layoutManager = LinearLayoutManager(this.context)
            searchGoodAdapter.setOnItemChildClickListener { adapter, view, position ->
                onGoodItemChildClick(adapter, view, position)
            }
        }

        requireView().findViewById<AppCompatEditText>(R.id.et_search).run {
            val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Toggles the soft keyboard as the screen opens, with the HIDE_NOT_ALWAYS flag.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)

            // Focus is requested through a 100 ms delayed post rather than directly, and it goes
            // through requireView, so it looks up the search box again.
            postDelayed({ requestSearchFocus() }, 100)

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    afterSearchTextChanged(editable.toString())
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // Searching happens on every change, once per keystroke, with the whole
                    // current text rather than only the changed range.
                    onSearchTextChanged(sequence.toString())
                }

            })
        }

    }

    private fun createFooterView(): View {
        return View(context).apply {
            layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 80f))
        }
    }

    /*
    * 初始化 Fragment
    */
    private fun setupFragment() {

        // initView installs the adapter and listeners first; goodViewModel is set only in
        // initData, so searchGood depends on no text change happening between the two calls.
        initView()
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_goods, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFragment()
    }

    companion object
}
