/*
 * Defines a Room entity for table tbl_ris_org_goods_blacklist, with one row per blacklist record
 * keyed by id. Secondary indexes on code and batchCode speed up lookups by those columns. Every
 * column declares a schema defaultValue, with numeric columns defaulting to "0".
 */
package com.pelvatix.ris_mobile.ris_data.local.good

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 商品黑名单
 * 对应表 tbl_ris_org_goods_blacklist
 */
@Entity(
    tableName = "tbl_ris_org_goods_blacklist",
    indices = [Index(value = ["code"]), Index(value = ["batchCode"])]
)
/**
 * Only id is var, so it is the one field that can be reassigned after construction. The
 * constructor has no Kotlin defaults, so callers must pass every field. The SQL defaults apply
 * only to rows written without going through this entity.
 */
data class GoodsBlacklist(
    @PrimaryKey
    @ColumnInfo(name = "id", defaultValue = "0") var id: Long,
    @ColumnInfo(name = "actionTime", defaultValue = "0") val actionTime: Long,
    @ColumnInfo(name = "batchCode", defaultValue = "") val batchCode: String,
    @ColumnInfo(name = "code", defaultValue = "") val code: String,
    @ColumnInfo(name = "description", defaultValue = "") val description: String,
    @ColumnInfo(name = "extId", defaultValue = "") val extId: String,
    @ColumnInfo(name = "factory", defaultValue = "") val factory: String, //factory
    @ColumnInfo(name = "line", defaultValue = "") val line: String, //rowno
    @ColumnInfo(name = "productTimeEnd", defaultValue = "0") val productTimeEnd: Long,
    @ColumnInfo(name = "productTimeStart", defaultValue = "0") val productTimeStart: Long,//productTimeStart
    @ColumnInfo(name = "status", defaultValue = "0") val status: Int,
    @ColumnInfo(name = "sys_delete", defaultValue = "0") val sys_delete: Int,
    @ColumnInfo(name = "transmissionPos", defaultValue = "") val transmissionPos: String,
    @ColumnInfo(name = "type", defaultValue = "") val type: String,
    @ColumnInfo(name = "vacuumShift", defaultValue = "") val vacuumShift: String //卫生真空条码
)
