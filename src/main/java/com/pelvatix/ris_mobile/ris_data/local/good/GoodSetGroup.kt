package com.pelvatix.ris_mobile.ris_data.local.good

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.JsonAdapter
import com.pelvatix.ris_mobile.ris_data.util.IntTypeAdapter

/**
 * 套餐小组
 */
@Entity(tableName = "tbl_ris_good_group")
data class GoodSetGroup(
	@ColumnInfo(name = "id") @PrimaryKey var id: Long=0,
	@ColumnInfo(name = "groupID") var groupID: Long,
	@ColumnInfo(name = "shopBrandID") var shopBrandID: Long,
	@ColumnInfo(name = "orgID") var orgID: Long,
	@ColumnInfo(name = "combinationName") var combinationName: String,
	@ColumnInfo(name = "productID") var productID: Long, //小组编号
	@ColumnInfo(name = "goodsID") var goodsID: Long, //套餐编号
	@ColumnInfo(name = "type") var type: Int,
	@ColumnInfo(name = "totalPrice") var totalPrice: Double, //参考变动单价
	@ColumnInfo(name = "sortIndex") var sortIndex: Int, //排序
	@ColumnInfo(name = "minChoice") var minChoice: Int, //最小点菜品数
	@ColumnInfo(name = "maxChoice") var maxChoice: Int, //最大点菜品数
	@JsonAdapter(IntTypeAdapter::class) @ColumnInfo(name = "isRepeat") var isRepeat: Int, //是否能重复点菜
	@ColumnInfo(name = "actionBy") var actionBy: String, //创建者操作者
	@ColumnInfo(name = "createBy") var createBy: String, //创建人
	@ColumnInfo(name = "action")  var action: Int, //0-新建,1-修改
	@ColumnInfo(name = "actionTime") var actionTime: Long,
	@ColumnInfo(name = "createTime") var createTime: Long //创建时间
)
