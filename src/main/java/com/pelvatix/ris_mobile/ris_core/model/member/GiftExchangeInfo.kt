package com.pelvatix.ris_mobile.ris_core.model.member

//兑换商品信息
data class GiftExchangeInfo(
    //商品名称
    var goodName: String = "",
    //兑换数量
    var exchangeNum: Int,
    //消耗积分
    var pointUse: Int

    )
