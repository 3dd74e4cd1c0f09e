package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print

/**
 * Every field has a default, so a row missing fields still builds. The id defaults to -1 and
 * clientType to "0", not zero or empty. actionTime and createTime are nullable despite their 0L
 * default, so callers must handle null.
 */
data class RowPrinter(
    val id: Int = -1,
    val groupID: Long = 0L,//集团id
    val brandID: Long = 0L,//品牌id
    val shopID: Long = 0L,//门店id
    val action: Int = 0,//操作类型
    val actionBy: String = "",//操作人
    val actionTime: Long? = 0L,//操作时间
    val createBy: String = "",//创建者
    val createTime: Long? = 0L,//创建时间
    val baudRate: String = "",//波特率
    val drivePrinter: String = "",//打印机驱动类型
    val kitChenStatus: String = "",//是否开启出单打印
    val ipAddress: String = "",//网络格式需要输入的ip地址
    val portType: String = "",//端口类型 PortTypeID
    val printBrand: String = "",//打印机品牌
    val printerName: String = "",//打印机名称
    val printerType: String = "",//打印类型 PrinterTypeID
    val serialPortNumber: String = "",//串口号 端口号
    val smallTicketType: String = "",//打印机宽度 TicketWidthID
    val systemSource: String = "",//系统来源
    val deviceType: Int = 0,//ss版锅台设备对应ChannelID
    val deviceName: String = "",//设备名称
    val clientType: String = "0",//ss版锅台设备类型
)
