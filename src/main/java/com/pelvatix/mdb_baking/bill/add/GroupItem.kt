/*
 * Wraps a baking template as a level-0 expandable group whose children are one ChildItem per
 * template record.
 */
package com.pelvatix.mdb_baking.bill.add

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.pelvatix.supplychain.base.model.baking.BakingTemplateData

class GroupItem(val template: BakingTemplateData) : AbstractExpandableItem<ChildItem>(),
  MultiItemEntity {
  override fun getItemType(): Int {
    return 0
  }

  override fun getLevel(): Int {
    return 0
  }

  init {
    // Each child gets true as its last flag when it equals the final record; an empty record list
    // yields no children.
    subItems = template.records.map { ChildItem(this, it, it == template.records.last()) }
  }

  /**
   * Counts the children whose goodsNum is not zero.
   */
  fun detailCount() = subItems.count { it.goods.goodsNum != 0.0 }
}
