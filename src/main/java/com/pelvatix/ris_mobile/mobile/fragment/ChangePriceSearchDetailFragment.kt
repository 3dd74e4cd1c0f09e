/*
 * Lets the user type a goods query, lists the matching goods that GoodViewModel returns, and adds
 * a tapped item to ChangePriceViewModel before returning to the previous screen. Both view models
 * come from the hosting activity's ViewModelProvider, so this fragment gets the same
 * ChangePriceViewModel instance as other fragments of that activity. onViewCreated runs initView
 * before initData. That order works because the view models are read only inside click and text
 * callbacks, which fire after both steps have finished. Each edit of the search field starts a
 * filter call and updates the clear icon.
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
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.adapter.PriceSearchGoodsAdapter
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.gone
import com.pelvatix.ris_mobile.ris_base.extension.visible
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.util.DensityUtils
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.pelvatix.ris_mobile.viewmodel.price.ChangePriceViewModel
import java.util.concurrent.TimeUnit

class ChangePriceSearchDetailFragment : BaseFragment() {

    lateinit var searchGoodAdapter: PriceSearchGoodsAdapter
    private lateinit var changePriceViewModel: ChangePriceViewModel

    lateinit var goodViewModel: GoodViewModel

    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        // The view models are scoped to the activity rather than to this fragment, so they outlive
        // this fragment's view and are shared with sibling fragments.
        goodViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
            .get(GoodViewModel::class.java)
        changePriceViewModel =
            ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
                .get(ChangePriceViewModel::class.java)
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        requireView().findViewById<AppCompatImageView>(R.id.iv_back).visible()
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a quick double tap pops the back stack only once.
        requireView().findViewById<AppCompatImageView>(R.id.iv_back)
            .clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { // 处理点击事件
                findNavController().popBackStack()
            }

        requireView().findViewById<AppCompatImageView>(R.id.iv_clear).clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { // 处理点击事件
                // Clearing the text goes through the TextWatcher below, which calls searchGood
                // with an empty string and hides this icon.
                requireView().findViewById<AppCompatEditText>(R.id.et_search).setText("")
            }

        requireView().findViewById<RecyclerView>(R.id.recyclerview).apply {
            searchGoodAdapter = PriceSearchGoodsAdapter()
            adapter = searchGoodAdapter
            searchGoodAdapter.addFooterView(createFooterView())
            layoutManager = LinearLayoutManager(context)
            // Each row is turned into the order model with goodTransform. Only the plus icon acts:
            // it adds the item to the shared change-price view model and leaves this screen in the
            // same tap.
            searchGoodAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = searchGoodAdapter.data[position].goodTransform()
                when (view.id) {
                    R.id.iv_plus -> {
                        changePriceViewModel.plusGood(item)
                        findNavController().popBackStack()
                    }
                    else -> {
                    }
                }
            }
        }

        requireView().findViewById<AppCompatEditText>(R.id.et_search).run {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Toggles the soft keyboard, then uses postDelayed to request focus on the search
            // field 100 ms later.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            postDelayed({
                requireView().findViewById<AppCompatEditText>(R.id.et_search).requestFocus()
            }, 100L)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // This runs on every change to the text, so each keystroke starts a new
                    // filterSearchByConcatTmp call.
                    searchGood(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs after the edit is applied: an empty field hides the clear icon, and any
                    // text shows it.
                    updateClearIconVisibility(s.toString())
                }
            })
        }

    }

    private fun updateClearIconVisibility(s: String) {
        if (s.isEmpty()) {
            requireView().findViewById<AppCompatImageView>(R.id.iv_clear).gone()
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.iv_clear).visible()
        }
    }

    private fun searchGood(str: String) {
        // The callback gets the filtered list. An empty query such as "" after deleting the last
        // character clears the rows and removes all children of the adapter's empty view. A
        // non-empty query with hits shows those hits. A query with no hits sets an empty list.
        goodViewModel.filterSearchByConcatTmp(str) {
            if (str.isEmpty()) {
                searchGoodAdapter.setNewData(listOf())
                (searchGoodAdapter.emptyView as ViewGroup).removeAllViews()
            } else {
                if (it.isNotEmpty()) {
                    searchGoodAdapter.setNewData(it)
                } else {
                    searchGoodAdapter.setNewData(listOf())
                }
            }
        }
    }

    private fun createFooterView(): View {
        // Builds a blank spacer that fills the parent's width and is
        // DensityUtils.dip1ToPx(context, 80f) tall. It is added as the adapter's footer, giving
        // empty space after the last row.
        val newView = View(context)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DensityUtils.dip1ToPx(newView.context, 80f)
        )
        newView.layoutParams = layoutParams
        return newView
    }

    private fun initialize() {
        // initView creates searchGoodAdapter and the listeners. initData then fills the view
        // models that those listeners read.
        initView()
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_goods, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialize()
    }

    companion object

}
