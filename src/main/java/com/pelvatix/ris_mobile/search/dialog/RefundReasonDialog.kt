/*
 * Shows a bottom dialog of return reasons. The caller fills it with setReasons before show, and
 * show refuses with a toast while the list is empty. Tapping a row marks it selected, passes that
 * reason to the listener and closes.
 */
package com.pelvatix.ris_mobile.search.dialog

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderBackReasonResp
import com.pelvatix.ris_mobile.search.adapter.RefundReasonAdapter
import com.pelvatix.ris_mobile.util.ToastUtil

class RefundReasonDialog(
    activity: Activity,
    private val listener: (OrderBackReasonResp) -> Unit
) : BaseDialog(activity) {

    /**
     * Created at construction rather than in onCreate, so setReasons and the emptiness check in
     * show work before the dialog has ever been created.
     */
    private val refundReasonAdapter = RefundReasonAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_refund_reason)
        setWrapHeightBottom()
        initViews()
    }

    private fun initViews() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = refundReasonAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        refundReasonAdapter.setOnItemClickListener() { _, _, position ->
            refundReasonAdapter.setSelectedPosition(position)
            // The position comes from the click itself, so getItem is expected to find a row
            // there.
            this.listener(refundReasonAdapter.getItem(position)!!)
            dismiss()
        }
        findViewById<AppCompatImageView>(R.id.iv_reason_close).setOnClickListener { dismiss() }
    }

    fun setReasons(data: List<OrderBackReasonResp>) {
        refundReasonAdapter.setNewData(data)
    }

    override fun show() {
        // Checked before super.show, so with no reasons onCreate never runs and nothing is
        // displayed.
        if (refundReasonAdapter.data.isEmpty()) {
            ToastUtil.showToast("暂无退货原因", context); return
        }
        super.show()
    }

}
