/*
 * Room entity logging each store open/shift entry (state, login name, business date, opening
 * timestamp) as one row of tbl_ris_store_begin_end_Log.
 */
package com.pelvatix.ris_mobile.ris_data.local.store

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 店铺开启关闭时间
 *
 */
@Entity(tableName = "tbl_ris_store_begin_end_Log")
data class StoreOpenShift(
    @ColumnInfo(name = "state")
    val state: Int,
    @ColumnInfo(name = "loginName")
    val loginName: String, //登录名
    @ColumnInfo(name = "workDate")
    val workDate: String, //营业日期
    @ColumnInfo(name = "openTime", defaultValue = "0")
    val openTime: Long ){ //开启时的时间点
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; left at 0, Room
     * assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0  //自增 id
}
