/*
 * Lets the user pick one clerk from a three-column grid and records that clerk as the assistant on
 * the current order held by the activity's PosViewModel. onCreate runs setup, which builds the
 * adapter and then pre-selects the clerk already stored on the order. Taps update
 * selectedPosition, and confirm copies the chosen clerk's ID, name and mobile into the order
 * before closing.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.mobile.adapter.GuiderAdapter
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.ClerkBean
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import java.util.concurrent.TimeUnit

class GuiderDialog(private val activity: Activity, val clerkBeans: List<ClerkBean>) : BaseDialog(activity) {

    lateinit var posViewModel: PosViewModel
    lateinit var guiderAdapter: GuiderAdapter
    /**
     * -1 means nothing is picked; confirm then closes without touching the order.
     */
    private var selectedPosition: Int = -1

    private fun onGuiderItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        guiderAdapter.setSelectedPosition(selectedPosition)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Without a selection, confirm behaves like cancel.
        if (selectedPosition != -1) {
            // A missing item leaves the dialog open
            guiderAdapter.getItem(selectedPosition)?.run {
                posViewModel.currentOrder.run {
                    // accountID is held as a string and parsed into the order's numeric ID;
                    // restoreSelection compares the other way round, turning the order's ID into a
                    // string.
                    assistantID = accountID.toLong()
                    assistantName = empName
                    assistantMobile = empMobile
                }
            } ?: return
        }
        dismiss()
    }

    private fun setup() {
        initViews()
        // Must follow initViews because restoreSelection writes into guiderAdapter.
        restoreSelection()
    }

    private fun restoreSelection() {
        // The model is scoped to the activity, so it is the same PosViewModel the rest of the
        // screen shares; posViewModel is only set here, before any confirm can run.
        val posViewModel = ViewModelProvider(context.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(PosViewModel::class.java)
        val clerkBean = clerkBeans.firstOrNull { it.accountID == posViewModel.currentOrder.assistantID.toString() }
        // With no match, clerkBean is null and indexOf returns -1. For example, assistantID 0 with
        // no clerk whose accountID is "0" leaves nothing selected.
        guiderAdapter.setSelectedPosition(clerkBeans.indexOf(clerkBean))
        this.posViewModel = posViewModel
    }

    @SuppressLint("CheckResult")
    private fun initViews() {
        findViewById<RecyclerView>(R.id.recycler_guider).apply {
            guiderAdapter = GuiderAdapter().apply { setNewData(clerkBeans.toMutableList()) }
            adapter = guiderAdapter
            layoutManager = GridLayoutManager(context, 3)
            guiderAdapter.setOnItemClickListener { adapter, view, position -> onGuiderItemClick(adapter, view, position) }
        }
        findViewById<RoundTextView>(R.id.rv_cancel).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onCancelClick(it) }
        findViewById<RoundTextView>(R.id.rv_confirm).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onConfirmClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_guider_select)
        setFullScreenLayout()
        setup()
    }
}
