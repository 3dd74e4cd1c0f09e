package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print

/**
 * Every property is non-nullable and has no default, so each must be supplied to construct a
 * response. The "is..." flags are Int, not Boolean, while sys_delete is Boolean. Equality and copy
 * compare all fields, templateHtml included.
 */
data class SyncPrintTemplateResp(
    val action: Int,
    val actionBy: String,//'修改人',
    val actionTime: Long,//'修改时间',
    val brandID: Int,//'品牌ID',
    val createBy: String,//'创建人',
    val createTime: Long,//'创建时间',
    val demandType: Int,//需求类型
    val fontSizeType: Int,//字型字体
    val formatPrintType: Int,//打印格式
    val formatStyleType: Int,//格式样式
    val groupID: Int,//'集团ID',
    val headAdvertisement: String,//'小票首部内容',
    val id: Int,//'ID',
    val isReceiptTitleDefault: Int,//'是否默认',
    val isShopPhoneDefault: Int,//'是否默认',
    val isShowDiscountAmount: Int,//'是否打印优惠金额',
    val isShowMemberInfo: Int,//'是否打印会员信息',
    val isTemplateDefault: Int,//'是否默认',
    val orgID: Int,//'组织ID',
    val qrCodeUrl: String,//'二维码图片地址',
    val receiptLogoUrl: String,//'小票logo地址',
    val receiptTitle: String,//'小票标题',
    val shopID: Int,//'门店ID',
    val shopPhone: String,//'联系电话',
    val sys_delete: Boolean,//'逻辑删除',
    val systemSource: Int,
    val tailAdvertisement: String,//'小票尾部内容',
    val templateCode: String,//'字符串模板编码',
    val templateHtml: String,//'模板源码',
    val templateInfo: String,
    val templateName: String,//'模板名称',
    val version: Int,//'版本',
    val catalog: Int//模板目录
)
