/*
 * Adapter over the caller's own mutable list of SubjectModel; each row shows the subject's icon
 * and name. A long press hands the row to the ItemTouchHelper set through setItemTouchHelper.
 * onItemMove reorders the list in place and tells the view, while onItemSelected and onItemClear
 * lift a row and restore it. Because the list is the caller's, the caller reads the new order
 * straight from it.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.util.PaymentUtil
import java.util.Collections

/**
 * The pay types of the settle screen in the order the cashier arranges them: a long press starts
 * dragging a type, dropping it elsewhere moves it in the list.
 */
class PayTypeDragAdapter(private val context: Context, private val payTypes: MutableList<SubjectModel>) :
    RecyclerView.Adapter<PayTypeDragAdapter.PayTypeHolder>() {

    /**
     * This stays null until setItemTouchHelper is called. Until then a long press is consumed but
     * starts no drag.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    class PayTypeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(R.id.aciv_logo)
        val name: TextView = view.findViewById(R.id.actv_name)
    }

    fun setItemTouchHelper(helper: ItemTouchHelper) {
        itemTouchHelper = helper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayTypeHolder =
        PayTypeHolder(LayoutInflater.from(context).inflate(R.layout.item_list_pay_type, parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: PayTypeHolder, position: Int) {
        val item = payTypes[position]
        holder.logo.setImageResource(PaymentUtil.getSubjectIcon(item))
        // Named like the pay type list of the settle screen: the otherway category by the subject.
        holder.name.text = when (item.subjectCategoryCode) {
            SubjectGroup.otherway.value -> item.subjectName
            else -> item.subjectGroupName
        }
        // Returning true marks the long press as handled, so no click follows it.
        holder.itemView.setOnLongClickListener {
            itemTouchHelper?.startDrag(holder)
            true
        }
    }

    override fun getItemCount(): Int = payTypes.size

    fun onItemMove(holder: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int) {
        // RecyclerView.NO_POSITION is -1, so a holder without a position is ignored instead of
        // being used as a list index.
        if (fromPosition < 0 || toPosition < 0) {
            return
        }
        // swap exchanges just the two entries: a move from 0 to 1 on [A, B, C] gives [B, A, C].
        // notifyItemMoved then shows the same move in the view.
        Collections.swap(payTypes, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * The dragged type is lifted a little so it shows which one moves.
     */
    fun onItemSelected(holder: RecyclerView.ViewHolder?) {
        holder?.itemView?.apply {
            scaleX = 1.1f
            scaleY = 1.1f
            alpha = 0.8f
        }
    }

    /**
     * Resets exactly the three values that onItemSelected changed, back to normal size and full
     * opacity.
     */
    fun onItemClear(holder: RecyclerView.ViewHolder) {
        holder.itemView.apply {
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
        }
    }
}
