/*
 * Builds GoodCategoryModel values from a synced product group with its goods, or from a locally
 * stored GoodCategory. Group conversions fill only name, code, display flag, sort order and goods,
 * while the stored conversion copies the category fields but no goods.
 */
package com.pelvatix.ris_mobile.ris_core.model.good

import com.pelvatix.ris_mobile.ris_data.local.good.GoodCategory
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods.SyncProductGroupResp

/**
 * SyncProductGroupResp 转 GoodCategoryModel
 */
fun transAll(resp: SyncProductGroupResp, list: List<GoodModel>): GoodCategoryModel {
    // Goods are sorted ascending by sortIndex, and equal indices keep their input order;
    // groupInfoID becomes categoryCode through toString.
    return GoodCategoryModel(
        categoryName = resp.tagGroupName,
        categoryCode = resp.groupInfoID.toString(),
        isDisplay = resp.isActive,
        sortIndex = resp.sortIndex,
        goodsList = list.sortedBy { it.sortIndex }
    )
}

/**
 * 分组转GoodCategoryModel，只保留展示的商品
 */
fun transDisplay(resp: SyncProductGroupResp, list: List<GoodModel>): GoodCategoryModel {
    // Sorting happens before filtering, so goods with sortIndex 3, 1, 2 and isDisplay 1, 0, 1 give
    // the goods with sortIndex 2 then 3.
    return GoodCategoryModel(
        categoryName = resp.tagGroupName,
        categoryCode = resp.groupInfoID.toString(),
        isDisplay = resp.isActive,
        sortIndex = resp.sortIndex,
        goodsList = list.sortedBy { it.sortIndex }.filterTo(ArrayList()) { it.isDisplay == 1 }
    )
}

/**
 * isDisplay is always set to 0 here, whatever the source holds, and childs and goodsList stay
 * null.
 */
fun transformCategory(category: GoodCategory): GoodCategoryModel {
    return GoodCategoryModel(
        id = category.id,
        categoryName = category.categoryName,
        categoryCode = category.categoryCode,
        parentID = category.parentID,
        parentCode = category.parentCode,
        parentName = category.parentName,
        grandParentID = category.grandParentID,
        grandParentName = category.grandParentName,
        categoryLevel = category.categoryLevel,
        categoryMnemonicCode = category.categoryMnemonicCode,
        isActive = category.isActive,
        remark = category.remark,
        actionBy = category.actionBy,
        actionTime = category.actionTime,
        createTime = category.createTime,
        createBy = category.createBy,
        version = category.version,
        sortIndex = category.sortIndex,
        isDisplay = 0
    )
}
