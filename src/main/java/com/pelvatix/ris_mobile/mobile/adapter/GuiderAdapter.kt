/*
 * Lists clerks by empName and highlights one chosen row with bold text, a selected background and
 * a blue color resource. The selection is kept only as a position. Callers change it through
 * setSelectedPosition, which rebinds every row.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.ClerkBean

class GuiderAdapter: BaseQuickAdapter<ClerkBean, BaseViewHolder>(R.layout.item_guider_select) {
    /**
     * The value -1 matches no adapter position, so no row is highlighted until a position is set.
     */
    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: ClerkBean) {
        val textView = holder.getView<TextView>(R.id.txt_guider_select)
        textView.text = item.empName
        // The highlight compares positions rather than items, so inserting or removing clerks
        // moves it to whichever row takes that index.
        textView.typeface = Typeface.defaultFromStyle(if (holder.adapterPosition == selectedPosition) Typeface.BOLD else Typeface.NORMAL)
        holder.setBackgroundRes(R.id.txt_guider_select, if (holder.adapterPosition == selectedPosition) R.drawable.bg_assistant_select else R.drawable.bg_assistant_normal)
            .setTextColor(R.id.txt_guider_select, ContextCompat.getColor(mContext,if (holder.adapterPosition == selectedPosition) R.color.color_1DB8F2 else R.color.color_666666))
    }
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        holder.addOnClickListener(R.id.iv_trash)
        return holder
    }
}
