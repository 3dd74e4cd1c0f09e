package com.pelvatix.ris_mobile.ris_data.local.store

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 店铺相关设置
 * paramName -> paramValues
 *  paramName 字段名
 *  paramValues 值
 *
 */
@Entity(tableName = "tbl_ris_store_param")
data class StoreParams(
    @PrimaryKey
    val paramName: String,// 名称
    val paramValues: String //   值
) {}
