/*
 * Packs one note group as a Parcelable, holding every option in detailList and the chosen options
 * in selectDetailList, together with the group's limits.
 */
package com.pelvatix.ris_mobile.ris_data.local.good

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoodNoteData(
    val detailList: List<GoodNoteDetailData>,
    var groupName: String? = "",
    // 最大控制
    var maxNum :Int,
    // 最小控制
    var minNum :Int,
    // 属性类型
    var notesType:Int,
    // 属性的上下限
    var numLimit: Int?,
    // 排序
    var sortIndex:Int,
    // 已选明细
    val selectDetailList: List<GoodNoteDetailData>,
    // 是否有加价
     var isHasPrice: Int?):Parcelable {
}
