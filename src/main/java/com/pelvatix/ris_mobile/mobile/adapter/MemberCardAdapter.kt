/*
 * Binds member card rows, showing card number, level, phone, name and a balance line with the card
 * value and points. The adapter remembers one selected card number and uses it on each bind to
 * toggle the row's background view. setSelectedCardNo stores a new number and rebinds every row so
 * that each background matches the choice.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.buildSpannableString
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.util.transform
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult

class MemberCardAdapter : BaseQuickAdapter<CardInfoResult,BaseViewHolder>(R.layout.item_list_member_card) {
    /**
     * Compared with each item's cardNO in convert, and changed only through setSelectedCardNo.
     */
    private var selectedCardNo : String = ""

    override fun convert(holder: BaseViewHolder, item: CardInfoResult) {
        val bgView = holder.getView<View>(R.id.view_bg_select)
        // The background view is shown on every card except the one whose number equals
        // selectedCardNo, where it is hidden.
        if (item.cardNO != selectedCardNo){
            bgView.show()
        }else{
            bgView.hide()
        }
        holder
            .setText(R.id.actv_card_no,item.cardNO)
            .setText(R.id.actv_owner_level,item.cardLevelName)
            .setText(R.id.actv_card_phone,"手机号：${item.customerMobile}")
            .setText(R.id.actv_card_user_name,"姓名：${item.customerName}")


        val balance = holder.getView<AppCompatTextView>(R.id.tv_card_balance)
        balance.buildSpannableString {
            addText("卡内余额：卡值 ")
            // The balance goes through toString and then BigDecimal before transform, so it must
            // print as a valid decimal. Only the two amounts, not the labels, get setScale(1.5f)
            // and setStyle.
            addText(item.cardBalance.toString().toBigDecimal().transform()){
                setScale(1.5f)
                setStyle()
            }
            addText("，积分 ")
            addText(item.pointBalance.toString().toBigDecimal().transform()){
                setScale(1.5f)
                setStyle()
            }
        }

    }

    fun setSelectedCardNo(cardNo : String){
        this.selectedCardNo = cardNo
        // Rebinds rows 0 up to data.size so every row re-runs convert. The previously selected row
        // changes too, so refreshing only the new row would leave two rows looking selected.
        notifyItemRangeChanged(0,data.size)
    }
}
