/*
 * Shows order back-reason rows by paramName. Each row's text view is marked selected when the
 * activity's QueryViewModel lists that item among its selected remarks. The view model comes from
 * the activity's ViewModelStore, so other code in that activity asking for QueryViewModel gets the
 * same instance. Taps on tv_name are child clicks, and rows change state only when they are
 * rebound.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.order.QueryViewModel
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderBackReasonResp

class OrderRemarkAdapter(app: AppCompatActivity) : BaseQuickAdapter<OrderBackReasonResp, BaseViewHolder>(R.layout.item_order_remark){

    private var viewModel : QueryViewModel = ViewModelProvider(
        app,
        ViewModelProvider.NewInstanceFactory()
    ).get(QueryViewModel::class.java)

    override fun convert(holder: BaseViewHolder, item: OrderBackReasonResp) {
        holder.setText(R.id.tv_name,item.paramName)
        // contains uses OrderBackReasonResp equality, so selection is matched by equals rather
        // than by position.
        holder.getView<TextView>(R.id.tv_name).isSelected = viewModel.getSelectedRemarks().contains(item)

    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        viewHolder.addOnClickListener(R.id.tv_name)
        return viewHolder
    }

}
