/*
 * Drops a list of card type levels below an anchor view and reports the chosen level through
 * onSelected. setLevels loads the rows and preselects and reports the first level. Tapping a row
 * reports that level, marks it selected in the adapter and closes the popup. The selected position
 * lives in the adapter, so the highlight remains when the popup opens again.
 */
package com.pelvatix.ris_mobile.member.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.adapter.MemberCardLevelAdapter
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardTypeLevel
import com.pelvatix.ris_mobile.util.dpToPx

class MemberCardLevelDialog(activity: Activity, private val onSelected: (CardTypeLevel) -> Unit)
    : PopupWindow(activity) {

    private val adapter = MemberCardLevelAdapter()

    init {
        width = LinearLayout.LayoutParams.MATCH_PARENT // 宽度
        height = LinearLayout.LayoutParams.WRAP_CONTENT // 高度
        isOutsideTouchable = true
        isFocusable = true
        // With outside touch enabled, a background drawable lets taps outside the popup dismiss
        // it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        contentView = LayoutInflater.from(activity).inflate(
            R.layout.popup_window_list_type,
            null, false
        )

        contentView.findViewById<RecyclerView>(R.id.rv_popup_list)
            .apply {
                // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
                // popup's field is named explicitly.
                adapter = this@MemberCardLevelDialog.adapter
                layoutManager = LinearLayoutManager(context)
            }

        adapter.setOnItemClickListener { adapter, view, position ->
            val item = this.adapter.data[position]
            onSelected(item)
            this.adapter.selectedPosition = position
            this.adapter.notifyDataSetChanged()
            dismiss()
        }

    }

    fun setLevels(list: List<CardTypeLevel>) {
        // An empty list clears the rows without calling onSelected.
        if (list.isNotEmpty()) {
            adapter.selectedPosition = 0
            onSelected(list[0])
        }
        adapter.setNewData(list)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        // Example: the popup is 19dp wider than the anchor and shifted 9dp left, so it overhangs
        // 9dp on the left and 10dp on the right.
        this.width = anchor.measuredWidth + dpToPx(19).toInt()
        super.showAsDropDown(
            anchor,
            xoff - dpToPx(9).toInt(),
            yoff
        )
    }
}
