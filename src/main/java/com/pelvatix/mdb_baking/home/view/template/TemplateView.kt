/*
 * Hosts the template list and an order button. showTemplate filters and loads the templates, and
 * tapping a row flips its isChecked. Tapping txt_order passes the templates checked at that moment
 * to onActionClickListener.
 */
package com.pelvatix.mdb_baking.home.view.template

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.mdb_baking.R
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate

class TemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val mAdapter: TemplateAdapter

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.baking_view_template, null))
        mAdapter = TemplateAdapter(mutableListOf())
        // The adapter shows this layout whenever its data is empty.
        mAdapter.setEmptyView(View.inflate(context, R.layout.baking_template_empty, null))
        findViewById<RecyclerView>(R.id.rv_template).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.let {
                it.isChecked = !it.isChecked
            }
            // Every row is refreshed, not just the tapped one, because a single check changes
            // which other rows are enabled.
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 操作点击
     */
    var onActionClickListener: ((List<PurchaseTemplate>) -> Unit)? = null


    fun showTemplate(data: List<PurchaseTemplate>) {
        // Templates whose userCanChange is exactly "2" are left out, and all others are shown.
        val templateData =
                data.filter { "2" != it.userCanChange }
        mAdapter.setNewData(templateData)
        // This listener is reassigned on each call and reads the checked list only when tapped.
        // Nothing happens while onActionClickListener is null.
        findViewById<TextView>(R.id.txt_order).setOnClickListener {
            onActionClickListener?.invoke(mAdapter.getChecked())
        }
    }

}
