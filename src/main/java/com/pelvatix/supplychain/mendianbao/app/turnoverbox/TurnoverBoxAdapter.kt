/*
 * Binds each `BoxingDetail` to an item_turnover_box_list row: name, barcode, unit and quantity as
 * plain text, and the description wrapped in parentheses. The description view is shown only when
 * `goodsDesc` has content.
 */
package com.pelvatix.supplychain.mendianbao.app.turnoverbox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.supplychain.mendianbao.R
import com.pelvatix.supplychain.mendianbao.bean.turnover.BoxingDetail

class TurnoverBoxAdapter : BaseQuickAdapter<BoxingDetail, BaseViewHolder>(R.layout.item_turnover_box_list) {

    override fun convert(helper: BaseViewHolder, item: BoxingDetail?) {
        // A null item binds nothing to the row.
        item?.let {
            helper.setText(R.id.txt_turnover_name,"${it.goodsName}")
                    .setText(R.id.txt_turnover_des,"(${it.goodsDesc})")
                    .setText(R.id.txt_voucherNo,"${it.barcode}")
                    .setText(R.id.txt_unit,"${it.standardUnit}")
                    .setText(R.id.txt_total,"${it.goodsNum}")
                    .setVisible(R.id.txt_turnover_des,!it.goodsDesc.isNullOrEmpty())
        }

    }
}
