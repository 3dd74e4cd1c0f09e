/*
 * Shows the goods in the shared ChangePriceViewModel's changePriceList as a swipeable list,
 * deletes a row when its trash icon is tapped, and opens the search-detail screen when the search
 * text is tapped. The view model comes from the activity's ViewModelProvider, so goods added on
 * the detail screen and deletions made here reach the same instance, and the list redraws whenever
 * changePriceList emits. initView must run before initData because the observer writes into
 * changePriceAdapter, which initView creates.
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
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.adapter.ChangePriceAdapter
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.price.ChangePriceViewModel
import com.pelvatix.ris_mobile.widget.SpaceItemDecoration
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

class ChangePriceSearchFragment : BaseFragment() {

    private lateinit var changePriceViewModel: ChangePriceViewModel

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initView() {
        requireView().findViewById<AppCompatTextView>(R.id.txt_search)
            .setOnClickListener {
                findNavController().navigate(R.id.action_changePriceFragment_to_changePriceSearchDetailFragment)
            }
        requireView().findViewById<RecyclerView>(R.id.recycler_change_price).apply {
            changePriceAdapter = ChangePriceAdapter()
            adapter = changePriceAdapter
            addItemDecoration(SpaceItemDecoration(10))
            layoutManager = LinearLayoutManager(context)
            // On finger lift anywhere in the list, closes the swipe menu held by SwipeMenuLayout's
            // view cache, if one is open. Returning false leaves the touch for the RecyclerView to
            // handle as usual.
            setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        val viewCache = SwipeMenuLayout.getViewCache()
                        viewCache?.quickClose()
                    }
                }
                false
            }
            changePriceAdapter.setOnItemChildClickListener { adapter, view, position ->
                val currentDetail = changePriceAdapter.data[position]
                when (view.id) {
                    R.id.iv_trash -> {
                        changePriceViewModel.deleteGood(currentDetail)
                    }
                }
            }
        }
    }

    private lateinit var changePriceAdapter: ChangePriceAdapter

    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        changePriceViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
            .get(ChangePriceViewModel::class.java).apply {
                // Each emission replaces the adapter's whole data set with the new list.
                this@ChangePriceSearchFragment.observeLiveData(changePriceList) {
                    changePriceAdapter.setNewData(it)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_change_price_search_goods, container, false)
    }

    private fun initialize() {
        initView()
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): ChangePriceSearchFragment {
            return ChangePriceSearchFragment()
        }
    }


}
