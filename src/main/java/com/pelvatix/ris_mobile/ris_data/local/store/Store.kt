package com.pelvatix.ris_mobile.ris_data.local.store

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 门店信息
 *     id	：门店ID
 *     groupID	：集团ID
 *     groupName	：集团名称
 *     orgDuty	：门店编号
 *     orgTypeID	：门店类型
 *     orgID	：门店ID
 *     orgCode	：门店Code
 *     orgName	：门店名称
 *     shopID	：营业实体ID
 *     shopName	：营业实体名称
 *     brandID	：品牌ID
 *     brandName	：品牌名称
 *     posCode：品牌第三方编号
 *     authCode	：用餐点授权码
 *     linkTel	：联系电话
 *     address	：门店地址
 *
 */
@Entity(tableName = "tbl_ris_store")
data class Store(
    @PrimaryKey
    val id: Long = 0L,  //门店ID	long
    var groupID: Long = 0L,   //集团ID	long
    var groupName: String = "",  //集团名称string
    var orgDuty: String = "",  //门店编号	string
    var orgTypeID: Int = 0,  //门店类型	int
    var orgID: Long = 0L,   //门店ID	long
    var orgCode: String = "", //门店Code	string
    var orgName: String = "",   //门店名称	string
    var shopID: Long = 0L,   //营业实体ID	long
    var shopName: String = "",   //营业实体名称string
    var brandID: Long = 0L,   //品牌ID	long
    var brandName: String = "", //品牌名称string
    var posCode: String = "", //品牌第三方编号	string
    var authCode: String = "", //用餐点授权码	string
    var linkTel: String? = "", //联系电话	string
    var address: String?,     //门店地址	string
) {
    /**
     * Room does not store this field in tbl_ris_store, so a Store read from the database always
     * starts with an empty checkResult. It sits outside the constructor, so it is also left out of
     * equals, hashCode, copy and toString; two stores differing only in checkResult compare equal,
     * and copy resets it to an empty string.
     */
    @Ignore
    var checkResult:String?=""
}
