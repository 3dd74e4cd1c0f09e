package com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One shop message of the list page; readStatus "2" means read. Parcelable so the detail screen
 * receives it as an intent extra.
 */
@Parcelize
data class MessageItem(
    val messageID: String = "",
    val messageTitle: String = "",
    val messageContent: String = "",
    val publisherName: String = "",
    //发布时间
    val publishDate: String = "",
    //阅读状态，2 已读
    var readStatus: String = "",
) : Parcelable
