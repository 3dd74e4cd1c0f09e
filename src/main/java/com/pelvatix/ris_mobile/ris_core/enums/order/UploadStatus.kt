/*
 * Cloud upload states with codes 0 to 2; the companion converter maps a stored code back to its
 * state.
 */
package com.pelvatix.ris_mobile.ris_core.enums.order

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

/**
 * 表示云端是否上传流水，0未上传1正在上传，2上传成功
 */
enum class UploadStatus(override val value: Int) : HasValue<Int> {
    NOTUPLOAD(0),
    UPLOADING(1),
    UPLOADED(2);

    companion object : EnumConverter<Int, UploadStatus>(values().associateBy { it.value })
}
