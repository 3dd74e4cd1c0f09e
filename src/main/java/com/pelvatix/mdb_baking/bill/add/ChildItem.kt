/*
 * A template-list row for one purchase detail, linked to its GroupItem and flagged when it is
 * last.
 */
package com.pelvatix.mdb_baking.bill.add

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail

class ChildItem(val group: GroupItem, val goods: PurchaseDetail, val isLast: Boolean) : MultiItemEntity {

    override fun getItemType() = CHILD
}
