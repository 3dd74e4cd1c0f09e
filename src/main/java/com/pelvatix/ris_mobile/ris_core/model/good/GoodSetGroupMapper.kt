/*
 * Maps a stored set-group row into a GoodSetGroupModel. Every field is copied as it is, except
 * totalPrice, which becomes a BigDecimal through its string form. The resulting model starts with
 * empty goodsList, selectList and pickList.
 */
package com.pelvatix.ris_mobile.ris_core.model.good

import com.pelvatix.ris_mobile.ris_data.local.good.GoodSetGroup
import java.math.BigDecimal

fun GoodSetGroup.transformSetGroupModel(): GoodSetGroupModel {

    val id = this.id
    val groupID = this.groupID

    val shopBrandID = this.shopBrandID
    val orgID = this.orgID
    val combinationName = this.combinationName

    val productID = this.productID

    val goodsID = this.goodsID
    val type = this.type
    // BigDecimal(String) throws NumberFormatException if the printed totalPrice is not a plain
    // decimal number, and the mapping then fails.
    val totalPrice = BigDecimal(this.totalPrice.toString())


    val sortIndex = this.sortIndex
    val minChoice = this.minChoice
    val maxChoice = this.maxChoice
    val isRepeat = this.isRepeat

    val action = this.action
    val actionBy = this.actionBy
    val actionTime = this.actionTime

    val createBy = this.createBy
    val createTime = this.createTime

    // goodsList is not passed here, so the model keeps its default empty list.
    return GoodSetGroupModel(
            id = id,
            groupID = groupID,
            shopBrandID = shopBrandID,
            orgID = orgID,
            combinationName = combinationName,
            productID = productID,
            goodsID = goodsID,
            type = type,
            totalPrice = totalPrice,
            sortIndex = sortIndex,
            minChoice = minChoice,
            maxChoice = maxChoice,
            isRepeat = isRepeat,
            action = action,
            actionBy = actionBy,
            actionTime = actionTime,
            createBy = createBy,
            createTime = createTime

    )
}
