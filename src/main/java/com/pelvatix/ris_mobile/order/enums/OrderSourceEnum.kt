/*
 * Order source options, each pairing a display label with a numeric code; ALL uses 0, and the
 * other codes are not sequential.
 */
package com.pelvatix.ris_mobile.order.enums

enum class OrderSourceEnum(val value:String,val code:Int) {

    ALL("全部订单来源",0),
    STORE("怪售POS",6),
    MOBILE("移动收银",25),
    SMART("自助收银",26),
    SHOP("怪售商城",7),
    MEITUAN("美团外卖",9),
    ELEME("饿了么外卖",10),
    QIMAI("企迈小程序",16),
    JDDJ("京东到家",17),
    WJTZ("物竞天择",18),
    TMCS("天猫超市",19);

    companion object
}
