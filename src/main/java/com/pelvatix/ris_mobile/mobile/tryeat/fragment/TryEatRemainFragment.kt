/*
 * Shows the store's remaining free-tasting goods, lets the user filter them by text, and moves on
 * to the tasting screen. On view creation, initView attaches the adapter, header spacer, footer
 * and listeners, and then initData asks the activity-scoped GoodViewModel for the goods of the
 * current group and organization. Each returned item either updates the matching good from the
 * view model's search data or is converted with giveTasteTransform, and the result is kept in
 * goodList. goodList is the unfiltered source for the search box, while the adapter holds only
 * what is shown, and the confirm button checks the adapter.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.tryeat.adapter.RemainGiveTryEatAdapter
import com.pelvatix.ris_mobile.ris_base.extension.addTextChangedListenerDsl
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.giveTasteTransform
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GiveTryEatGoodsReq
import com.pelvatix.ris_mobile.search.view.RefundFoodFooter
import com.pelvatix.ris_mobile.util.DensityUtils
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import kotlinx.android.synthetic.main.fragment_try_eat_remain.*
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * 剩余试吃商品
 */
class TryEatRemainFragment : BaseFragment() {
    /**
     * Scoped to the activity, so searchGoodsData and the total tasting goods set here are shared
     * with every other user of GoodViewModel in that activity.
     */
    private val goodViewModel by lazy {
        ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
                .get(GoodViewModel::class.java)
    }
    private val remainGiveTryEatAdapter by lazy { RemainGiveTryEatAdapter(R.layout.item_remain_try_eat_recycler) }
    private val refundFoodFooter by lazy {
        RefundFoodFooter(requireContext())
    }

    /**
     * The unfiltered merge result of the latest load: initData clears and refills it, and
     * filterGoods reads from it.
     */
    private val goodList = arrayListOf<GoodModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_try_eat_remain, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the adapter, views and group observer are ready before initData
        // can fill them.
        initView()
        initData()
    }

    private fun onClearClick(v: View) {
        et_search.setText("")
    }

    private fun onConfirmClick(v: View) {
        // Checks the shown, possibly filtered data rather than goodList, so a search with no
        // matches makes confirm show the toast even when goods were loaded.
        if (remainGiveTryEatAdapter.data.isNotEmpty()) {
            findNavController().navigate(R.id.action_mainGiveTryEatFragment_to_tryEatFragment)
        } else {
            ToastUtil.showToast("没有试吃商品", requireContext())
        }
    }

    private fun filterGoods(condition: String) {
        // Until a load has produced goods, typing leaves the adapter as it is.
        if (goodList.isNotEmpty()) {
            val applyGoods = arrayListOf<GoodModel>()
            goodList.forEach {
                // A case-sensitive substring match; an empty condition matches every good, so
                // clearing the search restores the full list.
                if (it.concatTmp.contains(condition)) {
                    applyGoods.add(it)
                }
            }
            remainGiveTryEatAdapter.setNewData(applyGoods)
        }
    }

    private fun initData() {
        // A failed request is only logged, so the list and views keep whatever they showed before.
        goodViewModel.getGiveTryEatGoods(GiveTryEatGoodsReq(App.service.basicData.store().groupID,
                App.service.basicData.store().orgID,
                0), { Timber.e("获取试吃商品失败") }, {
            //按照当前组转换试吃赠送商品
            goodList.clear()
            it.forEach { vo ->
                val good = goodViewModel.searchGoodsData.value?.run {
                    this.firstOrNull {
                        vo.goodsID == it.goodsID
                    }
                }
                // A match found in searchGoodsData is updated in place with the new quantities, so
                // the change is also visible through the view model. Because add returns true, the
                // elvis branch runs only when no match exists.
                good?.run {
                    this.remainingQty = vo.remainingQty
                    this.totalQty = vo.totalQty
                    goodList.add(this)
                } ?: goodList.add(vo.giveTasteTransform())
            }

            if (goodList.isNotEmpty()) {
                recycleView.show()
                empty_view.hide()
                txt_confirm.delegate.setBackgroundColor(Color.parseColor("#1DB8F2"))
                remainGiveTryEatAdapter.setNewData(goodList)
                // toList hands the view model a copy, so a later clear and refill of goodList does
                // not alter the stored total.
                goodViewModel.setTotalTryEatGoods(goodList.toList())
            } else {
                txt_confirm.delegate.setBackgroundColor(Color.parseColor("#7A7C80"))
                recycleView.hide()
                empty_view.show()
            }
        })
    }


    /**
     * The Disposable returned by subscribe is not kept, which the CheckResult lint would otherwise
     * flag.
     */
    @SuppressLint("CheckResult")
    private fun initView() {
        iv_clear.setOnClickListener(::onClearClick)
        recycleView.adapter = remainGiveTryEatAdapter
        recycleView.layoutManager = LinearLayoutManager(requireContext())
        remainGiveTryEatAdapter.addHeaderView(createHeaderView().apply {
            setBackgroundResource(R.drawable.bg_shape_white_top_corner_8)
        })
        remainGiveTryEatAdapter.addFooterView(refundFoodFooter)
        // throttleFirst drops taps within one second after an accepted one, so a double tap cannot
        // navigate twice.
        txt_confirm.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    onConfirmClick(it)
                }
        et_search.addTextChangedListenerDsl {
            afterTextChanged {
                filterGoods(it.toString())
                // The clear icon is visible only while the search box holds text.
                when (it.toString().isEmpty()) {
                    true -> iv_clear.hide()
                    false -> iv_clear.show()
                }
            }
        }
        // The observer is tied to the fragment's view lifecycle, so a group change reloads the
        // goods only while this fragment's view exists.
        goodViewModel.getSelectedGroupIdData().observe(viewLifecycleOwner, Observer {
            // If the LiveData already holds a value, it is delivered once the view starts, so
            // initData can run again right after onViewCreated.
            initData()
        })
    }

    private fun createHeaderView(): View {
        val v = View(requireContext())
        // An 8dp, full-width spacer; with the white top-corner background set in initView, it
        // forms a rounded white top above the first item.
        v.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(requireContext(), 8f))
        return v
    }

    companion object {
        fun newInstance() = TryEatRemainFragment()
    }

}
