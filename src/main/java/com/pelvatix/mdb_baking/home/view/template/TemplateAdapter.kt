/*
 * Lists purchase templates as checkable rows and keeps each row's check state on its
 * PurchaseTemplate. A row is enabled only when its arrivalDate matches that of the first checked
 * template, so every checked template shares one arrival date. getChecked then collects the
 * checked templates for the caller.
 */
package com.pelvatix.mdb_baking.home.view.template

import android.annotation.SuppressLint
import android.widget.CheckBox
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.mdb_baking.R
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate

class TemplateAdapter(data: List<PurchaseTemplate>) : BaseQuickAdapter<PurchaseTemplate, BaseViewHolder>(data) {


    init {
        mLayoutResId = R.layout.baking_item_template
    }

    /**
     * Returns true when nothing is checked. Otherwise it compares against the first checked item:
     * if that item is dated A, rows dated B get false, and rows dated A, including the checked one
     * itself, get true.
     */
    private fun equalExecuteDate(template: PurchaseTemplate): Boolean {
        data.firstOrNull { it.isChecked }?.let {
            if (data.firstOrNull { it.isChecked }?.arrivalDate != template.arrivalDate) {
                return false
            }
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: PurchaseTemplate) {
        helper.itemView.isEnabled = equalExecuteDate(item)
        helper.itemView.findViewById<CheckBox>(R.id.cb_status).isEnabled = equalExecuteDate(item)
        helper.itemView.findViewById<CheckBox>(R.id.cb_status).isChecked = item.isChecked
        helper.itemView.findViewById<TextView>(R.id.txt_template_name).text = item.templateName
        helper.itemView.findViewById<TextView>(R.id.txt_template_supplier).text = item.supplierName
    }

    fun getChecked(): MutableList<PurchaseTemplate> {
        val checked = mutableListOf<PurchaseTemplate>()
        data.forEach {
            if (it.isChecked) {
                checked.add(it)
            }
        }
        return checked
    }
}
