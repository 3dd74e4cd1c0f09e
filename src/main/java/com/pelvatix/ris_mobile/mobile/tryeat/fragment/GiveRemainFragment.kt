/*
 * Shows the remaining goods that can be given away, lets the user search them, and then moves on
 * to the give-goods screen. onViewCreated wires the views through initView. The first onResume
 * while the fragment is not hidden calls initData, which fetches the store's remaining give goods
 * and merges them into goodList. Results go to remainGiveTryEatAdapter and, as a copy, into the
 * activity-scoped GoodViewModel as total give goods. Search text filters goodList into the
 * adapter, and every emission of the selected subject id refetches the list.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.tryeat.adapter.RemainGiveTryEatAdapter
import com.pelvatix.ris_mobile.ris_base.extension.addTextChangedListenerDsl
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.gone
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.extension.visible
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.giveTasteTransform
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GiveTryEatGoodsReq
import com.pelvatix.ris_mobile.search.view.RefundFoodFooter
import com.pelvatix.ris_mobile.util.DensityUtils
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * 赠送菜品  剩余赠送菜品
 */
class GiveRemainFragment : BaseFragment() {

    /**
     * Set after the first load in onResume and cleared in onDestroyView, so the data loads once
     * per view rather than on every resume.
     */
    private var isLoaded = false

    /**
     * Scoped to the activity, so its searchGoodsData, total give goods and selected subject id
     * outlive this fragment's view.
     */
    private val goodViewModel by lazy {
        ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(GoodViewModel::class.java)
    }

    private val remainGiveTryEatAdapter by lazy {
        RemainGiveTryEatAdapter(R.layout.item_remain_give_recycler)
    }


    private val refundFoodFooter: RefundFoodFooter by lazy {
        RefundFoodFooter(requireContext())
    }
    /**
     * Holds the full, unfiltered result of the last fetch; filterGoods reads from it, while the
     * adapter may show a filtered subset.
     */
    private val goodList = mutableListOf<GoodModel>()


    /**
     * Requests goods with billType 1 for the current store's group and org. A failure is only
     * logged and leaves the list and views as they were.
     */
    private fun initData() {
        goodViewModel.getGiveTryEatGoods(
            GiveTryEatGoodsReq(
                groupID = App.service.basicData.store().groupID,
                orgID = App.service.basicData.store().orgID,
                billType = 1
            ),
           onFailure = {
               Timber.i("获取赠送商品失败")
           }) { response ->
            goodList.clear()
            // A good already in searchGoodsData with the same goodsID is reused, and its
            // quantities are overwritten in place. For example, if goodsID 7 is found there, that
            // shared object itself gets the new remainingQty and totalQty. Otherwise the response
            // item is converted with giveTasteTransform.
            response.forEach {  model ->
                val findGood =
                    goodViewModel.searchGoodsData.value?.firstOrNull { it.goodsID == model.goodsID }
                findGood?.let {
                    it.remainingQty = model.remainingQty
                    it.totalQty = model.totalQty
                    goodList.add(findGood)
                } ?: run {
                    goodList.add(model.giveTasteTransform())
                }
            }
            // With results, the list is shown, the confirm button gets its active background, and
            // the view model receives a new list copy, so later clearing of goodList does not
            // empty it.
            if (goodList.isNotEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.recycleView).visible()
                requireView().findViewById<RoundTextView>(R.id.txt_confirm).delegate.setBackgroundColor(Color.parseColor("#1DB8F2"))
                remainGiveTryEatAdapter.setNewData(goodList)
                goodViewModel.setTotalGiveGoods(goodList.toMutableList())
            } else {
                // With no results, the confirm button gets its inactive background and the empty
                // view replaces the list.
                requireView().findViewById<RoundTextView>(R.id.txt_confirm).delegate.setBackgroundColor(
                    Color.parseColor(
                        "#7A7C80"
                    )
                )
                requireView().findViewById<RecyclerView>(R.id.recycleView).gone()
                requireView().findViewById<View>(R.id.empty_view).visible()
            }
        }
    }

    /**
     * Matches by a case-sensitive substring of concatTmp. Empty text matches every good, so
     * clearing the search restores the full list. Nothing happens while goodList is empty.
     */
    private fun filterGoods(text: String) {
        if (goodList.isNotEmpty()) {
            val filteredList = goodList.filter { it.concatTmp.contains(text) }
            remainGiveTryEatAdapter.setNewData(filteredList)
        }
    }

    @SuppressLint("CheckResult")
    private fun initView() {

        // Setting empty text fires afterTextChanged, which resets the filter and hides this icon.
        requireView().findViewById<AppCompatImageView>(R.id.iv_clear).setOnClickListener {
            requireView().findViewById<AppCompatEditText>(R.id.et_search).setText("")
        }

        requireView().findViewById<RecyclerView>(R.id.recycleView).apply {
            adapter = remainGiveTryEatAdapter
            layoutManager = LinearLayoutManager(requireContext())

            // Adds an 8dp blank spacer with a white top-rounded background above the items.
            remainGiveTryEatAdapter.addHeaderView(createHeaderView().apply {
                setBackgroundResource(R.drawable.bg_shape_white_top_corner_8)
            })

            remainGiveTryEatAdapter.addFooterView(refundFoodFooter)
        }
        //确认点餐
        requireView().findViewById<RoundTextView>(R.id.txt_confirm).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Checks the adapter's current data, which after a search is the filtered list. If it
            // is empty, a toast says there are no give goods.
            if (remainGiveTryEatAdapter.data.isNotEmpty()) {
                findNavController().navigate(R.id.action_mainGiveTryEatFragment_to_giveGoodsFragment)
            } else {
                ToastUtil.showToast("没有赠送商品", requireContext())
            }
        }

        //搜索框输入监听
        requireView().findViewById<AppCompatEditText>(R.id.et_search).addTextChangedListenerDsl {
            // Each edit refilters the list and shows the clear icon only while there is text.
            afterTextChanged {
                filterGoods(it.toString())
                if (it.toString().isEmpty()) {
                    requireView().findViewById<AppCompatImageView>(R.id.iv_clear).gone()
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.iv_clear).visible()
                }
            }
        }

        // Refetches whenever the selected subject id emits. Because it is bound to
        // viewLifecycleOwner, the observer goes away with the view.
        goodViewModel.getSelectedSubjectIdData().observe(viewLifecycleOwner, Observer {
            initData()
        })
    }

    /**
     * The deferred first load, called only from onResume.
     */
    private fun lazyLoad() {
        initData()
    }

    /**
     * Builds the header spacer: a plain full-width View whose 8dp height is converted to pixels.
     */
    private fun createHeaderView(): View {
        val view = View(requireContext())
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DensityUtils.dip2px(requireContext(), 8f)
        )
        return view
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflater.inflate(R.layout.fragment_give_remain, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so that the next view created for this fragment loads again on its first resume.
        isLoaded = false
    }

    /**
     * A hidden fragment skips the load and keeps isLoaded false, so a later resume while it is
     * visible still loads the data.
     */
    override fun onResume() {
        super.onResume()
        // 视图销毁前只加载一次
        if (!isLoaded && !isHidden) {
            lazyLoad()
            isLoaded = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    companion object {
        /**
         * Plain factory; no arguments are set.
         */
        fun newInstance() = GiveRemainFragment()
    }
}
