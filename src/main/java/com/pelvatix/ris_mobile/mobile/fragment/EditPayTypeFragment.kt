/*
 * Shows the pay types held by the activity-scoped PosViewModel in a five-column grid and writes
 * their order back when the user leaves. initView copies the view model's subjects into a local
 * list and gives that same list to PayTypeDragAdapter. It also attaches an ItemTouchHelper built
 * from DragItemCallBack, so drags on the grid act through the adapter. Leaving, whether by the
 * back icon or the back press, serializes the list into Config, pushes it to the view model and
 * returns to settleFragment.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.callback.DragItemCallBack
import com.pelvatix.ris_mobile.mobile.adapter.PayTypeDragAdapter
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.platform.BasePressBackFragment
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import qiu.niorgai.StatusBarCompat
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class EditPayTypeFragment : BasePressBackFragment() {

    private lateinit var payTypeDragAdapter: PayTypeDragAdapter
    /**
     * A separate copy of the view model's subjects, not the same list object; the adapter holds
     * this same instance, so any reordering it does is what onBackPressed saves.
     */
    private lateinit var payTypeList: MutableList<SubjectModel>
    private lateinit var posViewModel: PosViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edit_pay_type, container, false)
    }

    /**
     * initView calls requireView, so it can only run here, after the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        //状态栏颜色设置
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireContext(), R.color.color_EAEDF2))
        StatusBarCompat.changeToLightStatusBar(requireActivity())
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // throttleFirst lets only the first tap in each one-second window through, so quick
        // repeated taps save and navigate once.
        requireView().findViewById<AppCompatImageView>(R.id.aciv_back).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onBackPressed() }
        // Keyed to the activity, so this is the PosViewModel instance that outlives this fragment
        // and is shared with other fragments of the same activity.
        posViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(PosViewModel::class.java)
        val payTypeListInConfig: List<SubjectModel>? = posViewModel.subjects.value
        payTypeList = ArrayList()
        // A null or empty subjects value leaves the list empty, so the grid simply shows no items.
        if (payTypeListInConfig != null && payTypeListInConfig.isNotEmpty()) {
            payTypeList.addAll(payTypeListInConfig)
        }

        val rvPayType: RecyclerView = requireView().findViewById(R.id.rv_pay_type)
        payTypeDragAdapter = PayTypeDragAdapter(rvPayType.context, payTypeList)
        // The 5 is the column count; for example 12 pay types lay out as rows of 5, 5 and 2.
        rvPayType.layoutManager = GridLayoutManager(rvPayType.context, 5)
        rvPayType.adapter = payTypeDragAdapter

        val callBack = DragItemCallBack(payTypeDragAdapter)
        val itemTouchHelper = ItemTouchHelper(callBack)
        val editPayTypeRecyclerView = requireView().findViewById<RecyclerView>(R.id.rv_pay_type)
        itemTouchHelper.attachToRecyclerView(editPayTypeRecyclerView)
        payTypeDragAdapter.setItemTouchHelper(itemTouchHelper)
    }

    private fun savePayTypes() {
        Config.posPayTypeList = Gson().toJson(payTypeList)
    }

    /**
     * The list is stored in Config before it is pushed to the view model, and navigation happens
     * last, after both updates.
     */
    override fun onBackPressed() {
        savePayTypes()
        posViewModel.setPayTypeList(payTypeList)
        // Passing false keeps settleFragment on the back stack and removes only the destinations
        // above it.
        findNavController().popBackStack(R.id.settleFragment, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
