/*
 * Holds the view-type keys shared by the template adapter and ChildItem, plus a
 * Goods-to-PurchaseDetail conversion.
 */
@file:JvmName("BakingBillAddAdapterKt")

package com.pelvatix.mdb_baking.bill.add

import com.pelvatix.supplychain.base.model.bill.PurchaseDetail
import com.pelvatix.supplychain.base.model.goods.Goods

fun Goods.toPurchaseDetail(): PurchaseDetail = PurchaseDetail.createByGoods(this)

const val GROUP = 0

const val CHILD = 1
