/*
 * Lists payment subjects with an icon from PaymentUtil.getSubjectIcon and a label. The label is
 * the subject's own name when subjectCategoryCode equals SubjectGroup.otherway's value, and the
 * group name otherwise.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.util.PaymentUtil

class PayTypeAdapter : BaseQuickAdapter<SubjectModel, BaseViewHolder>(R.layout.item_list_pay_type) {
    override fun convert(holder: BaseViewHolder, item: SubjectModel) {

        holder.setImageResource(R.id.aciv_logo, PaymentUtil.getSubjectIcon(item))
                .setText(R.id.actv_name, when (item.subjectCategoryCode) {
                    SubjectGroup.otherway.value -> item.subjectName
                    else -> item.subjectGroupName
                })


    }

    /**
     * Only delegates to the base class and registers no child click views.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        return viewHolder
    }
}
