/*
 * Shows a full-screen remark dialog where the user picks preset reasons from a two-column grid and
 * types up to 100 characters of free text, then saves the combined remark. Both view models are
 * taken from the hosting activity's store, so their state is shared with that activity.
 * PosViewModel refills the text box whenever its order changes, and QueryViewModel supplies the
 * preset reasons and holds their selection. On confirm, the selected reason names and the typed
 * text are joined and saved through PosViewModel when type is 1, otherwise through QueryViewModel,
 * which also runs onSuccess.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseNoHideSoftDialog
import com.pelvatix.ris_mobile.mobile.adapter.OrderRemarkAdapter
import com.pelvatix.ris_mobile.order.QueryViewModel
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderBackReasonResp
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.dpToPx
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.dialog_order_remark.*
import java.util.concurrent.TimeUnit

/**
 * 备注窗口
 */
class OrderRemarkDialog(val activity: Activity, private val type: Int = 1, val onSuccess: () -> Unit = {}): BaseNoHideSoftDialog(activity) {

    private lateinit var posViewModel: PosViewModel
    //查询界面的viewModel
    private lateinit var queryViewModel: QueryViewModel
    private lateinit var orderRemarkAdapter: OrderRemarkAdapter
    // Follows the text box on every change, including programmatic setText calls; it stays null
    // until the first change, and confirm then treats it as empty.
    private var remark : String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_order_remark)
        setFullScreenLayout()
        // Outside taps do not close the dialog; it is left only through close, cancel or a
        // successful confirm.
        setCanceledOnTouchOutside(false)
        initialize()
    }

    private fun initialize(){
        // initViews must run first because the getRemarkList callback in initData writes to
        // orderRemarkAdapter, a lateinit field created in initViews.
        initViews()
        initData()
    }

    private fun initData(){
        posViewModel = ViewModelProvider(activity.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(PosViewModel::class.java)
        activity.toAppCompatActivity().observeLiveData(posViewModel.orderChanged){
            //订单变化时刷新备注内容
            et_remark_content.setText(posViewModel.currentOrder.orderRemark)
            // Puts the cursor at the end of the loaded remark, or at 0 when the order has no
            // remark.
            et_remark_content.setSelection(posViewModel.currentOrder.orderRemark?.length ?: 0)
        }

        queryViewModel = ViewModelProvider(activity.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(QueryViewModel::class.java)
        queryViewModel.clearRemarks()
        queryViewModel.getRemarkList {
            orderRemarkAdapter.setNewData(it)
        }
    }


    @SuppressLint("CheckResult")
    private fun initViews(){
        // throttleFirst drops repeat taps within one second, so a double tap on confirm cannot
        // send the update twice.
        iv_close.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    dismiss()
                }

        tv_cancel.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    dismiss()
                }

        tv_confirm.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    confirmAddRemark()
                }

        et_remark_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                remark = s.toString()
                //最多输入100字,超出部分截掉
                if (s.toString().length>100){
                    ToastUtil.showToast("超出输入限制", activity)
                    // setText here re-enters onTextChanged with the 100-character text, so remark
                    // is reassigned before the next line reads it. For example, pasting 105
                    // characters leaves remark at 100 characters and the cursor at 100.
                    et_remark_content.setText(remark?.substring(0,100))
                    et_remark_content.setSelection(remark!!.length)
                }
            }
        })

        recycler_view_remark.run {
            adapter = OrderRemarkAdapter(context.toAppCompatActivity()).also {
                orderRemarkAdapter = it
            }
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(SpaceItemDecoration(6.dpToPx().toInt()))
        }

        orderRemarkAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_name) {
                val orderBackReason = orderRemarkAdapter.getItem(position)!! as OrderBackReasonResp
                // Passes the tapped view's current isSelected state, then redraws every item so
                // the grid reflects the change.
                queryViewModel.toggleRemark(orderBackReason, (view as TextView).isSelected)
                orderRemarkAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun confirmAddRemark(){
        // Each selected reason name is followed by a comma, then the typed text is appended.
        // Reasons "A" and "B" with text "x" give "A,B,x". With no reasons and no text the buffer
        // stays empty and nothing is saved.
        val buffer = StringBuffer()
        queryViewModel.selectedBackReasons.forEach {
            buffer.append("${it.paramName},")
        }
        buffer.append(remark ?: "")
        if (buffer.isEmpty()){
            ToastUtil.showToast("请选择或者输入备注", context)
            return
        }
        // type chooses which view model saves the remark. Only the non-1 path calls onSuccess
        // before dismissing.
        if (type == 1){
            posViewModel.updateOrderRemark(buffer.toString()){
                dismiss()
            }
        }else{
            queryViewModel.updateOrderRemark(buffer.toString()){
                onSuccess()
                dismiss()
            }
        }

    }
}
