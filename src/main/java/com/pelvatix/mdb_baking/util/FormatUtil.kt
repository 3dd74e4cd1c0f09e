/*
 * Extension helpers on PurchaseBill reformat its compact date fields through DateUtil's parse and
 * format, build a short goods summary and map raw status fields to PurBillStatus.
 */
package com.pelvatix.mdb_baking.util

import com.pelvatix.mdb_bill.enum_.PurBillStatus
import com.pelvatix.supplychain.base.model.PurchaseBill

fun PurchaseBill.billDate(format:String) = format(parse(billDate,"yyyyMMdd"),format)
fun PurchaseBill.billExecuteDate(format:String) = format(parse(billExecuteDate,"yyyyMMdd"),format)
fun PurchaseBill.createTime(format:String) = format(parse(billCreateTime,"yyyyMMddHHmmss"),format)
/**
 * With totalCategoryNum 3 the name is followed by 等3种品项, and zero or less shows the name alone.
 */
fun PurchaseBill.desc() = if (totalCategoryNum > 0) bakingGoodsName + "等" + totalCategoryNum + "种品项" else bakingGoodsName
fun PurchaseBill.status() = PurBillStatus.fromStatus(billStatus,isChecked,purchaseSupplierType)
