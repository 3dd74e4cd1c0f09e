/*
 * Shows a drop-down list of member card types and reports the user's pick through the constructor
 * callback. The constructor inflates the list layout and wires the adapter. setCardTypes loads the
 * data and at once reports the first item as a default, so the callback can fire before any tap. A
 * tap reports the item, moves the highlight and dismisses the popup.
 */
package com.pelvatix.ris_mobile.member.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.adapter.MemberCardTypeAdapter
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberCardType
import com.pelvatix.ris_mobile.util.dpToPx

class MemberCardTypeDialog(
    activity: Activity,
    onSelected: (MemberCardType) -> Unit
) : PopupWindow(activity) {
    private val selectionListener = onSelected
    private val adapter = MemberCardTypeAdapter()

    init {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // 设置非焦点时，点击外部可以隐藏
        isOutsideTouchable = true
        // 设置可以获取焦点
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rvLayout = LayoutInflater.from(activity)
            .inflate(R.layout.popup_window_list_type, null, false)
        val rv = rvLayout.findViewById<RecyclerView>(R.id.rv_popup_list)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(rv.context)
        // The callback runs before the highlight moves, and the full refresh redraws the old and
        // new selected rows together.
        adapter.setOnItemClickListener { _, _, position ->
            val type = adapter.data[position]
            selectionListener.invoke(type)
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
            dismiss()
        }

        contentView = rvLayout
    }

    fun setCardTypes(list: List<MemberCardType>) {
        // An empty list keeps the previous selection and fires no callback.
        if (list.isNotEmpty()) {
            adapter.selectedPosition = 0
            selectionListener.invoke(list[0]) // 赋初值
        }
        adapter.setNewData(list)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        // The width is the anchor width plus 19 dp, and the 9 dp left shift lets the popup
        // overhang both sides of the anchor.
        width = anchor.measuredWidth + 19.dpToPx().toInt()
        super.showAsDropDown(anchor, xoff - 9.dpToPx().toInt(), yoff)
    }
}
